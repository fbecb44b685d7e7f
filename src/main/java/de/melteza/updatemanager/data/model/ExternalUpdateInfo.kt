package de.melteza.updatemanager.data.model

import com.google.gson.annotations.SerializedName

/**
 * Body and answer of `POST api/update/info`: the licence state of an account on this device.
 */
sealed class ExternalUpdateInfo {

    data class Request(
        @SerializedName(value = "username")
        val username: String,
        @SerializedName(value = "password")
        val password: String,
        @SerializedName(value = "component")
        val component: String,
        @SerializedName(value = "language")
        val language: String,
        @SerializedName(value = "computerId")
        val computerId: Int,
        @SerializedName(value = "version")
        val version: String?,
        @SerializedName(value = "clientIdentifier")
        val clientIdentifier: ExternalClientIdentifier
    )

    /**
     * [expirationDate] is "yyyy-MM-dd'T'HH:mm:ss" or "yyyy-MM-dd"; [error] is the server status.
     */
    data class Response(
        @SerializedName(value = "error")
        val error: Int?,
        @SerializedName(value = "expirationDate")
        val expirationDate: String?,
        @SerializedName(value = "manageDevicesUrl")
        val manageDevicesUrl: String?,
        @SerializedName(value = "showAppStore")
        val showAppStore: Boolean?
    ) : ApiResponse {

        override val errorCode: Int?
            get() = error
    }
}
