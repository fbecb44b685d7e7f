/*
 * Copies the stored account state into the web-protection, app-control and anti-theft preference
 * stores whenever the shared preference holding that state changes. It must be registered as a
 * change listener on that SharedPreferences file. The state travels as an AccountState ordinal.
 */
package de.melteza.mobilesecurity.license.account;

import android.content.SharedPreferences;

import de.melteza.AppControlPreferences;
import de.melteza.antitheft.preferences.AntiTheftPreferences;
import de.melteza.mobile.encryptedpreferences.AccountState;
import de.melteza.webprotection.WebProtectionPreferences;

public class AccountStateListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    private final WebProtectionPreferences webProtectionPreferences;
    private final AppControlPreferences appControlPreferences;
    private final AntiTheftPreferences antiTheftPreferences;

    public AccountStateListener(
            WebProtectionPreferences webProtectionPreferences,
            AppControlPreferences appControlPreferences,
            AntiTheftPreferences antiTheftPreferences) {
        this.webProtectionPreferences = webProtectionPreferences;
        this.appControlPreferences = appControlPreferences;
        this.antiTheftPreferences = antiTheftPreferences;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A null key is skipped. Changes to any other key are ignored.
        if (key != null && key.equals("preference_key_account_state")) {
            // If the key has been removed, the ordinal of UNREGISTERED (0) is used, so all three
            // stores fall back to the unregistered state.
            int i = sharedPreferences.getInt(key, AccountState.UNREGISTERED.ordinal());
            // All three stores get the same integer, keeping them in line with the stored account
            // state.
            webProtectionPreferences.setAccountState(i);
            appControlPreferences.setAccountState(i);
            antiTheftPreferences.setAccountState(i);
        }
    }
}
