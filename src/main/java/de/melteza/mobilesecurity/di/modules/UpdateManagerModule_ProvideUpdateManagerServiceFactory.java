/*
 * Acts as the Dagger Provider for the update manager service. get() pulls a gateway from the
 * supplied provider and passes it, with the module instance, to the static helper. The helper
 * calls the module method and rejects a null result.
 */
package de.melteza.mobilesecurity.di.modules;

import dagger.internal.Preconditions;

import de.melteza.updatemanager.domain.gateway.UpdateManagerGateway;
import de.melteza.updatemanager.domain.service.UpdateManagerService;

import javax.inject.Provider;

public final class UpdateManagerModule_ProvideUpdateManagerServiceFactory implements Provider<UpdateManagerService> {
  private final UpdateManagerModule module;
  private final Provider<UpdateManagerGateway> updateManagerGatewayProvider;

  public UpdateManagerModule_ProvideUpdateManagerServiceFactory(UpdateManagerModule module,
      Provider<UpdateManagerGateway> updateManagerGatewayProvider) {
    this.module = module;
    this.updateManagerGatewayProvider = updateManagerGatewayProvider;
  }

  @Override
  public UpdateManagerService get() {
    return provideUpdateManagerService(module, updateManagerGatewayProvider.get());
  }

  public static UpdateManagerService provideUpdateManagerService(UpdateManagerModule instance,
      UpdateManagerGateway updateManagerGateway) {
    // checkNotNullFromProvides throws a NullPointerException when the @Provides method returns
    // null, so callers never receive a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateManagerService(updateManagerGateway));
  }
}
