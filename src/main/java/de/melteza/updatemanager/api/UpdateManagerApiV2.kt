package de.melteza.updatemanager.api

import de.melteza.updatemanager.data.model.ExternalDeleteAccount
import de.melteza.updatemanager.data.model.v2.Authentication
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Version 2 of the update manager's JSON api: account calls authorised by a token from
 * [postAuthentication].
 */
interface UpdateManagerApiV2 {

    @POST
    suspend fun postAuthentication(@Url url: String, @Body body: Authentication.Request): Response<Authentication.Response>

    @POST
    suspend fun postDeleteAccount(
        @Url url: String,
        @Header("Authorization") authorization: String,
        @Body body: ExternalDeleteAccount.Request
    ): Response<ExternalDeleteAccount.Response>
}
