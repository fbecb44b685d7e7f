package de.melteza.mobilesecurity.license.account

import android.content.Context
import androidx.preference.PreferenceManager
import de.melteza.AppControlPreferences
import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.mobile.encryptedpreferences.AccountState
import de.melteza.webprotection.WebProtectionPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccountStateListenerTest {

    @Test
    fun accountStateIsCopiedToEveryFeatureOnlyForItsKey() {
        val context: Context = RuntimeEnvironment.getApplication()
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val listener = AccountStateListener(WebProtectionPreferences(context), AppControlPreferences(context),
            AntiTheftPreferences(context))
        preferences.registerOnSharedPreferenceChangeListener(listener)
        val featureKeys = listOf("preference_key_web_protection_account_state",
            "preference_key_app_control_account_state", "preference_key_anti_theft_account_state")

        preferences.edit().putInt("some_other_key", AccountState.EXPIRED.ordinal).commit()
        featureKeys.forEach { assertEquals(-1, preferences.getInt(it, -1)) }

        preferences.edit().putInt("preference_key_account_state", AccountState.EXPIRED.ordinal).commit()
        featureKeys.forEach { assertEquals(AccountState.EXPIRED.ordinal, preferences.getInt(it, -1)) }
    }
}
