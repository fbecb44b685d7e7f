package de.melteza.mobilesecurity.di.modules;

import dagger.internal.Preconditions;

import de.melteza.updatemanager.api.UpdateManagerApiV2;
import retrofit2.Retrofit;

public final class UpdateManagerModule_ProvidesUpdateManagerApiV2Factory {
  public static UpdateManagerApiV2 providesUpdateManagerApiV2(UpdateManagerModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesUpdateManagerApiV2(retrofit));
  }
}
