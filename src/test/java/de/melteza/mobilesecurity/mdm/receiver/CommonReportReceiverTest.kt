package de.melteza.mobilesecurity.mdm.receiver

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.WorkManager
import de.melteza.mobilesecurity.WatcherService
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecurity.business.mdm.MdmStandIn
import de.melteza.mobilesecurity.business.mdm.MdmTestSupport
import de.melteza.webprotection.business.WebProtectionCommonReportSender
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class CommonReportReceiverTest {

    private val context = RuntimeEnvironment.getApplication()
    private val standIn = MdmStandIn()

    @After
    fun tearDown() = standIn.close()

    @Test
    fun aPhishingPageBlockedAfterLoginReachesTheMdmThroughTheAppsOwnWorkManager() {
        WorkManager.getInstance(context) // the App's, started by the manifest's start-up provider
        MdmTestSupport.register(context, standIn, MdmTestSupport.securePreferences(context))
        CorePreferences(context).setConnectedToMDM(true)
        // Online: WorkManager's network constraint wants a validated connection, which Robolectric's has not.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        // The watcher service registers the flavor's receivers.
        Robolectric.buildService(WatcherService::class.java).create().startCommand(0, 1)
        // Only this app's own reports reach it: other apps' broadcasts are not delivered.
        val registered = shadowOf(context).registeredReceivers.single { it.broadcastReceiver is CommonReportReceiver }
        assertEquals(Context.RECEIVER_NOT_EXPORTED, registered.flags and Context.RECEIVER_NOT_EXPORTED)

        WebProtectionCommonReportSender.sendCommonReport(context, "http://bad.example/")
        val reports = { standIn.requestsTo("client/report/phishingsiteblocked") }
        val deadline = System.currentTimeMillis() + 10_000
        while (reports().isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertTrue(reports().single().body.contains("http://bad.example/"))
    }
}
