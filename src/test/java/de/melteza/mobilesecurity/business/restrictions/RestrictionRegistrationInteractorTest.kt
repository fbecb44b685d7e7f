package de.melteza.mobilesecurity.business.restrictions

import androidx.enterprise.feedback.KeyedAppState
import androidx.enterprise.feedback.KeyedAppStatesReporter
import de.melteza.mobile.encryptedpreferences.AccountState
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecurity.business.launcher.MdmRestrictions
import de.melteza.mobilesecurity.business.mdm.MdmStandIn
import de.melteza.mobilesecurity.business.mdm.MdmTestSupport
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences
import de.melteza.mobilesecurity.customlogin.CustomLoginInteractor
import de.melteza.mobilesecurity.permission.PermissionChecker
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RestrictionRegistrationInteractorTest {

    private val context = RuntimeEnvironment.getApplication()
    private val standIn = MdmStandIn()

    @After
    fun tearDown() = standIn.close()

    @Test
    fun theManagedConfigurationRegistersTheDeviceAndTheOutcomeIsReportedToTheEmm() {
        val securePreferences = MdmTestSupport.securePreferences(context)
        val businessPreferences = BusinessPreferences(context)
        standIn.pointAppAt(businessPreferences)
        securePreferences.setFirebaseToken("fcm-token")
        val reporter = KeyedAppStatesReporter.create(context) as KeyedAppStatesReporter.LocalReporter
        val interactor = RestrictionRegistrationInteractor(
            null, businessPreferences, reporter,
            CustomLoginInteractor(businessPreferences, CorePreferences(context), securePreferences),
            securePreferences, PermissionChecker()
        )
        fun register(onboardingId: String): Boolean? {
            var outcome: Boolean? = null
            interactor.registerDevice(Dispatchers.IO, Dispatchers.Unconfined, MdmRestrictions(onboardingId, "Pixel"), context) { outcome = it }
            val end = System.currentTimeMillis() + 5000
            while (outcome == null && System.currentTimeMillis() < end) Thread.sleep(10)
            return outcome
        }

        assertEquals(true, register(UUID.randomUUID().toString()))
        assertEquals(AccountState.REGISTERED, securePreferences.getAccountState())
        assertTrue(securePreferences.getMmsAccessToken() in standIn.tokens)
        assertTrue(standIn.requestsTo("register").single().body.contains("\"firebasePushToken\":\"fcm-token\""))
        interactor.onRegistration(context, true)
        assertTrue(businessPreferences.isLoggedInViaRestrictions())
        assertTrue(reporter.states.containsKey("Registration"))

        assertEquals("a malformed onboarding code is refused", false, register("not-a-code"))
        interactor.onRegistration(context, false)
        assertEquals(KeyedAppState.SEVERITY_ERROR, reporter.states.getValue("Registration").severity)
    }
}
