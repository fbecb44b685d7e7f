/*
 * Calls DashboardModule.provideMmsSyncStarter, which yields an MdmWorkerStarter, and rejects a
 * null result through Dagger's check.
 */
package de.melteza.mobilesecurity.di.modules;

import android.content.Context;

import dagger.internal.Preconditions;

import de.melteza.mobilesecurity.mdm.MdmWorkerStarter;

import javax.inject.Provider;

public final class DashboardModule_ProvideMmsSyncStarterFactory {
  public static MdmWorkerStarter provideMmsSyncStarter(DashboardModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideMmsSyncStarter(context));
  }
}
