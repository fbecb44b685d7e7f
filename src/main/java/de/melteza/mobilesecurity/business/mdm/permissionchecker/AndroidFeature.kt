/*
 * Lists the device features that can be checked for missing permissions.
 */
package de.melteza.mobilesecurity.business.mdm.permissionchecker

/**
 * Gson writes each constant by its name, so renaming one changes the reported value.
 */
enum class AndroidFeature {
    NOTIFICATION,
    SCAN,
    ALARM,
    LOCATE,
    LOCK,
    WIPE,
    SIM_CHANGE,
    ALLOW_LIST,
    WEB_PROTECTION,
    SUGGEST_WIFI
}
