package de.melteza.mobilesecurity.crashreporting;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import de.melteza.mobilesecurity.base.CorePreferences;

import io.sentry.Sentry;
import io.sentry.SentryEvent;

/**
 * Sends the crash event the user confirmed in CrashReportActivity. The event waits in
 * CorePreferences (stored by SentryInteractor.startCaptureEventWorker) until a network is there;
 * once captured it is removed, so it is sent once.
 */
public class CrashReportSendWorker extends Worker {

    private static final String WORK_NAME = "ONE_TIME_WORK_CRASH_REPORT_SEND";

    public CrashReportSendWorker(@NonNull final Context context, @NonNull final WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static void initCrashReportSendWorker(final Context context) {
        final Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        final OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CrashReportSendWorker.class)
                .setConstraints(constraints)
                .build();
        // The stored event is the newest confirmed one, so a waiting older request is replaced.
        WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request);
    }

    @NonNull
    @Override
    public Result doWork() {
        final CorePreferences corePreferences = new CorePreferences(getApplicationContext());
        final String sentryEventString = corePreferences.getSentryEventString();
        if (sentryEventString == null || sentryEventString.isEmpty()) {
            return Result.success();
        }
        final SentryEvent event = new SentryInteractor().getDeserializedSentryEvent(sentryEventString);
        if (event != null) {
            Sentry.captureEvent(event);
            Sentry.flush(5000);
        }
        // Only remove the event that was sent here; a newer confirmed event stays for its worker.
        if (sentryEventString.equals(corePreferences.getSentryEventString())) {
            corePreferences.setSentryEventString(null);
        }
        return Result.success();
    }
}
