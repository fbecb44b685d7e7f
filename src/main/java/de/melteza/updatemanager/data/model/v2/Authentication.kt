/*
 * Models the version-2 authentication exchange: Request carries the credentials that Gson
 * serializes, and Response derives its ApiResponse error code only from whether a token came back.
 */
package de.melteza.updatemanager.data.model.v2

import com.google.gson.annotations.SerializedName
import de.melteza.updatemanager.data.model.ApiResponse
import de.melteza.updatemanager.data.model.ExternalUpdateManagerServerStatus

sealed class Authentication {

    data class Request(
        @SerializedName(value = "username")
        val username: String,
        @SerializedName(value = "password")
        val password: String,
        @SerializedName(value = "allowExpiredLogin")
        val allowExpiredLogin: Boolean = true
    )

    class Response(
        @SerializedName(value = "token")
        val token: String?
    ) : ApiResponse {

        /**
         * Any non-null token counts as SUCCESS; a null token maps to ERROR_AUTH_FAILED.
         */
        override val errorCode: Int?
            get() = if (token != null) {
                ExternalUpdateManagerServerStatus.SUCCESS.errorCode
            } else {
                ExternalUpdateManagerServerStatus.ERROR_AUTH_FAILED.errorCode
            }
    }

}
