package de.melteza.webprotection.business

import androidx.preference.PreferenceManager
import de.melteza.webprotection.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebProtectionCommonReportSenderTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun reportIsBroadcastOnlyWhileConnectedToTheMdmServer() {
        WebProtectionCommonReportSender.sendCommonReport(context, "http://phishing-login.example/account")
        assertTrue(shadowOf(context).broadcastIntents.isEmpty())

        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean(context.getString(R.string.preference_key_business_connected_to_mms), true).apply()
        WebProtectionCommonReportSender.sendCommonReport(context, "http://phishing-login.example/account")
        val report = shadowOf(context).broadcastIntents.single()
        assertEquals("SEND_COMMON_REPORT_ACTION", report.action)
        assertEquals("http://phishing-login.example/account", report.getStringExtra("PHISHING_SITE_BLOCKED_DATA"))
    }
}
