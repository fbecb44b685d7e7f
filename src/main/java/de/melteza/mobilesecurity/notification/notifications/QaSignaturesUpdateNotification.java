/*
 * Describes the quality-assurance notification shown after a signatures update. Unlike the other
 * notifications, its content text is whatever setContentText stored rather than a resource, so a
 * caller must set it before showing or the text is null. It has no style, cancels on tap, and is
 * neither a group nor a task-icon summary.
 */
package de.melteza.mobilesecurity.notification.notifications;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import de.melteza.mobilesecuritybusiness.R;

public class QaSignaturesUpdateNotification extends BaseNotification {

    /**
     * Package-private, so instances are created through NotificationFactory, which sets id,
     * channel and intent.
     */
    QaSignaturesUpdateNotification() {
    }

    @Override
    public String getContentText(Context context) {
        // Returns the stored field as is and ignores the context.
        return this.contentText;
    }

    @Override
    public NotificationCompat.Style getStyle(Context context) {
        return null;
    }

    @Override
    public int getContentTitleId() {
        return R.string.notification_title_qa_signatures_update;
    }

    @Override
    public int getSmallIconId() {
        return R.drawable.ic_quality_assurance_notification;
    }

    @Override
    public int getTickerId() {
        return R.string.notification_title_qa_signatures_update;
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
