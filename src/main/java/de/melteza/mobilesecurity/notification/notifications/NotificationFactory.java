/*
 * Turns a Notifications value into the matching BaseNotification subclass and fills in the fields
 * they all share. Id and channel come from the enum constant, and the pending intent comes either
 * from the caller or from a default that opens the dashboard. The default intent picks the
 * dashboard activity by flavor and starts it in a cleared task.
 */
package de.melteza.mobilesecurity.notification.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;

import de.melteza.mobilesecurity.dashboard.view.CustomDashboardActivity;
import de.melteza.mobilesecurity.dashboard.view.DashboardActivity;
import de.melteza.mobilesecurity.flavor.FlavorDecider;
import de.melteza.mobilesecurity.notification.NotificationHandler;
import de.melteza.mobilesecurity.notification.Notifications;

public class NotificationFactory {

    /**
     * Convenience overload that builds the default dashboard intent from the context before
     * delegating.
     */
    public static BaseNotification get(Notifications id, Context context) {
        return get(id, getDefaultIntent(context));
    }

    /**
     * Every path through the switch assigns baseNotification, so the shared setters after it
     * always run.
     */
    public static BaseNotification get(Notifications id, @NonNull PendingIntent intent) {
        BaseNotification baseNotification;
        switch (id) {
            case DEVICE_CLEAN:
                baseNotification = new DeviceCleanNotification();
                break;
            case DEVICE_INFECTED:
                baseNotification = new DeviceInfectedNotification();
                break;
            case SCAN_CANCELED:
                baseNotification = new ScanCanceledNotification();
                break;
            case SCAN_CALCULATION_ERROR:
                baseNotification = new ScanCalculationErrorNotification();
                break;
            case SCAN_CONNECTION_ERROR:
                baseNotification = new ScanConnectionErrorNotification();
                break;
            case SCAN_INIT_ERROR:
                baseNotification = new ScanInitErrorNotification();
                break;
            case SCAN_IO_ERROR:
                baseNotification = new ScanIoErrorNotification();
                break;
            case SCAN_MEMORY_ERROR:
                baseNotification = new ScanMemoryErrorNotification();
                break;
            case SCAN_GENERAL_EXCEPTION:
                baseNotification = new ScanGeneralErrorNotification();
                break;
            case SCAN_PERMISSION_NOT_GRANTED:
                baseNotification = new ScanPermissionsNotGrantedNotification();
                break;
            case FEATURE_PERMISSION_NOT_GRANTED:
                baseNotification = new FeaturePermissionNotGrantedNotification();
                break;
            case SIGNATURES_UPDATED:
                baseNotification = new SignaturesUpdateNotification();
                break;
            case QA_SIGNATURES_UPDATE:
                baseNotification = new QaSignaturesUpdateNotification();
                break;
            // TASK_ICON falls through to default, so any constant without its own case also yields
            // a TaskIconNotification, though it still gets its own id and channel after the
            // switch.
            case TASK_ICON:
            default:
                TaskIconNotification taskIconNotification = new TaskIconNotification();
                // Receives NotificationHandler's static synchronized summary set.
                taskIconNotification.setSummaries(NotificationHandler.getTaskIconSummaries());
                baseNotification = taskIconNotification;
        }
        baseNotification.setId(id.id);
        baseNotification.setChannel(id.channel);
        baseNotification.setPendingIntent(intent);
        return baseNotification;
    }

    private static PendingIntent getDefaultIntent(Context context) {
        Intent intent;
        // Business flavor opens CustomDashboardActivity; every other flavor opens
        // DashboardActivity.
        if (FlavorDecider.isBusiness("business")) {
            intent = new Intent(context, CustomDashboardActivity.class);
        } else {
            intent = new Intent(context, DashboardActivity.class);
        }
        // CLEAR_TASK only takes effect together with NEW_TASK; the pair replaces any existing task
        // of that activity, so the dashboard opens as its root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setAction(Intent.ACTION_MAIN);
        // Request code 0 is shared by every default intent, so for one flavor the system returns
        // the same PendingIntent, updated in place because of FLAG_UPDATE_CURRENT.
        return PendingIntent.getActivity(context, 0, intent, getPendingIntentFlag());
    }

    private static int getPendingIntentFlag() {
        // The immutable flag is built as bit 26 (1 << 26 = 67108864) and added only from API 31
        // (S) on; below that only FLAG_UPDATE_CURRENT is used.
        int FLAG_IMMUTABLE = 1 << 26;
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S ?
                PendingIntent.FLAG_UPDATE_CURRENT
                : PendingIntent.FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE;

    }
}
