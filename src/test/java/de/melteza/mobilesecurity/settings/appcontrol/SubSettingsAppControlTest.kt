package de.melteza.mobilesecurity.settings.appcontrol

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import de.melteza.mobile.encryptedpreferences.AccountState
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.settings.main.view.SettingsActivity
import de.melteza.mobilesecuritybusiness.R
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
class SubSettingsAppControlTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun pinRecoveryEmailAndSecurityQuestionChangeOnlyWithTheCurrentPinOrAValidAddress() {
        val securePreferences = SecurePreferences.getInstance(context)
        securePreferences.setAccountState(AccountState.REGISTERED)
        securePreferences.setAppLockScreenPin("1234")
        securePreferences.setAccountEmail("old@example.com")
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        fun open(key: Int) {
            activity.goToSubScreen("", context.getString(key))
            shadowOf(activity.mainLooper).idle()
        }
        fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

        // PIN: a new PIN is saved only after the current one was entered.
        open(R.string.settings_key_app_control_pin)
        val savePin = activity.findViewById<View>(R.id.btn_settings_app_control_save)
        type(R.id.edit_text_enter_old_pin, "9999")
        type(R.id.edit_text_enter_new_pin, "5678")
        type(R.id.edit_text_confirm_pin, "5678")
        assertFalse(savePin.isEnabled)
        type(R.id.edit_text_enter_old_pin, "1234")
        assertTrue(savePin.isEnabled)
        savePin.performClick()
        assertEquals("5678", securePreferences.getAppLockScreenPin())

        // Recovery email: only a valid address can be saved.
        open(R.string.settings_key_app_control_recovery_email)
        val saveEmail = activity.findViewById<View>(R.id.btn_settings_app_control_save_email)
        type(R.id.edit_text_enter_new_recovery_email, "new-at-example")
        assertFalse(saveEmail.isEnabled)
        type(R.id.edit_text_enter_new_recovery_email, "new@example.com")
        saveEmail.performClick()
        assertEquals("new@example.com", securePreferences.getAccountEmail())

        // Security question: stored with the answer, under the current PIN.
        open(R.string.settings_key_app_control_security_question)
        activity.findViewById<AutoCompleteTextView>(R.id.filled_exposed_dropdown_security_question)
            .onItemClickListener!!.onItemClick(null, null, 3, 3)
        type(R.id.edit_text_enter_security_answer, "Main Street")
        type(R.id.edit_text_enter_actual_pin, "5678")
        activity.findViewById<View>(R.id.btn_settings_app_control_save_question).performClick()
        assertEquals(3, securePreferences.getAppLockSelectedSecurityQuestion())
        assertEquals("mainstreet", securePreferences.getAppLockSecurityAnswer())
    }
}
