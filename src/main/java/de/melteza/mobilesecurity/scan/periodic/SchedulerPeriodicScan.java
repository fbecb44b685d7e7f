/*
 * Schedules or cancels the periodic scan job from the scan preferences. When periodic scanning is
 * on, schedule enqueues PeriodicScanWorker as unique periodic work under one fixed tag, with
 * battery and charging constraints. When it is off, schedule cancels all work under that tag.
 * getNextPeriodicWorkDate derives the next expected run from the last stored scan date using the
 * same interval rules, and PeriodicScanWorker also calls it for logging.
 */
package de.melteza.mobilesecurity.scan.periodic;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import de.melteza.mobile.modularlog.api.Flow;
import de.melteza.mobile.modularlog.api.facade.Log;
import de.melteza.mobilesecurity.scan.ScanPreferences;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class SchedulerPeriodicScan {

    private static final String PERIODIC_WORK_TAG_SCAN = "PERIODIC_WORK_TAG_SCAN";

    private final ScanPreferences scanPreferences;
    private final WorkManager workManager;

    public SchedulerPeriodicScan(ScanPreferences scanPreferences, WorkManager workManager) {
        this.scanPreferences = scanPreferences;
        this.workManager = workManager;
    }

    /**
     * Returns null when periodic scanning is disabled. Otherwise it adds the interval to the last
     * scan date: an interval of 2 gives two days, or 30 minutes in debug mode.
     */
    public static DateTime getNextPeriodicWorkDate(ScanPreferences scanPreferences) {
        DateTime nextPeriodicDate = null;

        int interval = scanPreferences.getPeriodicScanInterval();

        if (scanPreferences.isPeriodicScanEnabled()) {
            DateTime lastPeriodicScanDate = scanPreferences.getLastPeriodicScanDate();

            nextPeriodicDate = scanPreferences.getPeriodicWorkerDebugMode() ?
                    lastPeriodicScanDate.plusMinutes(15 * interval) :
                    lastPeriodicScanDate.plusDays(interval);
        }

        return nextPeriodicDate;
    }

    @NonNull
    static Constraints getCurrentConstraints(ScanPreferences scanPreferences) {
        Constraints.Builder constraintsBuilder = new Constraints.Builder();

        // Each preference maps to one constraint; with both off, the job has no battery or
        // charging requirements.
        constraintsBuilder.setRequiresBatteryNotLow(scanPreferences.isBatterySavingScanEnabled());
        constraintsBuilder.setRequiresCharging(scanPreferences.isPeriodicScanOnlyRunWhileCharging());

        return constraintsBuilder.build();
    }

    public void schedule() {
        if (scanPreferences.isPeriodicScanEnabled()) {
            Constraints constraints = getCurrentConstraints(scanPreferences);
            TimeUnit timeUnit = TimeUnit.DAYS;
            int interval = scanPreferences.getPeriodicScanInterval();

            if (scanPreferences.getPeriodicWorkerDebugMode()) {
                // Debug mode turns an interval of N days into N times 15 minutes, so interval 1
                // gives 15 minutes, which is WorkManager's minimum period.
                interval *= 15;
                timeUnit = TimeUnit.MINUTES;
            }

            PeriodicWorkRequest periodicScanWorker = new PeriodicWorkRequest.Builder(PeriodicScanWorker.class,
                    interval, timeUnit).setConstraints(constraints).addTag(PERIODIC_WORK_TAG_SCAN).build();

            // REPLACE cancels any enqueued work with this name and enqueues the new request.
            // Calling schedule again after a settings change therefore applies the new interval
            // and constraints instead of stacking jobs.
            workManager.enqueueUniquePeriodicWork(PERIODIC_WORK_TAG_SCAN, ExistingPeriodicWorkPolicy.REPLACE, periodicScanWorker);

            DateTime nextScanDate = getNextPeriodicWorkDate(scanPreferences);
            Log.debug(Flow.SCAN, SchedulerPeriodicScan.class, "New periodic scan just started and next is scheduled for " +
                    nextScanDate + " with work ID: " + periodicScanWorker.getId());
        } else {
            cancelScheduledWork(workManager);
        }
    }

    private void cancelScheduledWork(WorkManager workManager) {
        try {
            // get blocks the calling thread until WorkManager returns the work list.
            List<WorkInfo> workInfos = workManager.getWorkInfosByTag(PERIODIC_WORK_TAG_SCAN).get();
            if (workInfos != null && !workInfos.isEmpty()) {
                workManager.cancelAllWorkByTag(PERIODIC_WORK_TAG_SCAN);
            }
        } catch (ExecutionException e) {
            Log.debug(Flow.SCAN, SchedulerPeriodicScan.class, "Failed to cancel scheduled worker.", e);
        } catch (InterruptedException e) {
            Log.debug(Flow.SCAN, SchedulerPeriodicScan.class, "Failed to cancel scheduled worker.", e);
            Thread.currentThread().interrupt();
        }
    }
}
