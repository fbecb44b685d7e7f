/*
 * Dispatches decoded push actions. Business messages pass straight through to the injected
 * ICustomPushNotificationHandler. Action-center messages are matched against
 * PushNotificationHandler.PushEvent values and start an anti-theft action, a settings sync or a
 * scan worker.
 */
package de.melteza.mobilesecurity.firebase

import android.content.Context
import android.os.Build
import de.melteza.antitheft.actioncenter.push.PushNotificationHandler
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.antitheft.actioncenter.CommonSettingsHandler
import de.melteza.mobilesecurity.scan.worker.ScanWorker
import de.melteza.scan.ScanType
import java.util.UUID

class PushNotificationInteractor(private val context: Context, private val customPushNotificationHandler: ICustomPushNotificationHandler, private val actionCenterHandler: PushNotificationHandler) {

    @Throws(InterruptedException::class)
    fun handleBusinessPushMessage(pushType: String, pushId: UUID?, data: Map<String?, String?>) {
        customPushNotificationHandler.handlePushMessage(pushType, pushId, data)
    }

    @Throws(InterruptedException::class)
    fun handleActionCenterPushMessage(pushType: String) {
        Log.debug(Flow.MSEC, PushNotificationInteractor::class.java, "Handling action center push message $pushType")
        // Matching uses exact, case-sensitive string equality, checked in this order; the first
        // PushEvent value that is equal decides the action.
        if (pushType == PushNotificationHandler.PushEvent.LOCATE.value) {
            // From Android 11 (API 30, R) on, locateDevice gets the main-thread Executor; older
            // versions get the main Looper instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                actionCenterHandler.locateDevice(context.mainExecutor)
            } else {
                actionCenterHandler.locateDevice(context.mainLooper)
            }
        } else if (pushType == PushNotificationHandler.PushEvent.ALARM.value) {
            actionCenterHandler.startAlarmService()
        } else if (pushType == PushNotificationHandler.PushEvent.LOCK.value) {
            actionCenterHandler.lockDeviceScreen()
        } else if (pushType == PushNotificationHandler.PushEvent.SYNC_SETTINGS.value) {
            // A fresh CommonSettingsHandler is created for each sync request and is not kept
            // between messages.
            val commonSettingsHandler = CommonSettingsHandler(context)
            commonSettingsHandler.updateCommonSettings()
        } else if (pushType == PushNotificationHandler.PushEvent.WIPE.value) {
            actionCenterHandler.wipeDevice()
        } else if (pushType == PushNotificationHandler.PushEvent.DISCONNECT.value) {
            actionCenterHandler.disconnectFromAC()
        } else if (pushType == PushNotificationHandler.PushEvent.HEART_BEAT.value) {
            actionCenterHandler.triggerLoginForHeartBeat()
        } else if (pushType == PushNotificationHandler.PushEvent.SCAN_APPLICATION.value) {
            // An application-scan request queues a one-time INSTALLED_APP_SCAN work request, while
            // a system-scan request queues SCAN_ALL.
            ScanWorker.startOneTimeWorkRequest(context, ScanType.INSTALLED_APP_SCAN)
        } else if (pushType == PushNotificationHandler.PushEvent.SCAN_SYSTEM.value) {
            ScanWorker.startOneTimeWorkRequest(context, ScanType.SCAN_ALL)
        } else {
            // Unknown actions are only logged at debug level; nothing is thrown, so the caller
            // treats them as handled.
            Log.debug(Flow.MSEC, PushNotificationInteractor::class.java, "Could not find action for message: $pushType")
        }
    }
}
