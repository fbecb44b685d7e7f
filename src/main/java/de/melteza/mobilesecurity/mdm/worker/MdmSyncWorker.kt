/*
 * Runs one background sync with the MDM service: it sends device information, applies the profile
 * settings that come back, uploads the installed-app list, then reschedules dependent jobs. doWork
 * builds the request and passes a single-value flow through executeCommonInfoRequest and then
 * executeAppSync, retrying on exceptions. It then reads the resulting MdmSyncResult, whose
 * settingsSyncResult flags decide whether the periodic scan, signature update and sync workers are
 * rescheduled. Helpers are built lazily from the worker's context. The worker reports success only
 * when both requests succeed.
 */
package de.melteza.mobilesecurity.mdm.worker

import android.content.Context
import android.os.Build
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.scottyab.rootbeer.RootBeer
import de.melteza.AppControlPreferences
import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.antitheft.theftprevention.simcardprotection.SimCardHandler
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.business.mdm.MdmRepository
import de.melteza.mobilesecurity.business.mdm.apps.AppListObject
import de.melteza.mobilesecurity.business.mdm.commonInfo.request.CommonInfoRequest
import de.melteza.mobilesecurity.business.mdm.commonInfo.response.ProfileSettingsResponse
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences
import de.melteza.mobilesecurity.mdm.CommonInfoInteractor
import de.melteza.mobilesecurity.mdm.MdmSyncInteractor
import de.melteza.mobilesecurity.mdm.MdmSyncResult
import de.melteza.mobilesecurity.mdm.MdmWorkerStarter
import de.melteza.mobilesecurity.mdm.PolicyHandler
import de.melteza.mobilesecurity.mdm.ProfileSettingsHandler
import de.melteza.mobilesecurity.mdm.SettingsSyncResult
import de.melteza.mobilesecurity.scan.ScanPreferences
import de.melteza.mobilesecurity.scan.periodic.SchedulerPeriodicScan
import de.melteza.mobilesecurity.scan.signatures.SchedulerPeriodicSignaturesUpdate
import de.melteza.packagemanager.AndroidPackageManager
import de.melteza.packagemanager.PackageInteractor
import de.melteza.protection.database.b2b.ManagedAppControlDataBase
import de.melteza.webprotection.WebProtectionPreferences
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.runBlocking
import retrofit2.Response

/**
 * WorkManager calls doWork on a background thread, so the blocking network calls made through
 * runBlocking do not run on the main thread.
 */
