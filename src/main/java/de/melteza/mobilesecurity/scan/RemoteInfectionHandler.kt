/*
 * Carries out infection actions requested remotely. It deletes a file only when the file's SHA-256
 * matches the supplied value, or it prompts the user to uninstall an app that is still installed.
 * Both paths read their keys from a string map and notify through a lazily built business
 * notification handler. When there is nothing to notify about, they fall back to scheduling a full
 * scan.
 */
package de.melteza.mobilesecurity.scan

import android.content.Context

import de.melteza.mobile.crypto.Hashes
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.notification.notifications.BusinessNotificationHandler
import de.melteza.mobilesecurity.scan.worker.ScanWorker
import de.melteza.packagemanager.AndroidPackageManager
import de.melteza.scan.ScanType

import java.io.File

/**
 * This handler class processes remotely requested infection actions:
 * 1. Deleting a file, if the hash value in the data map matches the one on the device.
 * 2. Displaying a notification to uninstall the app manually.
 */
class RemoteInfectionHandler(private val context: Context) {

    /**
     * Built on first use, so calls that show no notification never create it.
     */
    private val businessNotificationHandler by lazy {
        BusinessNotificationHandler(context)
    }

    /**
     * This method handles file deletion.
     * @param data Map of "path" and "sha256".
     */
    fun deleteFileInfection(data: Map<String, String>) {
        val filePath = data["path"]
        val fileToDelete = if (filePath != null) File(filePath) else null

        // Deletion happens only when a path is given and the file's computed SHA-256 equals the
        // supplied value.
        if (fileToDelete != null && Hashes.calculateSHA256(fileToDelete.path) == data["sha256"]) {
            val isDeleted = fileToDelete.delete()
            if (isDeleted) {
                businessNotificationHandler.showFileDeletedNotification(fileToDelete.path)
                Log.debug(Flow.MDM, RemoteInfectionHandler::class.java, "Detected file infection has been deleted.")
            } else {
                Log.debug(Flow.MDM, RemoteInfectionHandler::class.java, "Detected file could not be deleted.")
            }
        }
        // Runs whether the file was deleted, could not be deleted, or never matched.
        ScanWorker.startOneTimeWorkRequest(context, ScanType.SCAN_ALL)
    }

    /**
     * This method handles app uninstall infection.
     */
    fun showUninstallAppInfectionNotification(data: Map<String, String>) {
        val packageName = data["packageName"]
        val androidPackageManager = AndroidPackageManager(context.packageManager)
        // A null or empty package name, or a package that is not installed, skips the notification
        // and schedules a full scan instead.
        if (!packageName.isNullOrEmpty() && isPackageInstalled(packageName, androidPackageManager)) {
            businessNotificationHandler.showDeleteAppInfectionNotification(packageName, getAppName(packageName, androidPackageManager))
        } else {
            ScanWorker.startOneTimeWorkRequest(context, ScanType.SCAN_ALL)
        }
    }

    private fun getAppName(packageName: String, androidPackageManager: AndroidPackageManager): String {
         return try {
            // Any failure while looking up the label falls back to the fixed name "Base App", so
            // the notification is still shown.
            val applicationInfo = androidPackageManager.getApplicationInfo(packageName)
            androidPackageManager.getApplicationLabel(applicationInfo.packageName)
        } catch (ex: Exception) {
            Log.error(Flow.MDM, RemoteInfectionHandler::class.java, "Could not get app name for package: $packageName", ex)
            "Base App"
        }
    }

    private fun isPackageInstalled(packageName: String, androidPackageManager: AndroidPackageManager): Boolean {
        return try {
                // A successful lookup counts as installed, and any exception counts as not
                // installed.
                androidPackageManager.getPackageInfoWithActivities(packageName)
                true
            } catch (e: Exception) {
                Log.debug(Flow.MDM, RemoteInfectionHandler::class.java, "No package found with the given package name.")
                false
            }
    }

    companion object
}
