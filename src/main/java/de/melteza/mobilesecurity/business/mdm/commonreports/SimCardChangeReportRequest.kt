/*
 * Gson request body reporting a SIM card change with a location and radius.
 */
package de.melteza.mobilesecurity.business.mdm.commonreports

import com.google.gson.annotations.SerializedName

/**
 * Unset values default to zero.
 */
data class SimCardChangeReportRequest(
    @SerializedName("latitude")
    val latitude: Double = 0.0,
    @SerializedName("longitude")
    val longitude: Double = 0.0,
    @SerializedName("radius")
    val radius: Float = 0f
)
