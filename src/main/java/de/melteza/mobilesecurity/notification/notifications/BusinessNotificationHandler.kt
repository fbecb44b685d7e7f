/*
 * Posts status notifications for server connection problems, failed registration or
 * unregistration, a deleted infected file and a remotely reported app infection. Four of the show
 * methods follow one path. Each builds an Intent to a dashboard or launcher activity and wraps it
 * in a PendingIntent whose mutability flag comes from getPendingIntentFlag. Each then posts a
 * BigTextStyle notification through NotificationManagerCompat, using an id and channel from
 * Notifications. The app-infection method instead passes its prepared text to
 * MdmInfectionNotifications, which owns the tagging used for infection notices.
 */
package de.melteza.mobilesecurity.notification.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import de.melteza.mobilesecurity.business.launcher.BusinessLauncherActivity
import de.melteza.mobilesecurity.dashboard.view.CustomDashboardActivity
import de.melteza.mobilesecurity.notification.Channel
import de.melteza.mobilesecurity.notification.Notifications
import de.melteza.mobilesecuritybusiness.R

class BusinessNotificationHandler(private val context: Context) {


    fun showConnectionProblemNotification() {
        // NEW_TASK is required when the context may not be an activity, and CLEAR_TASK drops the
        // existing task, so a tap opens the dashboard fresh instead of on top of whatever screen
        // was left.
        val intent = Intent(context, CustomDashboardActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // Request code 0 is shared with the file-deleted notice, but both intents target the same
        // activity with the same flags and no extras, so Android returns the same PendingIntent
        // for both.
        val pendingIntent =
            PendingIntent.getActivity(context, 0, intent, getPendingIntentFlag())

        // Posting under this entry's id without a tag replaces any earlier connection-problem
        // notice, so repeated failures show one entry.
        val notification = Notifications.MDM_SERVER_ERROR

        val notificationBuilder =
            NotificationCompat.Builder(context, notification.channel)
                .setSmallIcon(R.drawable.ic_server_error)
                .setContentTitle(context.getString(R.string.notification_mms_error_title))
                .setContentText(context.getString(R.string.notification_mms_error_description))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setStyle(NotificationCompat.BigTextStyle())
                .build()

        NotificationManagerCompat.from(context).notify(notification.id, notificationBuilder)
    }

    fun showUnregistrationFailed() {
        // This leads to BusinessLauncherActivity rather than the dashboard, and request code 0
        // still yields a separate PendingIntent because the target component differs.
        val intent = Intent(context, BusinessLauncherActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        val pendingIntent =
            PendingIntent.getActivity(context, 0, intent, getPendingIntentFlag())

        // A later unregistration failure posts under the same id and so replaces the earlier
        // notice.
        val notification = Notifications.MDM_UNREGISTRATION_FAILED

        val notificationBuilder =
            NotificationCompat.Builder(context, notification.channel)
                .setSmallIcon(R.drawable.ic_server_error)
                .setContentTitle(context.getString(R.string.notification_mdm_unregistration_error_title))
                .setContentText(context.getString(R.string.notification_mdm_unregistration_error_message))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setStyle(NotificationCompat.BigTextStyle())
                .build()

        NotificationManagerCompat.from(context).notify(notification.id, notificationBuilder)
    }

    fun showRegistrationFailed() {
        val intent = Intent(context, BusinessLauncherActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        val pendingIntent =
            PendingIntent.getActivity(context, 0, intent, getPendingIntentFlag())

        val notification = Notifications.MDM_REGISTRATION_FAILED

        val notificationBuilder =
            NotificationCompat.Builder(context, notification.channel)
                .setSmallIcon(R.drawable.ic_server_error)
                .setContentTitle(context.getString(R.string.notification_mdm_registration_error_title))
                .setContentText(context.getString(R.string.notification_mdm_registration_error_message))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setStyle(NotificationCompat.BigTextStyle())
                .build()

        NotificationManagerCompat.from(context).notify(notification.id, notificationBuilder)
    }

    /**
     * From Android 12 (VERSION_CODES.S) a PendingIntent must state its mutability, so
     * FLAG_IMMUTABLE is set there, while older versions get 0, the default behaviour.
     */
    private fun getPendingIntentFlag() =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) 0 else PendingIntent.FLAG_IMMUTABLE

    // tells the user in a new notification that an infected file was deleted
    fun showFileDeletedNotification(filePath: String) {
        val intent = Intent(context, CustomDashboardActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        val pendingIntent =
            PendingIntent.getActivity(context, 0, intent, getPendingIntentFlag())

        // This reuses MDM_SERVER_ERROR's id and channel, but is posted under its own tag, so a
        // file-deleted notice and a connection-problem notice can be shown at once.
        val notification = Notifications.MDM_SERVER_ERROR

        val notificationBuilder =
            NotificationCompat.Builder(context, notification.channel)
                .setSmallIcon(R.drawable.ic_notification_scan_infected)
                .setContentTitle(context.getString(R.string.notification_mdm_file_deleted))
                .setContentText(
                    context.getString(
                        R.string.notification_mdm_file_deleted_description,
                        filePath
                    )
                )
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setStyle(NotificationCompat.BigTextStyle())
                .build()

        // The tag and id pair identifies the notice, so a second deleted file replaces the first
        // notice and only the latest path is shown.
        NotificationManagerCompat.from(context)
            .notify("file_deleted", notification.id, notificationBuilder)
    }

    fun showDeleteAppInfectionNotification(packageName: String, appName: String) {
        // appName only fills the text, while packageName becomes the notification tag and the
        // uninstall target.
        val notificationContent = context.getString(
            R.string.notification_app_infection_content_remote,
            appName
        )

        // The notice gets the package name as tag and DEVICE_INFECTED's id, the same key a
        // scan-result notice for that app uses. It therefore replaces any local scan notice for
        // the package while moving it to the DEVICE_STATUS channel.
        val mdmInfectionNotifications = MdmInfectionNotifications(context)
        mdmInfectionNotifications.showAppInfectionNotification(
            packageName,
            notificationContent,
            Channel.DEVICE_STATUS
        )

    }
}
