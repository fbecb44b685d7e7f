/*
 * Reports finished scans to the action center. When the device is connected, each scan result that
 * was not canceled is sent as a scan state carrying its count of filtered infections. Start and
 * progress events are ignored, and the fixed identifier tells this callback apart from other scan
 * callbacks.
 */
package de.melteza.mobilesecurity.scan

import de.melteza.androidscan.ScanResultCallback
import de.melteza.antitheft.actioncenter.repository.connection.ActionCenterRepository
import de.melteza.antitheft.actioncenter.repository.request.ScanStateRequest
import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.scan.FullScanResult
import de.melteza.scan.enums.EngineType

class ActionCenterScanReportCallback(
    private val antiTheftPreferences: AntiTheftPreferences,
    private val actionCenterRepository: ActionCenterRepository,
    private val securePreferences: SecurePreferences
) : ScanResultCallback {

    override fun scanStarted() {}

    override fun updateProgress(
        currentProgress: Int,
        packageName: String?,
        applicationTitle: String?,
        engine: EngineType?
    ) {}

    override fun scanFinished(fullScanResult: List<FullScanResult>) {
        if (antiTheftPreferences.isDeviceConnectedToActionCenter()) {
           sendScanStateToActionCenter(fullScanResult)
        }
    }

    override fun getIdentifier(): String {
        return SCAN_CALLBACK_IDENTIFIER
    }

    private fun sendScanStateToActionCenter(fullScanResult: List<FullScanResult>) {
        for (result in fullScanResult) {
            // Canceled results are skipped, so a list holding only canceled scans sends nothing,
            // while every other result sends its own request.
            if (!result.isScanCanceled) {
                val scanStateRequest = ScanStateRequest(result.filteredInfections.size)
                // Both credentials are force-unwrapped, so a missing access key or token throws
                // here and stops the results after it from being sent.
                actionCenterRepository.sendScanState(
                    securePreferences.getAcAccessKey()!!,
                    antiTheftPreferences.getMachineName(),
                    securePreferences.getAcAccessToken()!!,
                    scanStateRequest
                )
            }
        }
    }


    companion object {
        private const val SCAN_CALLBACK_IDENTIFIER = "SCAN_CALLBACK_IDENTIFIER_ACTION_CENTER_REPORT"

    }
}
