/*
 * Runs the device-management commands that arrive by push and reports each outcome back through
 * mdmApiHandler. Each report is keyed by the correlation id, and when that id is null the action
 * still runs but no report is sent. Location, lock and wipe finish asynchronously, so their
 * reports are sent from callbacks rather than after the call returns. Unregistering, sync and
 * infection cleanup send no report here. The class keeps no state of its own beyond the
 * collaborators passed in.
 */
package de.melteza.mobilesecurity.firebase

import android.app.ActivityManager
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import androidx.annotation.RequiresApi
import de.melteza.antitheft.actioncenter.alarm.AlarmPlayerService
import de.melteza.antitheft.actioncenter.location.AntiTheftLocator
import de.melteza.antitheft.actioncenter.wipe.WipeDeviceHandler
import de.melteza.antitheft.lockscreen.deviceadmin.DeviceAdminHandler
import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.business.devicelock.DeviceLockServiceStarter
import de.melteza.mobilesecurity.business.devicelock.IDeviceLockServiceStarter
import de.melteza.mobilesecurity.business.mdm.actions.AndroidNetworkProvider
import de.melteza.mobilesecurity.mdm.MdmWorkerStarter
import de.melteza.mobilesecurity.reports.MdmApiHandler
import de.melteza.mobilesecurity.scan.RemoteInfectionHandler
import java.util.UUID
import java.util.concurrent.Executor

