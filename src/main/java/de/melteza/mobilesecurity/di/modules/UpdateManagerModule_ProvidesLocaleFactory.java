/*
 * Builds a Locale from the given context's resources through a new AndroidModule and rejects a
 * null result with checkNotNullFromProvides.
 */
package de.melteza.mobilesecurity.di.modules;

import android.content.Context;

import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class UpdateManagerModule_ProvidesLocaleFactory {
  public static Locale providesLocale(UpdateManagerModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(new AndroidModule().providesLocale(context.getResources()));
  }
}
