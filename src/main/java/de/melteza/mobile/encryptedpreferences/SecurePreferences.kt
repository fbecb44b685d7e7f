/*
 * Provides one app-wide encrypted key-value store backed by EncryptedSharedPreferences, with typed
 * getters and setters for account, device, token and lock-screen values. Every accessor goes
 * through getSecurePreferences, which builds the encrypted store on first use with a Keystore
 * master key and reuses it afterwards. The account state is also held in an in-memory cache that
 * setAccountState writes and getAccountState fills on its first read. getCalculatedGuid moves a
 * legacy value out of the default SharedPreferences, or derives one from the MediaDRM device id,
 * and keeps it in the encrypted store. Instances come only from getInstance, which keeps the first
 * one created.
 */
package de.melteza.mobile.encryptedpreferences

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import de.melteza.mobile.androidcommons.R
import de.melteza.mobile.crypto.Crypto
import de.melteza.mobile.crypto.Hashes
import de.melteza.mobile.deviceidentifier.MediaDRMUtils
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The constructor is private, so getInstance is the way in, and the context given first is kept
 * for the instance's lifetime.
 */
class SecurePreferences private constructor(private val context: Context) {
    /**
     * Null means not yet read. Once filled, writes to the account-state key made through setString
     * or another SharedPreferences handle are not seen by getAccountState.
     */
    private var cachedAccountState: AccountState? = null

    /**
     * Stays null until the first accessor runs getSecurePreferences.
     */
    private var securePreferences: SharedPreferences? = null

    /**
     * MasterKeys.getOrCreate returns the alias of an AES-256-GCM key in the Android Keystore and
     * creates the key if it is absent. Keys are encrypted deterministically with AES256-SIV so
     * lookups by key still work, and values are encrypted with AES256-GCM. The built store is
     * cached, so later calls return it directly.
     */
    fun getSecurePreferences(): SharedPreferences {
        securePreferences?.let {
            return it
        } ?: run {
            val keyGenParameterSpec = MasterKeys.AES256_GCM_SPEC
            val mainKeyAlias = MasterKeys.getOrCreate(keyGenParameterSpec)

            return EncryptedSharedPreferences.create(
                    "secure_prefs",
                    mainKeyAlias,
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            ).also { securePreferences = it }
        }
    }

    /**
     * The fallback is Crypto.decodeAndDecrypt applied to the DEFAULT_REGISTRATION_NUMBER string
     * resource. Kotlin evaluates that argument before getString, so the call runs on every read,
     * even when a value is stored.
     */
    fun getRegistrationNumber(): String? {
        return getSecurePreferences().getString(
            SecurePreferencesKey.REGISTRATION_NUMBER.key,
            Crypto.decodeAndDecrypt(context.getString(R.string.DEFAULT_REGISTRATION_NUMBER))
        )
    }

    /**
     * Passing null removes the key, after which the getter returns the decrypted resource
     * fallback.
     */
    fun setRegistrationNumber(value: String?) {
        getSecurePreferences().edit().putString(SecurePreferencesKey.REGISTRATION_NUMBER.key, value).apply()
    }

    /**
     * String getters here return an empty string, not null, when the key is missing.
     */
    fun getAccountName(): String? {
        return getSecurePreferences().getString(SecurePreferencesKey.ACCOUNT_NAME.key, "")
    }

    fun setAccountName(value: String?) {
        getSecurePreferences().edit().putString(SecurePreferencesKey.ACCOUNT_NAME.key, value).apply()
    }

    fun getAccountPassword(): String? {
        return getSecurePreferences().getString(SecurePreferencesKey.ACCOUNT_PASSWORD.key, "")
    }

    fun setAccountPassword(value: String?) {
        getSecurePreferences().edit().putString(SecurePreferencesKey.ACCOUNT_PASSWORD.key, value).apply()
    }

    fun getAccountEmail(): String? {
        return getSecurePreferences().getString(SecurePreferencesKey.ACCOUNT_EMAIL.key, "")
    }

