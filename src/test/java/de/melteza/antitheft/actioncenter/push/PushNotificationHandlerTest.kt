package de.melteza.antitheft.actioncenter.push

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import de.melteza.antitheft.AntiTheftTestSupport
import de.melteza.antitheft.actioncenter.ActionCenterStandIn
import de.melteza.antitheft.actioncenter.alarm.AlarmPlayerService
import de.melteza.antitheft.lockscreen.deviceadmin.AntiTheftDeviceAdminReceiver
import de.melteza.antitheft.preferences.AntiTheftPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNotificationHandlerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val standIn = ActionCenterStandIn()

    @After
    fun tearDown() = standIn.close()

    private fun feedbackOf(event: String) = standIn.receivedOn("deviceResponse").filter { it.body.contains("\"eventType\":\"$event\"") }

    @Test
    fun allowedCommandsRunAndAreReportedAndADisallowedOneIsReportedAsFailed() {
        val antiTheftPreferences = AntiTheftPreferences(context)
        val securePreferences = AntiTheftTestSupport.securePreferences(context)
        val db = AntiTheftTestSupport.freshDataBase(context)
        AntiTheftTestSupport.connectTo(standIn, antiTheftPreferences)
        securePreferences.setAcAccessToken("token-1")
        antiTheftPreferences.setRemoteLocationAllowed(true)
        antiTheftPreferences.setRemoteAlarmAllowed(true)
        antiTheftPreferences.setRemoteLockAllowed(true)
        val devicePolicyManager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        shadowOf(devicePolicyManager).setActiveAdmin(ComponentName(context, AntiTheftDeviceAdminReceiver::class.java))
        val handler = PushNotificationHandler(context)

        // locate: the network fix is stored in the history and sent back
        handler.locateDevice(Looper.getMainLooper())
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 50.5; longitude = 7.25; accuracy = 12.7f; time = System.currentTimeMillis()
        })
        shadowOf(Looper.getMainLooper()).idle()
        // alarm: the alarm service is started; lock: the device admin locks the screen
        handler.startAlarmService()
        handler.lockDeviceScreen()

        standIn.awaitOn("deviceResponse", 3)
        val locate = feedbackOf("LOCATE").single()
        assertTrue(locate.body, locate.body.contains("\"status\":true,\"extraData\":{\"locateDeviceAction\":{\"longitude\":7.25,\"latitude\":50.5,\"radius\":12}}"))
        assertTrue(feedbackOf("ALARM").single().body.contains("\"status\":true"))
        assertTrue(feedbackOf("LOCK").single().body.contains("\"status\":true"))
        assertEquals("token-1", feedbackOf("LOCK").single().appToken)
        assertEquals(AlarmPlayerService::class.java.name, shadowOf(context).nextStartedService.component?.className)
        val history = runBlocking { db.actionCenterEventDao().getAllActionCenterEvents() }
        assertEquals(setOf("Location", "Alarm", "Lock"), history.map { it.eventName }.toSet())

        // a command the user did not allow is not run, only reported as failed
        antiTheftPreferences.setRemoteAlarmAllowed(false)
        handler.startAlarmService()
        standIn.awaitOn("deviceResponse", 4)
        assertTrue(feedbackOf("ALARM").last().body.contains("\"status\":false"))
        assertNull(shadowOf(context).nextStartedService)
    }
}
