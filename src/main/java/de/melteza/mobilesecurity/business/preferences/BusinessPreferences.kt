/*
 * Keeps the business settings in the app's default SharedPreferences, and looks up each key's name
 * from a string resource on every call. Setters write with apply(), so a value read right after a
 * set comes from the in-memory copy, while the disk write finishes later. The MDM server URL is
 * chosen by combining the live flag, which defaults to true, with an optional custom URL, falling
 * back to the staging URL. The suggested Wi-Fi SSID and passphrase pass through Crypto on every
 * write and read. The encryption type is stored as its value string.
 */
package de.melteza.mobilesecurity.business.preferences

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import de.melteza.mobile.crypto.Crypto
import de.melteza.mobilesecurity.business.R
import de.melteza.mobilesecurity.business.mdm.MdmRepository

class BusinessPreferences(
    val context: Context,
) {
    /**
     * This is the app-wide default preferences file, so any other code that opens it sees the same
     * keys.
     */
    private val preference : SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun getMdmLiveUrl(): String {
        return context.getString(R.string.mdm_service_url)
    }

    fun getMdmStagingUrl(): String {
        return context.getString(R.string.mdm_service_url_staging)
    }

    fun setUseLiveUrl(isLiveUrl: Boolean) {
        (context.getString(R.string.preference_key_is_use_live_url))
            .let { preference.edit().putBoolean(it, isLiveUrl).apply() }
    }

    /**
     * Defaults to true, so the live URL is used until setUseLiveUrl(false) has been stored.
     */
    fun isUseLiveUrl(): Boolean {
        (context.getString(R.string.preference_key_is_use_live_url))
            .let { return preference.getBoolean(it, true) }
    }

    // Live URL wins; otherwise a custom backend URL if set, else the staging URL.
    fun getActiveMdmServerUrl(): String {
        // Example: with the live flag false and no custom URL, the empty string selects the
        // staging URL; with the live flag false and a custom URL stored, that URL is returned.
        return when {
                isUseLiveUrl() -> getMdmLiveUrl()
                getCustomBackendUrl().isEmpty() -> getMdmStagingUrl()
                else -> getCustomBackendUrl()
            }
    }

    fun setCustomBackendUrl(customBackendUrl: String) {
        (context.getString(R.string.preference_key_custom_backend_url))
            .let { preference.edit().putString(it, customBackendUrl).apply() }
    }

    /**
     * getString returns the default "" for a missing key; the elvis operator also turns a platform
     * null into "", so callers never get null.
     */
    fun getCustomBackendUrl(): String {
        return context.getString(R.string.preference_key_custom_backend_url)
            .let { preference.getString(
                it,
                ""
            ) } ?: ""
    }

    /**
     * Returns 24 until an interval has been stored; the unit is whatever the callers use.
     */
    fun getMmsSyncInterval(): Int {
        return context.getString(R.string.preference_key_mms_sync_interval).let { preference.getInt(it, 24) }
    }

    /**
     * A null argument skips the write and keeps the stored interval, unlike the boolean setters,
     * which store false for null.
     */
    fun setMDMSyncInterval(mdmSyncInterval: Int?) {
        mdmSyncInterval?.let {
            context.getString(R.string.preference_key_mms_sync_interval)
                .let { preference.edit().putInt(it, mdmSyncInterval).apply() }
        }
    }

    fun getMmsSyncIntervalWifi(): Int {
        return context.getString(R.string.preference_key_mms_sync_interval_wifi).let { preference.getInt(it, 24) }
    }

    fun setMDMSyncIntervalWifi(mdmSyncIntervalWifi: Int?) {
        mdmSyncIntervalWifi?.let {
            context.getString(R.string.preference_key_mms_sync_interval_wifi)
                .let { preference.edit().putInt(it, mdmSyncIntervalWifi).apply() }
        }
    }

    /**
     * A null argument is stored as false, because only an exact true passes the check.
     */
    fun setMDMSyncMobileDataEnabled(mdmSyncMobileDataEnabled: Boolean?) {
        (context.getString(R.string.preference_key_mdm_sync_mobile_data))
            .let { preference.edit().putBoolean(it, mdmSyncMobileDataEnabled == true).apply()
        }
    }

    fun isMDMSyncMobileDataEnabled(): Boolean {
        return context.getString(R.string.preference_key_mdm_sync_mobile_data)
            .let { preference.getBoolean(it, false) }
    }

    fun setMDMSyncWifiEnabled(mdmSyncWifiEnabled: Boolean?) {
        context.getString(R.string.preference_key_mdm_sync_wifi)
            .let { preference.edit().putBoolean(it, mdmSyncWifiEnabled == true).apply() }
    }

    fun isMdmSyncWifiEnabled(): Boolean {
        return context.getString(R.string.preference_key_mdm_sync_wifi).let { preference.getBoolean(it, false) }
    }

    /**
     * Shares its key with getTimeStampLastCommonInfoSync, which returns 0 when nothing has been
     * stored.
     */
    fun setTimeStampLastCommonInfoSync(timeStampLastCommonInfoSync: Long) {
        (context.getString(R.string.preference_key_mdm_sync_time_stamp))
            .let { preference.edit().putLong(it, timeStampLastCommonInfoSync).apply() }
    }

    fun setPeriodicWorkerDebugMode(isEnabled: Boolean) {
        (context.getString(R.string.preferences_periodic_worker_debug_business))
            .let { preference.edit().putBoolean(it, isEnabled).apply() }
    }

    fun getPeriodicWorkerDebugMode(): Boolean {
        return (context.getString(R.string.preferences_periodic_worker_debug_business))
            .let { preference.getBoolean(it, false) }
    }

    fun getTimeStampLastCommonInfoSync(): Long {
        return context.getString(R.string.preference_key_mdm_sync_time_stamp) .let { preference.getLong(it, 0) }
    }

    fun isLoggedInViaRestrictions(): Boolean {
        return context.getString(R.string.preference_key_login_via_restrictions).let { preference.getBoolean(it, false) }
    }

    fun setLoggedInViaRestrictions(bool: Boolean) {
        context.getString(R.string.preference_key_login_via_restrictions).let { preference.edit().putBoolean(it, bool).apply() }
    }

    fun getSuggestedWifiSsid(): String {
        // Each read decrypts the stored text again; for an unset key, whatever Crypto returns for
        // the default input is passed straight back.
        val decodeAndDecrypt = Crypto.decodeAndDecrypt(context.getString(R.string.preference_key_suggested_wifi_ssid)
            .let { preference.getString(it, "") })
        return decodeAndDecrypt
    }

    fun setSuggestedWifiSsid(value: String){
        // The preference holds Crypto's encoded output, not the plain SSID, so it must be read
        // back through getSuggestedWifiSsid.
        val encryptAndEncode = Crypto.encryptAndEncode(value)
        context.getString(R.string.preference_key_suggested_wifi_ssid)
            .let { preference.edit().putString(it, encryptAndEncode).apply() }
    }

    fun getSuggestedWifiPassphrase(): String {
        val decodeAndDecrypt = Crypto.decodeAndDecrypt(context.getString(R.string.preference_key_suggested_wifi_passphrase)
            .let { preference.getString(it, "") })
        return decodeAndDecrypt
    }

    fun setSuggestedWifiPassphrase(value: String){
        // Same scheme as the SSID: the passphrase is stored only in encoded form under its own
        // key.
        val encryptAndEncode = Crypto.encryptAndEncode(value)
        context.getString(R.string.preference_key_suggested_wifi_passphrase)
            .let { preference.edit().putString(it, encryptAndEncode).apply() }
    }

    fun getSuggestedWifiEncryption(): MdmRepository.WlanEncryption {
        // What a missing key or an unknown stored string maps to is decided by
        // WlanEncryption.ofValue.
        return MdmRepository.WlanEncryption.ofValue(context.getString(R.string.preference_key_suggested_wifi_encryption)
            .let { preference.getString(it, "") })
    }

    fun setSuggestedWifiEncryption(value: MdmRepository.WlanEncryption){
        // Stores the enum's value string, the same form that getSuggestedWifiEncryption passes to
        // ofValue.
        context.getString(R.string.preference_key_suggested_wifi_encryption)
            .let { preference.edit().putString(it, value.value).apply() }
    }
}
