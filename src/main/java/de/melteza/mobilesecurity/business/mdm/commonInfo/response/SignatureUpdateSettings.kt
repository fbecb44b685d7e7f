/*
 * Signature update options from a profile response: automatic updates, an optional WLAN-only limit
 * and an interval that defaults to 0.
 */
package de.melteza.mobilesecurity.business.mdm.commonInfo.response

import com.google.gson.annotations.SerializedName

data class SignatureUpdateSettings(
    @SerializedName("autoUpdate") val autoUpdate: Boolean? = false,
    @SerializedName("autoUpdateOnlyWlan") val autoUpdateOnlyWlan: Boolean? = false,
    @SerializedName("interval") val interval: Int? = 0
)
