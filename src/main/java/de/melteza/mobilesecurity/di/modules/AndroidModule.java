/*
 * Supplies Android framework objects to the Dagger graph, each read from the injected Context. The
 * Locale is built from the Resources binding rather than from Context directly. As a result, both
 * come from the same Context's configuration.
 */
package de.melteza.mobilesecurity.di.modules;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import androidx.work.WorkManager;

import dagger.Module;
import dagger.Provides;

import java.util.Locale;

@Module
class AndroidModule {

    @Provides
    AssetManager provideAssetManager(Context context) {
        return context.getAssets();
    }

    @Provides
    WorkManager provideWorkManager(Context context) {
        return WorkManager.getInstance(context);
    }

    @Provides
    ContentResolver provideContentResolver(Context context) {
        return context.getContentResolver();
    }

    @Provides
    Resources providesResources(Context context) {
        return context.getResources();
    }

    @Provides
    Locale providesLocale(Resources resources) {
        // Picks the first, highest-priority entry of the configuration's locale list.
        // Configuration.getLocales exists from API 24 on.
        return resources.getConfiguration().getLocales().get(0);
    }
}
