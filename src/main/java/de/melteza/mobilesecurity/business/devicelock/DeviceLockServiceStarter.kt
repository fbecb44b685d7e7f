/*
 * Decides whether DeviceLockScreenActivity should be started, starts it only if no instance is
 * running, and reports the outcome through an optional callback.
 */
package de.melteza.mobilesecurity.business.devicelock

import android.content.Context
import android.content.Intent
import de.melteza.antitheft.lockscreen.deviceadmin.DeviceAdminHandler
import de.melteza.lockscreen.LockScreenCoordinator
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.permission.OverdrawPermissionChecker

class DeviceLockServiceStarter(private val context: Context) {

    /**
     * These are lazy, so the checker and preferences are created only when
     * shouldShowDeviceLockScreen first runs.
     */
    private val overdrawPermissionChecker by lazy {
        OverdrawPermissionChecker(context)
    }

    private val securePreferences by lazy {
        SecurePreferences.getInstance(context)
    }

    fun startDeviceLockActivity(callback: IDeviceLockServiceStarter.DeviceLockScreenCallback?) {
        if (shouldShowDeviceLockScreen()) {
            // The shared flag prevents a second activity, and success is still reported when one
            // is already showing.
            if (LockScreenCoordinator.isDeviceLockScreenRunning.get()) {
                Log.info(Flow.MDM,DeviceLockServiceStarter::class.java,"Device Lockscreen Activity is already running")
            } else {
                startActivity(context)
                Log.info(Flow.MDM,DeviceLockServiceStarter::class.java,"Started new Device Lockscreen Activity.")
            }
            callback?.onStartLockScreenSuccess()
        } else {
            callback?.onStartLockScreenFailed()
        }
    }

    private fun shouldShowDeviceLockScreen() : Boolean {
        // All four conditions must hold, and null counts as false; for example, an enabled lock
        // with an empty PIN returns false and triggers onStartLockScreenFailed.
        return securePreferences.isMmsDeviceLockEnabled() == true && securePreferences.getMmsDeviceLockPin()
            ?.isNotEmpty() == true && overdrawPermissionChecker.isOverdrawPermissionGranted && DeviceAdminHandler().isDeviceAdminPermissionGranted(
            context
        )
    }

    private fun startActivity(context: Context){
        // NEW_TASK allows starting from a non-activity context, NO_HISTORY drops the screen from
        // the back stack once left, and CLEAR_TOP and REORDER_TO_FRONT bring an existing instance
        // forward.
        val flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        val intent = Intent(context, DeviceLockScreenActivity::class.java)
        intent.addFlags(flags)
        context.startActivity(intent)
    }
}
