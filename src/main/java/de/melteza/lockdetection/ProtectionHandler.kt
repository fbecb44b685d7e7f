package de.melteza.lockdetection

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import de.melteza.AppControlPreferences
import de.melteza.blockscreen.BlockScreenService
import de.melteza.lockscreen.LockScreenCoordinator
import de.melteza.lockscreen.LockScreenService
import de.melteza.mobile.encryptedpreferences.AccountState
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log

class ProtectionHandler {

    fun requestOverdrawPermission(context: Context, activityResultLauncher: ActivityResultLauncher<Intent>) {
        // The settings screen only opens when the permission is missing. The result comes back
        // through the caller's launcher.
        if (!isOverDrawPermissionGranted(context)) {
            val permissionIntent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${context.packageName}")
            )
            activityResultLauncher.launch(permissionIntent)
        }
    }

    fun isOverDrawPermissionGranted(applicationContext: Context) = Settings.canDrawOverlays(applicationContext)

    fun startBlockScreen(context: Context, packageName: String, isOverdrawPermissionGranted: Boolean) {

        Log.debug(Flow.APP_CONTROL, ProtectionHandler::class.java, "Trying to start BlockScreen for $packageName.")

        // At most one of lock, block or recovery screen is started; a running one suppresses the
        // others. Without overlay permission nothing starts.
        if (isOverdrawPermissionGranted && !LockScreenCoordinator.isLockScreenRunning.get() && !LockScreenCoordinator.isBlockScreenRunning.get() && !LockScreenCoordinator.isRecoveryRunning.get()) {
            Log.debug(Flow.APP_CONTROL, ProtectionHandler::class.java, "BlockScreen started.")
            val intent = Intent(context, BlockScreenService::class.java)
            intent.putExtra("PACKAGE_NAME", packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startService(intent)
        }
    }

    fun startLockScreen(context: Context, packageName: String) {

        // This value is only logged; the start decision below reads the flag again.
        val isRunning = LockScreenCoordinator.isLockScreenRunning.get()
        Log.debug(Flow.APP_CONTROL, ProtectionHandler::class.java, "Trying to start LockScreen for $packageName. isRunning: $isRunning")

        val preferences: AppControlPreferences = AppControlPreferences(context)
        val securePref: SecurePreferences = SecurePreferences.getInstance(context)
        // The lock screen also needs finished setup and a registered account. Unlike
        // startBlockScreen, this method checks the overlay permission itself.
        if (!Settings.canDrawOverlays(context) || !preferences.isSetupCompleted || securePref.getAccountState() != AccountState.REGISTERED) {
            return
        }

        if (!LockScreenCoordinator.isLockScreenRunning.get() && !LockScreenCoordinator.isBlockScreenRunning.get() && !LockScreenCoordinator.isRecoveryRunning.get()) {
            Log.debug(Flow.APP_CONTROL, ProtectionHandler::class.java, "LockScreen started.")
            val intent = Intent(context, LockScreenService::class.java)
            intent.putExtra("PACKAGE_NAME", packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startService(intent)
        }
    }
}
