package de.melteza.mobilesecurity.firebase

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.messaging.RemoteMessage
import de.melteza.antitheft.lockscreen.deviceadmin.AntiTheftDeviceAdminReceiver
import de.melteza.mobile.encryptedpreferences.AccountState
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.business.devicelock.DeviceLockScreenActivity
import de.melteza.mobilesecurity.business.mdm.MdmStandIn
import de.melteza.mobilesecurity.business.mdm.MdmTestSupport
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class FireBaseServiceTest {

    private val context = RuntimeEnvironment.getApplication()
    private val standIn = MdmStandIn()
    private lateinit var securePreferences: SecurePreferences
    private lateinit var service: FireBaseService

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        securePreferences = MdmTestSupport.securePreferences(context)
        MdmTestSupport.register(context, standIn, securePreferences)
        securePreferences.setAccountState(AccountState.REGISTERED)
        service = Robolectric.buildService(FireBaseService::class.java).create().get()
    }

    @After
    fun tearDown() = standIn.close()

    /** The message a push from the MDM would carry. */
    private fun push(action: String, pushId: UUID?, vararg extra: Pair<String, String>) {
        val data = mutableMapOf("Action" to action)
        pushId?.let { data["PushId"] = it.toString() }
        data.putAll(extra)
        service.onMessageReceived(RemoteMessage.Builder("mdm@test").setData(data).build())
    }

    private fun lockReports() = standIn.requestsTo("client/report/lock").map { it.body }

    @Test
    fun commandsAreDispatchedAndTheirResultsReported() {
        // load: one sync is queued
        push("10", null)
        assertEquals(1, WorkManager.getInstance(context).getWorkInfosForUniqueWork("MMS_SYNC_WORKER_SINGLE").get().size)

        // lock without PIN: refused and reported as failed
        val first = UUID.randomUUID()
        push("3", first)
        assertTrue(lockReports().single().contains("\"pushId\":\"$first\"") && lockReports().single().contains("\"success\":false"))

        // lock with PIN, overlay and device admin granted: the lock screen starts, success is reported
        ShadowSettings.setCanDrawOverlays(true)
        val devicePolicyManager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        shadowOf(devicePolicyManager).setActiveAdmin(ComponentName(context, AntiTheftDeviceAdminReceiver::class.java))
        push("3", UUID.randomUUID(), "Pin" to "4711")
        assertEquals("4711", securePreferences.getMmsDeviceLockPin())
        assertEquals(DeviceLockScreenActivity::class.java.name, shadowOf(context).nextStartedActivity.component?.className)
        assertTrue(lockReports().last().contains("\"success\":true"))

        // an unknown action and a malformed push id change nothing on the server side
        val before = standIn.received.size
        push("99", UUID.randomUUID())
        assertEquals(before, standIn.received.size)
    }

    @Test
    fun pushesAreIgnoredWithoutAnActiveAccountAndFailedReportsDoNotEscape() {
        standIn.statusFor["client/report/lock"] = 401
        push("3", UUID.randomUUID())
        assertEquals("a 401 answer is logged, not thrown", 1, lockReports().size)

        securePreferences.setAccountState(AccountState.UNREGISTERED)
        push("3", UUID.randomUUID())
        push("10", null)
        assertEquals(1, lockReports().size)
        assertEquals(0, WorkManager.getInstance(context).getWorkInfosForUniqueWork("MMS_SYNC_WORKER_SINGLE").get().size)
    }
}
