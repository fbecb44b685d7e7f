/*
 * Wraps every feature with missing permissions into one JSON report body.
 */
package de.melteza.mobilesecurity.business.mdm.permissionchecker

import com.google.gson.annotations.SerializedName

/**
 * An empty list still serializes as an empty JSON array.
 */
data class MissingPermissionReportRequest(
    @SerializedName("featuresWithMissingPermissions")
    val featuresWithMissingPermissions: List<FeatureWithMissingPermission>
)
