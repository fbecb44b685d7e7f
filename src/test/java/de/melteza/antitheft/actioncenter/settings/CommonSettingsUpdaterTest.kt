package de.melteza.antitheft.actioncenter.settings

import de.melteza.antitheft.AntiTheftTestSupport
import de.melteza.antitheft.actioncenter.ActionCenterStandIn
import de.melteza.antitheft.actioncenter.push.PushNotificationHandler
import de.melteza.antitheft.preferences.AntiTheftPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CommonSettingsUpdaterTest {
    private val context = RuntimeEnvironment.getApplication()
    private val standIn = ActionCenterStandIn()

    @After
    fun tearDown() = standIn.close()

    @Test
    fun syncedSettingsAreStoredAndAFailedFetchReportsAnError() {
        val antiTheftPreferences = AntiTheftPreferences(context)
        val securePreferences = AntiTheftTestSupport.securePreferences(context)
        val db = AntiTheftTestSupport.freshDataBase(context)
        AntiTheftTestSupport.connectTo(standIn, antiTheftPreferences)
        securePreferences.setAcAccessToken("token-1")
        val results = java.util.Collections.synchronizedList(mutableListOf<String>())
        val callback = object : CommonSettingsUpdatedCallback {
            override fun onSuccess() { results.add("success") }
            override fun onError() { results.add("error") }
        }

        PushNotificationHandler(context).updateCommonSettings(callback)
        AntiTheftTestSupport.idleUntil { results.isNotEmpty() }

        assertEquals(listOf("success"), results)
        assertEquals("token-1", standIn.receivedOn("commonSettings").single().appToken)
        assertEquals("Stand-in device", securePreferences.getDeviceName())
        runBlocking {
            val dao = db.actionCenterSettingsDao()
            assertEquals(72L, dao.getUpdateSettings().interval)
            assertTrue(dao.getWebSettings().enableGuardOnlyWlan)
            assertEquals(2L, dao.getScanSettings().scanType)
        }

        standIn.statusFor["commonSettings"] = 500
        PushNotificationHandler(context).updateCommonSettings(callback)
        AntiTheftTestSupport.idleUntil { results.size > 1 }

        assertEquals(listOf("success", "error"), results)
    }
}
