package de.melteza.mobilesecurity.permission.featurepermissions

/**
 * The feature permissions a managed device is checked for.
 */
enum class FeaturePermissionType(val featurePermission: FeaturePermissions) {
    SCAN(FeaturePermissionsScan()),
    LOCATION(FeaturePermissionsLocation()),
    BACKGROUND_LOCATION(FeaturePermissionsBackgroundLocation()),
    PHONE_STATE(FeaturePermissionsPhoneState()),
}
