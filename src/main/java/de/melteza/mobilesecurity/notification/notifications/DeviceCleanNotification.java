/*
 * Describes the notification for a scan that found the device clean. It uses the scan title, a
 * clean-scan icon and one string for both ticker and content text. It has no style, cancels on
 * tap, is not ongoing, and is flagged as a task-icon summary but not a group summary.
 */
package de.melteza.mobilesecurity.notification.notifications;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import de.melteza.mobilesecuritybusiness.R;

public class DeviceCleanNotification extends BaseNotification {

    /**
     * Package-private, so instances are created through NotificationFactory, which also sets id,
     * channel and intent.
     */
    DeviceCleanNotification() {
    }

    @Override
    public String getContentText(Context context) {
        return context.getString(R.string.notification_device_clean);
    }

    @Override
    public NotificationCompat.Style getStyle(Context context) {
        return null;
    }

    @Override
    public int getContentTitleId() {
        return R.string.notification_title_scan;
    }

    @Override
    public int getSmallIconId() {
        return R.drawable.ic_notification_scan_clean;
    }

    @Override
    public int getTickerId() {
        return R.string.notification_device_clean;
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
