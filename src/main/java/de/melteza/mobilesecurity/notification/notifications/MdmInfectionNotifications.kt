/*
 * Keeps the system's infection notifications in step with a list of infections, with one ongoing
 * notification per infected app or file. Every notice uses DEVICE_INFECTED's id and is tagged with
 * the package name or file path, so the tag alone tells entries apart.
 * updateInfectionNotifications gathers the current list's tags and cancels active notices of this
 * package whose tags are missing. It then posts a notice for each listed infection, replacing any
 * with the same tag. Tapping opens the dashboard, and each notice carries one action: uninstall
 * for apps, a delete dialog for files.
 */
package de.melteza.mobilesecurity.notification.notifications

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.app.NotificationCompat

import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.business.FileInfectionDialogActivity
import de.melteza.mobilesecurity.dashboard.view.CustomDashboardActivity
import de.melteza.mobilesecurity.notification.Channel
import de.melteza.mobilesecurity.notification.Notifications
import de.melteza.mobilesecurity.scan.results.infection.AppInfection
import de.melteza.mobilesecurity.scan.results.infection.FileInfection
import de.melteza.mobilesecurity.scan.results.infection.Infection
import de.melteza.mobilesecurity.scan.results.view.ScanResultActivity
import de.melteza.mobilesecuritybusiness.R

class MdmInfectionNotifications(private val context: Context) {

    /**
     * This is looked up from the context on every access rather than cached.
     */
    private val notificationManager: NotificationManager
        get() =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


    fun updateInfectionNotifications(infectionList: List<Infection>) {
        // The tags come from the same list that is posted next, so nothing posted in this call is
        // cancelled. For example, with active tags a and b and a list holding b and c, a is
        // cancelled, b is re-posted in place and c is added.
        cancelRemovedInfectionNotifications(getTagsFromInfections(infectionList))
        showNewInfectionNotifications(infectionList)
    }

    private fun showNewInfectionNotifications(infectionList: List<Infection>) {
        // An infection that is neither an AppInfection nor a FileInfection matches no branch and
        // gets no notification.
        infectionList.forEach { infection ->
            when (infection) {
                is AppInfection -> {
                    showAppInfectionNotification(
                        packageName = infection.getPackageName(context),
                        context.getString(R.string.notification_app_infection_content, infection.getName(context)),
                        notificationChannel = Channel.SCAN_RESULT
                    )
                }
                is FileInfection -> showFileInfectionNotification(infection)
            }
        }
    }

    // infection notifications are tagged with the package name or file path of the infection
    private fun cancelRemovedInfectionNotifications(tags: List<String>) {
        // The null check skips untagged notifications. cancel matches tag and DEVICE_INFECTED's id
        // together, so a tagged notice posted with another id, such as file_deleted, stays unless
        // the ids coincide.
        notificationManager.activeNotifications
            .filter { it.packageName == "de.melteza.mobilesecuritybusiness" }
            .filter { it.tag !in tags }
            .forEach { it.tag?.let{ tag -> cancelInfectionNotification(tag) }}
    }

    private fun getTagsFromInfections(infectionList: List<Infection>): List<String> {
        val oldInfectionTags = mutableListOf<String>()
        infectionList.forEach { infection ->
            try {
                // Any other Infection subtype throws ClassCastException, which is caught below and
                // logged, and that entry is left out of the returned tags.
                oldInfectionTags += when (infection) {
                    is AppInfection -> infection.getPackageName(context)
                    is FileInfection -> infection.path
                    else -> throw java.lang.ClassCastException("Unsupported infection class")
                }
            } catch (ex: ClassCastException) {
                Log.error(Flow.MDM, MdmInfectionNotifications::class.java, "Error reading infection tags", ex)
            }
        }
        return oldInfectionTags
    }

