/*
 * Declares the Retrofit call that posts an already encoded byte body to email/receive and returns
 * the raw response, with no body parsed.
 */
package de.melteza.lockscreen.passwordrecovery.api

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ActionCenterService {

    @Headers("Content-Type: application/octet-stream")
    @POST("email/receive")
    suspend fun sendPINRecoveryEmail(@Body request: RequestBody): Response<Void>

}
