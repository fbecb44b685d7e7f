package de.melteza.updatemanager.data.model

import com.google.gson.annotations.SerializedName

/**
 * Body and answer of the account deletion (v2 api, authorised by the token of
 * [de.melteza.updatemanager.data.model.v2.Authentication]).
 */
sealed class ExternalDeleteAccount {

    data class Request(
        @SerializedName(value = "username")
        val username: String,
        @SerializedName(value = "password")
        val password: String,
        @SerializedName(value = "component")
        val component: String,
        @SerializedName(value = "version")
        val version: String
    )

    data class Response(
        @SerializedName(value = "error")
        val error: Int?
    ) : ApiResponse {

        override val errorCode: Int?
            get() = error
    }
}
