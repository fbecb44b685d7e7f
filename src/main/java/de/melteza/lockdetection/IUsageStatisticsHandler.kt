package de.melteza.lockdetection

import android.app.usage.UsageStats

/**
 * Receives each UsageStats item the base handler's observable emits.
 */
interface IUsageStatisticsHandler {
    fun handleUsageStats(usageStats: UsageStats)
}
