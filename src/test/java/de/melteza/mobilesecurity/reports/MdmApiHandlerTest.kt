package de.melteza.mobilesecurity.reports

import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.business.mdm.MdmRepository
import de.melteza.mobilesecurity.business.mdm.MdmStandIn
import de.melteza.mobilesecurity.business.mdm.MdmTestSupport
import de.melteza.mobilesecurity.business.mdm.actions.AndroidNetworkProvider
import de.melteza.mobilesecurity.business.mdm.login.RegisterClientRequest
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MdmApiHandlerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val standIn = MdmStandIn()
    private lateinit var securePreferences: SecurePreferences
    private lateinit var repository: MdmRepository
    private lateinit var handler: MdmApiHandler

    @Before
    fun setUp() {
        securePreferences = MdmTestSupport.securePreferences(context)
        repository = MdmTestSupport.register(context, standIn, securePreferences)
        handler = MdmApiHandler(repository, CoroutineScope(Dispatchers.IO), securePreferences)
    }

    @After
    fun tearDown() = standIn.close()

    @Test
    fun registerGivesATokenOnlyForAWellFormedOnboardingCode() {
        val token = securePreferences.getMmsAccessToken()!!
        assertTrue(token in standIn.tokens)
        val refused = runBlocking { repository.registerClient(RegisterClientRequest("Pixel", "ABC-123", "fcm", true)) }
        assertEquals(412, refused.code())
        assertEquals(null, refused.body())
    }

    @Test
    fun everyReportReachesTheServerWithTheStoredToken() {
        val pushId = UUID.randomUUID()
        handler.sendWipeReport(pushId, true)
        handler.sendLockReport(pushId, false)
        handler.sendLocateReport(pushId, true, 52.5, 13.4, 20f, AndroidNetworkProvider.GPS)
        handler.sendAlarmReport(pushId, true)
        handler.sendPhishingSiteBlockedReport("http://phish.example/")
        handler.sendSimCardChangedReport(1.5, 2.5, 30f)

        val token = securePreferences.getMmsAccessToken()
        val reports = standIn.received.filter { it.path.startsWith("client/report/") }
        assertEquals(listOf("wipe", "lock", "location", "alarm", "phishingsiteblocked", "simcardchanged"),
            reports.map { it.path.removePrefix("client/report/") })
        assertTrue(reports.all { it.authorization == token })
        assertTrue(reports[0].body.contains("\"pushId\":\"$pushId\"") && reports[0].body.contains("\"success\":true"))
        assertTrue(reports[1].body.contains("\"success\":false"))
        assertTrue(reports[2].body.contains("\"latitude\":52.5") && reports[2].body.contains("\"locationProvider\":\"GPS\""))
        assertTrue(reports[4].body.contains("\"url\":\"http://phish.example/\""))
        assertTrue(reports[5].body.contains("\"radius\":30.0"))
    }

    @Test
    fun reportsWithoutTokenOrWithAnErrorStatusAreNotRepeated() {
        standIn.statusFor["client/report/lock"] = 500
        handler.sendLockReport(UUID.randomUUID(), true)
        assertEquals("an error status is an answer, not retried", 1, standIn.requestsTo("client/report/lock").size)

        securePreferences.setMmsAccessToken("")
        handler.sendWipeReport(UUID.randomUUID(), true)
        handler.sendAlarmReport(UUID.randomUUID(), true)
        assertEquals(0, standIn.requestsTo("client/report/wipe").size + standIn.requestsTo("client/report/alarm").size)
    }

    @Test
    fun unregisterAnswersTheCallbackAndForgetsTheToken() {
        fun unregister(): Boolean? {
            var answer: Boolean? = null
            handler.unregisterClient { answer = it }
            return answer
        }
        val expected = mapOf(400 to false, 500 to false, 204 to true)
        for ((status, result) in expected) {
            if (securePreferences.getMmsAccessToken().isNullOrEmpty()) MdmTestSupport.register(context, standIn, securePreferences)
            val token = securePreferences.getMmsAccessToken()
            standIn.statusFor["client/unregister"] = status
            assertEquals("status $status", result, unregister())
            assertEquals("token kept until the server confirms ($status)", if (result) "" else token, securePreferences.getMmsAccessToken())
        }
        standIn.statusFor.clear()
        securePreferences.setMmsAccessToken(UUID.randomUUID().toString())
        assertEquals("a token the server never gave is refused (401)", false, unregister())
        securePreferences.setMmsAccessToken("")
        assertEquals("no token: nothing to unregister", false, unregister())
        assertEquals(4, standIn.requestsTo("client/unregister").size)
    }

    @Test
    fun reportFlowsDropEmptyTokensAndMapEachTokenToOneRequest() = runBlocking {
        val token = securePreferences.getMmsAccessToken()!!
        assertEquals(listOf(token), UnregisterFilterFlow(flowOf("", token, "")).toList())
        assertEquals(listOf(token), LockReportNonEmptyFilter(flowOf("", token)).toList())

        val pushId = UUID.randomUUID()
        val responses = WipeReportMapFlow(flowOf(token, "unknown"), handler, pushId, true).toList()
        assertEquals(listOf(200, 401), responses.map { it.code() })
        assertEquals(2, standIn.requestsTo("client/report/wipe").size)

        LocateReportTask(handler, pushId, true, 1.0, 2.0, 3f, AndroidNetworkProvider.NETWORK).run()
        assertTrue(standIn.requestsTo("client/report/location").single().body.contains("\"locationProvider\":\"NETWORK\""))

        securePreferences.setMmsAccessToken("")
        LockReportMapFlow(LockReportNonEmptyFilter(flowOf(securePreferences.getMmsAccessToken()!!)), handler, pushId, true).toList()
        assertEquals(0, standIn.requestsTo("client/report/lock").size)
    }
}
