/*
 * Describes the notification for a scan that ends with an unclassified error. It uses the scan
 * title, the scan-error icon, and the unknown-error string as both content text and ticker.
 * Tapping dismisses it, it is not ongoing, and it is not a summary itself, while isTaskIconSummary
 * returns true.
 */
package de.melteza.mobilesecurity.notification.notifications;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import de.melteza.mobilesecuritybusiness.R;

public class ScanGeneralErrorNotification extends BaseNotification {

    /**
     * Package-private, so only code in this package can create instances.
     */
    ScanGeneralErrorNotification() { }

    @Override
    public String getContentText(Context context) {
        return context.getString(R.string.scanlog_error_unknown);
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
        return R.string.scanlog_error_unknown;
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
