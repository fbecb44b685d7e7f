/*
 * Static entry point that calls AndroidModule.provideAssetManager. Dagger's
 * checkNotNullFromProvides throws a NullPointerException if the module returns null.
 */
package de.melteza.mobilesecurity.di.modules;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideAssetManagerFactory {
  public static AssetManager provideAssetManager(AndroidModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssetManager(context));
  }
}
