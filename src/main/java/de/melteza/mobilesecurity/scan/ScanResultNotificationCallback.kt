/*
 * Turns finished scans into user notifications. scanFinished first checks whether any result was
 * not canceled. If none was, it shows the scan-canceled notification at once; otherwise it sends
 * the results to the shared ResultAnalyzer, with this object as the analyze callback.
 * onAnalyzeFinished then takes the infected path when any non-ignored infection exists, and the
 * clean path otherwise. isBusiness selects the MDM path, where infection notifications are updated
 * from the joined infection list instead of shown as one infected notification.
 */
package de.melteza.mobilesecurity.scan

import android.content.Context

import androidx.core.app.NotificationCompat

import de.melteza.androidscan.ScanResultCallback
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.notification.NotificationHandler
import de.melteza.mobilesecurity.notification.Notifications
import de.melteza.mobilesecurity.notification.notifications.BaseNotification
import de.melteza.mobilesecurity.notification.notifications.MdmInfectionNotifications
import de.melteza.mobilesecurity.notification.notifications.NotificationFactory
import de.melteza.mobilesecurity.scan.results.AnalyzedScanResult
import de.melteza.mobilesecurity.scan.results.infection.Infection
import de.melteza.mobilesecurity.scan.results.view.ScanResultActivity
import de.melteza.scan.FullScanResult
import de.melteza.scan.ScanResult
import de.melteza.scan.enums.EngineType

class ScanResultNotificationCallback(
        private val context: Context,
        private val notificationHandler: NotificationHandler,
        private val mdmInfectionNotifications: MdmInfectionNotifications,
        private val resultAnalyzer: ResultAnalyzer,
        private val scanPreferences: ScanPreferences,
        private val worstScanExceptionDecider: WorstScanExceptionDecider,
        private val analyzedResultsInfectionJoiner: AnalyzedResultsInfectionJoiner,
        private val isBusiness: Boolean
) : ScanResultCallback, ResultAnalyzer.Callback {

    override fun getIdentifier(): String {
        return SCAN_CALLBACK_IDENTIFIER_NOTIFICATION
    }

    override fun scanStarted() {
        // currently no need, used in interface
    }

    override fun updateProgress(progress: Int, engineTitle: String?, engineMessage: String?, type: EngineType?) {
        // currently no need, used in interface
    }

    override fun scanFinished(fullScanResult: List<FullScanResult>) {
        // at least one result must not be canceled for the results to be analyzed
        var isNotCanceled = false
        // ORs the negated cancel flags, so one non-canceled result is enough. For example,
        // canceled plus finished gives true. An empty list leaves the flag false and shows the
        // canceled notification.
        for (res in fullScanResult) {
            isNotCanceled = isNotCanceled or !res.isScanCanceled
        }

        if (isNotCanceled) {
            resultAnalyzer.analyze(context, fullScanResult, scanPreferences, this)
        } else {
            val cancledNotification = NotificationFactory.get(Notifications.SCAN_CANCELED, context)
            showScanFinishedNotification(cancledNotification)
        }
    }

    override fun onAnalyzeFinished(analyzedScanResults: List<AnalyzedScanResult>) {
        var isThereAnyInfection = false
        // Checks every infection of every result. Ignored infections do not count, so results
        // whose infections are all ignored take the clean path.
        for (result in analyzedScanResults) {
            for (infection in result.infections) {
                isThereAnyInfection = isThereAnyInfection or !infection.isIgnored
            }
        }

        if (isThereAnyInfection) {
            // The joiner merges the infections of all analyzed results into one list before
            // notifying.
            scanFinishedInfected(analyzedResultsInfectionJoiner.joinInfections(analyzedScanResults), isBusiness)
        } else {
            scanFinishedClean(worstScanExceptionDecider.decideWorstScanException(analyzedScanResults), isBusiness)
        }
    }

    /**
     * The MDM path gets the joined list. The other path shows one DEVICE_INFECTED notification
     * whose pending intent opens ScanResultActivity, built with the pending-intent overload
     * instead of the context one.
     */
    private fun scanFinishedInfected(infections: List<Infection>, isMdmVariant: Boolean) {
        if (isMdmVariant) {
            mdmInfectionNotifications.updateInfectionNotifications(infections)
        } else {
            val scanResultPendingIntent = ScanResultActivity.getPendingIntentToShowResults(context)
            val infectedNotification = NotificationFactory.get(Notifications.DEVICE_INFECTED, scanResultPendingIntent)
            showScanFinishedNotification(infectedNotification)
        }
    }

    private fun scanFinishedClean(
        worstEte: ScanResult.ExceptionTypeEnum,
        isMdmVariant: Boolean
    ) {
        // After clearing in the MDM case, a clean or error notification is still shown below for
        // both variants.
        if (isMdmVariant) {
            // Empty array list is used to delete all not ignored notifications
            mdmInfectionNotifications.updateInfectionNotifications(ArrayList())
        }

        val normalCleanNotification: BaseNotification
        // Only error types get a dedicated notification: memory, canceled, connection and IO. Any
        // other error type falls back to DEVICE_CLEAN and is logged by name. Non-error types show
        // DEVICE_CLEAN directly.
        if (worstEte.isError) {
            when (worstEte) {
                ScanResult.ExceptionTypeEnum.MEMORY_PROBLEM -> normalCleanNotification =
                    NotificationFactory.get(Notifications.SCAN_MEMORY_ERROR, context)
                ScanResult.ExceptionTypeEnum.SCAN_CANCELED -> normalCleanNotification = NotificationFactory.get(
                    Notifications.SCAN_CANCELED, context
                )
                ScanResult.ExceptionTypeEnum.CONNECTION_PROBLEM -> normalCleanNotification =
                    NotificationFactory.get(Notifications.SCAN_CONNECTION_ERROR, context)
                ScanResult.ExceptionTypeEnum.IO_PROBLEM -> normalCleanNotification = NotificationFactory.get(Notifications.SCAN_IO_ERROR, context)
                else -> {
                    normalCleanNotification = NotificationFactory.get(Notifications.DEVICE_CLEAN, context)
                    Log.error(
                        Flow.SCAN, ScanResultNotificationCallback::class.java,
                        "Scan terminated clean with following exception: " + worstEte.name
                    )
                }
            }
        } else {
            normalCleanNotification = NotificationFactory.get(Notifications.DEVICE_CLEAN, context)
        }
        showScanFinishedNotification(normalCleanNotification)
    }

    private fun showScanFinishedNotification(notification: BaseNotification) {
        // The builder is created on the notification's own channel and handed to the handler
        // together with the notification.
        val builder = NotificationCompat.Builder(context, notification.channel)
        notificationHandler.show(context, notification, builder)
    }

    companion object {
        private const val SCAN_CALLBACK_IDENTIFIER_NOTIFICATION = "SCAN_CALLBACK_IDENTIFIER_NOTIFICATION"
    }
}