class BusinessPushNotificationHandler
constructor(
    private val context: Context,
    private val activityManager: ActivityManager,
    private val devicePolicyManager: DevicePolicyManager,
    private val adminHandler: DeviceAdminHandler,
    private val antiTheftPreferences: AntiTheftPreferences,
    val mdmApiHandler: MdmApiHandler,
    private val mdmWorkerStarter: MdmWorkerStarter,
    private val deviceLockServiceStarter: DeviceLockServiceStarter,
    private val remoteInfectionHandler: RemoteInfectionHandler
) {

    companion object {
    }

    // Chooses the executor-based location request on API 30 and above and the Looper-based one
    // below it. Both use the main thread, so the callbacks that send reports run there.
    fun locateDevice(correlationId: UUID?) {
        Log.debug(Flow.MDM, BusinessPushNotificationHandler::class.java, "Locate device push message received.")
        // The cast assumes the location system service is present and throws if getSystemService
        // returns null.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            locateOnAndroid11AndHigher(correlationId, locationManager, context.mainExecutor)
        } else {
            locateOnAndroid10AndLower(correlationId, locationManager, context.mainLooper)
        }
    }

    // Creates a new AntiTheftLocator per request. A success report needs both a correlation id and
    // a non-null provider on the delivered Location. A fix whose provider is null produces no
    // report at all, not even a failure report.
    private fun locateOnAndroid10AndLower(correlationId: UUID?, locationManager: LocationManager, mainLooper: Looper) {
        val antiTheftLocator = AntiTheftLocator(antiTheftPreferences, locationManager)
        antiTheftLocator.requestCurrentLocation(mainLooper, {
            // The provider string is mapped through AndroidNetworkProvider.ofProviderString so the
            // report carries the enum form rather than the raw string.
            correlationId?.let { corrId ->
                it.provider?.let { provider ->
                    mdmApiHandler.sendLocateReport(
                        corrId,
                        true,
                        it.latitude,
                        it.longitude,
                        it.accuracy,
                        AndroidNetworkProvider.ofProviderString(provider),
                    )
                }
            }
        }, {
            // A failure report carries only the id and false, with no coordinates.
            correlationId?.let { corrId ->
                mdmApiHandler.sendLocateReport(
                    corrId,
                    false,
                )
            }
        })
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun locateOnAndroid11AndHigher(correlationId: UUID?, locationManager: LocationManager, executor: Executor) {
        val antiTheftLocator = AntiTheftLocator(antiTheftPreferences, locationManager)
        antiTheftLocator.requestCurrentLocation(executor, {
            correlationId?.let { corrId ->
                it.provider?.let { provider ->
                    mdmApiHandler.sendLocateReport(
                        corrId,
                        true,
                        it.latitude,
                        it.longitude,
                        it.accuracy,
                        AndroidNetworkProvider.ofProviderString(provider),
                    )
                }
            }
        }, {
            correlationId?.let { corrId ->
                mdmApiHandler.sendLocateReport(
                    corrId,
                    false,
                )
            }
        })
    }

    // Success is reported as soon as startService returns without throwing, not when the alarm is
    // confirmed to play. Any exception from building or starting the intent turns into a failure
    // report followed by an error log.
    @Throws(InterruptedException::class)
    fun startAlarmService(correlationId: UUID?) {
        Log.debug(Flow.PUSH, BusinessPushNotificationHandler::class.java, "Alarm push message received.")
        try {
            val i = Intent(context, AlarmPlayerService::class.java)
            context.startService(i)
            correlationId?.let { mdmApiHandler.sendAlarmReport(it, true) }
        } catch (ex: Exception) {
            correlationId?.let { mdmApiHandler.sendAlarmReport(it, false) }
            Log.error(Flow.PUSH, BusinessPushNotificationHandler::class.java, "Alarm could not be triggered.", ex)
        }
    }

    // The PIN is read from the "Pin" key. A missing or empty value sends a failure report and
    // stores nothing. Otherwise the lock outcome is reported later, through the callback given to
    // the starter.
    fun startDeviceLockScreen(
        context: Context,
        correlationId: UUID?,
        data: Map<String, String>
    ) {
        val securePreferences = mdmApiHandler.securePreferences

        val pin = data["Pin"]

        if (pin.isNullOrEmpty()) {
            Log.debug(Flow.PUSH, BusinessPushNotificationHandler::class.java, "No PIN was sent from MDM push notification.")
            correlationId?.let { mdmApiHandler.sendLockReport(it, false) }
        } else {
            // The PIN and the enabled flag are written before the lock activity is started, so
            // they are already in secure preferences when the lock screen comes up.
            securePreferences.setMmsDeviceLockPin(pin)
            securePreferences.setMmsDeviceLockEnabled(true)

            val deviceLockCallback = object : IDeviceLockServiceStarter.DeviceLockScreenCallback {
                override fun onStartLockScreenSuccess() {
                    correlationId?.let { mdmApiHandler.sendLockReport(it, true) }
                }

                override fun onStartLockScreenFailed() {
                    correlationId?.let { mdmApiHandler.sendLockReport(it, false) }
                }
            }
            // This call does not wait for the result. The report is sent only when the starter
            // invokes one of the two callback methods.
            deviceLockServiceStarter.startDeviceLockActivity(deviceLockCallback)

            Log.debug(Flow.PUSH, BusinessPushNotificationHandler::class.java, "Lock device push message received.")
        }
    }

    // The positive report is sent from the onPreWipe callback and the negative one from
    // onWipeFailed. Which one fires is up to WipeDeviceHandler.
    @Throws(InterruptedException::class)
    fun wipeDevice(correlationId: UUID?) {
        val deviceCallback = object : WipeDeviceHandler.WipeDeviceCallback {
            @Throws(InterruptedException::class)
            override fun onPreWipe() {
                correlationId?.let { mdmApiHandler.sendWipeReport(it, true) }
            }

            @Throws(InterruptedException::class)
            override fun onWipeFailed() {
                correlationId?.let { mdmApiHandler.sendWipeReport(it, false) }
            }
        }

        // The allow flag is written to the same antiTheftPreferences instance that is then passed
        // to the wipe handler, so it is set before the handler runs.
        antiTheftPreferences.setRemoteWipeAllowed(true)
        WipeDeviceHandler().wipeDevice(context, devicePolicyManager, adminHandler, antiTheftPreferences, deviceCallback)
    }

    // Only enqueues a one-time MDM sync worker. No report is sent and no correlation id is
    // involved.
    fun triggerCommonInfoSync() {
        mdmWorkerStarter.startOneTimeMdmSyncWorker()
        Log.debug(Flow.PUSH, BusinessPushNotificationHandler::class.java, "Started CommonInfo sync with MDM.")
    }

    // The order matters because clearApplicationUserData erases the app's data and kills its
    // process. The server unregistration and device-admin removal therefore have to come first.
    fun unregisterDevice() {
        mdmApiHandler.unregisterClient()
        adminHandler.removeDeviceAdminPermissions(context)
        activityManager.clearApplicationUserData()
    }

    // Both "path" and "sha256" must be present. Otherwise the request is ignored silently and no
    // report is sent.
    fun deleteFileInfection(data: Map<String, String>) {
        if (data.containsKey("path") && data.containsKey("sha256")) {
            remoteInfectionHandler.deleteFileInfection(data)
        }
    }

    // Requires a "packageName" key. The whole data map is passed on to the notification method,
    // and requests without the key are dropped.
    fun uninstallAppInfection(data: Map<String, String>) {
        if (data.containsKey("packageName")) {
            remoteInfectionHandler.showUninstallAppInfectionNotification(data)
        }
    }
}
