package de.melteza.mobilesecurity

import de.melteza.mobile.crypto.FakeAndroidKeyStore
import de.melteza.mobilesecurity.mdm.receiver.BusinessUninstallReceiver
import de.melteza.mobilesecurity.mdm.receiver.CommonReportReceiver
import de.melteza.mobilesecurity.notification.Notifications
import de.melteza.mobilesecurity.scan.receiver.PackageModifiedBroadcastReceiver
import de.melteza.protection.receiver.AppUninstalledReceiver
import de.melteza.protection.receiver.ScreenOffReceiver
import de.melteza.webprotection.protection.service.WebProtectionService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WatcherServiceTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
    }

    private fun registeredReceiverClasses() =
        shadowOf(context).registeredReceivers.map { it.broadcastReceiver.javaClass }

    @Test
    fun runsInTheForegroundWithTheTaskIconAndUnregistersAllItsReceiversOnDestroy() {
        val manifestReceivers = registeredReceiverClasses()
        val controller = Robolectric.buildService(WatcherService::class.java).create().startCommand(0, 1)

        val shadowService = shadowOf(controller.get())
        assertEquals(Notifications.TASK_ICON.id, shadowService.lastForegroundNotificationId)
        assertNotNull(shadowService.lastForegroundNotification)
        val ownReceivers = listOf(
            PackageModifiedBroadcastReceiver::class.java,
            ScreenOffReceiver::class.java,
            AppUninstalledReceiver::class.java,
            BusinessUninstallReceiver::class.java,
            CommonReportReceiver::class.java
        )
        assertTrue(registeredReceiverClasses().containsAll(ownReceivers))

        // The flavor receivers must be the registered instances, or the destroy sequence stops
        // before WebProtectionService is stopped.
        controller.destroy()
        assertEquals(manifestReceivers, registeredReceiverClasses())
        assertEquals(WebProtectionService::class.java.name, shadowOf(context).nextStoppedService.component?.className)
    }
}
