package de.melteza.antitheft.actioncenter.wipe

import android.app.admin.DevicePolicyManager
import android.content.Context

import de.melteza.antitheft.lockscreen.deviceadmin.DeviceAdminHandler
import de.melteza.antitheft.preferences.AntiTheftPreferences

class WipeDeviceHandler {


    /**
     * Tries to wipe phone data via DevicePolicyManager, including external storage.
     * @param deviceAdminHandler: Wrapper of device admin permissions. Checks if device admin permission has been granted
     * @param devicePolicyManager: Used to call wipeData.
     * */
    @Throws(InterruptedException::class)
    fun wipeDevice(
        context: Context,
        devicePolicyManager: DevicePolicyManager,
        deviceAdminHandler: DeviceAdminHandler,
        antiTheftPreferences: AntiTheftPreferences,
        callback: WipeDeviceCallback
    ) {

        // Remote wipe needs both the user setting and granted device admin; if either is missing,
        // nothing is wiped and onWipeFailed reports it.
        if (antiTheftPreferences.isRemoteWipeAllowed() && deviceAdminHandler.isDeviceAdminPermissionGranted(context)) {
            // Called before wipeData, because the reset may stop any code that would follow.
            callback.onPreWipe()
            devicePolicyManager.wipeData(DevicePolicyManager.WIPE_EXTERNAL_STORAGE)
        } else {
            callback.onWipeFailed()
        }
    }

    interface WipeDeviceCallback {
        @Throws(InterruptedException::class)
        fun onWipeFailed()
        @Throws(InterruptedException::class)
        fun onPreWipe()
    }

}
