package de.melteza.mobile.encryptedpreferences

/**
 * The entries [PreferencesMigrator] moves from the default preferences into [SecurePreferences],
 * in this order. decryptLegacy marks a legacy value that was stored through Crypto.encryptAndEncode.
 */
enum class SecurePreferenceMigration(
    val migrantKey: LegacyPreferencesKey,
    val newKey: SecurePreferencesKey,
    val preferenceType: SecurePreferenceType,
    val decryptLegacy: Boolean = false,
) {
    REGISTRATION_NUMBER(LegacyPreferencesKey.REGISTRATION_NUMBER, SecurePreferencesKey.REGISTRATION_NUMBER, SecurePreferenceType.STRING),
    ACCOUNT_NAME(LegacyPreferencesKey.ACCOUNT_NAME, SecurePreferencesKey.ACCOUNT_NAME, SecurePreferenceType.STRING),
    ACCOUNT_PASSWORD(LegacyPreferencesKey.ACCOUNT_PASSWORD, SecurePreferencesKey.ACCOUNT_PASSWORD, SecurePreferenceType.STRING),
    ACCOUNT_EMAIL(LegacyPreferencesKey.ACCOUNT_EMAIL, SecurePreferencesKey.ACCOUNT_EMAIL, SecurePreferenceType.STRING),
    FIRST_NAME(LegacyPreferencesKey.FIRST_NAME, SecurePreferencesKey.FIRST_NAME, SecurePreferenceType.STRING),
    LAST_NAME(LegacyPreferencesKey.LAST_NAME, SecurePreferencesKey.LAST_NAME, SecurePreferenceType.STRING),
    TRIAL_ID(LegacyPreferencesKey.TRIAL_ID, SecurePreferencesKey.TRIAL_ID, SecurePreferenceType.STRING),
    LOGIN_LIMIT(LegacyPreferencesKey.LOGIN_LIMIT, SecurePreferencesKey.LOGIN_LIMIT, SecurePreferenceType.STRING),
    APP_STORE_ALLOWED(LegacyPreferencesKey.APP_STORE_ALLOWED, SecurePreferencesKey.APP_STORE_ALLOWED, SecurePreferenceType.BOOLEAN),
    MMS_ACCESS_TOKEN(LegacyPreferencesKey.MMS_ACCESS_TOKEN, SecurePreferencesKey.MMS_ACCESS_TOKEN, SecurePreferenceType.STRING),
    MMS_DEVICE_LOCK_ENABLED(LegacyPreferencesKey.MMS_DEVICE_LOCK_ENABLED, SecurePreferencesKey.MMS_DEVICE_LOCK_ENABLED, SecurePreferenceType.BOOLEAN),
    MMS_DEVICE_LOCK_PIN(LegacyPreferencesKey.MMS_DEVICE_LOCK_PIN, SecurePreferencesKey.MMS_DEVICE_LOCK_PIN, SecurePreferenceType.STRING),
    AC_ACCESS_KEY(LegacyPreferencesKey.AC_ACCESS_KEY, SecurePreferencesKey.AC_ACCESS_KEY, SecurePreferenceType.STRING),
    AC_ACCESS_TOKEN(LegacyPreferencesKey.AC_ACCESS_TOKEN, SecurePreferencesKey.AC_ACCESS_TOKEN, SecurePreferenceType.STRING),
    FIREBASE_TOKEN(LegacyPreferencesKey.FIREBASE_TOKEN, SecurePreferencesKey.FIREBASE_TOKEN, SecurePreferenceType.STRING),
    SIM_SERIAL(LegacyPreferencesKey.SIM_SERIAL, SecurePreferencesKey.SIM_SERIAL, SecurePreferenceType.STRING),
    SIM_SERIAL_TWO(LegacyPreferencesKey.SIM_SERIAL_TWO, SecurePreferencesKey.SIM_SERIAL_TWO, SecurePreferenceType.STRING),
    DEVICE_NAME(LegacyPreferencesKey.DEVICE_NAME, SecurePreferencesKey.DEVICE_NAME, SecurePreferenceType.STRING),
    ACCOUNT_STATE(LegacyPreferencesKey.ACCOUNT_STATE, SecurePreferencesKey.ACCOUNT_STATE, SecurePreferenceType.ACCOUNT_STATE),
    APP_LOCK_SCREEN_PIN(LegacyPreferencesKey.APP_LOCK_SCREEN_PIN, SecurePreferencesKey.APP_LOCK_SCREEN_PIN, SecurePreferenceType.STRING),
    APP_LOCK_SELECTED_SECURITY_QUESTION(LegacyPreferencesKey.APP_LOCK_SELECTED_SECURITY_QUESTION, SecurePreferencesKey.APP_LOCK_SELECTED_SECURITY_QUESTION, SecurePreferenceType.INT),
    APP_LOCK_SECURITY_ANSWER(LegacyPreferencesKey.APP_LOCK_SECURITY_ANSWER, SecurePreferencesKey.APP_LOCK_SECURITY_ANSWER, SecurePreferenceType.STRING),
}
