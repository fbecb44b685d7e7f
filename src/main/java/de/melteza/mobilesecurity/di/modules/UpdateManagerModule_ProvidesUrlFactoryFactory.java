package de.melteza.mobilesecurity.di.modules;

import dagger.internal.Preconditions;

import de.melteza.mobilesecurity.base.CorePreferences;
import de.melteza.updatemanager.network.ServerSelector;
import de.melteza.updatemanager.network.UrlFactory;

import java.util.Locale;

public final class UpdateManagerModule_ProvidesUrlFactoryFactory {
  public static UrlFactory providesUrlFactory(UpdateManagerModule instance, ServerSelector serverSelector, Locale locale, CorePreferences corePreferences) {
    return Preconditions.checkNotNullFromProvides(instance.providesUrlFactory(serverSelector, locale, corePreferences));
  }
}
