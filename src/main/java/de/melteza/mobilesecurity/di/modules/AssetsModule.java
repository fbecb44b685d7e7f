/*
 * Supplies a default-configured Gson, built anew on every injection.
 */
package de.melteza.mobilesecurity.di.modules;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

@Module
public class AssetsModule {

    @Provides
    Gson provideGson() {
        return new Gson();
    }

}
