package de.melteza.mobilesecurity.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import de.melteza.mobile.encryptedpreferences.PreferencesMigrator;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;

public final class SecurePreferencesModule_ProvidePreferencesMigratorFactory {
  public static PreferencesMigrator providePreferencesMigrator(SecurePreferencesModule instance, SharedPreferences sharedPreferences, SecurePreferences securePreferences) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesMigrator(sharedPreferences, securePreferences));
  }
}
