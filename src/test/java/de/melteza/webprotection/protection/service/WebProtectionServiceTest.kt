package de.melteza.webprotection.protection.service

import android.content.Intent
import android.os.Looper
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.preference.PreferenceManager
import de.melteza.antiphishing.ServerRegion
import de.melteza.antiphishing.UrlVerdictStandIn
import de.melteza.mobile.crypto.FakeAndroidKeyStore
import de.melteza.mobile.encryptedpreferences.AccountState
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.webprotection.R
import de.melteza.webprotection.WebProtectionPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebProtectionServiceTest {

    private val context = RuntimeEnvironment.getApplication()
    private val standIn = UrlVerdictStandIn()
    private lateinit var service: WebProtectionService

    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
        ServerRegion.customServerUrl = standIn.baseUrl
        WebProtectionPreferences(context).setWebProtectionEnabled(true)
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean(context.getString(R.string.preference_key_business_connected_to_mms), true).apply()
        SecurePreferences.getInstance(context).setAccountState(AccountState.REGISTERED)
        service = Robolectric.buildService(WebProtectionService::class.java).create().get()
    }

    @After
    fun tearDown() {
        ServerRegion.customServerUrl = null
        standIn.close()
    }

    @Test
    fun phishingPageOpensTheInterruptionDialogAndSendsTheReport() {
        service.onAccessibilityEvent(chromeEvent("https://phishing-login.example/account"))

        val started = awaitStartedActivity()
        assertEquals(InterruptionDialogActivity::class.java.name, started?.component?.className)
        assertEquals("com.android.chrome", started?.getStringExtra("PACKAGE_ORIGIN"))
        val phishingUrls = setOf("http://www.phishing-login.example/account", "http://phishing-login.example/account")
        assertTrue(started?.getStringExtra("URL") in phishingUrls)

        val reports = shadowOf(context).broadcastIntents.filter { it.action == "SEND_COMMON_REPORT_ACTION" }
        assertTrue(reports.isNotEmpty())
        reports.forEach {
            assertTrue(it.getStringExtra("PHISHING_SITE_BLOCKED_DATA") in phishingUrls)
            assertEquals(context.packageName, it.`package`)
        }
    }

    @Test
    fun cleanPagesRepeatedPagesAndUnregisteredAccountsOpenNothing() {
        service.onAccessibilityEvent(chromeEvent("https://clean-site.example/"))
        assertEquals(2, standIn.awaitAsked(2).size)
        assertNull(awaitStartedActivity(500))
        assertTrue(shadowOf(context).broadcastIntents.none { it.action == "SEND_COMMON_REPORT_ACTION" })

        // The same page again is on the temporary whitelist and not asked again.
        service.onAccessibilityEvent(chromeEvent("https://clean-site.example/"))
        Thread.sleep(200)
        assertEquals(2, standIn.askedUrls.size)

        SecurePreferences.getInstance(context).setAccountState(AccountState.UNREGISTERED)
        service.onAccessibilityEvent(chromeEvent("https://phishing-login.example/account"))
        assertNull(awaitStartedActivity(500))
        assertEquals(2, standIn.askedUrls.size)
    }

    private fun chromeEvent(url: String): AccessibilityEvent {
        val node = AccessibilityNodeInfo()
        node.packageName = "com.android.chrome"
        node.viewIdResourceName = "com.android.chrome:id/url_bar"
        node.text = url
        val event = AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
        event.packageName = "com.android.chrome"
        shadowOf(event).setSourceNode(node)
        return event
    }

    private fun awaitStartedActivity(timeoutMs: Long = 5000): Intent? {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(service).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        return null
    }
}
