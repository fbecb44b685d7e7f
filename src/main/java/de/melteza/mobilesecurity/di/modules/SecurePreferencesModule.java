package de.melteza.mobilesecurity.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import de.melteza.mobile.encryptedpreferences.PreferencesMigrator;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;

@Module
public class SecurePreferencesModule {

    /**
     * Always the process-wide instance, so every consumer reads and writes the same encrypted store.
     */
    @Provides
    SecurePreferences providesSecurePreferences(Context context) {
        return SecurePreferences.getInstance(context);
    }

    /**
     * Migrates from the plain default preferences into the encrypted ones.
     */
    @Provides
    PreferencesMigrator providePreferencesMigrator(SharedPreferences sharedPreferences, SecurePreferences securePreferences) {
        return new PreferencesMigrator(sharedPreferences, securePreferences.getSecurePreferences());
    }
}
