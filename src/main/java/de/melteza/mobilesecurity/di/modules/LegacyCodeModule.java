package de.melteza.mobilesecurity.di.modules;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import de.melteza.androidscan.EnginePreferences;

/**
 * Bindings for classes of the scan engine library, which carry no injectable constructors.
 */
@Module
public class LegacyCodeModule {

    @Provides
    EnginePreferences provideEnginePreferences(Context context) {
        return new EnginePreferences(context);
    }
}
