package de.melteza.mobilesecurity.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import de.melteza.mobile.buildconfig.DefaultBuildVersionAccessor;
import kotlin.Pair;
import de.melteza.mobilesecurity.notification.notifications.BaseNotification;
import de.melteza.mobilesecurity.notification.notifications.NotificationFactory;
import de.melteza.mobilesecurity.notification.notifications.TaskIconNotification;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Builds and posts notifications, and keeps the last built task icon notification for callers that
 * need the Notification object.
 */
public class NotificationHandler {

    /**
     * Static and synchronized, so every handler instance and thread shares one set of summaries.
     * NotificationFactory hands this same set to each TaskIconNotification.
     */
    private static final Set<String> taskIconSummaries = Collections.synchronizedSet(new HashSet<String>());
    private final TaskIconNotification taskIconPojo;
    Notification taskIcon;
    private final NotificationManagerCompat notificationManager;

    private final NotificationChannels notificationChannels;

    /**
     * Constructor for NotificationHandler.
     * @param notificationManager Device specific notification manager
     * @param notificationChannels Channels that the notifications can be added to
     * @param taskIconPojo The pojo of the taskIcon notification (permanent state showing)
     */
    NotificationHandler(NotificationManagerCompat notificationManager, NotificationChannels notificationChannels, TaskIconNotification taskIconPojo){
        this.notificationManager = notificationManager;
        this.notificationChannels = notificationChannels;
        this.taskIconPojo = taskIconPojo;

    }

    /**
     * @param context The context of the Application
     * @return New instance of NotificationHandler
     */
    public static NotificationHandler newInstance(@NonNull Context context) {
        // Uses the application context so the handler and its managers hold no activity context.
        context = context.getApplicationContext();
        NotificationManager systemManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannels notificationChannels = new NotificationChannels(systemManager);
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        // The task icon notification is created once, with the default dashboard intent, and
        // reused for this handler's lifetime.
        TaskIconNotification taskIconNotification = (TaskIconNotification) NotificationFactory.get(Notifications.TASK_ICON, context);
        return new NotificationHandler(notificationManagerCompat, notificationChannels, taskIconNotification);
    }

    /**
     * @return summaries that will be shown on TaskIcon
     */
    public static Set<String> getTaskIconSummaries(){
        return taskIconSummaries;
    }

    /**
     * @return The current permanent notification. TaskIcon.
     */
    public Notification getTaskIconNotification() {
        // taskIcon is only set by buildNotification when the TASK_ICON id is shown through this
        // instance.
        if(taskIcon == null){
            throw  new IllegalStateException("TaskIcon was not initialized. Please show taskIcon Notification at least once before calling this function.");
        }
        return taskIcon;
    }

    /**
     * Shows the given notification.
     * @param context Context of the application
     * @param notificationToShow Pojo notification to be shown
     * @param builder Builder for the notification
     */
    @SuppressLint("MissingPermission")
    public void show(Context context, BaseNotification notificationToShow, @NonNull NotificationCompat.Builder builder){
        // A null context silently drops the notification.
        if(context == null){
            return;
        }
        // Channels are (re)registered before every notify, so the target channel exists on O and
        // later even after the user or system removed it.
        notificationChannels.create(context, new DefaultBuildVersionAccessor());
        Pair<Integer, Notification> notification = buildNotification(context, notificationToShow, builder);
        // Posting with an id already in use replaces that notification.
        notificationManager.notify(notification.getFirst(), notification.getSecond());
    }

    /**
     * Cancels a notification.
     * @param notificationID id for Notification
     */
    public void cancel(Notifications notificationID){
        // Uses the enum's id, which must match the id the notification was posted with.
        notificationManager.cancel(notificationID.id);
    }


    /**
     * Builds notification
     * @param context Context of the application
     * @param notificationToShow Pojo notification
     * @param builder Builder for the notification
     * @return key value pair of the id and the final notification
     */
    private Pair<Integer, Notification> buildNotification(Context context, BaseNotification notificationToShow, NotificationCompat.Builder builder) {

        // Grouped notifications share the fixed group key "GDATA".
        if (isGroupNotification(notificationToShow)) {
            builder.setGroup("GDATA");
        }

        builder.setTicker(context.getString(notificationToShow.getTickerId()))
                .setContentTitle(context.getString(notificationToShow.getContentTitleId()))
                .setContentIntent(notificationToShow.getPendingIntent())
                .setContentText(notificationToShow.getContentText(context))
                .setSmallIcon(notificationToShow.getSmallIconId())
                .setAutoCancel(notificationToShow.isAutoCancel())
                .setOngoing(notificationToShow.isOnGoing())
                .setGroupSummary(notificationToShow.isSummaryNotification());

        // A null style keeps the default single-line layout.
        NotificationCompat.Style style = notificationToShow.getStyle(context);
        if(style != null) {
            builder.setStyle(style);
        }

        Notification notification = builder.build();
        // Matching is by id. Any notification carrying the task icon id becomes the stored task
        // icon.
        if (notificationToShow.getId() == Notifications.TASK_ICON.id) {
            this.taskIcon = notification;
        }
        return new Pair<>(notificationToShow.getId(), notification);
    }

    /**
     * && binds tighter than ||. Summary notifications are always grouped; task icon summaries are
     * grouped only below O. For example, DeviceCleanNotification on API 25 is grouped, but not on
     * API 26.
     */
    private boolean isGroupNotification(final BaseNotification notificationToShow) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O && notificationToShow.isTaskIconSummary() || notificationToShow.isSummaryNotification();
    }
}
