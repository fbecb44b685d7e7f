package de.melteza.mobilesecurity.information.main.view

import android.os.Looper
import android.widget.TextView
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.information.InformationPreferences
import de.melteza.mobilesecurity.information.dependencies.view.DependencyLicenseFragment
import de.melteza.mobilesecurity.information.dependencies.view.DependencyViewHolder
import de.melteza.mobilesecurity.tracking.ActivateTrackingDialog
import de.melteza.mobilesecuritybusiness.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.matomo.sdk.Matomo
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InformationActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: InformationActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(InformationActivity::class.java).setup().get()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : Preference> preference(key: Int): T =
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentPanel) as InformationFragment)
            .findPreference(activity.getString(key))!!

    @Test
    fun trackingOptInGoesThroughTheDialogAndTenVersionTapsUnlockAdvancedSupport() {
        val tracking = preference<CheckBoxPreference>(R.string.preference_key_data_tracking_active)
        Matomo.getInstance(app).clearDispatchedHits()
        tracking.performClick()
        val dialog = activity.supportFragmentManager.findFragmentByTag("ActivateTrackingDialog") as ActivateTrackingDialog
        dialog.requireDialog().findViewById<TextView>(R.id.dialog_button_activate_tracking_accept).performClick()
        idle()
        assertEquals(true, SecurePreferences.getInstance(app).isTrackingActive)
        assertTrue(tracking.isChecked)
        assertEquals(1, Matomo.getInstance(app).dispatchedHits.size)

        val advancedSupport = preference<Preference>(R.string.information_key_advanced_support)
        assertFalse(advancedSupport.isVisible)
        repeat(9) { preference<Preference>(R.string.information_key_version).performClick() }
        assertFalse(advancedSupport.isVisible)
        preference<Preference>(R.string.information_key_version).performClick()
        assertTrue(advancedSupport.isVisible)
        assertTrue(InformationPreferences(app).isAdvancedSupportEnabled)
    }

    @Test
    fun thirdPartyEntryListsTheShippedLicences() {
        preference<Preference>(R.string.information_key_third_party).performClick()
        idle()
        val licences = activity.supportFragmentManager.findFragmentById(R.id.fragmentPanel) as DependencyLicenseFragment
        val list = licences.requireView() as RecyclerView
        val adapter = list.adapter!!
        // Every entry of assets/open_source_licenses.json, none of them the maker's own modules.
        assertEquals(30, adapter.itemCount)
        val row = adapter.createViewHolder(list, adapter.getItemViewType(0)) as DependencyViewHolder
        @Suppress("UNCHECKED_CAST")
        (adapter as RecyclerView.Adapter<DependencyViewHolder>).bindViewHolder(row, 0)
        assertTrue(row.project.text.startsWith("Android Jetpack"))
        assertTrue(row.license.childCount > 0)
    }
}
