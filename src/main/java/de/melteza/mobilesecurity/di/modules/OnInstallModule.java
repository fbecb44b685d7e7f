/*
 * Dagger module that supplies the receiver for package install and change broadcasts.
 */
package de.melteza.mobilesecurity.di.modules;

import dagger.Module;
import dagger.Provides;

import de.melteza.mobilesecurity.scan.receiver.PackageModifiedBroadcastReceiver;

@Module
class OnInstallModule {

    /**
     * Has no scope annotation, so each injection gets a new receiver.
     */
    @Provides
    PackageModifiedBroadcastReceiver providePackageModifiedBroadcastReceiver() {
        return new PackageModifiedBroadcastReceiver();
    }

}
