/*
 * Gson request model for client program and engine details; all four fields are nullable, so any
 * may be absent.
 */
package de.melteza.mobilesecurity.business.mdm.commonInfo.request

import com.google.gson.annotations.SerializedName

data class ClientInfo (

    @SerializedName("programVersion")
    val programVersion: String?,

    @SerializedName("engineType")
    val engineType: Int?,

    @SerializedName("engineVersion")
    val engineVersion: String?,

    @SerializedName("engineDate")
    val engineDate: String?
)
