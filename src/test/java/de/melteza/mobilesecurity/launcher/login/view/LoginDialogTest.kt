package de.melteza.mobilesecurity.launcher.login.view

import android.view.View
import android.widget.TextView
import de.melteza.mobile.encryptedpreferences.AccountState
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecurity.launcher.main.view.LauncherActivityImpl
import de.melteza.mobilesecurity.license.licensetransfer.view.LicenseErrorDialog
import de.melteza.mobilesecuritybusiness.R
import de.melteza.updatemanager.UpdateManagerStandIn
import de.melteza.updatemanager.network.ServerSelector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LoginDialogTest {

    @Test
    fun theUpdateManagersRefusalLeadsToSupportAndTheAccountStaysUnregistered() = UpdateManagerStandIn().use { standIn ->
        // Debug mode's switch to the staging update manager, which the stand-in answers.
        val context = RuntimeEnvironment.getApplication()
        CorePreferences(context).setUpdateManagerStaging(true)
        val activity = Robolectric.buildActivity(LauncherActivityImpl::class.java).setup().get()
        activity.showLoginTypeSelection()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.login_existing_account_btn).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.findFragmentByTag(LoginDialog.TAG)!!.requireView()
        val login = dialog.findViewById<View>(R.id.launcher_login_btn_login)

        dialog.findViewById<TextView>(R.id.text_input_edit_text_login_username).text = "max.muster"
        login.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue("an empty password sends nothing", standIn.received.isEmpty())
        dialog.findViewById<TextView>(R.id.text_input_edit_text_login_password).text = "Secret-123"
        login.performClick()
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper()
            if (activity.supportFragmentManager.fragments.any { it is LicenseErrorDialog }) break
            Thread.sleep(50)
        }

        assertEquals(true, activity.supportFragmentManager.fragments.single { it is LicenseErrorDialog }.arguments?.getBoolean("CONTACT_SUPPORT"))
        val sent = standIn.received.single()
        assertEquals("api/update/info", sent.path)
        assertEquals(ServerSelector().stagingUrl.removePrefix("https://").removeSuffix("/"), sent.host)
        assertEquals(AccountState.UNREGISTERED, SecurePreferences.getInstance(context).getAccountState())
    }
}
