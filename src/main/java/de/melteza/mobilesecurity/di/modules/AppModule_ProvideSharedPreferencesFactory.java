/*
 * Forwards to AppModule.provideSharedPreferences with the Context. Dagger's
 * checkNotNullFromProvides guards against a null result.
 */
package de.melteza.mobilesecurity.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSharedPreferencesFactory {
  public static SharedPreferences provideSharedPreferences(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}
