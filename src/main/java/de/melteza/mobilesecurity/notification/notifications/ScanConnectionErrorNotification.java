/*
 * Describes the notification for a scan that failed because of a connection error. It uses the
 * scan title, the scan-error icon and one scan-log string for both ticker and content text. It
 * cancels on tap, is not ongoing, and is flagged as a task-icon summary but not a group summary.
 */
package de.melteza.mobilesecurity.notification.notifications;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import de.melteza.mobilesecuritybusiness.R;

public class ScanConnectionErrorNotification extends BaseNotification {

    /**
     * Package-private, so instances are created through NotificationFactory, which sets id,
     * channel and intent.
     */
    ScanConnectionErrorNotification() {
    }

    @Override
    public String getContentText(Context context) {
        return context.getString(R.string.scanlog_error_connection_notification);
    }

    @Override
    public NotificationCompat.Style getStyle(Context context) {
        // A new BigTextStyle on each call, with no big text or summary set on it here.
        return new NotificationCompat.BigTextStyle();
    }

    @Override
    public int getContentTitleId() {
        return R.string.notification_title_scan;
    }

    @Override
    public int getSmallIconId() {
        return R.drawable.ic_notification_scan_error;
    }

    @Override
    public int getTickerId() {
        return R.string.scanlog_error_connection_notification;
    }

    @Override
    public boolean isAutoCancel() {
        return true;
    }

    @Override
    public boolean isOnGoing() {
        return false;
    }

    @Override
    public boolean isSummaryNotification() {
        return false;
    }

    @Override
    public boolean isTaskIconSummary() {
        return true;
    }
}
