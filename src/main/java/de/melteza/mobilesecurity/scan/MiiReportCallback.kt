/*
 * Schedules a one-off MiiWorker run after a scan in which any result reports an infection. The job
 * waits one minute and needs a network connection before it runs. Start and progress events are
 * ignored.
 */
package de.melteza.mobilesecurity.scan

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import de.melteza.androidscan.ScanResultCallback
import de.melteza.mobilesecurity.scan.mii.MiiWorker
import de.melteza.scan.FullScanResult
import de.melteza.scan.enums.EngineType

import java.util.concurrent.TimeUnit

class MiiReportCallback(
    private val workManager: WorkManager
) : ScanResultCallback {

    override fun scanStarted() {}

    override fun updateProgress(currentProgress: Int, packageName: String?, applicationTitle: String?, engine: EngineType?) {}

    override fun scanFinished(fullScanResult: List<FullScanResult>) {
        // An empty result list, or one with no infections, schedules nothing.
        if (fullScanResult.any(FullScanResult::isInfectionFound)) {
            val oneTimeMiiWorkRequest = OneTimeWorkRequest.Builder(MiiWorker::class.java)
                .setInitialDelay(1, TimeUnit.MINUTES)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build())
                .build()

            // REPLACE under a fixed unique name means that scans finishing in quick succession
            // keep only the latest pending request, which starts its one-minute delay again.
            workManager.enqueueUniqueWork(MII_WORKER, ExistingWorkPolicy.REPLACE, oneTimeMiiWorkRequest)
        }
    }

    companion object {
        private const val SCAN_CALLBACK_IDENTIFIER = "SCAN_CALLBACK_IDENTIFIER_MII_REPORTS"
        private const val MII_WORKER = "MiiWorker"
    }

    override fun getIdentifier(): String {
        return SCAN_CALLBACK_IDENTIFIER
    }
}
