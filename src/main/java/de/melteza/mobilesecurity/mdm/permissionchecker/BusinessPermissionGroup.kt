/*
 * Holds the runtime permission names, feature permissions and special permissions that one feature
 * needs; each set defaults to empty.
 */
package de.melteza.mobilesecurity.mdm.permissionchecker

import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissions

public data class BusinessPermissionGroup(
    val runtimePermissions: Set<String> = emptySet(),
    val featurePermissions: Set<FeaturePermissions> = emptySet(),
    val specialPermissions: Set<SpecialPermission> = emptySet()
)
