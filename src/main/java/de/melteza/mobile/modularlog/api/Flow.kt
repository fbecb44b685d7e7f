/*
 * Tags each log call with the area of the app it came from. UNKNOWN covers calls with no better
 * match.
 */
package de.melteza.mobile.modularlog.api

/**
 * Defines from which flow a log was called.
 */
enum class Flow {
    ADMIN,
    ANTI_THEFT,
    APP_CONTROL,
    AUTH,
    CLOUD_REG,
    CORE,
    ENCRYPTION,
    FLAVOR,
    HASH_CALCULATION,
    HTTP,
    LAUNCH,
    LOCATE,
    LOGGING,
    MDM,
    MII,
    MSEC,
    PERMISSIONS,
    PREFERENCES,
    PURCHASE,
    PUSH,
    SCAN,
    SETTINGS,
    SIM_CARD,
    STORAGE,
    TEST,
    UNKNOWN,
    UPDATE,
    VPN,
    WEB_PROTECTION
}
