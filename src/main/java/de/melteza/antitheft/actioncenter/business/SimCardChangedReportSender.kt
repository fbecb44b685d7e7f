/*
 * Packs a SIM-card location (latitude, longitude, radius) into a broadcast with the action
 * "SEND_COMMON_REPORT_ACTION" for a receiver in this app. The broadcast is sent only when a
 * context is given and the preferences report an MMS connection.
 */
package de.melteza.antitheft.actioncenter.business

import android.content.Context
import android.content.Intent

import de.melteza.antitheft.preferences.AntiTheftPreferences

/**
 * Class to handle the SIM card changed report
 */
object SimCardChangedReportSender {
    /**
     * Sends broadcast event to Action Center Service to send a "SIM card changed" report
     */
    fun sendSimCardChangedReport(
        context: Context?,
        simCardLatitude: Double,
        simCardLongitude: Double,
        simCardRadius: Float
    ) {
        // A null context ends the call silently, and nothing is broadcast.
        context ?: return

        val antiTheftPreferences = AntiTheftPreferences(context)

        // While the device is not connected, the call returns without side effects.
        if (!antiTheftPreferences.isConnectedToMMS()) {
            return
        }

        val intentSendCommonReport = Intent()
        intentSendCommonReport.action = "SEND_COMMON_REPORT_ACTION"
        // Restricting the intent to the app's own package keeps the location extras from being
        // delivered to other apps' receivers.
        intentSendCommonReport.setPackage(context.packageName)
        intentSendCommonReport.putExtra(
            "SIM_CARD_LATITUDE_DATA",
            simCardLatitude
        )
        intentSendCommonReport.putExtra(
            "SIM_CARD_LONGITUDE_DATA",
            simCardLongitude
        )
        intentSendCommonReport.putExtra(
            "SIM_CARD_RADIUS_DATA",
            simCardRadius
        )

        context.sendBroadcast(intentSendCommonReport)
    }
}
