/*
 * Describes the notification for a successful signature update. It uses the signatures-update
 * title, a download icon, and the success string as both content text and ticker. Tapping
 * dismisses it, and it is neither ongoing nor a summary.
 */
package de.melteza.mobilesecurity.notification.notifications;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import de.melteza.mobilesecuritybusiness.R;

public class SignaturesUpdateNotification extends BaseNotification {

    /**
     * Package-private, so only code in this package can create instances.
     */
    SignaturesUpdateNotification(){}

    @Override
    public String getContentText(Context context) {
        return context.getString(R.string.signatures_update_message_succeed);
    }

    @Override
    public int getContentTitleId() {
        return R.string.notification_title_signatures_update;
    }

    @Override
    public int getSmallIconId() {
        return R.drawable.ic_notification_download;
    }

    @Override
    public NotificationCompat.Style getStyle(Context context) {
        return null;
    }

    @Override
    public int getTickerId() {
        return R.string.signatures_update_message_succeed;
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
        // Returns false, unlike the scan-error notifications in this package.
        return false;
    }
}
