package de.melteza.antitheft.lockscreen.deviceadmin

import android.app.admin.DeviceAdminReceiver
import android.content.Context
import android.content.Intent

import de.melteza.antitheft.preferences.AntiTheftPreferences

/**
 * The device admin component (policies in res/xml/device_admin.xml); keeps the stored admin flag
 * in line with the system.
 */
class AntiTheftDeviceAdminReceiver : DeviceAdminReceiver() {

    override fun onEnabled(context: Context, intent: Intent) {
        AntiTheftPreferences(context).setDeviceAdminGranted(true)
    }

    override fun onDisabled(context: Context, intent: Intent) {
        AntiTheftPreferences(context).setDeviceAdminGranted(false)
    }
}
