package de.melteza.mobilesecurity.launcher.main.view

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import de.melteza.mobile.encryptedpreferences.AccountState
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.dashboard.view.CustomDashboardActivity
import de.melteza.mobilesecurity.launcher.legalagreement.view.LegalAgreementDialog
import de.melteza.mobilesecurity.launcher.legalagreement.view.LegalAgreementFragment
import de.melteza.mobilesecuritybusiness.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LauncherActivityImplTest {

    @Test
    fun anUnregisteredDeviceStartsAtTheLegalAgreementARegisteredOneAtTheDashboard() {
        val activity = Robolectric.buildActivity(LauncherActivityImpl::class.java).setup().get()
        val agreement = activity.supportFragmentManager.findFragmentById(R.id.launcher_fragment_frame)
        assertTrue(agreement is LegalAgreementFragment)

        // The EULA link opens its text from res/raw.
        val text = agreement!!.requireView().findViewById<TextView>(R.id.launcher_legal_tv_legal_agreement).text as Spanned
        val eula = activity.getString(R.string.launcher_legal_eula_title)
        text.getSpans(0, text.length, ClickableSpan::class.java).first { text.getSpanStart(it) == text.indexOf(eula) }
            .onClick(agreement.requireView())
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.findFragmentByTag(LegalAgreementDialog::class.java.name)!!.requireView()
        assertEquals(eula, dialog.findViewById<TextView>(R.id.launcher_legal_dialog_tv_title).text.toString())
        assertTrue(dialog.findViewById<TextView>(R.id.launcher_legal_dialog_tv_content).text.length > 100)

        SecurePreferences.getInstance(RuntimeEnvironment.getApplication()).setAccountState(AccountState.REGISTERED)
        val registered = Robolectric.buildActivity(LauncherActivityImpl::class.java).setup().get()
        assertEquals(CustomDashboardActivity::class.java.name, shadowOf(registered).nextStartedActivity.component?.className)
        assertTrue(registered.isFinishing)
    }
}
