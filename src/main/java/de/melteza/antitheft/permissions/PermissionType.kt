package de.melteza.antitheft.permissions

import android.Manifest

/**
 * A permission request of the anti-theft screens: the permissions asked for together, and the
 * code that identifies the request in fragment arguments.
 */
enum class PermissionType(val requestCode: Int, val permissions: Array<String>) {
    CAMERA_PERMISSION(1, arrayOf(Manifest.permission.CAMERA)),
    PHONE_STATE_PERMISSION(2, arrayOf(Manifest.permission.READ_PHONE_STATE)),
    LOCATION_PERMISSION_FOREGROUND_REMOTE_LOCATE(3, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)),
    LOCATION_PERMISSION_FOREGROUND_LOW_BATTERY(4, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)),
    LOCATION_PERMISSION_BACKGROUND_REMOTE_LOCATE(5, arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)),
    LOCATION_PERMISSION_BACKGROUND_LOW_BATTERY(6, arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)),
    LOCATION_PERMISSION_FULL_REMOTE_LOCATE(7, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)),
    LOCATION_PERMISSION_FULL_LOW_BATTERY(8, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION));

    companion object {
        /**
         * Null for a code no type carries.
         */
        fun ofInt(requestCode: Int): PermissionType? = values().firstOrNull { it.requestCode == requestCode }
    }
}
