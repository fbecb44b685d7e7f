/*
 * Sets up Sentry so that each outgoing event passes a confirmation gate. Events without the
 * "sendEvent" extra set to "true" are dropped and shown to the user in CrashReportActivity, and
 * then the process is killed. When the user agrees, startCaptureEventWorker marks the event,
 * stores its JSON in CorePreferences and starts CrashReportSendWorker.
 */
package de.melteza.mobilesecurity.crashreporting;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.google.gson.Gson;

import de.melteza.mobilesecurity.base.CorePreferences;

import io.sentry.SentryEvent;
import io.sentry.android.core.SentryAndroid;

public class SentryInteractor {
    public void initSentry(final Context applicationContext) {
        SentryAndroid.init(applicationContext, options -> {
            options.setDsn("https://SENTRY_PUBLIC_KEY@sentry.example/4");
            options.setDebug(false);
            options.setAnrReportInDebug(true);
            options.setEnableAutoSessionTracking(false);
            options.setEnvironment("business");
            // Events are only sent after the user confirmed them in the crash report dialog
            options.setBeforeSend((event, hint) -> {
                if ("true".equals(event.getExtra("sendEvent"))) {
                    // Only confirmed events reach this branch; the user is cleared before the
                    // event is returned for sending.
                    event.setUser(null);
                    return event;
                } else {
                    showCrashReportingDialog(applicationContext, event);
                    // Returning null stops Sentry from sending the unconfirmed event.
                    return null;
                }
            });
        });
    }

    private void showCrashReportingDialog(final Context context, final SentryEvent event) {
        final Intent intent = new Intent(context, CrashReportActivity.class);
        // NEW_TASK lets the activity start from the application context, and CLEAR_TASK removes
        // any existing task stack first.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("sentryEvent", getSentryEventString(event));
        context.startActivity(intent);
        killCurrentProcess();
    }

    private void killCurrentProcess() {
        Process.killProcess(Process.myPid());
    }

    public SentryEvent getDeserializedSentryEvent(final String sentryEventAsJsonString) {
        final var gson = new Gson();
        return gson.fromJson(sentryEventAsJsonString, SentryEvent.class);
    }

    private String getSentryEventString(SentryEvent sentryEvent) {
        final var gson = new Gson();
        return gson.toJson(sentryEvent);
    }

    public void startCaptureEventWorker(final Context context, final SentryEvent event, final String message) {
        if (event != null) {
            // message must not be null; an empty message adds no "message" extra.
            if (!message.equals("")) {
                event.setExtra("message", message);
            }
            // This marker is what the beforeSend check looks for.
            event.setExtra("sendEvent", "true");
            var corePreferences = new CorePreferences(context);
            corePreferences.setSentryEventString(getSentryEventString(event));

            CrashReportSendWorker.initCrashReportSendWorker(context);
        }
    }

}
