/*
 * Schedules or cancels the periodic signature update through WorkManager, driven by
 * ScanPreferences. schedule enqueues a unique periodic SignaturesUpdateWorker request under one
 * name and tag and replaces any earlier one, so changed preferences take effect on the next call.
 * When updates are disabled, it cancels by tag instead. The network and battery constraints and
 * the period come from preferences, and a debug mode turns days into quarter hours.
 * getNextPeriodicWorkDate estimates the next run from the last recorded update date with the same
 * interval rule.
 */
package de.melteza.mobilesecurity.scan.signatures;

import androidx.annotation.Nullable;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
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

public class SchedulerPeriodicSignaturesUpdate {
	private final ScanPreferences scanPreferences;
	private final WorkManager workManager;

	public SchedulerPeriodicSignaturesUpdate(final ScanPreferences scanPreferences, final WorkManager workManager) {
		this.scanPreferences = scanPreferences;
		this.workManager = workManager;
	}

	private Constraints getCurrentConstraints(final Constraints.Builder constraintsBuilder) {
		// Battery-not-low is required only when battery-saving updates are enabled.
		constraintsBuilder.setRequiresBatteryNotLow(scanPreferences.isBatterySavingSignaturesUpdateEnabled());

		if (scanPreferences.isWifiOnlySiganturesUpdateEnabled()) {
			// UNMETERED matches any unmetered network, not only Wi-Fi.
			constraintsBuilder.setRequiredNetworkType(NetworkType.UNMETERED);
		} else {
			constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
		}

		return constraintsBuilder.build();
	}

	@Nullable
	public static DateTime getNextPeriodicWorkDate(final ScanPreferences scanPreferences) {
		final int interval = scanPreferences.getPeriodicSignatureUpdateInterval();

		DateTime futureDate = null;
		if (scanPreferences.isSignaturesUpdateEnabled()) {
			// The estimate counts from the last recorded run, which SignaturesUpdateWorker stores
			// after each attempt, not from when the work was enqueued.
			futureDate = scanPreferences.getLastPeriodicSignatureUpdateDate();

			if (scanPreferences.getPeriodicWorkerDebugMode()) {
				// Debug mode counts the interval in 15-minute steps (interval 2 gives 30 minutes);
				// otherwise it counts days (interval 2 gives 2 days). The method returns null when
				// updates are disabled.
				futureDate = futureDate.plusMinutes(15 * interval);
			} else {
				futureDate = futureDate.plusDays(interval);
			}
		}

		return futureDate;
	}

	public void schedule() {
		if (scanPreferences.isSignaturesUpdateEnabled()) {
			final Constraints constraints = getCurrentConstraints(new Constraints.Builder());

			TimeUnit timeUnit = TimeUnit.DAYS;
			int workerInterval = scanPreferences.getPeriodicSignatureUpdateInterval();

			if (scanPreferences.getPeriodicWorkerDebugMode()) {
				timeUnit = TimeUnit.MINUTES;
				// This is the same rule as getNextPeriodicWorkDate. WorkManager's minimum periodic
				// interval is 15 minutes, so debug interval 1 runs as often as WorkManager allows.
				workerInterval = (workerInterval * 15);
			}

			final PeriodicWorkRequest periodicSignatureUpdateRequest = new PeriodicWorkRequest.Builder(SignaturesUpdateWorker.class,
					workerInterval, timeUnit)
					.setConstraints(constraints)
					.addTag("PERIODIC_WORK_TAG_SIGNATURES_UPDATE")
					.build();

			// REPLACE cancels any existing work with this unique name and enqueues the new
			// request, so calling schedule again applies a changed interval or changed
			// constraints.
			workManager.enqueueUniquePeriodicWork(
					"PERIODIC_WORK_TAG_SIGNATURES_UPDATE",
					ExistingPeriodicWorkPolicy.REPLACE,
					periodicSignatureUpdateRequest
			);

			Log.debug(
					Flow.CORE,
					SchedulerPeriodicSignaturesUpdate.class,
					"New periodic signatures update scheduled for " +
							getNextPeriodicWorkDate(scanPreferences) +
							" with work ID: " +
							periodicSignatureUpdateRequest.getId()
			);
		} else {
			cancelScheduledWork();
		}
	}

	public void cancelScheduledWork() {
		List<WorkInfo> workInfos = null;
		try {
			// get() blocks the calling thread until WorkManager answers. On either exception
			// workInfos stays null and nothing is cancelled.
			workInfos = workManager.getWorkInfosByTag("PERIODIC_WORK_TAG_SIGNATURES_UPDATE").get();
		} catch (ExecutionException executionException) {
			Log.debug(Flow.CORE, SchedulerPeriodicSignaturesUpdate.class, "Failed to cancel scheduled work.", executionException);
		} catch (InterruptedException interruptedException) {
			Log.debug(Flow.CORE, SchedulerPeriodicSignaturesUpdate.class, "Failed to cancel scheduled work.", interruptedException);

			Thread.currentThread().interrupt(); // reset Interrupted Flag set by InterruptedException
		}

		// Cancellation runs only when at least one work item with the tag exists.
		if (workInfos != null && !workInfos.isEmpty()) {
			workManager.cancelAllWorkByTag("PERIODIC_WORK_TAG_SIGNATURES_UPDATE");
			Log.debug(Flow.CORE, SchedulerPeriodicSignaturesUpdate.class,
					"Canceled all scheduled work for TAG: PERIODIC_WORK_TAG_SIGNATURES_UPDATE");
		}
	}
}
