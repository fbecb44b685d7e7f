package de.melteza.lockdetection

import android.app.usage.UsageStatsManager
import de.melteza.mobile.buildconfig.PackageNameAccessor
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import io.reactivex.rxjava3.disposables.Disposable

abstract class BaseUsageStatisticsHandler(
    private val usageStatsManager: UsageStatsManager,
    private val packageNameAccessor: PackageNameAccessor
) : IUsageStatisticsHandler {

    private var usageStatsSubscription: Disposable? = null

    /**
     * Calling this again while a subscription exists does nothing, so usage stats are never
     * delivered twice.
     */
    open fun startObserveUsageStats() {
        if (usageStatsSubscription == null) {
            usageStatsSubscription = UsageStatsObservable.create(usageStatsManager, packageNameAccessor)
                .subscribe(
                    { usageStats -> handleUsageStats(usageStats) },
                    { throwable ->
                        Log.error(
                            Flow.APP_CONTROL,
                            AppControlUsageStatisticsHandler::class.java,
                            "Failed to query usage stats.",
                            throwable
                        )
                    }
                )
        }
    }

    fun stopObservingUsageStats() {
        usageStatsSubscription?.dispose()
    }
}
