package de.melteza.mobilesecurity.di.modules;

import dagger.internal.Preconditions;

import de.melteza.updatemanager.network.ServerSelector;

public final class UpdateManagerModule_ProvidesServerSelectorFactory {
  public static ServerSelector providesServerSelector(UpdateManagerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesServerSelector());
  }
}
