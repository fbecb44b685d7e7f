package de.melteza.webprotection.protection.view

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import de.melteza.mobilesecurity.launcher.onboarding.webprotection.AccessibilityDisclosureFragment
import de.melteza.mobilesecurity.webprotection.WebProtectionActivity
import de.melteza.webprotection.R
import de.melteza.webprotection.WebProtectionPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebProtectionFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun missingServiceLeadsThroughTheDisclosureAndAnEnabledServiceTurnsProtectionOn() {
        val intent = Intent(app, WebProtectionActivity::class.java)
            .putExtra(WebProtectionActivity.INTENT_MISSING_WEB_PROTECTION_SERVICE_PERMISSION, true)
        val activity = Robolectric.buildActivity(WebProtectionActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The service is off: the disclosure comes first and its OK opens the accessibility settings.
        val panel = de.melteza.mobilesecuritybusiness.R.id.fragmentPanel
        val disclosure = activity.supportFragmentManager.findFragmentById(panel) as AccessibilityDisclosureFragment
        disclosure.requireView().findViewById<android.view.View>(de.melteza.mobilesecuritybusiness.R.id.btn_ok).performClick()
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)

        // Back without enabling it: protection stays off, the supported browsers are listed.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val switch = activity.findViewById<SwitchMaterial>(R.id.switch_web_protection)
        assertFalse(switch.isChecked)
        assertEquals(4, activity.findViewById<RecyclerView>(R.id.recycler_view_supported_browser).adapter?.itemCount)

        // With the app's service enabled in the system settings, switching on turns protection on.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            "${app.packageName}/de.melteza.webprotection.protection.service.WebProtectionService")
        switch.isChecked = true
        assertTrue(WebProtectionPreferences(app).isWebProtectionEnabled())
        assertTrue(activity.supportFragmentManager.findFragmentById(panel) is WebProtectionFragment)
    }
}
