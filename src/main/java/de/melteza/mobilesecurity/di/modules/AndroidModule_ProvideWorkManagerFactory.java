/*
 * Calls AndroidModule.provideWorkManager with the given Context. It rejects a null result through
 * Dagger's checkNotNullFromProvides.
 */
package de.melteza.mobilesecurity.di.modules;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideWorkManagerFactory {
  public static WorkManager provideWorkManager(AndroidModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkManager(context));
  }
}
