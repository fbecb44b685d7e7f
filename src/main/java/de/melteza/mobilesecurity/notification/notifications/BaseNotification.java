/*
 * Abstract description of one notification. The factory stores its id, channel id and pending
 * intent, and it may also hold optional content text. Subclasses supply the text, style, icon,
 * ticker and behaviour flags that the handler reads when building the platform notification.
 */
package de.melteza.mobilesecurity.notification.notifications;

import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

public abstract class BaseNotification {
    private int id;
    private String channel;
    private PendingIntent intent;
    /**
     * Read only by subclasses that return it from getContentText, such as
     * QaSignaturesUpdateNotification; the others build text from resources and ignore it.
     */
    protected String contentText;

    public int getId() {
        return id;
    }

    public void setId(int id){
        this.id = id;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Package-private, so the channel is assigned by code in this package, such as
     * NotificationFactory.
     */
    void setChannel(String channel){
        this.channel = channel;
    }

    public PendingIntent getPendingIntent() {
        return intent;
    }

    public void setPendingIntent(PendingIntent intent){
        this.intent = intent;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public abstract String getContentText(Context context);

    @Nullable
    public abstract NotificationCompat.Style getStyle(Context context);

    public abstract int getContentTitleId();

    public abstract int getSmallIconId();

    public abstract int getTickerId();

    public abstract boolean isAutoCancel();

    public abstract boolean isOnGoing();

    public abstract boolean isSummaryNotification();

    /**
     * Below API 26 the handler puts notifications returning true here into its shared group.
     */
    public abstract boolean isTaskIconSummary();

}
