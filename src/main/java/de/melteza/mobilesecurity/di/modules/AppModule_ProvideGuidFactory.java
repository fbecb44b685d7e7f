/*
 * Calls AppModule.provideGuid and null-checks the result. A missing GUID already arrives here as
 * an empty string.
 */
package de.melteza.mobilesecurity.di.modules;

import dagger.internal.Preconditions;

import de.melteza.mobile.encryptedpreferences.SecurePreferences;

import javax.inject.Provider;

public final class AppModule_ProvideGuidFactory {
  public static String provideGuid(AppModule instance, SecurePreferences securePreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideGuid(securePreferences));
  }
}
