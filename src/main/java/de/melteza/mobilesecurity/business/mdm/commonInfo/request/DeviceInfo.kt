/*
 * Gson request model of device name, platform id, system version and root status; each field is
 * nullable.
 */
package de.melteza.mobilesecurity.business.mdm.commonInfo.request

import com.google.gson.annotations.SerializedName

data class DeviceInfo (

    @SerializedName("deviceName")
    val deviceName: String?,

    @SerializedName("platformId")
    val platformId: Int?,

    @SerializedName("systemVersion")
    val systemVersion: String?,

    @SerializedName("isRooted")
    val isRooted: Boolean?
)
