package de.melteza.updatemanager.domain.model

import com.google.gson.annotations.SerializedName
import de.melteza.updatemanager.data.model.ApiResponse

/**
 * Body and answer of the restore of a Google Play subscription to an account.
 */
sealed class RestoreGoogleLicense {

    data class Request(
        @SerializedName(value = "username")
        val username: String,
        @SerializedName(value = "password")
        val password: String,
        @SerializedName(value = "purchaseToken")
        val purchaseToken: String,
        @SerializedName(value = "os")
        val os: MobileOs,
        @SerializedName(value = "licenseType")
        val licenseType: MobileLicenseType
    )

    data class Response(
        @SerializedName(value = "error")
        val error: Int?
    ) : ApiResponse {

        override val errorCode: Int?
            get() = error
    }
}
