/*
 * Forwards the Context to FlavorModule.provideBusinessPreferences. Dagger's
 * checkNotNullFromProvides throws if the returned BusinessPreferences is null.
 */
package de.melteza.mobilesecurity.di.modules;

import android.content.Context;

import dagger.internal.Preconditions;

import de.melteza.mobilesecurity.business.preferences.BusinessPreferences;

import javax.inject.Provider;

public final class FlavorModule_ProvideBusinessPreferencesFactory {
  public static BusinessPreferences provideBusinessPreferences(FlavorModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideBusinessPreferences(context));
  }
}
