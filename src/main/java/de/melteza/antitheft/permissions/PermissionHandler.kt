/*
 * Checks runtime permissions, records location consent in AntiTheftPreferences, and reacts to a
 * denial. On a denial it picks between a rationale dialog and a permanently-denied dialog, and it
 * can open the app's system details screen. The class holds no state, and each method works only
 * on the arguments it is given.
 */
package de.melteza.antitheft.permissions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import de.melteza.antitheft.permissions.view.dialog.PermissionDeniedPermanentlyDialog
import de.melteza.antitheft.permissions.view.dialog.PermissionRationalDialog
import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.antitheft.view.FeatureType
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log

class PermissionHandler {

    fun isLocationPermissionGranted(context: Context): Boolean {
        // From Android 10 (Q) on, background location is a separate permission and must also be
        // granted; below that only fine and coarse are checked.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION) &&
                    isPermissionGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION) &&
                    isPermissionGranted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        } else {
            isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION) &&
                    isPermissionGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    }

    fun isPhonePermissionGranted(context: Context): Boolean {
        return isPermissionGranted(context, Manifest.permission.READ_PHONE_STATE)
    }

    fun isCameraPermissionGranted(context: Context): Boolean {
        return isPermissionGranted(context, Manifest.permission.CAMERA)
    }

    private fun isPermissionGranted(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Only REMOTE_LOCATE and LOW_BATTERY change preferences, and only to true; no flag is cleared
     * here.
     */
    fun setLocationPreferences(antiTheftPreferences: AntiTheftPreferences, featureType: FeatureType) {
        when (featureType) {
            FeatureType.REMOTE_LOCATE -> antiTheftPreferences.setRemoteLocationAllowed(true)
            FeatureType.LOW_BATTERY -> antiTheftPreferences.setBatteryLocationActivated(true)
            else -> {}
        }
    }

    fun handleOnPermissionDenied(
        activity: FragmentActivity,
        permissionRationalDialog: PermissionRationalDialog?,
        permissionDeniedPermanentlyDialog: PermissionDeniedPermanentlyDialog,
        permissions: List<String>,
        type: PermissionType?
    ) {
        // An empty permission list or a null type shows no dialog at all.
        if (permissions.isNotEmpty() && type != null) {
            // Only the first denied permission decides. For example, denied [FINE, COARSE] checks
            // only FINE: true means the user may be asked again and gets the rationale, false
            // leads to the permanently-denied dialog.
            if (activity.shouldShowRequestPermissionRationale(permissions[0])
            ) {
                // With a null rationale dialog nothing is shown in this branch.
                permissionRationalDialog?.show()
            } else {
                permissionDeniedPermanentlyDialog.show()
            }
        }
    }

    fun openSettings(activity: FragmentActivity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The "package" URI naming this app's package points the details screen at this app.
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivity(intent)
        Log.debug(Flow.PERMISSIONS, PermissionHandler::class.java, "Settings intent was fired")
    }
}
