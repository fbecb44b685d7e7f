/*
 * Static bridge to AppModule.provideAppVersionName. It checks the built version string for null
 * before Dagger hands it out.
 */
package de.melteza.mobilesecurity.di.modules;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppVersionNameFactory {
  public static String provideAppVersionName(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppVersionName(context));
  }
}
