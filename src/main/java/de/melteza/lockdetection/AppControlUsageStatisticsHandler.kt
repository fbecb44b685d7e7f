package de.melteza.lockdetection

import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.provider.Settings
import de.melteza.AppControlPreferences
import de.melteza.lockscreen.LockScreenCoordinator
import de.melteza.mobile.buildconfig.PackageNameAccessor
import de.melteza.protection.database.b2b.ManagedAppControlDataBase
import de.melteza.protection.database.b2c.AppControlDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext

class AppControlUsageStatisticsHandler(
    private val context: Context,
    packageNameAccessor: PackageNameAccessor
) : BaseUsageStatisticsHandler(
    context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager,
    packageNameAccessor
) {

    private val protectionHandler: ProtectionHandler = ProtectionHandler()
    private val lockScreenSpecificCaseHandler: LockScreenSpecificCaseHandler = LockScreenSpecificCaseHandler(context)

    private val appControlDataBase: AppControlDataBase by lazy { AppControlDataBase.getInstance(context) }
    private val managedAppControlDataBase: ManagedAppControlDataBase by lazy {
        ManagedAppControlDataBase.getInstance(
            context
        )
    }

    /**
     * runBlocking bridges this non-suspending override to the suspending DAO calls, so the Rx
     * thread delivering the item waits until the check finishes.
     */
    override fun handleUsageStats(usageStats: UsageStats) = runBlocking {
        val appControlPreferences = AppControlPreferences(context)
        // While the device lock screen is up, no app is locked or blocked.
        if (!LockScreenCoordinator.isDeviceLockScreenRunning.get()) {
            // Once connected to MDM, only the managed rules apply and the consumer database is
            // never consulted, even when managed app control is off.
            if (appControlPreferences.isConnectedToMDM) {
                if (appControlPreferences.isManagedAppControlActive) {
                    managedAppControlDataBase?.let {
                        // Unconfined lets the launcher check run on the current thread until its
                        // first suspension, without a thread switch.
                        handleBusinessAppProtection(usageStats, it, Dispatchers.Unconfined)
                    }
                }
            } else {
                appControlDataBase?.let { handleConsumerAppProtection(usageStats, it) }
            }
        }
    }

    private suspend fun handleBusinessAppProtection(
        usageStats: UsageStats,
        appControlDataBase: ManagedAppControlDataBase,
        coroutineContext: CoroutineContext
    ) {
        val protectedAppsDao = appControlDataBase.managedProtectedAppsDao()
        val protectedApp = protectedAppsDao.getManagedProtectedApp(usageStats.packageName)

        // In managed mode, an app with no managed entry gets the block screen; apps listed in the
        // managed table are left alone.
        if (protectedApp == null && lockScreenSpecificCaseHandler.shouldShowBlockScreen(usageStats.packageName, coroutineContext)) {
            protectionHandler.startBlockScreen(context, usageStats.packageName, isOverdrawPermissionGranted(context))
        }
    }

    private suspend fun handleConsumerAppProtection(usageStats: UsageStats, appControlDataBase: AppControlDataBase) {
        val protectedAppsDao = appControlDataBase.protectedAppsDao()
        val protectedApp = protectedAppsDao.getProtectedAppWithPackageName(usageStats.packageName)

        // Only a stored, still-locked app is locked. Nothing happens before setup completes, and
        // this app never locks itself.
        if (protectedApp != null && !protectedApp.isUnlocked && AppControlPreferences(context).isSetupCompleted && protectedApp.appPackageName != context.packageName) {
            ProtectionHandler().startLockScreen(context, protectedApp.appPackageName)
        }
    }

    private fun isOverdrawPermissionGranted(context: Context) = Settings.canDrawOverlays(context)
}
