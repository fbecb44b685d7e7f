/*
 * Runs the per-upgrade work at app start by comparing the stored version code with the running
 * one. An update from the older V26 install, flagged in ChangelogPreferences, or a higher current
 * version code triggers update tracking and preference migration, and may report changelogs
 * through the callback. The secure-preference migration then runs on every call, and the current
 * version code is stored last.
 */
package de.melteza.mobilesecurity.changelog

import de.melteza.mobile.encryptedpreferences.PreferencesMigrator
import de.melteza.mobile.encryptedpreferences.SecurePreferenceMigration
import de.melteza.mobilesecurity.changelog.migration.PreferenceMigrator
import de.melteza.mobilesecurity.flavor.FlavorDecider
import de.melteza.mobilesecurity.launcher.tracking.TrackingInteractor

class AppUpdateInteractor(private val changelogReader: ChangelogReader,
                          private val appInfoPreferences: ChangelogPreferences,
                          private val trackingInteractor: TrackingInteractor,
                          private val preferenceMigrator: PreferenceMigrator,
                          private val preferencesMigrator: PreferencesMigrator) {

    interface ChangeLogsFoundCallback {
        fun onNewChangeLogsFound(changelogs: List<ChangelogPojo>)
    }

    /**
     * Because versionCode is written only at the end, an exception in any earlier step leaves the
     * old value stored, and the update steps run again on the next call. An equal or lower current
     * code skips straight to the secure migration.
     */
    fun shouldShowChangelog(flavor: String, currentVersionCode: Int, onChangeLogsFoundCallback: ChangeLogsFoundCallback) {
        val appVersionCode = appInfoPreferences.versionCode

        val firstGDataMobileSecurityVersionCode = if (FlavorDecider.isDownload(flavor)) 1000314 else 314

        if(appInfoPreferences.isUpdateFromV26) {
            appInfoPreferences.deleteV26Version()
            trackingInteractor.trackUpdate()
            preferenceMigrator.migratePreferences()
            // After a V26 update, changelogs are reported only for the LitCity flavor, with
            // initialV27Update set to true.
            if(FlavorDecider.isLitCity(flavor)) {
                notifyChangeLogCallback(onChangeLogsFoundCallback, appVersionCode, currentVersionCode, true)
            }
        } else if(appVersionCode < currentVersionCode) {
            trackingInteractor.trackUpdate()
            preferenceMigrator.migratePreferences()
            notifyChangeLogCallback(onChangeLogsFoundCallback, appVersionCode, currentVersionCode, false)
        }
        migrateToSecurePreferences(currentVersionCode, firstGDataMobileSecurityVersionCode)
        appInfoPreferences.versionCode = currentVersionCode
    }

    private fun notifyChangeLogCallback(onNewChangeLogsFoundCallback: ChangeLogsFoundCallback, oldVersionCode: Int, newVersionCode: Int, initialV27Update: Boolean) {
        val changelogs = changelogReader.readChangelogs(oldVersionCode, newVersionCode, initialV27Update)
        // An empty list never invokes the callback.
        if (changelogs.isNotEmpty()) {
            onNewChangeLogsFoundCallback.onNewChangeLogsFound(changelogs)
        }
    }

    private fun migrateToSecurePreferences(oldVersionCode: Int, firstGdmVersionCode: Int) {
        preferencesMigrator.migratePreferences(oldVersionCode, firstGdmVersionCode, SecurePreferenceMigration.values())
    }

}