    fun setAccountEmail(value: String?) {
        getSecurePreferences().edit().putString(SecurePreferencesKey.ACCOUNT_EMAIL.key, value).apply()
    }

    /**
     * First and last names have setters only; reading them back goes through getString with the
     * matching key.
     */
    fun setFirstName(value: String?) {
        getSecurePreferences().edit().putString(SecurePreferencesKey.FIRST_NAME.key, value).apply()
    }

    fun setLastName(value: String?) {
        getSecurePreferences().edit().putString(SecurePreferencesKey.LAST_NAME.key, value).apply()
    }

    fun getTrialId(): String? {
        return getSecurePreferences().getString(SecurePreferencesKey.TRIAL_ID.key, "")
    }

    fun setTrialId(value: String?) {
        getSecurePreferences().edit().putString(SecurePreferencesKey.TRIAL_ID.key, value).apply()
    }

    /**
     * Returns cachedAccountState when it is set; otherwise it reads the store once, caches the
     * result and returns it.
     */
    fun getAccountState(): AccountState {
        cachedAccountState?.let {
            Log.debug(Flow.PREFERENCES, SecurePreferences::class.java, "Read from account state cache: $it")
            return cachedAccountState ?: AccountState.UNREGISTERED
        } ?: run {
            val accountState = readAccountStateFromPreferences()
            cachedAccountState = accountState
            return accountState
        }
    }

    fun setAccountState(value: AccountState) {
        Log.debug(Flow.PREFERENCES, SecurePreferences::class.java, "Saving to preferences and account state cache: ${value.name}")
        // The cache is updated before the asynchronous apply(), so an immediate getAccountState
        // returns the new value.
        cachedAccountState = value
        getSecurePreferences().edit().putString(SecurePreferencesKey.ACCOUNT_STATE.key, value.name).apply()
    }

    private fun readAccountStateFromPreferences(): AccountState {
        val savedState = getSecurePreferences().getString(SecurePreferencesKey.ACCOUNT_STATE.key, "")
        Log.debug(Flow.PREFERENCES, SecurePreferences::class.java, "Saved account state into cache: $savedState")

        // Matches by exact constant name, which is the form PreferencesMigrator and
        // setAccountState write. A missing key gives "" and, like any unknown name, maps to
        // UNREGISTERED.
        return AccountState.values().firstOrNull { it.name == savedState } ?: AccountState.UNREGISTERED
    }

