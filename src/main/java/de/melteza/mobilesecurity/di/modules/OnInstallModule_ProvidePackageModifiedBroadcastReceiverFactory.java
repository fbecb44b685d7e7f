/*
 * Gets the package-modified receiver from an OnInstallModule. The provider method must not return
 * null: checkNotNullFromProvides throws NullPointerException if it does.
 */
package de.melteza.mobilesecurity.di.modules;

import dagger.internal.Preconditions;

import de.melteza.mobilesecurity.scan.receiver.PackageModifiedBroadcastReceiver;

import javax.inject.Provider;

public final class OnInstallModule_ProvidePackageModifiedBroadcastReceiverFactory {
  public static PackageModifiedBroadcastReceiver providePackageModifiedBroadcastReceiver(
      OnInstallModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePackageModifiedBroadcastReceiver());
  }
}
