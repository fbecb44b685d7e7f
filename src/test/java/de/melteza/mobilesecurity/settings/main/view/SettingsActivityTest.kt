package de.melteza.mobilesecurity.settings.main.view

import android.app.AppOpsManager
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import de.melteza.mobile.encryptedpreferences.AccountState
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.customview.MasterSwitchPreference
import de.melteza.mobilesecurity.scan.ScanPreferences
import de.melteza.mobilesecurity.settings.account.view.SubSettingsAccountFragment
import de.melteza.mobilesecurity.settings.scantype.view.SubSettingsScanTypeFragment
import de.melteza.mobilesecurity.settings.serverregion.view.SubSettingsServerRegionFragment
import de.melteza.mobilesecurity.submodulesupport.ModulePreferences
import de.melteza.mobilesecuritybusiness.R
import de.melteza.scan.ScanType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val scanPreferences = ScanPreferences(app)

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
            Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    private fun start(intent: Intent = Intent(app, SettingsActivity::class.java)): SettingsActivity =
        Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun SettingsActivity.panel() = supportFragmentManager.findFragmentById(R.id.fragmentPanel)!!

    private fun <T : Preference> SettingsActivity.preference(key: Int): T =
        (panel() as SettingsFragment).findPreference(getString(key))!!

    private fun activeWork(name: String) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get()
        .filter { it.state != WorkInfo.State.CANCELLED }

    @Test
    fun scanSwitchesStoreTheChoiceAndScheduleOrCancelTheWork() {
        scanPreferences.setSignaturesUpdateEnabled(true)
        val activity = start()
        val onInstall = activity.preference<SwitchPreferenceCompat>(R.string.settings_key_on_install_scan)
        val periodic = activity.preference<MasterSwitchPreference>(R.string.settings_key_periodic_scan)
        val signatures = activity.preference<MasterSwitchPreference>(R.string.settings_key_signature_update)
        assertTrue(signatures.isChecked)

        // Without all-files access the on-install scan stays off; with it, it is stored.
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        appOps.setMode("android:manage_external_storage", Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        onInstall.performClick()
        assertFalse(scanPreferences.isOnInstallScanEnabled)
        assertFalse(onInstall.isChecked)
        appOps.setMode("android:manage_external_storage", Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        onInstall.performClick()
        assertTrue(scanPreferences.isOnInstallScanEnabled)
        assertTrue(onInstall.isChecked)

        assertTrue(periodic.callChangeListener(true))
        assertTrue(scanPreferences.isPeriodicScanEnabled)
        assertEquals(1, activeWork("PERIODIC_WORK_TAG_SCAN").size)

        assertTrue(signatures.callChangeListener(false))
        assertFalse(scanPreferences.isSignaturesUpdateEnabled)
        assertTrue(activeWork("PERIODIC_WORK_TAG_SIGNATURES_UPDATE").isEmpty())
    }

    @Test
    fun scanTypeSubScreenStoresTheTypeTheSummaryShows() {
        scanPreferences.setScanType(ScanType.INSTALLED_APP_SCAN)
        val activity = start()
        activity.preference<Preference>(R.string.settings_key_scan_type).performClick()
        idle()
        val subScreen = activity.panel() as SubSettingsScanTypeFragment
        subScreen.requireView().findViewById<TextView>(R.id.settings_scan_type_system_scan).performClick()
        assertEquals(ScanType.SCAN_ALL, scanPreferences.scanType)

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(activity.getString(R.string.settings_summary_scan_type,
            activity.getString(R.string.settings_scan_type_radio_btn_sys_scan)),
            activity.preference<Preference>(R.string.settings_key_scan_type).summary.toString())
    }

    @Test
    fun serverRegionChosenFromTheSignatureUpdateScreenIsTheOneTheUpdateReads() {
        val activity = start()
        activity.preference<Preference>(R.string.settings_key_signature_update).performClick()
        idle()
        activity.panel().requireView().findViewById<android.view.View>(R.id.layout_text_server).performClick()
        idle()
        val regions = activity.resources.getStringArray(R.array.update_region_values)
        val subScreen = activity.panel() as SubSettingsServerRegionFragment
        assertTrue(subScreen.requireView().findViewById<android.widget.RadioButton>(R.id.settings_server_region_automatic).isChecked)
        subScreen.requireView().findViewById<TextView>(R.id.settings_server_region_europe).performClick()
        assertEquals(regions[7], ModulePreferences(app).updateServerRegion)
    }

    @Test
    fun accountRedirectShowsTheStoredLoginAndTheDaysLeftUntilBackIsPressed() {
        val securePreferences = SecurePreferences.getInstance(app)
        // The state a successful licence check leaves: registered, limited to the day ten days on.
        securePreferences.setAccountName("tester1")
        securePreferences.setAccountPassword("Password1!")
        securePreferences.setAccountState(AccountState.REGISTERED)
        securePreferences.setLoginLimit(Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(10)))
        val activity = start(Intent(app, SettingsActivity::class.java).putExtra("REDIRECT_TO_ACCOUNT", true))

        val account = activity.panel() as SubSettingsAccountFragment
        val view = account.requireView()
        assertEquals("tester1", view.findViewById<TextView>(R.id.text_input_edit_text_settings_account_username).text.toString())
        assertEquals(activity.getString(R.string.settings_account_licence_info_validity, "10"),
            view.findViewById<TextView>(R.id.settings_account_licence_status).text.toString())

        // Back returns to the settings list and the redirect is spent.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(activity.panel() is SettingsFragment)
        assertFalse(activity.intent.getBooleanExtra("REDIRECT_TO_ACCOUNT", true))
    }
}
