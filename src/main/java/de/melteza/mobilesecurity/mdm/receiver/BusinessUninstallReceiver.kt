/*
 * Reacts to a package being fully removed while the device is connected to MDM. It loads the
 * stored infections and, if any of them no longer exists on the device, queues a single one-time
 * scan of the configured scan type. It then cancels the infection notification for the removed
 * package's name. Any other action, or a device not connected to MDM, is only logged.
 */
package de.melteza.mobilesecurity.mdm.receiver

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecurity.notification.notifications.MdmInfectionNotifications
import de.melteza.mobilesecurity.persistence.database.AppRoomDatabase
import de.melteza.mobilesecurity.persistence.repositories.InfectionsRepository
import de.melteza.mobilesecurity.receiver.FlavorBroadcastReceiver
import de.melteza.mobilesecurity.scan.ScanPreferences
import de.melteza.mobilesecurity.scan.worker.ScanWorker

class BusinessUninstallReceiver : FlavorBroadcastReceiver() {

    override fun getIntentFilter(): IntentFilter {
        return IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED)
            // Package broadcasts carry a "package:" data URI, and a filter with no data scheme
            // would not match them.
            addDataScheme("package")
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val settings = CorePreferences(context)
        val scanSettings = ScanPreferences(context)
        val appRoomDatabase = AppRoomDatabase.getDatabase(context)
        val infRepository = InfectionsRepository(appRoomDatabase.infectionDao)

        Log.verbose(Flow.MDM, BusinessUninstallReceiver::class.java, "Got ${intent.action}")
        if (intent.action == Intent.ACTION_PACKAGE_FULLY_REMOVED && settings.isConnectedToMDM()) {
            // For a URI like "package:com.example.app" this yields "com.example.app"; it is null
            // when the intent has no data.
            val packageName = intent.data?.encodedSchemeSpecificPart
            Log.verbose(Flow.MDM, BusinessUninstallReceiver::class.java, "Got uninstalled package $packageName")
            // Every infection is checked, not only the removed package, so any stale entry can
            // trigger a rescan.
            infRepository.getInfections(context, false) {
                for (inf in it) {
                    if (!inf.exists(context)) {
                        ScanWorker.startOneTimeWorkRequest(context, scanSettings.scanType)
                        // Stopping at the first missing infection keeps this to one scan request
                        // per broadcast.
                        break
                    }
                }
            }
            // The notification is cancelled whether or not a scan was queued.
            if (packageName != null)
                MdmInfectionNotifications(context).cancelInfectionNotification(packageName)
        }
    }

    override fun isSystemBroadcast(): Boolean {
        return true
    }

    override fun isExported(): Boolean {
        return false
    }

    companion object
}
