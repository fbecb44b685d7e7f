package de.melteza.mobilesecurity.di.modules;

import dagger.internal.Preconditions;

import de.melteza.updatemanager.network.UrlFactory;
import retrofit2.Retrofit;

public final class UpdateManagerModule_ProvidesRetrofitFactory {
  public static Retrofit providesRetrofit(UpdateManagerModule instance, UrlFactory urlFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofit(urlFactory));
  }
}
