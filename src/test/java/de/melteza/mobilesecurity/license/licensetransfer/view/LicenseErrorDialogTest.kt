package de.melteza.mobilesecurity.license.licensetransfer.view

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import de.melteza.mobilesecurity.launcher.main.view.LauncherActivityImpl
import de.melteza.mobilesecurity.settings.main.view.SettingsActivity
import de.melteza.mobilesecuritybusiness.R
import de.melteza.um.UpdateServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LicenseErrorDialogTest {

    private fun FragmentActivity.dialogs() = supportFragmentManager.fragments.filterIsInstance<LicenseErrorDialog>()

    private fun FragmentActivity.show(vararg arguments: Pair<String, Any>): LicenseErrorDialog =
        LicenseErrorDialog().apply {
            this.arguments = bundleOf(*arguments)
            show(supportFragmentManager, null)
            ShadowLooper.idleMainLooper()
        }

    @Test
    fun aRefusedTransferLeadsToSupportWhoseButtonsOpenTheAccountOrCloseTheScreen() = UpdateServerStandIn().use { standIn ->
        val activity = Robolectric.buildActivity(LauncherActivityImpl::class.java).setup().get()
        // As the login shows it when the licence is in use on another device.
        val transfer = activity.show("TRANSFER_USERNAME" to "user", "TRANSFER_PASSWORD" to "secret")
        transfer.requireView().findViewById<android.view.View>(R.id.btn_confirm).performClick()
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper()
            if (activity.dialogs().none { it === transfer }) break
            Thread.sleep(50)
        }
        assertEquals(1, standIn.requestsTo("/api/update/computerid").size)
        val support = activity.dialogs().single()
        assertTrue("the refusal shows the support contacts", support.requireArguments().getBoolean("CONTACT_SUPPORT"))

        support.requireView().findViewById<android.view.View>(R.id.btn_go_to_account).performClick()
        ShadowLooper.idleMainLooper()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, settings.component?.className)
        assertTrue(settings.getBooleanExtra("REDIRECT_TO_ACCOUNT", false))
        assertTrue(activity.dialogs().isEmpty())

        // The store's variant of the support dialog closes its screen with it.
        activity.show("CONTACT_SUPPORT_PLAY_STORE" to true).requireView().findViewById<android.view.View>(R.id.btn_ok).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.dialogs().isEmpty() && activity.isFinishing)
    }
}
