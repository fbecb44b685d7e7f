/*
 * Handles the app's own "SEND_COMMON_REPORT_ACTION" broadcasts, but only while connected to MDM.
 * From the intent extras it starts a one-time phishing-site-blocked worker when a site string is
 * present. It starts a one-time SIM-changed worker when latitude, longitude and radius are all
 * present. Both workers can be started from the same intent.
 */
package de.melteza.mobilesecurity.mdm.receiver

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecurity.mdm.MdmWorkerStarter
import de.melteza.mobilesecurity.receiver.FlavorBroadcastReceiver

/**
 * Receiver for common report broadcasts (blocked phishing site, changed SIM card) that this app sends to itself
 */
class CommonReportReceiver : FlavorBroadcastReceiver() {

    /**
     * These four strings are the extra keys that the sender must use for the payload to be
     * recognised.
     */
    private val phishingPageData = "PHISHING_SITE_BLOCKED_DATA"
    private val latitudeData = "SIM_CARD_LATITUDE_DATA"
    private val longitudeData = "SIM_CARD_LONGITUDE_DATA"
    private val radiusData = "SIM_CARD_RADIUS_DATA"

    override fun getIntentFilter(): IntentFilter {
        return IntentFilter().apply {
            addAction(COMMON_REPORT_ACTION)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val settings = CorePreferences(context)
        if (intent.action == COMMON_REPORT_ACTION && settings.isConnectedToMDM()) {
            val bundle = intent.extras
            if (bundle != null) {
                if (bundle.containsKey(phishingPageData)) {
                    // A key present with a null or non-string value starts no worker.
                    bundle.getString(phishingPageData)?.let {
                        MdmWorkerStarter(context).startOneTimePhishingSiteBlockedWorker(it)
                    }
                }
                // All three keys are required because getDouble and getFloat return 0 for missing
                // keys, which would otherwise report a location of 0.0/0.0 with radius 0.
                if (bundle.containsKey(latitudeData) && bundle.containsKey(longitudeData) && bundle.containsKey(radiusData)) {
                    val workStarter = MdmWorkerStarter(context)
                    workStarter.startOneTimeSimChangedWorker(bundle.getDouble(latitudeData), bundle.getDouble(longitudeData), bundle.getFloat(radiusData))
                }
            }
        }
    }

    override fun isSystemBroadcast(): Boolean = false

    override fun isExported(): Boolean = false

    companion object {
        /**
         * Only intents with exactly this action pass the check in onReceive.
         */
        private const val COMMON_REPORT_ACTION = "SEND_COMMON_REPORT_ACTION"
    }
}
