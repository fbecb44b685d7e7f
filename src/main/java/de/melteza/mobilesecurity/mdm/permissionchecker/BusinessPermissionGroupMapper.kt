/*
 * Builds the permission requirements of every AndroidFeature value as a map of
 * BusinessPermissionGroup, the shape that BusinessPermissionGroupChecker's public method takes.
 * Some runtime permissions are included only for certain build version codes, read from the
 * accessor that is passed in. Most features also require the BATTERY_OPTIMISATION special
 * permission.
 */
package de.melteza.mobilesecurity.mdm.permissionchecker

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build

import de.melteza.mobile.buildconfig.DefaultBuildVersionAccessor
import de.melteza.mobilesecurity.business.mdm.permissionchecker.AndroidFeature
import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissionType

/**
 * This class estimates all permission groups which are needed for a specific feature.
 */
public  object BusinessPermissionGroupMapper {

    /**
     * associateWith yields one entry per enum value, in values() order.
     */
    public fun permissionGroupsForAllFeatures(defaultBuildVersionAccessor: DefaultBuildVersionAccessor): Map<AndroidFeature, BusinessPermissionGroup> {
        return AndroidFeature.values().associateWith { androidFeature ->
            mapSpecificFeature(
                feature = androidFeature,
                defaultBuildVersionAccessor
            )
        }
    }


    /**
     * The lint suppression covers version-bound constants such as POST_NOTIFICATIONS, which are
     * referenced on every version but are only added when their version check passes.
     */
    @SuppressLint("InlinedApi")
    private fun mapSpecificFeature(
        feature: AndroidFeature,
        defaultBuildVersionAccessor: DefaultBuildVersionAccessor
    ): BusinessPermissionGroup {
        // No else branch, so a new AndroidFeature value must get its own mapping here before the
        // code compiles.
        return when (feature) {
            // setOfNotNull drops the permission when takeIf yields null. With version code 32 the
            // group is empty and nothing is required. With 33 (TIRAMISU) it is
            // {POST_NOTIFICATIONS}.
            AndroidFeature.NOTIFICATION -> BusinessPermissionGroup(
                runtimePermissions = setOfNotNull(
                    Manifest.permission.POST_NOTIFICATIONS.takeIf {
                        defaultBuildVersionAccessor.buildVersionCode >= Build.VERSION_CODES.TIRAMISU
                    }
                )
            )

            AndroidFeature.SCAN -> BusinessPermissionGroup(
                featurePermissions = setOf(
                    FeaturePermissionType.SCAN.featurePermission
                ),
                specialPermissions = setOf(SpecialPermission.BATTERY_OPTIMISATION)
            )

            AndroidFeature.ALARM -> BusinessPermissionGroup(
                specialPermissions = setOf(SpecialPermission.BATTERY_OPTIMISATION)
            )

            // Both location feature permissions are listed. The checker turns each into the
            // runtime or settings permissions that apply on the running SDK level.
            AndroidFeature.LOCATE -> BusinessPermissionGroup(
                featurePermissions = setOf(
                    FeaturePermissionType.LOCATION.featurePermission,
                    FeaturePermissionType.BACKGROUND_LOCATION.featurePermission
                ),
                specialPermissions = setOf(SpecialPermission.BATTERY_OPTIMISATION)
            )

            // LOCK and WIPE require the same special permissions.
            AndroidFeature.LOCK -> BusinessPermissionGroup(
                specialPermissions = setOf(
                    SpecialPermission.DEVICE_ADMIN,
                    SpecialPermission.BATTERY_OPTIMISATION
                )
            )

            AndroidFeature.WIPE -> BusinessPermissionGroup(
                specialPermissions = setOf(
                    SpecialPermission.DEVICE_ADMIN,
                    SpecialPermission.BATTERY_OPTIMISATION
                )
            )

            // SIM change detection needs phone state in addition to the same location permissions
            // as LOCATE.
            AndroidFeature.SIM_CHANGE -> BusinessPermissionGroup(
                featurePermissions = setOf(
                    FeaturePermissionType.PHONE_STATE.featurePermission,
                    FeaturePermissionType.LOCATION.featurePermission,
                    FeaturePermissionType.BACKGROUND_LOCATION.featurePermission
                ),
                specialPermissions = setOf(SpecialPermission.BATTERY_OPTIMISATION)
            )

            // ALLOW_LIST requires three special permissions, each verified by a separate checker.
            AndroidFeature.ALLOW_LIST -> BusinessPermissionGroup(
                specialPermissions = setOf(
                    SpecialPermission.USAGE_STATISTICS,
                    SpecialPermission.OVERDRAW,
                    SpecialPermission.BATTERY_OPTIMISATION
                )
            )

            AndroidFeature.WEB_PROTECTION -> BusinessPermissionGroup(
                specialPermissions = setOf(
                    SpecialPermission.ACCESSIBILITY_SERVICE,
                    SpecialPermission.BATTERY_OPTIMISATION
                )
            )

            // With version code 28 (P) or lower, both ACCESS_FINE_LOCATION and CHANGE_WIFI_STATE
            // are required. With 29 only CHANGE_WIFI_STATE remains.
            AndroidFeature.SUGGEST_WIFI ->
                BusinessPermissionGroup(
                    runtimePermissions = setOfNotNull(
                        Manifest.permission.ACCESS_FINE_LOCATION.takeIf {
                            defaultBuildVersionAccessor.buildVersionCode <= Build.VERSION_CODES.P
                        },
                        Manifest.permission.CHANGE_WIFI_STATE
                    )
                )
        }
    }
}
