package de.melteza.mobile.encryptedpreferences

/**
 * Names the values had in the default (unencrypted) preferences before they moved to
 * [SecurePreferences]. Changing one leaves the old value behind unmigrated.
 */
enum class LegacyPreferencesKey(val key: String) {

    REGISTRATION_NUMBER("preference_key_registration_number"),

    ACCOUNT_NAME("preference_key_account_name"),
    ACCOUNT_PASSWORD("preference_key_account_password"),
    ACCOUNT_EMAIL("preference_key_account_email"),
    FIRST_NAME("preference_key_first_name"),
    LAST_NAME("preference_key_last_name"),
    TRIAL_ID("preference_key_trial_id"),
    LOGIN_LIMIT("preference_key_login_limit"),

    APP_STORE_ALLOWED("preference_key_app_store_allowed"),

    CALCULATED_GUID("preference_key_calculated_guid"),

    MMS_ACCESS_TOKEN("preference_key_mms_access_key"),
    MMS_DEVICE_LOCK_ENABLED("preference_key_device_lock_enabled"),
    MMS_DEVICE_LOCK_PIN("preference_key_device_lock_screen_pin"),

    AC_ACCESS_KEY("actioncenter_access_key"),
    AC_ACCESS_TOKEN("actioncenter_token"),

    FIREBASE_TOKEN("preference_key_firebase_token"),

    SIM_SERIAL("preference_key_sim_serial"),
    SIM_SERIAL_TWO("preference_key_sim_serial_two"),
    DEVICE_NAME("preference_key_device_name"),

    /**
     * Holds the AccountState ordinal as an int.
     */
    ACCOUNT_STATE("preference_key_account_state"),

    APP_LOCK_SCREEN_PIN("lockscreen_password"),
    APP_LOCK_SELECTED_SECURITY_QUESTION("preference_key_selected_security_question"),
    APP_LOCK_SECURITY_ANSWER("preference_key_security_answer"),
}
