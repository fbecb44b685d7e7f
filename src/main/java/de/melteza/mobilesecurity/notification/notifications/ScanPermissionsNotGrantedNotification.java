/*
 * Describes the notification for a scan that cannot run because permissions are missing. It uses
 * the scan title, the scan-error icon, and the permissions-required string as both content text
 * and ticker. Tapping dismisses it, it is not ongoing, and isTaskIconSummary returns true.
 */
package de.melteza.mobilesecurity.notification.notifications;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import de.melteza.mobilesecuritybusiness.R;

/**
 * No constructor is declared, so the implicit public one applies and code outside this package can
 * also instantiate it.
 */
public class ScanPermissionsNotGrantedNotification extends BaseNotification {

    @Override
    public String getContentText(Context context) {
        return context.getString(R.string.notification_scan_permissions_required);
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
        return R.string.notification_scan_permissions_required;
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
