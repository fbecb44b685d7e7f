/*
 * Wraps the app's default SharedPreferences with typed getters and setters for app flavor and
 * name, first-start and update flags, MDM connection state, the action center URL and a stored
 * event string. Most keys are resolved from string resources through the Context on every call,
 * while the app-name and event-string keys are constants in the companion object. Every write goes
 * through apply(), so it is committed asynchronously. clearPreferences wipes this store but first
 * reads, and afterwards writes back, values held through SecurePreferences, EnginePreferences and
 * BusinessPreferences plus the first-start flag. Listeners registered here observe the same
 * default store.
 */
package de.melteza.mobilesecurity.base

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.preference.PreferenceManager
import de.melteza.androidscan.EnginePreferences
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences
import de.melteza.mobilesecuritybusiness.R

class CorePreferences(private val context: Context) {

    /**
     * Resolved on first access and then reused by every accessor, so constructing the class does
     * not load the store.
     */
    private val preferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    fun setAppFlavor(flavor: String?) {
        val flavorKey = context.getString(R.string.preference_key_app_flavor)
        preferences.edit().putString(flavorKey, flavor).apply()
    }

    /**
     * Major version number, taken from the first segment of the version name.
     */

    val versionGeneration: Int
        get(){
            // Splitting "27.10.3." gives "27", "10", "3" and a trailing empty segment.
            val split = "27.10.3.".split(".")
            // Only trailing empty segments are removed, so the example leaves three values.
            val nonBlankValues = split.dropLastWhile { it.isEmpty() }
            // The first segment "27" becomes 27; 0 is returned only when no segment remains.
            return nonBlankValues.toTypedArray().firstOrNull()?.toInt() ?: 0
        }

    fun setAppName(appName: String?) {
        val appNameKey = PREFERENCE_KEY_APP_NAME
        preferences.edit().putString(appNameKey, appName).apply()
    }

    fun isFirstAppStart(): Boolean {
        // Defaults to true while nothing has been written, so a fresh install reports a first
        // start until setFirstAppStart(false) is called.
        return preferences.getBoolean(context.getString(R.string.preference_key_first_app_start), true)
    }

    fun setFirstAppStart(firstAppStart: Boolean) {
        val key = context.getString(R.string.preference_key_first_app_start)
        preferences.edit().putBoolean(key, firstAppStart).apply()
    }

    var isNewUpdateAvailable: Boolean
        get() = preferences.getBoolean(context.getString(R.string.preference_key_update_available), false)
        set(value) {
            val key = context.getString(R.string.preference_key_update_available)
            preferences.edit().putBoolean(key, value).apply()
        }

    fun getAvFreeAccountName(): String {
        // Decodes a fixed Base64 constant as UTF-8 on each call; nothing is read from preferences.
        return Base64.decode("R0RhdGE1OTQw", Base64.DEFAULT).toString(Charsets.UTF_8)
    }

    fun getAvFreeAccountPassword(): String {
        return Base64.decode("WjhKOVkx", Base64.DEFAULT).toString(Charsets.UTF_8)
    }

    fun registerPreferenceChangedListener(onSharedPreferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        preferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener)
    }

    fun unregisterPreferenceChangedListener(onSharedPreferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        preferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener)
    }

    /**
     * Every value that must survive is read before the clear, because afterwards only defaults
     * could be read back.
     */
    fun clearPreferences() {
        val securePreferences = SecurePreferences.getInstance(context)
        val firebaseToken = securePreferences.getFirebaseToken()
        val enginePreferences = EnginePreferences(context)
        val isNotificationsEnabled = enginePreferences.isNotificationEnabled()
        val notificationTargetActivity = enginePreferences.getNotificationTargetActivity()
        val firstAppStart = isFirstAppStart()
        val businessPreferences = BusinessPreferences(context)
        val isUseLiveUrl = businessPreferences.isUseLiveUrl()
        val customBackendUrl = businessPreferences.getCustomBackendUrl()
        // Clears only the default store; the values captured above are written back right after.
        preferences.edit().clear().apply()
        // The token is written back as its text form.
        securePreferences.setFirebaseToken(firebaseToken.toString())
        businessPreferences.setUseLiveUrl(isUseLiveUrl)
        businessPreferences.setCustomBackendUrl(customBackendUrl)
        enginePreferences.setNotificationEnabled(isNotificationsEnabled)
        enginePreferences.setNotificationTargetActivity(notificationTargetActivity)
        // Restored last, so a reset does not make the app look freshly installed.
        setFirstAppStart(firstAppStart)
    }

    fun setDashboardActivityActive(isActive: Boolean) {
        preferences.edit().putBoolean(context.getString(R.string.preference_key_dashboard_activity_active), isActive).apply()
    }

    fun getActionCenterURL(): String? {
        // The built-in address is returned only when no URL has been stored.
        return preferences.getString(context.getString(R.string.preference_key_action_center_url), "https://ac.backend.example/device-manager-api/rest/")
    }

    fun setActionCenterURL(actionCenterURL: String?) {
        preferences.edit().putString(context.getString(R.string.preference_key_action_center_url), actionCenterURL).apply()
    }

    fun isConnectedToMDM(): Boolean {
        return preferences.getBoolean(context.getString(R.string.preference_key_business_connected_to_mms), false)
    }

    fun setConnectedToMDM(isConnected: Boolean) {
        preferences.edit().putBoolean(context.getString(R.string.preference_key_business_connected_to_mms), isConnected).apply()
    }

    fun isFirstMDMSync(): Boolean {
        // Defaults to true until a first sync is recorded with setFirstMDMSync(false).
        return preferences.getBoolean(context.getString(R.string.preference_key_business_first_mms_sync), true)
    }

    fun setFirstMDMSync(isFirst: Boolean) {
        preferences.edit().putBoolean(context.getString(R.string.preference_key_business_first_mms_sync), isFirst).apply()
    }

    fun getSentryEventString(): String? {
        // Returns an empty string when no event has been stored.
        return preferences.getString(PREFERENCE_KEY_SENTRY_EVENT_STRING, "")
    }

    fun setSentryEventString(jsonString: String?) {
        preferences.edit().putString(PREFERENCE_KEY_SENTRY_EVENT_STRING, jsonString).apply()
    }

    fun isUpdateManagerStaging(): Boolean {
        // The key is looked up on every call, matching the setter below.
        val preferenceKeyUpdateStaging = context.getString(R.string.preference_key_update_manager_staging)
        return preferences.getBoolean(preferenceKeyUpdateStaging, false)
    }

    fun setUpdateManagerStaging(staging: Boolean) {
        val preferenceKeyUpdateStaging = context.getString(R.string.preference_key_update_manager_staging)
        preferences.edit().putBoolean(preferenceKeyUpdateStaging, staging).apply()
    }

    companion object{
        private const val PREFERENCE_KEY_APP_NAME = "preference_key_app_name"
        private const val PREFERENCE_KEY_SENTRY_EVENT_STRING = "preference_key_sentry_event_string"
    }


}
