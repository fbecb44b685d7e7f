package de.melteza.antitheft.actioncenter.push

import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import androidx.annotation.RequiresApi

import de.melteza.antitheft.actioncenter.alarm.AlarmPlayerService
import de.melteza.antitheft.actioncenter.deletesettings.ActionCenterConnectionReset
import de.melteza.antitheft.actioncenter.feedback.ActionCenterEventFeedbackSender
import de.melteza.antitheft.actioncenter.location.AntiTheftLocator
import de.melteza.antitheft.actioncenter.repository.connection.ActionCenterRepository
import de.melteza.antitheft.actioncenter.repository.handler.LoginHandler
import de.melteza.antitheft.actioncenter.repository.handler.PushTokenHandler
import de.melteza.antitheft.actioncenter.repository.request.EmptyData
import de.melteza.antitheft.actioncenter.repository.request.LocationData
import de.melteza.antitheft.actioncenter.repository.request.WrappedLocationData
import de.melteza.antitheft.actioncenter.settings.CommonSettingsUpdatedCallback
import de.melteza.antitheft.actioncenter.settings.CommonSettingsUpdater
import de.melteza.antitheft.actioncenter.wipe.WipeDeviceHandler
import de.melteza.antitheft.history.repository.db.AntiTheftDataBase
import de.melteza.antitheft.history.repository.db.daos.ActionCenterEventDao
import de.melteza.antitheft.history.repository.db.entities.ActionCenterEventName
import de.melteza.antitheft.history.repository.db.entities.AlarmEvent
import de.melteza.antitheft.history.repository.db.entities.LocationEvent
import de.melteza.antitheft.history.repository.db.entities.LockEvent
import de.melteza.antitheft.history.repository.db.entities.Type
import de.melteza.antitheft.lockscreen.LockScreen
import de.melteza.antitheft.lockscreen.deviceadmin.DeviceAdminHandler
import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.antitheft.utils.AntiTheftConstants
import de.melteza.antitheft.view.ActionCenterHandler
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log

import kotlinx.coroutines.runBlocking

import retrofit2.Call
import retrofit2.Response

import java.util.concurrent.Executor

/**
 * Carries out the commands Action Center sends by push message. Each command the user allowed is
 * run, written to the history and its result reported back as feedback; a command the user did
 * not allow is reported as failed.
 */
