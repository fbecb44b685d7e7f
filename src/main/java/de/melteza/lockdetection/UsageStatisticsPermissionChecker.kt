package de.melteza.lockdetection

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher

/**
 * Usage access is what lets the lock detection see which app is in the foreground.
 */
class UsageStatisticsPermissionChecker(private val context: Context) {

    fun isUsageStatisticsPermissionGranted(): Boolean {
        val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOpsManager.unsafeCheckOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(),
            context.packageName
        )
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /**
     * Opens the usage access settings only while the permission is missing. The result comes back
     * through the caller's launcher.
     */
    fun requestUsageStatisticPermissionForSetup(activityResultLauncher: ActivityResultLauncher<Intent>) {
        if (!isUsageStatisticsPermissionGranted()) {
            activityResultLauncher.launch(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
        }
    }
}
