/*
 * Builds the persistent app notification. It is ongoing, is not auto-cancelled, is flagged as the
 * summary, and uses the app name as title and ticker with a fixed persistent text. Summaries
 * passed to setSummaries become inbox-style lines, but only when there are more than one.
 */
package de.melteza.mobilesecurity.notification.notifications;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import de.melteza.mobilesecuritybusiness.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class TaskIconNotification extends BaseNotification {

    /**
     * This stays null until setSummaries runs, and getStyle reads its size, so setSummaries must
     * be called before getStyle.
     */
    private List<String> notificationSummaries;

    public void setSummaries(Set<String> notificationSummaries) {
        // Copies the set into a new list, so later changes to the caller's set do not reach this
        // instance; the line order follows the set's iteration order.
        this.notificationSummaries = new ArrayList<>(notificationSummaries);
    }

    @Override
    public String getContentText(Context context) {
        return context.getString(R.string.notification_persistent_text);
    }

    @Override
    public NotificationCompat.Style getStyle(Context context) {
        NotificationCompat.InboxStyle inboxStyle = null;

        // With zero or one summary, no expanded style is built and null is returned. With two
        // summaries, for example "A" and "B", the inbox shows both lines under the app name as its
        // big title.
        if(notificationSummaries.size() > 1) {
            inboxStyle = new NotificationCompat.InboxStyle();
            for (String summary : notificationSummaries) inboxStyle.addLine(summary);
            inboxStyle.setBigContentTitle(context.getString(R.string._app_name));
        }

        return inboxStyle;
    }

    @Override
    public int getContentTitleId() {
        return R.string._app_name;
    }

    @Override
    public int getSmallIconId() {
        return R.drawable.ic_notification_gdata;
    }

    @Override
    public int getTickerId() {
        return R.string._app_name;
    }

    @Override
    public boolean isAutoCancel() {
        return false;
    }

    @Override
    public boolean isOnGoing() {
        return true;
    }

    @Override
    public boolean isSummaryNotification() {
        return true;
    }

    @Override
    public boolean isTaskIconSummary() {
        return false;
    }
}
