/*
 * A single switch from a profile response that turns SIM card protection on, off by default.
 */
package de.melteza.mobilesecurity.business.mdm.commonInfo.response

import com.google.gson.annotations.SerializedName

data class SimCardProtectionSettings (
    @SerializedName("enabled") val enabled: Boolean? = false
)
