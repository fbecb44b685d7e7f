package de.melteza.mobilesecurity.di.modules;

import dagger.internal.Preconditions;

import de.melteza.updatemanager.api.UpdateManagerApi;
import de.melteza.updatemanager.api.UpdateManagerApiV2;
import de.melteza.updatemanager.domain.gateway.UpdateManagerGateway;
import de.melteza.updatemanager.network.UrlFactory;

public final class UpdateManagerModule_ProvidesUpdateManagerGatewayFactory {
  public static UpdateManagerGateway providesUpdateManagerGateway(UpdateManagerModule instance, UpdateManagerApi updateManagerApi, UpdateManagerApiV2 updateManagerApiV2, UrlFactory urlFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providesUpdateManagerGateway(updateManagerApi, updateManagerApiV2, urlFactory));
  }
}
