/*
 * Wraps the app's default SharedPreferences in typed getters and setters, each of which resolves
 * its key from a string resource through the held Context on every call. Setters write with
 * apply(), so a getter called right afterwards sees the new value in memory while the disk write
 * may still be pending. Getters fall back to false, 0 or an empty string when a key is absent.
 * Values such as the app name, sender id and MMS connection only have getters in this class.
 * Listeners registered here hear changes made through any setter, since all of them edit the same
 * preferences object.
 */
package de.melteza.antitheft.preferences

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import de.melteza.antitheft.R

class AntiTheftPreferences(private val context: Context)
{
    /**
     * Points at the package's default preferences file, the same one androidx preference screens
     * write to, so keys changed from settings UI are read here too.
     */
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun registerListener(listener: SharedPreferences.OnSharedPreferenceChangeListener)
    {
        // SharedPreferences holds listeners only weakly, so the caller has to keep its own
        // reference or callbacks can silently stop.
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    fun unregisterListener(listener: SharedPreferences.OnSharedPreferenceChangeListener)
    {
        // Pass the same listener instance that was registered; a different object with equal
        // behaviour is not removed.
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Falls back to the app_name resource rather than an empty string, so a device that never
     * stored a name still shows the app's label.
     */
    fun getAppName() = preferences.getString(context.getString(R.string.preference_key_app_name), context.getString(R.string.app_name)) ?: ""

    fun setMachineName(machineName: String)
    {
        preferences.edit().putString(context.getString(R.string.preference_key_machine_name), machineName).apply()
    }

    /**
     * The elvis operator turns a null result into an empty string, so callers never receive null.
     */
    fun getMachineName() = preferences.getString(context.getString(R.string.preference_key_machine_name), "") ?: ""

    fun isDeviceConnectedToActionCenter()
    : Boolean
    {
        // Stays false until setDeviceIsConnectedToActionCenter(true) has been called on this
        // preferences file.
        return preferences.getBoolean(context.getString(R.string.preference_is_device_connected), false)
    }

    fun setDeviceIsConnectedToActionCenter(value: Boolean)
    {
        preferences.edit().putBoolean(context.getString(R.string.preference_is_device_connected), value).apply()
    }

    fun isRemoteLocationAllowed() = preferences.getBoolean(context.getString(R.string.preference_is_remote_location_allowed), false)

    fun setRemoteLocationAllowed(value: Boolean)
    {
        preferences.edit().putBoolean(context.getString(R.string.preference_is_remote_location_allowed), value).apply()
    }

    fun isRemoteAlarmAllowed() = preferences.getBoolean(context.getString(R.string.preference_is_remote_alarm_allowed), false)

    fun setRemoteAlarmAllowed(value: Boolean)
    {
        preferences.edit().putBoolean(context.getString(R.string.preference_is_remote_alarm_allowed), value).apply()
    }

    fun setHeader(header: String)
    {
        preferences.edit().putString(context.getString(R.string.preference_key_header), header).apply()
    }

    fun getHeader() = preferences.getString(context.getString(R.string.preference_key_header), "") ?: ""

    fun setBaseUrl(header: String)
    {
        // Stores its argument under the base URL key that getBaseUrl reads back, despite the
        // parameter name.
        preferences.edit().putString(context.getString(R.string.preference_key_base_url), header).apply()
    }

    fun getBaseUrl(): String = preferences.getString(context.getString(R.string.preference_key_base_url), "") ?: ""

    /**
     * Has no setter in this class; an empty string means no value has been stored under this key.
     */
    fun getFireBaseSenderId(): String = preferences.getString(context.getString(R.string.preference_key_sender_id), "") ?: ""

    fun isHeadphoneProtectionActivated() = preferences.getBoolean(context.getString(R.string.preference_key_headphone_protection), false)

    fun setHeadphoneProtectionActivated(value: Boolean)
    {
        preferences.edit().putBoolean(context.getString(R.string.preference_key_headphone_protection), value).apply()
    }

    /**
     * Holds a last-known plug state rather than a user setting, and reads false until
     * setHeadphonePlugged is first called.
     */
    fun getHeadphonePlugged() = preferences.getBoolean(context.getString(R.string.preference_key_headphone_plugged), false)

    fun setHeadphonePlugged(value: Boolean)
    {
        preferences.edit().putBoolean(context.getString(R.string.preference_key_headphone_plugged), value).apply()
    }

    fun setSimCardProtectionActivated(value: Boolean)
    {
        preferences.edit().putBoolean(context.getString(R.string.preference_key_sim_card_protection), value).apply()
    }

    fun isSimCardProtectionActivated() = preferences.getBoolean(context.getString(R.string.preference_key_sim_card_protection), false)

    fun isBatteryLocationActivated(): Boolean
    {
        return preferences.getBoolean(context.getString(R.string.preference_key_lowBattery_location), false)
    }

    fun setBatteryLocationActivated(value: Boolean)
    {
        preferences.edit().putBoolean(context.getString(R.string.preference_key_lowBattery_location), value).apply()
    }

    fun setDeviceLockScreenEnabled(value: Boolean)
    {
        preferences.edit().putBoolean(context.getString(R.string.preference_key_device_lock_screen_enabled), value).apply()
    }

    fun isDeviceLockScreenEnabled()
    : Boolean
    {
        return preferences.getBoolean(context.getString(R.string.preference_key_device_lock_screen_enabled), false)
    }

    fun setDeviceAdminGranted(value: Boolean)
    {
        preferences.edit().putBoolean(context.getString(R.string.preference_key_device_admin_granted), value).apply()
    }

    fun isDeviceAdminGranted()
    : Boolean
    {
        return preferences.getBoolean(context.getString(R.string.preference_key_device_admin_granted), false)
    }

    fun isRemoteLockAllowed() = preferences.getBoolean(context.getString(R.string.preference_key_remote_lock_allowed), false)

    fun setRemoteLockAllowed(value: Boolean)
    {
        preferences.edit().putBoolean(context.getString(R.string.preference_key_remote_lock_allowed), value).apply()
    }

    fun isRemoteWipeAllowed() = preferences.getBoolean(context.getString(R.string.preference_key_remote_wipe_allowed), false)

    fun setRemoteWipeAllowed(value: Boolean)
    {
        preferences.edit().putBoolean(context.getString(R.string.preference_key_remote_wipe_allowed), value).apply()
    }

    fun isConnectedToMMS() = preferences.getBoolean(context.getString(R.string.preference_key_business_connected_to_mms), false)

    fun setLastLocateOnLowBatterySend(time: Long)
    {
        // Stored as a Long; getLastLocateOnLowBatterySend returns exactly what was written here.
        preferences.edit().putLong(context.getString(R.string.preference_key_last_low_battery_event), time).apply()
    }

    fun getLastLocateOnLowBatterySend(): Long
    {
        // Returns 0 when no low-battery event time has been stored yet.
        return preferences.getLong(context.getString(R.string.preference_key_last_low_battery_event), 0)
    }

    fun setShortLocateOnLowBatteryInterval(value: Boolean)
    {
        // Independent boolean under its own key; it is not derived from the stored event time.
        preferences.edit().putBoolean(context.getString(R.string.preference_key_short_low_battery_cooldown), value).apply()
    }

    fun isShortLocateOnLowBatteryInterval(): Boolean
    {
        return preferences.getBoolean(context.getString(R.string.preference_key_short_low_battery_cooldown), false)
    }

    /**
     * The app's account state as an AccountState ordinal, copied here by AccountStateListener.
     */
    fun setAccountState(accountState: Int)
    {
        // Unlike every other key, this one is a literal string, not a string resource, and this
        // class has no matching getter.
        preferences.edit().putInt("preference_key_anti_theft_account_state", accountState).apply()
    }
}
