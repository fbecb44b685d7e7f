/*
 * Reacts to headset plug broadcasts for the headphone protection feature. A plug event records in
 * AntiTheftPreferences that headphones are in. A later unplug event, acted on only while that flag
 * is set, starts the alarm service, tries to lock the device, sends a HEADPHONE feedback event
 * with the last known location and then clears the flag. The stored flag is the only state carried
 * between events, so a plug must be recorded before an unplug triggers anything.
 */
package de.melteza.antitheft.theftprevention.headphoneprotection

import android.content.Context
import android.content.Intent
import android.location.Location

import de.melteza.antitheft.actioncenter.alarm.AlarmPlayerService
import de.melteza.antitheft.actioncenter.feedback.ActionCenterEventFeedbackSender
import de.melteza.antitheft.actioncenter.location.AntiTheftLocator
import de.melteza.antitheft.actioncenter.push.PushNotificationHandler
import de.melteza.antitheft.actioncenter.repository.request.EmptyData
import de.melteza.antitheft.actioncenter.repository.request.ExtraData
import de.melteza.antitheft.actioncenter.repository.request.LocationData
import de.melteza.antitheft.actioncenter.repository.request.WrappedLocationData
import de.melteza.antitheft.lockscreen.LockScreen
import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.mobile.encryptedpreferences.SecurePreferences

/**
 * antiTheftLocator may be null, in which case the feedback carries EmptyData instead of a
 * location.
 */
class HeadPhoneChangeHandler(private var antiTheftLocator:AntiTheftLocator?, private var actionCenterEventFeedbackSender: ActionCenterEventFeedbackSender = ActionCenterEventFeedbackSender()) {
    private var unplugged = 0
    private val plugged = 1

    /**
     * state follows the headset plug extra: 0 takes the unplug path, 1 the plug path, and any
     * other value does nothing; nothing happens at all unless protection is activated.
     */
    fun handleActionHeadsetPlug(state: Int, antiTheftPreferences: AntiTheftPreferences?, securePreferences: SecurePreferences?, context: Context?, lockScreen: LockScreen) {
        if (isHeadPhoneProtectionActivated(antiTheftPreferences) && antiTheftPreferences != null) {
                if (state == unplugged) {
                handleUnpluggedAction(antiTheftPreferences, securePreferences, context, lockScreen)
            } else if (state == plugged) {
                handlePluggedAction(antiTheftPreferences)
            }
        }
    }

    private fun isHeadPhoneProtectionActivated(antiTheftPreferences: AntiTheftPreferences?): Boolean {
        return antiTheftPreferences != null && antiTheftPreferences.isHeadphoneProtectionActivated()
    }

    private fun isHeadPhoneSavedStatePlugged(antiTheftPreferences: AntiTheftPreferences?): Boolean {
        return antiTheftPreferences != null && antiTheftPreferences.getHeadphonePlugged()
    }

    private fun handleUnpluggedAction(antiTheftPreferences: AntiTheftPreferences, securePreferences: SecurePreferences?, context: Context?, lockScreen: LockScreen) {
        // Without a recorded plug an unplug is ignored, so a repeated unplug broadcast cannot
        // raise the alarm twice.
        if (isHeadPhoneSavedStatePlugged(antiTheftPreferences)) {
            context?.startService(Intent(context, AlarmPlayerService::class.java))
            val deviceLocked = handleLockDevice(antiTheftPreferences, context, lockScreen)
            actionCenterEventFeedbackSender.sendFeedback(context, antiTheftPreferences, securePreferences, deviceLocked, PushNotificationHandler.PushEvent.HEADPHONE, getLocationData(antiTheftLocator))

            // Reset after the alarm and feedback so the stored state matches the now unplugged
            // headset.
            if (antiTheftPreferences != null)
                antiTheftPreferences.setHeadphonePlugged(false)
        }
    }

    private fun getLocationData(antiTheftLocator: AntiTheftLocator?): ExtraData {
        val lastPosition: Location? = antiTheftLocator?.getLastLocationData()
        if (lastPosition != null)
            // Coordinates are narrowed from Double to Float and accuracy is truncated, e.g. 12.9 m
            // becomes 12.
            return WrappedLocationData(LocationData(lastPosition.longitude.toFloat(), lastPosition.latitude.toFloat(), lastPosition.accuracy.toInt()))
        else
            return EmptyData()
    }

    private fun handleLockDevice(antiTheftPreferences: AntiTheftPreferences?, context: Context?, lockScreen: LockScreen): Boolean {
        val isDeviceAdminGranted = antiTheftPreferences?.isDeviceAdminGranted() ?: false

        // Elvis binds tighter than &&, so a null preference reads as false; lockDevice runs only
        // when admin is granted and the lock screen is enabled, and its result is what the
        // feedback reports as deviceLocked.
        return (isDeviceAdminGranted && antiTheftPreferences?.isDeviceLockScreenEnabled() ?: false) && lockScreen.lockDevice(context)
    }

    private fun handlePluggedAction(antiTheftPreferences: AntiTheftPreferences?) {
        if (antiTheftPreferences != null) {
            antiTheftPreferences.setHeadphonePlugged(true)
        }
    }
}
