/*
 * Reports, for each feature in a given map, which of its required permissions are not granted. The
 * public method walks the map and, for each group, merges three checks: runtime permission names
 * go to the permission checker, feature permissions are expanded by SDK level before the same
 * checker, and special permissions go to their own dedicated checkers. Features with nothing
 * missing are dropped. The SDK level here comes from Build.VERSION, not from a build version
 * accessor.
 */
package de.melteza.mobilesecurity.mdm.permissionchecker

import android.content.Context

import de.melteza.antitheft.lockscreen.deviceadmin.DeviceAdminHandler
import de.melteza.lockdetection.UsageStatisticsPermissionChecker
import de.melteza.mobilesecurity.business.mdm.permissionchecker.AndroidFeature
import de.melteza.mobilesecurity.business.mdm.permissionchecker.FeatureWithMissingPermission
import de.melteza.mobilesecurity.permission.BatteryOptimisationChecker
import de.melteza.mobilesecurity.permission.OverdrawPermissionChecker
import de.melteza.mobilesecurity.permission.PermissionChecker
import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissions
import de.melteza.webprotection.AccessibilityChecker
import de.melteza.webprotection.AccessibilityInformation

public class BusinessPermissionGroupChecker(
    private val permissionChecker: PermissionChecker,
    private val usageStatisticsPermissionChecker: UsageStatisticsPermissionChecker,
    private val deviceAdminHandler: DeviceAdminHandler,
    private val overdrawPermissionChecker: OverdrawPermissionChecker,
    private val accessibilityChecker: AccessibilityChecker,
    private val batteryOptimisationChecker: BatteryOptimisationChecker,
    private val context: Context
) {

    /**
     * Example: {SCAN -> group with BATTERY_OPTIMISATION} while battery optimisation is not ignored
     * gives [FeatureWithMissingPermission(SCAN, ["Battery Optimisation"])]. An empty map gives an
     * empty list.
     */
    public fun checkForFeaturesWithMissingPermissions(businessBusinessPermissionGroups: Map<AndroidFeature, BusinessPermissionGroup>): List<FeatureWithMissingPermission> {

        val featuresWithMissingPermissions =
            businessBusinessPermissionGroups.keys.associateWith { androidFeature ->
                val businessPermissionGroup = businessBusinessPermissionGroups[androidFeature]!!
                checkForFeaturesWithMissingPermissions(businessPermissionGroup)
            }.filter { it.value.isNotEmpty() }

        return featuresWithMissingPermissions.map {
            FeatureWithMissingPermission(
                feature = it.key,
                missingPermissions = it.value
            )
        }
    }


    /**
     * Set union drops names repeated across categories and keeps the order runtime, feature,
     * special.
     */
    private fun checkForFeaturesWithMissingPermissions(businessPermissionGroup: BusinessPermissionGroup): List<String> {

        val missingRuntimePermissions =
            checkForMissingRuntimePermissions(businessPermissionGroup.runtimePermissions)

        val missingFeaturePermissions =
            checkForMissingFeaturePermissions(businessPermissionGroup.featurePermissions)

        val missingSpecialPermissions =
            checkForMissingSpecialPermissions(businessPermissionGroup.specialPermissions)

        return (missingRuntimePermissions + missingFeaturePermissions + missingSpecialPermissions).toList()
    }

    private fun checkForMissingRuntimePermissions(runtimePermissions: Set<String>): Set<String> {
        // Blank names are removed, and the checker is not called at all when none remain.
        val permissions =
            runtimePermissions.filter { it.isNotBlank() }.toTypedArray()
        return if (permissions.isEmpty()) {
            emptySet()
        } else {
            permissionChecker.filterMissingPermissions(context, permissions).toSet()
        }
    }

    private fun checkForMissingFeaturePermissions(featurePermissions: Set<FeaturePermissions>): Set<String> {
        val missingPermissions = mutableListOf<String>()
        featurePermissions.forEach { featurePermission ->
            val permissions = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                if (featurePermission.isOnlySettingsPermission()) {
                    arrayOf(featurePermission.getSettingsPermission())
                } else {
                    (featurePermission.getRuntimePermissions() + featurePermission.getSettingsPermission())
                }
            } else {
                featurePermission.getRuntimePermissions()
            }.filter { it.isNotBlank() }.toTypedArray()

            // Each feature permission is checked on its own, and the results accumulate in one
            // list.
            missingPermissions += if (permissions.isEmpty()) {
                emptyList()
            } else {
                permissionChecker.filterMissingPermissions(
                    context,
                    permissions
                )
            }
        }
        // Two feature permissions that share a permission would add it twice, so toSet
        // deduplicates.
        return missingPermissions.toSet()
    }

    private fun checkForMissingSpecialPermissions(specialPermissions: Set<SpecialPermission>): Set<String> {
        // Each entry yields itself when its checker reports it not granted and null otherwise, and
        // null is then dropped. Example: {OVERDRAW, BATTERY_OPTIMISATION} with overdraw granted
        // gives {"Battery Optimisation"}.
        val missingSpecialPermissions = specialPermissions.map {
            // The when has no else branch, so adding a SpecialPermission value fails to compile
            // until a branch is added here.
            when (it) {
                SpecialPermission.OVERDRAW -> {
                    it.takeIf {
                        !overdrawPermissionChecker.isOverdrawPermissionGranted()
                    }
                }

                SpecialPermission.USAGE_STATISTICS -> {
                    it.takeIf {
                        !usageStatisticsPermissionChecker.isUsageStatisticsPermissionGranted()
                    }
                }

                SpecialPermission.DEVICE_ADMIN -> {
                    it.takeIf {
                        !deviceAdminHandler.isDeviceAdminPermissionGranted(context)
                    }
                }

                SpecialPermission.ACCESSIBILITY_SERVICE -> {
                    it.takeIf {
                        // A new AccessibilityInformation is built from the context on every check.
                        !accessibilityChecker.isServiceEnabled(
                            AccessibilityInformation(
                                context
                            )
                        )
                    }
                }

                SpecialPermission.BATTERY_OPTIMISATION -> {
                    it.takeIf {
                        !batteryOptimisationChecker.isBatteryOptimisationIgnored()
                    }
                }
            }?.permissionName
        }
        return missingSpecialPermissions.filterNotNull().toSet()
    }

}
