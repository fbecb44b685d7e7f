package de.melteza.mobilesecurity.di.modules;

import dagger.internal.Preconditions;

import de.melteza.updatemanager.api.UpdateManagerApi;
import retrofit2.Retrofit;

public final class UpdateManagerModule_ProvidesUpdateManagerApiFactory {
  public static UpdateManagerApi providesUpdateManagerApi(UpdateManagerModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesUpdateManagerApi(retrofit));
  }
}
