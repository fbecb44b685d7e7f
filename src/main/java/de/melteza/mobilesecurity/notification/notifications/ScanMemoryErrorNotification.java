/*
 * Describes the notification for a scan that runs out of memory. It uses the scan title and the
 * scan-error icon, and isTaskIconSummary returns true. Tapping dismisses it, it is not ongoing,
 * and it is not a summary itself.
 */
package de.melteza.mobilesecurity.notification.notifications;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import de.melteza.mobilesecuritybusiness.R;

public class ScanMemoryErrorNotification extends BaseNotification{

    /**
     * Package-private, so only code in this package can create instances.
     */
    ScanMemoryErrorNotification() { }

    @Override
    public String getContentText(Context context) {
        // The body shows the generic scan-canceled text, while the ticker uses the out-of-memory
        // string.
        return context.getString(R.string.notification_scan_canceled);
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
    public NotificationCompat.Style getStyle(Context context) {
        return null;
    }

    @Override
    public int getTickerId() {
        return R.string.scanlog_error_out_of_memory;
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
