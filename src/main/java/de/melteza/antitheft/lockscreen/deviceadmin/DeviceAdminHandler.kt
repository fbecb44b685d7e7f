package de.melteza.antitheft.lockscreen.deviceadmin

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import de.melteza.antitheft.R

/**
 * Wrapper of the device admin rights held through [AntiTheftDeviceAdminReceiver].
 */
class DeviceAdminHandler {

    private fun getComponentName(context: Context) = ComponentName(context, AntiTheftDeviceAdminReceiver::class.java)

    private fun getDevicePolicyManager(context: Context) =
        context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager

    fun isDeviceAdminPermissionGranted(context: Context): Boolean {
        return getDevicePolicyManager(context).isAdminActive(getComponentName(context))
    }

    /**
     * Opens the system screen that asks the user to activate the device admin.
     */
    fun requestDeviceAdminPermissions(activity: Activity) {
        val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, getComponentName(activity))
        intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, activity.getString(R.string.device_admin_permission_text))
        activity.startActivity(intent)
    }

    /**
     * Gives the device admin rights up; does nothing when they were never granted.
     */
    fun removeDeviceAdminPermissions(context: Context) {
        if (isDeviceAdminPermissionGranted(context)) {
            getDevicePolicyManager(context).removeActiveAdmin(getComponentName(context))
        }
    }
}
