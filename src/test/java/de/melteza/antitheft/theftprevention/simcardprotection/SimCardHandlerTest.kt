package de.melteza.antitheft.theftprevention.simcardprotection

import android.content.Context
import android.content.Intent
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import de.melteza.antitheft.AntiTheftTestSupport
import de.melteza.antitheft.actioncenter.ActionCenterStandIn
import de.melteza.antitheft.actioncenter.alarm.AlarmPlayerService
import de.melteza.antitheft.preferences.AntiTheftPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder

@RunWith(RobolectricTestRunner::class)
class SimCardHandlerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val standIn = ActionCenterStandIn()

    @After
    fun tearDown() = standIn.close()

    private fun insertSim(subscriptionId: Int) {
        val subscriptionManager = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        shadowOf(subscriptionManager).setActiveSubscriptionInfos(SubscriptionInfoBuilder.newBuilder().setId(subscriptionId).buildSubscriptionInfo())
    }

    private fun simStateChanged(state: String) = Intent("android.intent.action.SIM_STATE_CHANGED").putExtra("ss", state)

    @Test
    fun anotherSimStartsTheAlarmAndIsReportedWhileTheSavedSimAndUnsettledStatesAreIgnored() {
        val antiTheftPreferences = AntiTheftPreferences(context)
        val securePreferences = AntiTheftTestSupport.securePreferences(context)
        AntiTheftTestSupport.freshDataBase(context)
        AntiTheftTestSupport.connectTo(standIn, antiTheftPreferences)
        antiTheftPreferences.setSimCardProtectionActivated(true)
        shadowOf(context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setPhoneCount(1)
        insertSim(1)
        val handler = SimCardHandler()
        handler.saveSimSerialNumber(context, antiTheftPreferences, securePreferences)
        assertEquals("1", securePreferences.getSimSerial())

        // the saved SIM, and a SIM change still in an unsettled state, raise nothing
        handler.handleSimCardChangeEvent(context, simStateChanged("READY"), antiTheftPreferences, securePreferences, null)
        insertSim(2)
        handler.handleSimCardChangeEvent(context, simStateChanged("LOCKED"), antiTheftPreferences, securePreferences, null)
        assertNull(shadowOf(context).nextStartedService)

        // another SIM: alarm, and the change is reported (not locked, as device admin is missing)
        handler.handleSimCardChangeEvent(context, simStateChanged("READY"), antiTheftPreferences, securePreferences, null)

        assertEquals(AlarmPlayerService::class.java.name, shadowOf(context).nextStartedService.component?.className)
        val report = standIn.awaitOn("deviceResponse").single().body
        assertTrue(report, report.contains("\"eventType\":\"SIM_CARD\"") && report.contains("\"status\":false"))
    }
}
