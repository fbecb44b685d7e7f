package de.melteza.mobilesecurity.business

import android.app.NotificationManager
import android.content.ComponentName
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import de.melteza.androidscan.GDataScanService
import de.melteza.mobilesecurity.notification.Notifications
import de.melteza.mobilesecurity.notification.notifications.MdmInfectionNotifications
import de.melteza.mobilesecurity.scan.results.infection.FileInfection
import de.melteza.scan.ScanType
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FileInfectionDialogActivityTest {

    @Test
    fun deleteFromTheInfectionNotificationRemovesTheFileAndItsNotificationAndScansAgain() {
        val context = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        // The scan service as the queued scan binds it: the binder of a created service.
        shadowOf(context).setComponentNameAndServiceForBindService(ComponentName(context, GDataScanService::class.java),
            Robolectric.buildService(GDataScanService::class.java).create().get().onBind(null))
        val file = File(context.filesDir, "infected.apk").apply { writeText("infected") }
        MdmInfectionNotifications(context).updateInfectionNotifications(
            listOf(FileInfection("Test.Detection", "hash", file.path, "malware", true, false, false, ScanType.SCAN_ALL, 0L))
        )
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        val delete = notifications.allNotifications.single().actions.single().actionIntent

        val activity = Robolectric.buildActivity(FileInfectionDialogActivity::class.java, shadowOf(delete).savedIntent).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(shadowOf(dialog).isCancelable.not())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        assertFalse(file.exists())
        assertNull(notifications.getNotification(file.path, Notifications.DEVICE_INFECTED.id))
        assertEquals(1, WorkManager.getInstance(context).getWorkInfosForUniqueWork("SCAN_WORKER").get().size)
        assertTrue(activity.isFinishing)
    }
}
