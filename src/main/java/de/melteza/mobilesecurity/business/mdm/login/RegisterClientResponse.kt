/*
 * Holds the JSON reply to client registration, carrying an access key.
 */
package de.melteza.mobilesecurity.business.mdm.login

import com.google.gson.annotations.SerializedName

/**
 * The access key is nullable, so a missing key has to be handled.
 */
data class RegisterClientResponse(
    @SerializedName("AccessKey")
    val accessKey: String?
)
