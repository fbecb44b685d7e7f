/*
 * Request body nesting ClientInfo and DeviceInfo beside a Firebase push token; all three top-level
 * fields are non-null.
 */
package de.melteza.mobilesecurity.business.mdm.commonInfo.request

import com.google.gson.annotations.SerializedName

data class CommonInfoRequest (

    @SerializedName("clientInfo")
    val clientInfo: ClientInfo,

    @SerializedName("deviceInfo")
    val deviceInfo: DeviceInfo,

    @SerializedName("firebasePushToken")
    val firebasePushToken : String
)