class MdmSyncWorker(private val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    private val businessPreferences: BusinessPreferences by lazy {
        BusinessPreferences(context)
    }

    private val scanPreferences: ScanPreferences by lazy {
        ScanPreferences(context)
    }

    private val appControlPreferences: AppControlPreferences by lazy {
        AppControlPreferences(context)
    }

    private val webProtectionPreferences: WebProtectionPreferences by lazy {
        WebProtectionPreferences(context)
    }

    private val simCardHandler: SimCardHandler by lazy {
        SimCardHandler()
    }

    private val antiTheftPreferences: AntiTheftPreferences by lazy {
        AntiTheftPreferences(context)
    }

    private val securePreferences by lazy {
        SecurePreferences.getInstance(context)
    }

    private val packageInteractor: PackageInteractor by lazy {
        PackageInteractor(
            context = context,
            androidPackageManager = AndroidPackageManager(context.packageManager)
        )
    }

    private val policyHandler: PolicyHandler by lazy {
        PolicyHandler(context, businessPreferences)
    }

    private val managedAppControlDataBase: ManagedAppControlDataBase by lazy {
        ManagedAppControlDataBase.getInstance(context)
    }

    private val commonInfoInteractor by lazy {
        CommonInfoInteractor()
    }

    /**
     * Receives the worker's own preference and handler instances, so creating it also builds every
     * one of those lazy fields.
     */
    private val profileSettingsHandler by lazy {
        ProfileSettingsHandler(
            context,
            businessPreferences,
            scanPreferences,
            webProtectionPreferences,
            policyHandler,
            antiTheftPreferences,
            securePreferences,
            appControlPreferences,
            managedAppControlDataBase,
            simCardHandler
        )
    }

    private val mdmSyncInteractor by lazy {
        MdmSyncInteractor(packageInteractor)
    }

    override fun doWork(): Result {
        // Both stay null unless the flow emits a value. A null result becomes failure at the
        // return, and a null syncResult makes every rescheduling check below false.
        var result: Result? = null
        var syncResult: MdmSyncResult? = null
        try {
            val mdmRepository = MdmRepository(businessPreferences)
            val deviceName = "${Build.MANUFACTURER} ${Build.MODEL}"
            val apiVersion = Build.VERSION.SDK_INT
            val osVersion = Build.VERSION.RELEASE
            val isDeviceRooted = RootBeer(context).isRooted
            val commonInfoRequest = commonInfoInteractor.buildCommonInfoRequest(
                deviceName,
                osVersion,
                apiVersion,
                "27.10.3.f957ee",
                isDeviceRooted,
                securePreferences,
            )

            runBlocking {
                // A missing token becomes an empty string and is filtered out, so nothing is sent,
                // nothing is collected and the worker returns failure.
                flowOf(securePreferences.getMmsAccessToken() ?: "")
                    .filter { it.isNotEmpty() }
                    .map { executeCommonInfoRequest(mdmRepository, commonInfoRequest) }
                    .map { executeAppSync(it, mdmRepository) }
                    .retry(3)
                    .catch {
                        // This is reached only after retry(3) has re-run the whole chain up to
                        // three more times, so both requests get up to four attempts. catch then
                        // ends the flow without a value, which leaves result null.
                        Log.error(
                            Flow.MDM,
                            this@MdmSyncWorker.javaClass,
                            "Could not sync CommonInfo or AppList with MDM service!",
                            it
                        )
                    }
                    .collect {
                        // syncResult is kept even when the sync failed, so settings flags from a
                        // successful common-info request still drive rescheduling when the
                        // app-list upload fails.
                        syncResult = it
                        result = if (it.syncSuccess) {
                            Log.debug(
                                Flow.MDM,
                                this@MdmSyncWorker.javaClass,
                                "CommonInfo and AppList sync was successful."
                            )
                            Result.success()
                        } else {
                            Log.debug(
                                Flow.MDM,
                                this@MdmSyncWorker.javaClass,
                                "CommonInfo and AppList sync was not successful."
                            )
                            Result.failure()
                        }
                    }
            }
        } catch (e: Exception) {
            // Exceptions thrown outside the flow's upstream, such as while building the request or
            // inside collect, land here. The scheduling steps below still run.
            Log.error(
                Flow.MDM,
                MdmSyncWorker::class.java,
                "An unexpected error occurred during the MDM CommonInfo and AppList sync.",
                e
            )
        }

        // Rescheduling needs both the feature enabled and a reported change. For example, if
        // periodicScanSettingsChanged is true but periodic scan is disabled, nothing is scheduled.
        if (scanPreferences.isPeriodicScanEnabled) {
            if (syncResult?.settingsSyncResult?.periodicScanSettingsChanged == true) {
                SchedulerPeriodicScan(scanPreferences, WorkManager.getInstance(context)).schedule()
            }
        }

        if (scanPreferences.isSignaturesUpdateEnabled) {
            if (syncResult?.settingsSyncResult?.signatureSettingsChanged == true) {
                SchedulerPeriodicSignaturesUpdate(
                    scanPreferences,
                    WorkManager.getInstance(context)
                ).schedule()
            }
        }

        // Check if new permissions are needed and create permission check worker if necessary
        MdmPermissionCheckWorker.startPermissionCheckWorker(context)

        // The timestamp is recorded after every run, whether the sync succeeded, failed or never
        // started for lack of a token.
        businessPreferences.setTimeStampLastCommonInfoSync(System.currentTimeMillis())

        // Update sync worker if new values for sync interval are incoming
        if (syncResult?.settingsSyncResult?.syncSettingsChanged == true) {
            // A changed sync interval only takes effect once the periodic sync worker is restarted
            // here.
            MdmWorkerStarter(context).startPeriodicMdmSyncWorker()
        }
        return result ?: Result.failure()
    }

    /**
     * Uploads the app list even when the common-info step failed, and folds the server's answer
     * into the earlier result while keeping its settingsSyncResult. Success stays true only if the
     * earlier step succeeded and the response body's result is true. For example, an earlier true
     * combined with a missing body gives false.
     */
    private fun executeAppSync(mdmSyncResult: MdmSyncResult, mdmRepository: MdmRepository) =
        mdmSyncResult.let {
            var result = it
            val appListObject = AppListObject(mdmSyncInteractor.getInstalledAppList())
            // The function is not suspending but is called from the map lambda, so it blocks
            // inside the outer runBlocking until the upload returns.
            runBlocking {
                val appListResponse = mdmRepository.sendAppList(
                    appListObject, securePreferences.getMmsAccessToken() ?: ""
                )
                val syncResult = it.syncSuccess && (appListResponse.body()?.result ?: false)
                result = MdmSyncResult(syncResult, it.settingsSyncResult)
            }
            result
        }

    /**
     * Reads the token again at send time instead of reusing the value that passed the filter.
     */
    private suspend fun executeCommonInfoRequest(
        mdmRepository: MdmRepository,
        commonInfoRequest: CommonInfoRequest,
    ): MdmSyncResult {
        val profileSettingsResponse = mdmRepository.sendCommonInfo(
            commonInfoRequest,
            securePreferences.getMmsAccessToken() ?: ""
        )
        return handleProfileSettingsResponse(profileSettingsResponse)
    }

    private fun handleProfileSettingsResponse(response: Response<ProfileSettingsResponse>)
            : MdmSyncResult {
        // Profile settings are saved only for a successful response that has a body. Any other
        // response yields a default SettingsSyncResult.
        val settingsSyncResult = when {
            response.isSuccessful -> {
                response.body()?.let {
                     profileSettingsHandler.saveProfileSettings(it)
                } ?: SettingsSyncResult()
            }
            else -> SettingsSyncResult()
        }
        // Success needs both a 2xx status and a non-null body. For example, an HTTP 204 with no
        // body gives false and saves no settings.
        var isSuccessful = response.isSuccessful
        response.body().let {responseBody ->
            isSuccessful = isSuccessful && (responseBody != null)
        }
        return MdmSyncResult(isSuccessful, settingsSyncResult)
    }
}
