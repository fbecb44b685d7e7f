/*
 * Schedules WorkManager jobs for the MDM sync and for SIM-change and phishing reports. Sync
 * constraints and intervals are read from BusinessPreferences at each call, so changed settings
 * take effect the next time a start method runs. Periodic syncs get one unique work name per
 * network type. Both report kinds share one unique queue under COMMON_REPORT_WORKER, and the
 * companion keys name the input data the report workers receive.
 */
package de.melteza.mobilesecurity.mdm

import android.content.Context

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import de.melteza.mobilesecurity.business.preferences.BusinessPreferences
import de.melteza.mobilesecurity.mdm.worker.MdmSyncWorker
import de.melteza.mobilesecurity.mdm.worker.PhishingPageBlockedWorker
import de.melteza.mobilesecurity.mdm.worker.SimChangeReportWorker

import java.util.concurrent.TimeUnit

/**
 * Starts the mdm sync and report workers
 */
class MdmWorkerStarter(private val context: Context) {
    private val businessPreferences = BusinessPreferences(context)

    fun startOneTimeMdmSyncWorker() {
        val constraintsBuilder = Constraints.Builder()
        // With neither option enabled, no network constraint is set. With both, the second call
        // overrides the first, so the request accepts any connection (CONNECTED) rather than only
        // an unmetered one.
        if (businessPreferences.isMdmSyncWifiEnabled())
            constraintsBuilder.setRequiredNetworkType(NetworkType.UNMETERED)
        if (businessPreferences.isMDMSyncMobileDataEnabled())
            constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED)
        val mdmWorkRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(MdmSyncWorker::class.java)
            .setConstraints(constraintsBuilder.build())
            .build()

        // REPLACE cancels a pending or running one-time sync of this name and enqueues the new
        // request.
        WorkManager.getInstance(context).enqueueUniqueWork("MMS_SYNC_WORKER_SINGLE", ExistingWorkPolicy.REPLACE, mdmWorkRequest)
    }

    fun startPeriodicMdmSyncWorker() {
        val enableSyncMobileData = businessPreferences.isMDMSyncMobileDataEnabled()
        val syncIntervalMdm = businessPreferences.getMmsSyncInterval()
        val enableSyncWifi = businessPreferences.isMdmSyncWifiEnabled()
        val syncIntervalMdmWifi = businessPreferences.getMmsSyncIntervalWifi()

        if (enableSyncMobileData)
            // Each network type has its own unique name, so mobile and Wi-Fi schedules exist side
            // by side with separate intervals.
            setupPeriodicSyncWorker(NetworkType.METERED, syncIntervalMdm, "MDM_SYNC_WORKER_PERIODIC_MOBILE_DATA")

        if (enableSyncWifi)
            setupPeriodicSyncWorker(NetworkType.UNMETERED, syncIntervalMdmWifi, "MDM_SYNC_WORKER_PERIODIC_WIFI")
    }

    private fun setupPeriodicSyncWorker(type: NetworkType, interval: Int, workName: String) {
        val constraintsBuilder = Constraints.Builder().setRequiredNetworkType(type)

        var timeUnit: TimeUnit = TimeUnit.HOURS
        var syncInterval = interval
        // In debug mode the interval is counted in minutes and multiplied by 15. For example, an
        // interval of 2 gives 30 minutes instead of 2 hours, and an interval of 1 gives 15
        // minutes, the shortest period WorkManager allows.
        if (businessPreferences.getPeriodicWorkerDebugMode()) {
            timeUnit = TimeUnit.MINUTES
            syncInterval = interval.times(15)
        }

        val mdmWorkRequestSync = PeriodicWorkRequest.Builder(MdmSyncWorker::class.java, syncInterval.toLong(), timeUnit)
            .setConstraints(constraintsBuilder.build())
        // The initial delay equals the period, so the first sync runs only after one full
        // interval, not right after scheduling.
        mdmWorkRequestSync.setInitialDelay(syncInterval.toLong(), timeUnit)

        // REPLACE drops the existing periodic work of this name, so calling again reschedules with
        // the current preferences.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            workName, ExistingPeriodicWorkPolicy.REPLACE, mdmWorkRequestSync.build()
        )
    }

    fun startOneTimeSimChangedWorker(latitude: Double, longitude: Double, radius: Float) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val inputData = Data.Builder()
            .putDouble(KEY_LATITUDE, latitude)
            .putDouble(KEY_LONGITUDE, longitude)
            .putFloat(KEY_RADIUS, radius)
            .build()

        val reportWorkRequest = OneTimeWorkRequest.Builder(SimChangeReportWorker::class.java)
            .setConstraints(constraints)
            .setInputData(inputData)
            .build()

        // APPEND_OR_REPLACE queues this report behind any unfinished work of the shared name, so
        // reports run one after another. If the existing chain has failed or been cancelled, a new
        // chain starts instead.
        WorkManager.getInstance(context).enqueueUniqueWork(COMMON_REPORT_WORKER, ExistingWorkPolicy.APPEND_OR_REPLACE, reportWorkRequest)
    }


    fun startOneTimePhishingSiteBlockedWorker(url: String) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        
        val inputData = Data.Builder()
            .putString(KEY_URL, url)
            .build()

        val phishingBlockedWorkRequest = OneTimeWorkRequest.Builder(PhishingPageBlockedWorker::class.java)
            .setConstraints(constraints)
            .setInputData(inputData)
            .build()

        // Shares the report queue with the SIM-change report, so the two report kinds never run at
        // the same time.
        WorkManager.getInstance(context).enqueueUniqueWork(COMMON_REPORT_WORKER, ExistingWorkPolicy.APPEND_OR_REPLACE, phishingBlockedWorkRequest)
    }

    companion object {
        const val KEY_LATITUDE = "KEY_LATITUDE"
        const val KEY_LONGITUDE = "KEY_LONGITUDE"
        const val KEY_RADIUS = "KEY_RADIUS"
        const val KEY_URL = "KEY_URL"
        const val COMMON_REPORT_WORKER = "COMMON_REPORT_WORKER"
    }

}
