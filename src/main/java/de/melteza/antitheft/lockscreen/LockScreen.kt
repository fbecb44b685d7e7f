package de.melteza.antitheft.lockscreen

import android.app.KeyguardManager
import android.app.admin.DevicePolicyManager
import android.content.Context

import de.melteza.antitheft.lockscreen.deviceadmin.DeviceAdminHandler
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log

/**
 * Locks the device through the device admin rights of the app.
 */
class LockScreen(private val deviceAdminHandler: DeviceAdminHandler = DeviceAdminHandler()) {

    companion object {
        /**
         * True when the device is protected by a PIN, pattern or password.
         */
        fun isDeviceLockScreenSecure(context: Context): Boolean {
            val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            return keyguardManager.isDeviceSecure
        }
    }

    /**
     * Turns the screen off and locks it. Returns false without a context, without device admin
     * rights or when the system refuses the lock.
     */
    fun lockDevice(context: Context?): Boolean {
        context ?: return false
        if (!deviceAdminHandler.isDeviceAdminPermissionGranted(context)) {
            Log.warn(Flow.ANTI_THEFT, LockScreen::class.java, "Device can't be locked without device admin rights.")
            return false
        }
        return try {
            val devicePolicyManager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
            devicePolicyManager.lockNow()
            true
        } catch (securityException: SecurityException) {
            Log.error(Flow.ANTI_THEFT, LockScreen::class.java, "Device could not be locked.", securityException)
            false
        }
    }
}
