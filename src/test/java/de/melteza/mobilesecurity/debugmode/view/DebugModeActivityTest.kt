package de.melteza.mobilesecurity.debugmode.view

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import de.melteza.androidscan.EnginePreferences
import de.melteza.mobile.debug.DebugPackage
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.Start
import de.melteza.mobilesecurity.business.mdm.MdmStandIn
import de.melteza.mobilesecurity.customlogin.view.CustomLoginViewModel
import de.melteza.mobilesecurity.customlogin.view.model.LoginResult
import de.melteza.mobilesecurity.debugmode.FlavorDebugFragment
import de.melteza.mobilesecurity.debugmode.authenticaton.DebugAuthenticationFragment
import de.melteza.mobilesecurity.debugmode.overview.DebugOverviewFragment
import de.melteza.mobilesecuritybusiness.R
import de.melteza.scan.enums.EngineType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DebugModeActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun startDebugMode(): DebugModeActivity =
        Robolectric.buildActivity(DebugModeActivity::class.java, Intent(app, DebugModeActivity::class.java))
            .setup().get().also { ShadowLooper.runUiThreadTasksIncludingDelayedTasks() }

    /** The debug companion installed: the login screen offers the debug entry, which opens debug mode. */
    private fun openDebugModeFromTheLogin() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = DebugPackage.DEBUG_PACKAGE_NAME
            applicationInfo = ApplicationInfo().apply { packageName = DebugPackage.DEBUG_PACKAGE_NAME }
        })
        val launcher = Start.launch()
        launcher.findViewById<android.view.View>(R.id.iv_debug_mode).performClick()
        assertEquals(DebugModeActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
    }

    @Test
    fun debugEntryNeedsTheCompanionAndThePasswordThenItsEngineSwitchesReachTheScanSettings() {
        openDebugModeFromTheLogin()

        // Not yet authenticated: a wrong password keeps the password form up.
        var activity = startDebugMode()
        val auth = activity.supportFragmentManager.findFragmentById(R.id.fragmentPanel) as DebugAuthenticationFragment
        auth.requireView().findViewById<EditText>(R.id.input_password).setText("wrong#password")
        auth.requireView().findViewById<android.view.View>(R.id.btn_confirm_password).performClick()
        assertEquals("Wrong password!", auth.requireView().findViewById<TextInputLayout>(R.id.input_layout_password).error)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentPanel) is DebugAuthenticationFragment)

        // Authenticated, as an accepted password leaves it: the overview with its tabs.
        SecurePreferences.getInstance(app).setDebugAuthenticated(true)
        activity = startDebugMode()
        val overview = activity.supportFragmentManager.findFragmentById(R.id.fragmentPanel) as DebugOverviewFragment
        val tabs = overview.requireView().findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("Main App", "business", "Anti Theft", "App Control", "Web Protection"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val main = overview.childFragmentManager.fragments.filterIsInstance<DebugModeFragment>().single()
        assertTrue(EnginePreferences(app).isEngineEnabled(EngineType.GD))
        main.requireView().findViewById<CheckBox>(R.id.checkbox_gdEngine).isChecked = true
        assertFalse(EnginePreferences(app).isEngineEnabled(EngineType.GD))
        assertTrue(EnginePreferences(app).isEngineEnabled(EngineType.BD))
    }

    @Test
    fun thePasswordFormIsShownAgainAfterTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(DebugModeActivity::class.java, Intent(app, DebugModeActivity::class.java)).setup()
        controller.recreate()
        assertTrue(controller.get().supportFragmentManager.findFragmentById(R.id.fragmentPanel) is DebugAuthenticationFragment)
    }

    @Test
    fun theBusinessTabsCustomBackendUrlTakesTheNextLoginToThatMdmServer() = MdmStandIn().use { standIn ->
        openDebugModeFromTheLogin()
        SecurePreferences.getInstance(app).setDebugAuthenticated(true)
        val overview = startDebugMode().supportFragmentManager.findFragmentById(R.id.fragmentPanel) as DebugOverviewFragment
        overview.requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        val business = overview.childFragmentManager.fragments.filterIsInstance<FlavorDebugFragment>().single().requireView()
        business.findViewById<CompoundButton>(R.id.switch_live_backend).performClick()
        business.findViewById<EditText>(R.id.tiet_custom_backend_url).setText(standIn.url)

        // The login by onboarding code, as the login form's view model runs it.
        val viewModel = CustomLoginViewModel(app)
        viewModel.deviceName.value = "Phone"
        viewModel.onboardingId.value = "ab12-cd34-ef56-gh78"
        val result = viewModel.startLogin("push-token")
        repeat(500) { if (result.value == null) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } }
        assertEquals(LoginResult(true), result.value)
        assertTrue(standIn.requestsTo("register").single().body.contains("\"onboardingId\":\"AB12-CD34-EF56-GH78\""))
    }
}
