/*
 * Holds Gson-parsed web protection switches: an overall enable flag and a Wi-Fi-only restriction.
 */
package de.melteza.mobilesecurity.business.mdm.commonInfo.response

import com.google.gson.annotations.SerializedName

/**
 * Absent keys default to false.
 */
data class WebProtectionSettings(
    @SerializedName("enableWebProtection")
    val enableWebProtection: Boolean? = false,
    @SerializedName("enableWebProtectionOnlyWifi")
    val enableWebProtectionOnlyWifi: Boolean? = false
)