    /**
     * The date is stored as yyyyMMdd text parsed in the US locale and the default time zone,
     * giving midnight of that day. A missing key yields "", parse throws on it, and the method
     * returns null.
     */
    fun getLoginLimit(): Date? {
        val loginLimit = getSecurePreferences().getString(SecurePreferencesKey.LOGIN_LIMIT.key, "")
        return try {
            SimpleDateFormat("yyyyMMdd", Locale.US).parse(loginLimit!!)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A null date makes format throw, and the catch then writes null, which SharedPreferences
     * treats as removing the key; getLoginLimit afterwards returns null.
     */
    fun setLoginLimit(date: Date?) {
        try {
            val formattedDate = SimpleDateFormat("yyyyMMdd", Locale.US).format(date)
            getSecurePreferences().edit().putString(SecurePreferencesKey.LOGIN_LIMIT.key, formattedDate).apply()
        } catch (e: Exception) {
            getSecurePreferences().edit().putString(SecurePreferencesKey.LOGIN_LIMIT.key, null).apply()
        }
    }

    /**
     * Nullable Boolean setters store null as false, so false and never set read back the same.
     */
    fun setAppStoreAllowed(value: Boolean?) {
        getSecurePreferences().edit()
            .putBoolean(SecurePreferencesKey.APP_STORE_ALLOWED.key, value ?: false)
            .apply()
    }

    /**
     * Declared nullable but cannot be null, because getBoolean returns a plain boolean and a
     * missing key reads as false.
     */
    val isTrackingActive: Boolean?
        get() = getSecurePreferences().getBoolean(SecurePreferencesKey.DATA_TRACKING.key, false)

    fun setTrackingActive(value: Boolean?) {
        getSecurePreferences().edit().putBoolean(SecurePreferencesKey.DATA_TRACKING.key, value ?: false).apply()
    }

    fun isDebugAuthenticated(): Boolean? {
        return getSecurePreferences().getBoolean(SecurePreferencesKey.DEBUG_AUTHENTICATED.key, false)
    }

    fun setDebugAuthenticated(value: Boolean?) {
        getSecurePreferences().edit()
            .putBoolean(SecurePreferencesKey.DEBUG_AUTHENTICATED.key, value ?: false)
            .apply()
    }

    fun getMmsAccessToken(): String? {
        return getSecurePreferences().getString(SecurePreferencesKey.MMS_ACCESS_TOKEN.key, "")
    }

    fun setMmsAccessToken(value: String?) {
        getSecurePreferences().edit().putString(SecurePreferencesKey.MMS_ACCESS_TOKEN.key, value).apply()
    }

    /**
     * First moves any non-empty GUID left in the default SharedPreferences into the encrypted
     * store and deletes the old copy, so that legacy value replaces one already stored. If the
     * encrypted store still has none, one is derived and saved, and later calls return the saved
     * value.
     */
    fun getCalculatedGuid(): String? {
        val legacyPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val legacyCalculatedGuidKey = LegacyPreferencesKey.CALCULATED_GUID
        val legacyCalculatedGuid = legacyPreferences.getString(legacyCalculatedGuidKey.key, "")
        if (!legacyCalculatedGuid.isNullOrEmpty()) {
            setCalculatedGuid(legacyCalculatedGuid)
            legacyPreferences.edit().remove(legacyCalculatedGuidKey.key).apply()
        }

        var calculatedGuid = getSecurePreferences().getString(SecurePreferencesKey.CALCULATED_GUID.key, "")
        if (calculatedGuid.isNullOrEmpty()) {
            // Calls the private overload below, which takes the context as a parameter.
            calculatedGuid = getCalculatedGuid(context)
            setCalculatedGuid(calculatedGuid)
        }

        return calculatedGuid
    }

    fun setCalculatedGuid(value: String?) {
        getSecurePreferences().edit().putString(SecurePreferencesKey.CALCULATED_GUID.key, value).apply()
    }

    fun isMmsDeviceLockEnabled(): Boolean? {
        return getSecurePreferences().getBoolean(SecurePreferencesKey.MMS_DEVICE_LOCK_ENABLED.key, false)
    }

    fun setMmsDeviceLockEnabled(value: Boolean?) {
        getSecurePreferences().edit()
                .putBoolean(SecurePreferencesKey.MMS_DEVICE_LOCK_ENABLED.key, value ?: false)
                .apply()
    }

    fun getMmsDeviceLockPin(): String? {
        return getSecurePreferences().getString(SecurePreferencesKey.MMS_DEVICE_LOCK_PIN.key, "")
    }

    fun setMmsDeviceLockPin(value: String?) {
        getSecurePreferences().edit().putString(SecurePreferencesKey.MMS_DEVICE_LOCK_PIN.key, value).apply()
    }

    fun getAcAccessKey(): String? {
        return getSecurePreferences().getString(SecurePreferencesKey.AC_ACCESS_KEY.key, "")
    }

    fun setAcAccessKey(value: String?) {
        getSecurePreferences().edit().putString(SecurePreferencesKey.AC_ACCESS_KEY.key, value).apply()
    }

    fun getAcAccessToken(): String? {
        return getSecurePreferences().getString(SecurePreferencesKey.AC_ACCESS_TOKEN.key, "")
    }

    fun setAcAccessToken(value: String?) {
        getSecurePreferences().edit().putString(SecurePreferencesKey.AC_ACCESS_TOKEN.key, value).apply()
    }

    fun getFirebaseToken(): String? {
        return getSecurePreferences().getString(SecurePreferencesKey.FIREBASE_TOKEN.key, "")
    }

    fun setFirebaseToken(value: String?) {
        getSecurePreferences().edit().putString(SecurePreferencesKey.FIREBASE_TOKEN.key, value).apply()
    }

    fun getSimSerial(): String? {
        return getSecurePreferences().getString(SecurePreferencesKey.SIM_SERIAL.key, "")
    }

    fun setSimSerial(value: String?) {
        getSecurePreferences().edit().putString(SecurePreferencesKey.SIM_SERIAL.key, value).apply()
    }

    fun getSimSerialTwo(): String? {
        return getSecurePreferences().getString(SecurePreferencesKey.SIM_SERIAL_TWO.key, "")
    }

    fun setSimSerialTwo(value: String?) {
        getSecurePreferences().edit().putString(SecurePreferencesKey.SIM_SERIAL_TWO.key, value).apply()
    }

    /**
     * Unlike the other string getters, a missing device name reads as the literal text "device
     * name".
     */
    fun getDeviceName(): String? {
        return getSecurePreferences().getString(SecurePreferencesKey.DEVICE_NAME.key, "device name")
    }

    fun setDeviceName(value: String?) {
        getSecurePreferences().edit().putString(SecurePreferencesKey.DEVICE_NAME.key, value).apply()
    }

    fun getAppLockScreenPin(): String? {
        return getSecurePreferences().getString(SecurePreferencesKey.APP_LOCK_SCREEN_PIN.key, "")
    }

    fun setAppLockScreenPin(value: String?) {
        getSecurePreferences().edit().putString(SecurePreferencesKey.APP_LOCK_SCREEN_PIN.key, value).apply()
    }

    /**
     * A missing index reads as 0 and setting null stores 0, so 0 cannot be told apart from unset.
     */
    fun getAppLockSelectedSecurityQuestion(): Int? {
        return getSecurePreferences().getInt(SecurePreferencesKey.APP_LOCK_SELECTED_SECURITY_QUESTION.key, 0)
    }

    fun setAppLockSelectedSecurityQuestion(value: Int?) {
        getSecurePreferences().edit()
            .putInt(SecurePreferencesKey.APP_LOCK_SELECTED_SECURITY_QUESTION.key, value ?: 0)
            .apply()
    }

    fun getAppLockSecurityAnswer(): String? {
        return getSecurePreferences().getString(SecurePreferencesKey.APP_LOCK_SECURITY_ANSWER.key, "")
    }

    fun setAppLockSecurityAnswer(value: String?) {
        getSecurePreferences().edit().putString(SecurePreferencesKey.APP_LOCK_SECURITY_ANSWER.key, value).apply()
    }

    /**
     * These generic accessors reach any key in the encrypted store, including the keys the typed
     * methods use; writes made here bypass cachedAccountState.
     */
    fun getString(key: String, defaultValue: String?): String? {
        return getSecurePreferences().getString(key, defaultValue)
    }

    fun setString(key: String, value: String?) {
        getSecurePreferences().edit().putString(key, value).apply()
    }

    /**
     * Registering builds the encrypted store if needed. SharedPreferences holds listeners weakly,
     * so the caller must keep its own reference for callbacks to keep arriving.
     */
    fun registerListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        getSecurePreferences().registerOnSharedPreferenceChangeListener(listener)
    }

    fun unregisterListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        getSecurePreferences().unregisterOnSharedPreferenceChangeListener(listener)
    }

    @SuppressLint("HardwareIds")
    private fun getCalculatedGuid(context: Context?): String {
        if (context == null) return ""

        val mediaDRMSystemId = MediaDRMUtils.getMediaDRMUniqueDeviceId()

        return Hashes.calculateMD5OfString(mediaDRMSystemId.replace(" ", ""))
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: SecurePreferences? = null

        @JvmStatic
        fun getInstance(context: Context): SecurePreferences {
            if (instance == null) {
                instance = SecurePreferences(context)
            }

            return instance!!
        }
    }
}
