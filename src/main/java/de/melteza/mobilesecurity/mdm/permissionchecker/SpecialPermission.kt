/*
 * Permissions verified by dedicated checkers; the first two names are manifest permissions, the
 * others plain labels.
 */
package de.melteza.mobilesecurity.mdm.permissionchecker

public enum class SpecialPermission(val permissionName: String) {
    OVERDRAW("android.permission.SYSTEM_ALERT_WINDOW"),
    USAGE_STATISTICS("android.permission.PACKAGE_USAGE_STATS"),
    DEVICE_ADMIN("Device Admin"),
    ACCESSIBILITY_SERVICE("Accessibility Service"),
    BATTERY_OPTIMISATION("Battery Optimisation"),
}
