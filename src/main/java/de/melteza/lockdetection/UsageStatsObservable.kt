/*
 * Polls the usage stats service every 300 milliseconds and emits the stats of the most recently
 * used app, excluding this app's own package. Each tick runs a short query, sorts its results by
 * last use and flattens the newest entry into the stream. A tick whose query finds nothing emits
 * nothing and simply completes.
 */
package de.melteza.lockdetection

import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import de.melteza.mobile.buildconfig.PackageNameAccessor
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 * This class take care of the observable to detect opened applications.
 */
object UsageStatsObservable {

    fun create(
        usageStatsManager: UsageStatsManager,
        packageNameAccessor: PackageNameAccessor
    ): Observable<UsageStats> {
        return Observable.interval(300, TimeUnit.MILLISECONDS)
            .flatMap { queryUsageStats(usageStatsManager) }
            .distinctUntilChanged()
            .filter { usageStats -> usageStats.packageName != packageNameAccessor.getPackageName() }
            .doOnNext {
                Log.verbose(Flow.APP_CONTROL, this::class.java, "Package name to check: ${it.packageName}")
            }
    }

    private fun queryUsageStats(manager: UsageStatsManager): Observable<UsageStats> {
        return Observable.create { emitter ->
            val endTime = System.currentTimeMillis()
            // Only a 600 ms window ending now is queried, so if no app was used within it the list
            // is empty.
            val begin = endTime - 600
            val stats = manager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, begin, endTime)

            if (stats.isNotEmpty()) {
                stats
                    .stream().parallel()
                    .sorted { p0, p1 -> p1.lastTimeUsed.compareTo(p0.lastTimeUsed) }
                    .findFirst()
                    .ifPresent {
                        emitter.onNext(it)
                    }
            }

            emitter.onComplete()
        }
    }
}
