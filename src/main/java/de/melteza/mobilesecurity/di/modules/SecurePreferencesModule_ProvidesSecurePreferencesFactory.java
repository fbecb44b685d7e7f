package de.melteza.mobilesecurity.di.modules;

import android.content.Context;

import dagger.internal.Preconditions;

import de.melteza.mobile.encryptedpreferences.SecurePreferences;

public final class SecurePreferencesModule_ProvidesSecurePreferencesFactory {
  public static SecurePreferences providesSecurePreferences(SecurePreferencesModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesSecurePreferences(context));
  }
}
