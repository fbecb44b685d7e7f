package de.melteza.updatemanager.domain.model

import java.util.Date

/**
 * The update info of an account as the app asks for it and gets it back.
 */
sealed class UpdateInfo {

    /**
     * The constructor is internal because it takes the internal [LanguageCode].
     */
    class Request internal constructor(
        val username: String,
        val password: String,
        val component: ProductComponent,
        internal val language: LanguageCode,
        val computerId: Int,
        val version: String?,
        val clientId: String?,
        val computerName: String?,
        val os: String,
        val osVersion: String?,
        val product: String,
        val productVersion: String?
    )

    class Response(
        val error: Int,
        val expirationDate: Date?,
        val manageDevicesUrl: String?,
        val showAppStore: Boolean?
    )
}
