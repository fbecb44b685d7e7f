/*
 * Checks which app features lack the permissions they need and reports the result to the MDM
 * backend as background work. The static starter enqueues one unique run with network constraints
 * taken from the business preferences. The worker then runs the permission check over every
 * feature's permission group, wraps the result in a report request and sends it with the stored
 * access token. Failed sends are retried and then logged, and the work always ends as successful.
 */
package de.melteza.mobilesecurity.mdm.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import de.melteza.antitheft.lockscreen.deviceadmin.DeviceAdminHandler
import de.melteza.lockdetection.UsageStatisticsPermissionChecker
import de.melteza.mobile.buildconfig.DefaultBuildVersionAccessor
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.business.mdm.MdmRepository
import de.melteza.mobilesecurity.business.mdm.permissionchecker.MissingPermissionReportRequest
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences
import de.melteza.mobilesecurity.mdm.permissionchecker.BusinessPermissionGroupChecker
import de.melteza.mobilesecurity.mdm.permissionchecker.BusinessPermissionGroupMapper
import de.melteza.mobilesecurity.permission.BatteryOptimisationChecker
import de.melteza.mobilesecurity.permission.OverdrawPermissionChecker
import de.melteza.mobilesecurity.permission.PermissionChecker
import de.melteza.webprotection.AccessibilityChecker
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry

class MdmPermissionCheckWorker(
    private val context: Context,
    workerParams: WorkerParameters,
) : Worker(context, workerParams) {

    private val businessPreferences by lazy {
        BusinessPreferences(context)
    }

    internal val mdmRepository: MdmRepository by lazy {
        MdmRepository(businessPreferences)
    }

    /**
     * Built on first use in doWork from the individual permission checkers, which it combines per
     * feature group.
     */
    private val businessPermissionGroupChecker by lazy {
        BusinessPermissionGroupChecker(
            PermissionChecker(),
            UsageStatisticsPermissionChecker(context),
            DeviceAdminHandler(),
            OverdrawPermissionChecker(context),
            AccessibilityChecker(),
            BatteryOptimisationChecker(context),
            context
        )
    }

    private val securePreferences: SecurePreferences by lazy {
        SecurePreferences.getInstance(context)
    }

    /**
     * Times the permission check, then sends the report synchronously, so the work finishes only
     * after sending succeeds, fails, or is skipped.
     */
    override fun doWork(): Result {

        val startTime = System.currentTimeMillis()
        Log.info(Flow.MDM, MdmPermissionCheckWorker::class.java, "Running Permission Check Worker")

        val featuresWithMissingPermission =
            businessPermissionGroupChecker.checkForFeaturesWithMissingPermissions(
                BusinessPermissionGroupMapper.permissionGroupsForAllFeatures(DefaultBuildVersionAccessor())
            )
        val endTime = System.currentTimeMillis()
        val duration = endTime - startTime

        Log.debug(
            Flow.MDM,
            MdmPermissionCheckWorker::class.java,
            "Found following missing permissions: ${featuresWithMissingPermission} - took ${duration}ms"
        )
        val request = MissingPermissionReportRequest(featuresWithMissingPermission)

        // Blocks the worker's thread until the flow completes, which keeps the send inside this
        // run of doWork.
        runBlocking {
            // A missing token becomes an empty string, which the filter drops, so no request is
            // sent and neither log line is written.
            flowOf(securePreferences.getMmsAccessToken() ?: "")
                .filter { it.isNotEmpty() }
                .map {
                    mdmRepository.sendMissingPermissionReport(it, request)
                }
                .map {
                    // Turns an unsuccessful response into an exception so that retry(3)
                    // re-collects the flow and sends the request again, for up to four attempts in
                    // total.
                    if (it.isSuccessful) it else throw Exception("Request was not successful")
                }
                .retry(3)
                .catch {
                    // Runs only after every attempt has failed; the error is logged and not
                    // rethrown.
                    Log.error(Flow.MDM, MdmPermissionCheckWorker::class.java, "Could not send missing permissions to the mdm service!", it)
                }
                .collect {
                    Log.info(Flow.MDM, MdmPermissionCheckWorker::class.java, "Missing permissions and features were successfully sent to mdm backend")
                }
        }
        // Returned even when sending failed or was skipped, so WorkManager does not schedule a
        // retry of this work.
        return Result.success()
    }

    companion object {
        private const val PERMISSION_CHECK_WORKER_TAG_SINGLE = "PERMISSION_CHECK_WORKER_TAG_SINGLE"

        /**
         * Reads the sync settings when called, so later changes to them apply only to the next
         * enqueue.
         */
        fun startPermissionCheckWorker(context: Context) {
            val businessPreferences = BusinessPreferences(context)
            val constraints = Constraints.Builder()

            if (businessPreferences.isMdmSyncWifiEnabled()) {
                constraints.setRequiredNetworkType(NetworkType.UNMETERED)
            }

            // Runs after the Wi-Fi check, so if both settings are on, CONNECTED replaces
            // UNMETERED; if neither is on, the work has no network constraint.
            if (businessPreferences.isMDMSyncMobileDataEnabled()) {
                constraints.setRequiredNetworkType(NetworkType.CONNECTED)
            }

            val workRequest = OneTimeWorkRequest.Builder(MdmPermissionCheckWorker::class.java)
                .setConstraints(constraints.build())
                .build()

            val workManager = WorkManager.getInstance(context)
            // REPLACE cancels any pending or running work under the same name, so at most one
            // permission check is queued at a time.
            workManager.enqueueUniqueWork(PERMISSION_CHECK_WORKER_TAG_SINGLE, ExistingWorkPolicy.REPLACE, workRequest)
        }
    }
}
