/*
 * Calls AssetsModule.provideGson and passes the new Gson through Dagger's null check.
 */
package de.melteza.mobilesecurity.di.modules;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssetsModule_ProvideGsonFactory {
  public static Gson provideGson(AssetsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
