/*
 * Describes the notification shown when a feature lacks a permission, reusing the
 * missing-permission channel's title and description strings. Its content text is the description
 * with the brand placeholder replaced, shown in full through a big-text style. It cancels on tap,
 * is not ongoing, and is neither a group summary nor a task-icon summary.
 */
package de.melteza.mobilesecurity.notification.notifications;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import de.melteza.mobilesecuritybusiness.R;

public class FeaturePermissionNotGrantedNotification extends BaseNotification {
    @Override
    public String getContentText(Context context) {
        String brandNameResource = context.getString(R.string._app_name_placeholder);
        String brandName = context.getString(R.string._app_name);
        // Same placeholder replacement as the channel description, so both show the app name where
        // the placeholder string appears.
        return  context.getString(R.string.notification_channel_missing_permission_description).replace(brandNameResource, brandName);
    }

    @Override
    public NotificationCompat.Style getStyle(Context context) {
        // Builds a new style on each call and resolves the content text again, so the expanded
        // view matches the collapsed text.
        return new NotificationCompat.BigTextStyle()
                .bigText(getContentText(context));
    }

    @Override
    public int getContentTitleId() {
        return R.string.notification_channel_missing_permission_title;
    }

    @Override
    public int getSmallIconId() {
        return R.drawable.ic_notification_gdata;
    }

    @Override
    public int getTickerId() {
        return R.string.notification_channel_missing_permission_title;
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
        return false;
    }
}
