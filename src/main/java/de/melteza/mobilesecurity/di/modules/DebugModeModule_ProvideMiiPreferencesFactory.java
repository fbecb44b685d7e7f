package de.melteza.mobilesecurity.di.modules;

import android.content.Context;

import dagger.internal.Preconditions;

import de.melteza.mii.MiiPreferences;

public final class DebugModeModule_ProvideMiiPreferencesFactory {
  public static MiiPreferences provideMiiPreferences(DebugModeModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideMiiPreferences(context));
  }
}
