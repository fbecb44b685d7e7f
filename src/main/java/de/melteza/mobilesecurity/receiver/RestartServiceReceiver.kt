package de.melteza.mobilesecurity.receiver

import android.content.Context
import android.content.Intent

import dagger.android.DaggerBroadcastReceiver

import de.melteza.mobile.encryptedpreferences.AccountState
import de.melteza.mobile.encryptedpreferences.PreferencesMigrator
import de.melteza.mobile.encryptedpreferences.SecurePreferenceMigration
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.WatcherService
import de.melteza.mobilesecurity.base.CorePreferences

import javax.inject.Inject

/**
 * Starts the WatcherService again after the device booted or the app was updated, for a device
 * that is in use: connected to MDM or with a registered account. After an update the preferences
 * are first moved into the secure preferences, as on the app's first start after an update.
 */
class RestartServiceReceiver : DaggerBroadcastReceiver() {

    @Inject
    lateinit var preferencesMigrator: PreferencesMigrator

    @Inject
    lateinit var securePreferences: SecurePreferences

    @Inject
    lateinit var corePreferences: CorePreferences

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        when (intent.action) {
            Intent.ACTION_MY_PACKAGE_REPLACED -> {
                preferencesMigrator.migratePreferences(
                    CURRENT_VERSION_CODE, FIRST_SECURE_PREFERENCES_VERSION_CODE, SecurePreferenceMigration.values()
                )
                restartWatcherService(context)
            }
            Intent.ACTION_BOOT_COMPLETED -> restartWatcherService(context)
        }
    }

    private fun restartWatcherService(context: Context) {
        if (corePreferences.isConnectedToMDM() || securePreferences.getAccountState() == AccountState.REGISTERED) {
            WatcherService.start(context)
        }
    }

    private companion object {
        // The version codes AppUpdateInteractor migrates with (this version, first version with
        // secure preferences).
        const val CURRENT_VERSION_CODE = 322
        const val FIRST_SECURE_PREFERENCES_VERSION_CODE = 314
    }
}
