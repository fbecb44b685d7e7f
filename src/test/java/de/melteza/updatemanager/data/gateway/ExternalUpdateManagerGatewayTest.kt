package de.melteza.updatemanager.data.gateway

import de.melteza.updatemanager.UpdateManagerStandIn
import de.melteza.updatemanager.data.model.ExternalDeleteAccount
import de.melteza.updatemanager.domain.failure.InvalidGDataAccountFailure
import de.melteza.updatemanager.domain.model.LanguageCode
import de.melteza.updatemanager.domain.model.ProductComponent
import de.melteza.updatemanager.domain.model.UpdateInfo
import de.melteza.updatemanager.network.ServerSelector
import de.melteza.updatemanager.network.UrlFactory
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class ExternalUpdateManagerGatewayTest {

    // The staging setting picks the update manager url without a DNS lookup; the stand-in's client
    // delivers the requests to localhost.
    private val urlFactory = UrlFactory(ServerSelector(), Locale.GERMANY, object : UrlFactory.IsStagingCallback {
        override val isStaging = true
    })

    @Test
    fun refusedLicenceIsThrownWithTheServersStatus() = UpdateManagerStandIn().use { standIn ->
        val gateway = ExternalUpdateManagerGateway(standIn.api(), standIn.apiV2(), urlFactory)
        try {
            runBlocking {
                gateway.getUpdateInfo(UpdateInfo.Request("user", "secret", ProductComponent.AND_MS_SG3, LanguageCode.GER,
                    42, "27.10.3", "guid", "model", "Android", "15", "ISfA", "27.10.3"))
            }
            fail("a refused licence must fail")
        } catch (e: InvalidGDataAccountFailure) {
            assertEquals(5725, e.statusCode)
        }
        val sent = standIn.received.single()
        assertEquals("api/update/info", sent.path)
        assertEquals(ServerSelector().stagingUrl.removePrefix("https://").removeSuffix("/"), sent.host)
        assertTrue(sent.body, sent.body.contains("\"component\":\"AND_MS_SG3\"") && sent.body.contains("\"language\":\"GER\""))
    }

    @Test
    fun accountDeletionAuthenticatesFirstAndFailsWithoutToken() = UpdateManagerStandIn().use { standIn ->
        val gateway = ExternalUpdateManagerGateway(standIn.api(), standIn.apiV2(), urlFactory)
        val request = ExternalDeleteAccount.Request("user", "secret", "AND_MS_SG3", "27.10.3")
        assertTrue(runBlocking { gateway.deleteAccount(request) })
        assertEquals(listOf("api/v2/auth/login", "api/v2/account/delete"), standIn.received.map { it.path })
        assertEquals("Bearer stand-in-token", standIn.received[1].authorization)

        standIn.received.clear()
        standIn.statusFor["api/v2/auth/login"] = 401
        try {
            runBlocking { gateway.deleteAccount(request) }
            fail("no token, no deletion")
        } catch (e: InvalidGDataAccountFailure) {
            assertEquals(-201, e.statusCode)
        }
        assertFalse(standIn.received.any { it.path == "api/v2/account/delete" })
    }
}
