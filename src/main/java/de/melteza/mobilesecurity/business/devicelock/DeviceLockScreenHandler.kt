/*
 * Keeps the lock screen in front by starting the activity when observation begins, and again for
 * every usage-stats event the base class passes to handleUsageStats. Each attempt goes through
 * DeviceLockServiceStarter, which does nothing when the lock is not wanted or is already showing.
 */
package de.melteza.mobilesecurity.business.devicelock

import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import de.melteza.lockdetection.BaseUsageStatisticsHandler
import de.melteza.mobile.buildconfig.PackageNameAccessor

class DeviceLockScreenHandler(private val context: Context, packageNameAccessor: PackageNameAccessor) :
    BaseUsageStatisticsHandler(
        context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager,
        packageNameAccessor
) {
    fun activateDeviceLockScreen(){
        startObserveUsageStats()
    }

    override fun startObserveUsageStats() {
        DeviceLockServiceStarter(context).startDeviceLockActivity(null)
        super.startObserveUsageStats()
    }

    override fun handleUsageStats(usageStats: UsageStats) {
        DeviceLockServiceStarter(context).startDeviceLockActivity(null)
    }

}
