/*
 * Sends infection scan reports to the MDM server and turns the outcome into a WorkManager result.
 * sendScanReport reads the MMS token once and passes it through a single-element flow that calls
 * MdmRepository. handleScanReportResponse maps the HTTP response, and any unsuccessful result is
 * thrown so that retry reruns the request. Only a successful collected result changes the default
 * failure to success. Exhausted retries are logged and show a connection problem notification.
 */
package de.melteza.mobilesecurity.scan.worker

import androidx.work.ListenableWorker

import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.business.mdm.MdmRepository
import de.melteza.mobilesecurity.business.mdm.scanreports.InfectionReport
import de.melteza.mobilesecurity.business.mdm.scanreports.ScanReportResult
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences
import de.melteza.mobilesecurity.notification.notifications.BusinessNotificationHandler

import java.net.HttpURLConnection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry

import retrofit2.Response

class ScanReportInteractor {

    suspend fun sendScanReport(
        businessNotificationHandler: BusinessNotificationHandler,
        businessPreferences: BusinessPreferences,
        scanReports: List<InfectionReport>,
        mdmRepository: MdmRepository,
        scope: CoroutineScope,
        securePreferences: SecurePreferences
    ): ListenableWorker.Result {
        // Stays failure unless collect receives a successful result, because catch absorbs errors
        // without emitting anything.
        var workerResult = ListenableWorker.Result.failure()
        val accessToken = securePreferences.getMmsAccessToken()
        // A null token becomes an empty string, which the next step rejects. The token is read
        // only once, so every retry resends the same value.
        flowOf(accessToken ?: "")
            .map { accessTokenLoc ->
                val mmsTokenWireText = accessTokenLoc
                if (mmsTokenWireText.length > 0) {
                    val postScanReportsCall =
                        mdmRepository.sendScanReports(scanReports, mmsTokenWireText)
                    postScanReportsCall
                } else {
                    // Retrying cannot change the token, so an empty token fails on every attempt
                    // and ends in catch.
                    throw RuntimeException("Received no MMS token from server")
                }
            }
            .map { response ->
                handleScanReportResponse(response)

            }
            .onEach {
                // Turns a false result, such as HTTP 401 mapped to false, into an exception.
                // retry(3) then reruns the whole chain, allowing up to four attempts in total.
                if (!it.scanReportSuccess) {
                    throw RuntimeException("Scan report could not be sent to MMS server")
                }
            }
            .retry(3)
            .catch { throwable ->
                Log.error(
                    Flow.MDM,
                    ScanReportInteractor::class.java,
                    "Send scan report failed.",
                    throwable
                )
                // Runs only after the last attempt fails. The flow then completes empty, so the
                // method returns failure.
                businessNotificationHandler.showConnectionProblemNotification()
            }

            .collect {
                if (it.scanReportSuccess) {
                    workerResult = ListenableWorker.Result.success()
                }
            }
        return workerResult
    }

    /**
     * Only HTTP 200 counts as success. Codes 204, 400, 401 and 500, and any other code, each log
     * their own message and return false. For example, a 204 reply yields false, which
     * sendScanReport then throws on and retries.
     */
    private fun handleScanReportResponse(response: Response<Void>): ScanReportResult {
        val result: ScanReportResult = when (response.code()) {
            HttpURLConnection.HTTP_OK -> ScanReportResult(true)   //everything did go fine
            HttpURLConnection.HTTP_NO_CONTENT -> {                                 //client is not existent
                Log.error(
                    Flow.MDM,
                    ScanReportInteractor::class.java,
                    "Client is not existent!"
                )
                ScanReportResult(false)
            }
            HttpURLConnection.HTTP_INTERNAL_ERROR -> {             //internal server error
                Log.error(
                    Flow.MDM,
                    ScanReportInteractor::class.java,
                    "ScanReportResponse returned code ${response.code()}: Internal Server Error"
                )
                ScanReportResult(false)
            }

            HttpURLConnection.HTTP_BAD_REQUEST -> {                //wrong parameters
                Log.error(
                    Flow.MDM,
                    ScanReportInteractor::class.java,
                    "ScanReportResponse returned code ${response.code()}: Wrong parameter"
                )
                ScanReportResult(false)
            }
            HttpURLConnection.HTTP_UNAUTHORIZED -> {                //unauthorized
                Log.error(
                    Flow.MDM,
                    ScanReportInteractor::class.java,
                    "ScanReportResponse returned code ${response.code()}: Invalid authentication"
                )
                ScanReportResult(false)
            }
            else -> {
                Log.error(
                    Flow.MDM,
                    ScanReportInteractor::class.java,
                    "ScanReportResponse returned code ${response.code()}: Unknown response code"
                )
                ScanReportResult(false)
            }
        }
        return result
    }

}
