/*
 * Builds the update manager client chain for Dagger. A ServerSelector, the Locale and a staging
 * flag read from CorePreferences feed the UrlFactory. Its update manager URL configures a Retrofit
 * instance, from which both API interfaces are created. The gateway combines the two APIs with the
 * UrlFactory, and the service wraps the gateway. Since none of these methods is scoped, each
 * request for the service rebuilds the chain, including a fresh Retrofit.
 */
package de.melteza.mobilesecurity.di.modules;

import dagger.Module;
import dagger.Provides;

import de.melteza.mobilesecurity.base.CorePreferences;
import de.melteza.updatemanager.api.UpdateManagerApi;
import de.melteza.updatemanager.api.UpdateManagerApiV2;
import de.melteza.updatemanager.data.gateway.ExternalUpdateManagerGateway;
import de.melteza.updatemanager.domain.gateway.UpdateManagerGateway;
import de.melteza.updatemanager.domain.service.ExternalUpdateManagerService;
import de.melteza.updatemanager.domain.service.UpdateManagerService;
import de.melteza.updatemanager.network.RetrofitBuilder;
import de.melteza.updatemanager.network.ServerSelector;
import de.melteza.updatemanager.network.UrlFactory;

import java.util.Locale;

import retrofit2.Retrofit;

@Module
public class UpdateManagerModule {

    @Provides
    public UpdateManagerService provideUpdateManagerService(UpdateManagerGateway updateManagerGateway) {
        return new ExternalUpdateManagerService(updateManagerGateway);
    }

    @Provides
    public UpdateManagerGateway providesUpdateManagerGateway(UpdateManagerApi updateManagerApi,
                                                             UpdateManagerApiV2 updateManagerApiV2,
                                                             UrlFactory urlFactory) {
        return new ExternalUpdateManagerGateway(updateManagerApi, updateManagerApiV2, urlFactory);
    }

    @Provides
    public UpdateManagerApiV2 providesUpdateManagerApiV2(Retrofit retrofit) {
        return retrofit.create(UpdateManagerApiV2.class);
    }

    @Provides
    public UpdateManagerApi providesUpdateManagerApi(Retrofit retrofit) {
        return retrofit.create(UpdateManagerApi.class);
    }

    @Provides
    public Retrofit providesRetrofit(UrlFactory urlFactory) {
        // The base URL is read once, when the Retrofit client is built. The client keeps it for
        // every call made through the two APIs created from it.
        return new RetrofitBuilder(urlFactory.getUpdateManagerUrl()).getRetrofitClient();
    }

    @Provides
    public UrlFactory providesUrlFactory(ServerSelector serverSelector,
                                         Locale locale,
                                         CorePreferences corePreferences) {
        // A method reference is passed instead of the current value, so the UrlFactory can query
        // the staging setting whenever it needs it rather than only at construction.
        return new UrlFactory(serverSelector, locale, corePreferences::isUpdateManagerStaging);
    }

    @Provides
    public ServerSelector providesServerSelector() {
        return new ServerSelector();
    }
}
