package de.melteza.webprotection.business

import android.content.Context
import android.content.Intent
import de.melteza.webprotection.WebProtectionPreferences

/**
 * Class to handle the phishing site blocked report
 */
object WebProtectionCommonReportSender {
    /**
     * Sends broadcast event to the MDM common report receiver to send a "phishing site blocked"
     * report
     */
    @JvmStatic
    fun sendCommonReport(context: Context?, url: String) {
        context ?: return

        // Reports are only sent while the device is connected to the MDM server.
        if (!WebProtectionPreferences(context).isConnectedToMDM()) {
            return
        }

        val intentSendCommonReport = Intent()
        intentSendCommonReport.action = "SEND_COMMON_REPORT_ACTION"
        // Limits delivery to receivers inside this app's own package.
        intentSendCommonReport.setPackage(context.packageName)
        intentSendCommonReport.putExtra("PHISHING_SITE_BLOCKED_DATA", url)

        context.sendBroadcast(intentSendCommonReport)
    }
}
