package de.melteza.mobilesecurity.notification.notifications

import android.app.PendingIntent
import android.content.Intent
import de.melteza.mobilesecurity.dashboard.view.CustomDashboardActivity
import de.melteza.mobilesecurity.notification.Channel
import de.melteza.mobilesecurity.notification.Notifications
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationFactoryTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun notificationsOpenTheBusinessDashboardUnlessTheyBringTheirOwnTarget() {
        // Without a target the business build opens the MDM dashboard in a fresh task.
        val taskIcon = NotificationFactory.get(Notifications.TASK_ICON, context)
        assertTrue(taskIcon is TaskIconNotification)
        assertEquals(Notifications.TASK_ICON.id, taskIcon.id)
        assertEquals(Channel.DEVICE_STATUS.key, taskIcon.channel)
        val target = shadowOf(taskIcon.pendingIntent).savedIntent
        assertEquals(CustomDashboardActivity::class.java.name, target.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, target.flags)

        // A caller's own target is kept, with the notification's own id and channel.
        val ownTarget = PendingIntent.getActivity(context, 7, Intent("SHOW_RESULTS"), PendingIntent.FLAG_IMMUTABLE)
        val signatures = NotificationFactory.get(Notifications.SIGNATURES_UPDATED, ownTarget)
        assertTrue(signatures is SignaturesUpdateNotification)
        assertSame(ownTarget, signatures.pendingIntent)
        assertEquals(Channel.SIGNATURES_UPDATE.key, signatures.channel)
    }
}
