/*
 * Sends infection reports to the MDM backend as background work that runs only when a network is
 * connected. The companion's starter puts the report JSON under an input key and enqueues a
 * one-time request. Later, doWork reads the same key and turns the JSON into a list of
 * InfectionReport with Gson. It then blocks until ScanReportInteractor.sendScanReport finishes,
 * and that call's Result becomes the worker's Result. The key string must be the same in both
 * places.
 */
package de.melteza.mobilesecurity.scan.worker

import android.content.Context

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.business.mdm.MdmRepository
import de.melteza.mobilesecurity.business.mdm.scanreports.InfectionReport
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences
import de.melteza.mobilesecurity.notification.notifications.BusinessNotificationHandler

import kotlinx.coroutines.runBlocking

class ScanReportWorker(val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        // Stays failure when the input is missing or empty, or when parsing or sending throws, so
        // WorkManager does not retry.
        var result = Result.failure()
        // Shadows the inherited inputData property, so from here on the name means the JSON
        // string.
        var inputData = inputData.getString("DATA_KEY_SCAN_REPORT_WORKER")
        val businessPreferences = BusinessPreferences(context)
        val securePreferences = SecurePreferences.getInstance(context)

        // Null or "" skips straight to failure. Non-empty text that is not valid JSON throws
        // inside Gson and is caught below.
        if (inputData != null && inputData.isNotEmpty()) {
            try {
                // The anonymous subclass keeps the generic argument ArrayList<InfectionReport>,
                // which is erased at runtime, so Gson knows the element type.
                val listType = object : TypeToken<ArrayList<InfectionReport>>() {
                }.type
                val deserializedScanReport: List<InfectionReport> = Gson().fromJson(inputData, listType)
                val mdmRepository = MdmRepository(businessPreferences)
                // runBlocking holds WorkManager's background thread until the suspend send
                // returns, and this scope is handed to the interactor.
                runBlocking {
                    result = ScanReportInteractor().sendScanReport(
                            BusinessNotificationHandler(context),
                            businessPreferences,
                            deserializedScanReport,
                            mdmRepository,
                            this,
                            securePreferences)
                }
            } catch (e: Exception) {
                // The exception is not rethrown, so the failure result above is returned.
                Log.error(Flow.MDM, ScanReportWorker::class.java, "Error occurred while trying to send the scan report: ${e.localizedMessage}")
            }
        }
        return result
    }

    companion object {
        /**
         * Any exception while building or enqueuing is only logged, so the caller gets no signal
         * of it.
         */
        fun startOneTimeScanReportWorker(context: Context, scanReportAsJson: String) {
            try {
                val workConstraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()

                val data = Data.Builder()
                        .putString("DATA_KEY_SCAN_REPORT_WORKER", scanReportAsJson)
                        .build()

                val scanReportRequest = OneTimeWorkRequest.Builder(ScanReportWorker::class.java)
                        .setInputData(data)
                        .setConstraints(workConstraints)
                        .build()

                // No unique work name is used, so two calls enqueue two separate requests.
                WorkManager.getInstance(context).enqueue(scanReportRequest)
            } catch (e: Exception) {
                Log.error(Flow.MDM, ScanReportInteractor::class.java, "Unable to start ScanReportWorker", e)
            }
        }
    }
}
