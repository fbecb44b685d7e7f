package de.melteza.mobilesecurity.di.modules;

import android.content.Context;

import dagger.internal.Preconditions;

import de.melteza.androidscan.EnginePreferences;

public final class LegacyCodeModule_ProvideEnginePreferencesFactory {
  public static EnginePreferences provideEnginePreferences(LegacyCodeModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideEnginePreferences(context));
  }
}
