/*
 * Pairs one feature with the permission names it still lacks, for JSON reporting.
 */
package de.melteza.mobilesecurity.business.mdm.permissionchecker

import com.google.gson.annotations.SerializedName

/**
 * The list holds permission names as plain strings.
 */
data class FeatureWithMissingPermission(
    @SerializedName("feature")
    val feature: AndroidFeature,
    @SerializedName("missingPermissions")
    val missingPermissions: List<String>
)