    /**
     * This is public so BusinessNotificationHandler can post remote app infections with its own
     * text on another channel.
     */
    fun showAppInfectionNotification(packageName: String, notificationContent: String, notificationChannel: Channel) {
        val startDashboard = getPendingIntentForBusinessDashboard()

        val removeApp = Intent(Intent.ACTION_DELETE).apply {
            // A package: URI with ACTION_DELETE opens the system uninstall prompt for that
            // package.
            data = Uri.parse("package:$packageName")
        }

        // The request code varies per package, and these intents already differ by data URI, so
        // each package gets its own PendingIntent.
        val pendingRemove = PendingIntent.getActivity(
            context,
            packageName.hashCode(),
            removeApp,
            PendingIntent.FLAG_IMMUTABLE
        )

        // Icon 0 gives the action no icon.
        val action = NotificationCompat.Action.Builder(
            0,
            context.getString(R.string.notification_app_infection_uninstall_action),
            pendingRemove,
        )

        // setOngoing keeps users from swiping the notice away, so it stays until
        // cancelInfectionNotification removes it, either directly or through the update's cancel
        // pass.
        val notification = NotificationCompat.Builder(context, notificationChannel.key)
            .setSmallIcon(R.drawable.ic_notification_scan_infected)
            .setContentTitle(context.getString(R.string.notification_app_infection_title))
            .setContentText(notificationContent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationContent))
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(startDashboard)
            .addAction(action.build())
            .setOngoing(true)

        Log.verbose(Flow.MDM, MdmInfectionNotifications::class.java, "Adding app infection notification with tag '$packageName'")
        // Keyed by package name and a fixed id, so re-posting the same package replaces its notice
        // instead of adding one.
        notificationManager.notify(packageName, Notifications.DEVICE_INFECTED.id, notification.build())
    }

    private fun showFileInfectionNotification(infection: FileInfection) {
        val startDashboard = getPendingIntentForBusinessDashboard()

        val deleteFileIntent = FileInfectionDialogActivity.getStartIntent(context, infection)
        // PendingIntent matching ignores extras, so the path-derived request code keeps two files'
        // delete intents apart when they differ only in extras.
        val pendingDeleteFile = PendingIntent.getActivity(
            context,
            infection.path.hashCode(),
            deleteFileIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val action = NotificationCompat.Action.Builder(
            0,
            context.getString(R.string._delete),
            pendingDeleteFile,
        )

        val content = context.getString(R.string.notification_file_infection_content, infection.getName(context))

        val notification = NotificationCompat.Builder(context, Channel.SCAN_RESULT.key)
            .setSmallIcon(R.drawable.ic_notification_scan_infected)
            .setContentTitle(context.getString(R.string.notification_file_infection_title))
            .setContentText(content)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(startDashboard)
            .addAction(action.build())
            .setOngoing(true)

        Log.verbose(Flow.MDM, MdmInfectionNotifications::class.java, "Adding file infection notification with tag '${infection.path}'")
        // The path is the tag, giving one notice per file path; the same path posted again
        // replaces its notice.
        notificationManager.notify(infection.path, Notifications.DEVICE_INFECTED.id, notification.build())
    }

    /**
     * The id must be DEVICE_INFECTED's for the cancel to hit, so only notices posted by this class
     * are removed by tag.
     */
    fun cancelInfectionNotification(tag: String) {
        Log.verbose(Flow.MDM, MdmInfectionNotifications::class.java, "Removing infection notification with tag '$tag'")
        notificationManager.cancel(tag, Notifications.DEVICE_INFECTED.id)
    }

    /**
     * Every notice uses request code 0 and an identical intent, so all share one PendingIntent.
     * Only NEW_TASK is set, so unlike BusinessNotificationHandler the existing task is not
     * cleared.
     */
    private fun getPendingIntentForBusinessDashboard(): PendingIntent {
        val intent = Intent(context, CustomDashboardActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return PendingIntent.getActivity(
            context,
            0,
            intent,
           ScanResultActivity.getPendingIntentFlag()
        )
    }

}