class PushNotificationHandler @JvmOverloads constructor(
    private val context: Context,
    private val lockScreen: LockScreen = LockScreen(),
    private val deviceAdminHandler: DeviceAdminHandler = DeviceAdminHandler(),
    private val feedbackSender: ActionCenterEventFeedbackSender = ActionCenterEventFeedbackSender(),
) {

    /**
     * The push message's "Action" value of each event; feedback sends the constant's name.
     */
    enum class PushEvent(val value: String) {
        LOCATE("1"),
        ALARM("2"),
        LOCK("3"),
        WIPE("4"),
        SYNC_SETTINGS("5"),
        DISCONNECT("6"),
        HEART_BEAT("7"),
        SCAN_APPLICATION("8"),
        SCAN_SYSTEM("9"),
        LOAD("10"),
        LOW_BATTERY("11"),
        SIM_CARD("12"),
        HEADPHONE("13"),
    }

    private val antiTheftPreferences = AntiTheftPreferences(context)
    private val securePreferences = SecurePreferences.getInstance(context)
    private val antiTheftDataBase by lazy { AntiTheftDataBase.getInstance(context) }

    @RequiresApi(Build.VERSION_CODES.R)
    fun locateDevice(executor: Executor) {
        if (isLocateAllowed()) {
            getAntiTheftLocator().requestCurrentLocation(executor, ::onLocateSuccess, ::onLocateFail)
        }
    }

    fun locateDevice(looper: Looper?) {
        if (isLocateAllowed()) {
            getAntiTheftLocator().requestCurrentLocation(looper, ::onLocateSuccess, ::onLocateFail)
        }
    }

    private fun isLocateAllowed(): Boolean {
        if (!antiTheftPreferences.isRemoteLocationAllowed()) {
            Log.debug(Flow.LOCATE, PushNotificationHandler::class.java, "Remote location is not allowed.")
            sendFeedback(false, PushEvent.LOCATE)
            return false
        }
        return true
    }

    private fun getAntiTheftLocator() =
        AntiTheftLocator(antiTheftPreferences, context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    private fun onLocateSuccess(location: Location) {
        saveEvent {
            it.addLocationEvent(
                LocationEvent(
                    AntiTheftConstants.getActionCenterEventTimeStamp(), ActionCenterEventName.LOCATION.value, Type.RECEIVED.value,
                    AntiTheftConstants.getActionCenterEventDate(), AntiTheftConstants.getActionCenterEventTime(),
                    location.longitude, location.latitude, location.accuracy
                )
            )
        }
        feedbackSender.sendFeedback(
            context, antiTheftPreferences, securePreferences, true, PushEvent.LOCATE,
            WrappedLocationData(LocationData(location.longitude.toFloat(), location.latitude.toFloat(), location.accuracy.toInt()))
        )
    }

    private fun onLocateFail() {
        sendFeedback(false, PushEvent.LOCATE)
    }

    fun startAlarmService() {
        if (!antiTheftPreferences.isRemoteAlarmAllowed()) {
            Log.debug(Flow.PUSH, PushNotificationHandler::class.java, "Remote alarm is not allowed.")
            sendFeedback(false, PushEvent.ALARM)
            return
        }
        val started = try {
            context.startForegroundService(Intent(context, AlarmPlayerService::class.java)) != null
        } catch (exception: IllegalStateException) {
            Log.error(Flow.PUSH, PushNotificationHandler::class.java, "Alarm could not be started.", exception)
            false
        }
        if (started) {
            saveEvent {
                it.addAlarmEvent(
                    AlarmEvent(
                        AntiTheftConstants.getActionCenterEventTimeStamp(), ActionCenterEventName.ALARM.value, Type.RECEIVED.value,
                        AntiTheftConstants.getActionCenterEventDate(), AntiTheftConstants.getActionCenterEventTime()
                    )
                )
            }
        }
        sendFeedback(started, PushEvent.ALARM)
    }

    fun lockDeviceScreen() {
        val locked = antiTheftPreferences.isRemoteLockAllowed() && lockScreen.lockDevice(context)
        if (locked) {
            saveEvent {
                it.addLockEvent(
                    LockEvent(
                        AntiTheftConstants.getActionCenterEventTimeStamp(), ActionCenterEventName.LOCK.value, Type.RECEIVED.value,
                        AntiTheftConstants.getActionCenterEventDate(), AntiTheftConstants.getActionCenterEventTime()
                    )
                )
            }
        }
        sendFeedback(locked, PushEvent.LOCK)
    }

    @Throws(InterruptedException::class)
    fun wipeDevice() {
        val devicePolicyManager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        WipeDeviceHandler().wipeDevice(context, devicePolicyManager, deviceAdminHandler, antiTheftPreferences,
            object : WipeDeviceHandler.WipeDeviceCallback {
                override fun onWipeFailed() {
                    sendFeedback(false, PushEvent.WIPE)
                }

                override fun onPreWipe() {
                    sendFeedback(true, PushEvent.WIPE)
                }
            })
    }

    /**
     * Action Center dropped this device: settings, token and history are reset.
     */
    fun disconnectFromAC() {
        ActionCenterConnectionReset().resetSettingsAndDeleteHistory(antiTheftPreferences, securePreferences, antiTheftDataBase)
    }

    /**
     * Logs in again, so Action Center sees the device alive; the new token is stored.
     */
    fun triggerLoginForHeartBeat() {
        getRepository().loginDevice(securePreferences.getAcAccessKey() ?: "", antiTheftPreferences.getMachineName(),
            object : LoginHandler.Callback {
                override fun onLoginSuccess(responseCode: Int, loginToken: String) {
                    securePreferences.setAcAccessToken(loginToken)
                }

                override fun onLoginError(errorCode: Int) {
                    Log.warn(Flow.MSEC, PushNotificationHandler::class.java, "Heartbeat login failed: $errorCode")
                }
            })
    }

    /**
     * Sends a new push token, only while the device is connected to Action Center.
     */
    fun reportTokenToAc(token: String, actionCenterHandler: ActionCenterHandler) {
        if (!antiTheftPreferences.isDeviceConnectedToActionCenter()) {
            return
        }
        getRepository().sendNewPushToken(token, object : PushTokenHandler.Callback {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                Log.debug(Flow.PUSH, PushNotificationHandler::class.java, "Push token sent: ${response.code()}")
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                Log.error(Flow.PUSH, PushNotificationHandler::class.java, "Push token could not be sent.")
            }
        }, actionCenterHandler)
    }

    /**
     * Fetches the settings Action Center holds for this device into the local database.
     */
    fun updateCommonSettings(callback: CommonSettingsUpdatedCallback) {
        CommonSettingsUpdater(antiTheftDataBase, getRepository(), antiTheftPreferences, securePreferences, context,
            commonSettingsUpdatedCallback = callback)
            .updateSettings(securePreferences.getAcAccessKey() ?: "", antiTheftPreferences.getMachineName(), securePreferences.getAcAccessToken() ?: "")
    }

    private fun getRepository() = ActionCenterRepository(antiTheftPreferences, securePreferences, antiTheftDataBase)

    private fun sendFeedback(success: Boolean, event: PushEvent) {
        feedbackSender.sendFeedback(context, antiTheftPreferences, securePreferences, success, event, EmptyData())
    }

    private fun saveEvent(insert: suspend (ActionCenterEventDao) -> Unit) {
        val dao = antiTheftDataBase.actionCenterEventDao()
        runBlocking { insert(dao) }
    }
}
