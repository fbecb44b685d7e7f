/*
 * Runs a background license check through WorkManager: it sends the stored account credentials,
 * client and device identifiers and the device language to the update-info endpoint, then passes
 * the outcome to LicenseCheckInteractor to record. Three companion functions enqueue the same
 * worker as unique work, each under its own name, so repeated calls are resolved by the given
 * policy instead of piling up. The variants are a daily periodic job, a one-time job delayed by
 * three hours, and an immediate one-time job whose WorkInfo can be observed. Each run reports the
 * server status code as its output and succeeds only when that code is the success code.
 */
package de.melteza.mobilesecurity.license

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.App
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecurity.launcher.UpdateManagerId
import de.melteza.mobilesecurity.scan.signatures.ClientIdentifier
import de.melteza.mobilesecurity.util.MSAVersionProvider
import de.melteza.um.interfaces.InterfaceClientIdentifier
import de.melteza.um.utils.Preferences
import de.melteza.updatemanager.api.UpdateManagerApi
import de.melteza.updatemanager.data.formatting.DateFormatter
import de.melteza.updatemanager.data.model.ExternalClientIdentifier
import de.melteza.updatemanager.data.model.ExternalUpdateInfo
import de.melteza.updatemanager.data.model.ExternalUpdateManagerServerStatus
import de.melteza.updatemanager.domain.model.LanguageCode
import de.melteza.updatemanager.network.UrlFactory
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LicenseCheckWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    /**
     * Filled only by the injection in init; if the application context is not App, reading it in
     * doWork throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var securePreferences: SecurePreferences

    /**
     * When this stays null, postUpdateInfo is never called, the response is null and doWork takes
     * the no-response branch.
     */
    @JvmField
    @Inject
    var updateManagerApi: UpdateManagerApi? = null

    /**
     * When null, the request carries 0 as the computer id.
     */
    @JvmField
    @Inject
    var updateManagerId: UpdateManagerId? = null

    @JvmField
    @Inject
    var urlFactory: UrlFactory? = null

    companion object {
        /**
         * Runs once a day on any connected network, first after 15 minutes; the unique name
         * matches the tag. Both parameters are nullable but forced with !!, so passing null throws
         * NullPointerException.
         */
        @JvmStatic
        fun schedulePeriodicLicenseCheckWorker(existingWorkPolicy: ExistingPeriodicWorkPolicy?, context: Context?) {
            val workManager = WorkManager.getInstance(context!!)
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val periodicWorkRequest = PeriodicWorkRequest.Builder(LicenseCheckWorker::class.java, 1, TimeUnit.DAYS)
                    .setConstraints(constraints)
                    .setInitialDelay(15, TimeUnit.MINUTES)
                    .addTag("PERIODIC_WORK_TAG_LICENSE_CHECK")
                    .build()
            workManager.enqueueUniquePeriodicWork("PERIODIC_WORK_TAG_LICENSE_CHECK", existingWorkPolicy!!, periodicWorkRequest)
        }

        /**
         * One-time run after a three-hour delay. Its unique name differs from the periodic and
         * instant ones, so the three schedules never replace each other.
         */
        @JvmStatic
        fun scheduleDelayedLicenseCheckWorker(existingWorkPolicy: ExistingWorkPolicy?, context: Context?) {
            val workManager = WorkManager.getInstance(context!!)
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val request = OneTimeWorkRequest.Builder(LicenseCheckWorker::class.java)
                    .setInitialDelay(3, TimeUnit.HOURS)
                    .setConstraints(constraints)
                    .addTag("DELAYED_WORK_TAG_LICENSE_CHECK")
                    .build()
            workManager.enqueueUniqueWork("DELAYED_WORK_TAG_LICENSE_CHECK", existingWorkPolicy!!, request)
        }

        /**
         * Starts as soon as a network is connected. It returns LiveData keyed to this request's
         * id, which lets callers read the "ServerStatus" output once the run finishes.
         */
        @JvmStatic
        fun scheduleInstantLicenceCheckWorker(existingWorkPolicy: ExistingWorkPolicy?, context: Context?): LiveData<WorkInfo> {
            val workManager = WorkManager.getInstance(context!!)
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val request = OneTimeWorkRequest.Builder(LicenseCheckWorker::class.java)
                    .setConstraints(constraints)
                    .addTag("INSTANT_WORK_TAG_LICENSE_CHECK")
                    .build()
            workManager.enqueueUniqueWork("INSTANT_WORK_TAG_LICENSE_CHECK", existingWorkPolicy!!, request)

            return workManager.getWorkInfoByIdLiveData(request.id)
        }
    }

    /**
     * WorkManager builds this worker itself, so the fields are injected by hand here before doWork
     * can run.
     */
    init {
        if (applicationContext is App) {
            (applicationContext as App).androidInjector().inject(this)
        }
    }

    /**
     * The request and the interactor call run on Dispatchers.Default, and serverStatus set inside
     * that block decides the Result afterwards.
     */
    override suspend fun doWork(): Result {
        // Stays ERROR_UNKNOWN unless the backend delivers a response body
        var serverStatus = ExternalUpdateManagerServerStatus.ERROR_UNKNOWN.errorCode

        withContext(Dispatchers.Default) {
            val context = applicationContext
            val corePreferences = CorePreferences(context)
            val preferences = Preferences()
            // Missing credentials or GUID are sent as empty strings, so the request is still made
            // and the server decides the outcome.
            val userName = securePreferences.getAccountName() ?: ""
            val userPass = securePreferences.getAccountPassword() ?: ""
            val appVersion: String = MSAVersionProvider(context).msaVersionName
            val calculatedGuid = securePreferences.getCalculatedGuid() ?: ""
            val cid: InterfaceClientIdentifier = ClientIdentifier(calculatedGuid, appVersion)
            val licenseCheckInteractor = LicenseCheckInteractor(corePreferences, securePreferences)
            val baseUrl = urlFactory?.updateManagerUrl
            val language = LanguageCode.ofLocale(Locale.getDefault())

            val requestResponse = updateManagerApi?.postUpdateInfo(
                    url = "${baseUrl}api/update/info",
                    body = ExternalUpdateInfo.Request(
                            userName,
                            userPass,
                            licenseCheckInteractor.getComponent(corePreferences),
                            language.name,
                            updateManagerId?.calculateComputerId() ?: 0,
                            cid.appVersion,
                            ExternalClientIdentifier(
                                    cid.clientID,
                                    cid.computerName,
                                    "Android",
                                    cid.osVersion,
                                    "ISfA",
                                    cid.appVersion,
                                    language.name
                            )
                    )
            )

            // A null response or a body without an error code leaves the status at ERROR_UNKNOWN,
            // so the run ends in failure.
            serverStatus = requestResponse?.body()?.error ?: ExternalUpdateManagerServerStatus.ERROR_UNKNOWN.errorCode

            // Requires both an HTTP success and the success code in the body; a successful HTTP
            // response carrying any other code falls through to the final branch.
            if (requestResponse?.isSuccessful == true && requestResponse.body()?.error == ExternalUpdateManagerServerStatus.SUCCESS.errorCode) {
                requestResponse.body()?.let { response ->
                    licenseCheckInteractor.processLicenseResult(
                            preferences,
                            response.manageDevicesUrl,
                            response.showAppStore,
                            true,
                            response.error ?: ExternalUpdateManagerServerStatus.ERROR_UNKNOWN.errorCode,
                            DateFormatter.getDateFromString(response.expirationDate),
                            context
                    )
                }
            } else if (requestResponse == null || requestResponse.body()?.error == null) {
                // No response at all, or a body without an error code, is recorded as an invalid
                // login, with no manage-devices URL and an expiry of yesterday.
                licenseCheckInteractor.processLicenseResult(
                        preferences,
                        "",
                        true,
                        false,
                        ExternalUpdateManagerServerStatus.ERROR_INVALID_LOGIN.errorCode,
                        getYesterday(),
                        context
                )
            } else {
                // The server answered with an error code. Its URL and app-store flag are kept, and
                // if its expiration date is missing or does not parse to a date, yesterday is used
                // instead.
                licenseCheckInteractor.processLicenseResult(
                        preferences,
                        requestResponse?.body()?.manageDevicesUrl ?: "",
                        requestResponse?.body()?.showAppStore,
                        false,
                        requestResponse?.body()?.error ?: ExternalUpdateManagerServerStatus.ERROR_UNKNOWN.errorCode,
                        DateFormatter.getDateFromString(requestResponse?.body()?.expirationDate) ?: getYesterday(),
                        context
                )
            }
        }
        // For example, if the body holds the invalid-login code, the run returns failure, and the
        // output still carries that code.
        return when (serverStatus) {
            ExternalUpdateManagerServerStatus.SUCCESS.errorCode -> {
                Result.success(getOutputData(serverStatus))
            }
            else -> {
                Result.failure(getOutputData(serverStatus))
            }
        }
    }

    /**
     * Observers of the work, such as callers of the instant schedule, read the status under the
     * key "ServerStatus".
     */
    private fun getOutputData(status: Int): Data = Data.Builder().putInt("ServerStatus", status).build()

    private fun getYesterday(): Date {
        // 1000 × 60 × 60 × 24 = 86,400,000 ms, which fits in an Int before toLong. Subtracting it
        // from now gives a date exactly 24 hours in the past.
        val oneDayInMillis = (1000 * 60 * 60 * 24).toLong()
        return Date(System.currentTimeMillis() - oneDayInMillis)
    }
}
