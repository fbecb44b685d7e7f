/*
 * Reads and writes the web-protection settings kept in the app's default SharedPreferences,
 * looking up most keys from string resources through the stored context. Every boolean reads as
 * false when it was never written. Each setter saves with apply, so reads in this process see the
 * new value at once while the disk write happens in the background.
 */
package de.melteza.webprotection

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

internal class WebProtectionPreferences(private val context: Context) {
    private val preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Falls back to the app_name string resource when no name is stored. The result is nullable
     * because SharedPreferences.getString's return type is.
     */
    fun getAppName() =
        preferences.getString(context.getString(R.string.preference_key_app_name), context.getString(R.string.app_name))

    fun isWebProtectionEnabled(): Boolean {
        return preferences.getBoolean(context.getString(R.string.web_protection_enabled_key), false)
    }

    fun setWebProtectionEnabled(enabled: Boolean) {
        preferences.edit()
            .putBoolean(context.getString(R.string.web_protection_enabled_key), enabled)
            .apply()
    }

    fun isWifiOnly(): Boolean {
        return preferences.getBoolean(context.getString(R.string.settings_key_web_protection_only_wifi), false)
    }

    fun setWifiOnly(enabled: Boolean) {
        preferences.edit()
            .putBoolean(context.getString(R.string.settings_key_web_protection_only_wifi), enabled)
            .apply()
    }

    fun isConnectedToMDM(): Boolean {
        return preferences.getBoolean(context.getString(R.string.preference_key_business_connected_to_mms), false)
    }

    fun isPlayStoreManaged(): Boolean {
        return preferences.getBoolean(context.getString(R.string.preference_key_play_store_managed), false)
    }

    fun setPlayStoreManaged(boolean: Boolean) {
        preferences.edit()
            .putBoolean(context.getString(R.string.preference_key_play_store_managed), boolean)
            .apply()
    }

    /**
     * The app's account state as an AccountState ordinal, copied here by AccountStateListener.
     */
    fun setAccountState(accountState: Int) {
        // Unlike the other entries, this key is a literal rather than a string resource, so any
        // reader must use exactly the same text to find the value.
        preferences.edit()
            .putInt("preference_key_web_protection_account_state", accountState)
            .apply()
    }
}
