package de.melteza.packagemanager.permissions

import android.Manifest
import android.app.AppOpsManager
import android.app.admin.DevicePolicyManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import de.melteza.packagemanager.AndroidPackageManager
import de.melteza.packagemanager.PermissionGroup

/**
 * Maps the permissions an app requests to [PermissionGroup]s together with their grant state.
 */
class PermissionGroupExtractor {

    /**
     * A group is in the map when the app requests at least one of its permissions, and is granted
     * when at least one of them is granted (and, with an [appOpsManager], its app op is allowed).
     * SYSTEM_APP is added for preinstalled apps, DEVICE_ADMIN (only with a [devicePolicyManager])
     * for apps holding an active device admin. A package that is not installed gives an empty map.
     */
    fun extractPermissionGroupsWithGrantState(
        packageName: String,
        androidPackageManager: AndroidPackageManager,
        devicePolicyManager: DevicePolicyManager?,
        appOpsManager: AppOpsManager?
    ): Map<PermissionGroup, Boolean> {
        val groups = linkedMapOf<PermissionGroup, Boolean>()
        val packageInfo = try {
            androidPackageManager.getPackageInfoWithPermissions(packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            return groups
        }

        packageInfo.requestedPermissions?.forEachIndexed { index, permission ->
            val group = PERMISSION_GROUPS[permission] ?: return@forEachIndexed
            val flags = packageInfo.requestedPermissionsFlags?.getOrNull(index) ?: 0
            val granted = flags and PackageInfo.REQUESTED_PERMISSION_GRANTED != 0 &&
                isAppOpAllowed(permission, packageInfo, appOpsManager)
            groups[group] = groups[group] == true || granted
        }

        val applicationFlags = packageInfo.applicationInfo?.flags ?: 0
        if (applicationFlags and ApplicationInfo.FLAG_SYSTEM != 0) {
            groups[PermissionGroup.SYSTEM_APP] = true
        }
        if (devicePolicyManager?.activeAdmins?.any { it.packageName == packageName } == true) {
            groups[PermissionGroup.DEVICE_ADMIN] = true
        }
        return groups
    }

    /** A permission without an app op, or checked without an AppOpsManager, counts as allowed. */
    private fun isAppOpAllowed(permission: String, packageInfo: PackageInfo, appOpsManager: AppOpsManager?): Boolean {
        val op = AppOpsManager.permissionToOp(permission) ?: return true
        val uid = packageInfo.applicationInfo?.uid ?: return true
        if (appOpsManager == null) return true
        val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            appOpsManager.unsafeCheckOpNoThrow(op, uid, packageInfo.packageName)
        } else {
            @Suppress("DEPRECATION")
            appOpsManager.checkOpNoThrow(op, uid, packageInfo.packageName)
        }
        return mode == AppOpsManager.MODE_ALLOWED || mode == AppOpsManager.MODE_FOREGROUND
    }

    private companion object {
        val PERMISSION_GROUPS: Map<String, PermissionGroup> = mapOf(
            Manifest.permission.READ_CALENDAR to PermissionGroup.CALENDAR,
            Manifest.permission.WRITE_CALENDAR to PermissionGroup.CALENDAR,
            Manifest.permission.READ_CALL_LOG to PermissionGroup.CALL_LOG,
            Manifest.permission.WRITE_CALL_LOG to PermissionGroup.CALL_LOG,
            Manifest.permission.PROCESS_OUTGOING_CALLS to PermissionGroup.CALL_LOG,
            Manifest.permission.CAMERA to PermissionGroup.CAMERA,
            Manifest.permission.READ_CONTACTS to PermissionGroup.CONTACTS,
            Manifest.permission.WRITE_CONTACTS to PermissionGroup.CONTACTS,
            Manifest.permission.GET_ACCOUNTS to PermissionGroup.CONTACTS,
            Manifest.permission.ACCESS_FINE_LOCATION to PermissionGroup.LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION to PermissionGroup.LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION to PermissionGroup.LOCATION,
            Manifest.permission.RECORD_AUDIO to PermissionGroup.MICROPHONE,
            Manifest.permission.READ_MEDIA_AUDIO to PermissionGroup.MUSIC_AUDIO,
            Manifest.permission.POST_NOTIFICATIONS to PermissionGroup.NOTIFICATIONS,
            Manifest.permission.READ_PHONE_STATE to PermissionGroup.PHONE,
            Manifest.permission.READ_PHONE_NUMBERS to PermissionGroup.PHONE,
            Manifest.permission.CALL_PHONE to PermissionGroup.PHONE,
            Manifest.permission.ANSWER_PHONE_CALLS to PermissionGroup.PHONE,
            Manifest.permission.ADD_VOICEMAIL to PermissionGroup.PHONE,
            Manifest.permission.USE_SIP to PermissionGroup.PHONE,
            Manifest.permission.READ_MEDIA_IMAGES to PermissionGroup.PHOTO_VIDEO,
            Manifest.permission.READ_MEDIA_VIDEO to PermissionGroup.PHOTO_VIDEO,
            Manifest.permission.BODY_SENSORS to PermissionGroup.SENSORS,
            Manifest.permission.SEND_SMS to PermissionGroup.SMS,
            Manifest.permission.RECEIVE_SMS to PermissionGroup.SMS,
            Manifest.permission.READ_SMS to PermissionGroup.SMS,
            Manifest.permission.RECEIVE_MMS to PermissionGroup.SMS,
            Manifest.permission.RECEIVE_WAP_PUSH to PermissionGroup.SMS,
            Manifest.permission.READ_EXTERNAL_STORAGE to PermissionGroup.STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE to PermissionGroup.STORAGE
        )
    }
}
