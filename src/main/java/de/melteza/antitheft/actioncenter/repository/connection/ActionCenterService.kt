/*
 * Declares the Action Center HTTP endpoints for Retrofit, which builds the implementation from
 * these annotations. Paths are relative to the base URL of the Retrofit client that creates the
 * service. Each method returns an unexecuted Call for the caller to run, with the request object
 * sent as the body.
 */
package de.melteza.antitheft.actioncenter.repository.connection

import de.melteza.antitheft.actioncenter.repository.request.ActivateRequest
import de.melteza.antitheft.actioncenter.repository.request.CommonSettings
import de.melteza.antitheft.actioncenter.repository.request.FeedbackRequest
import de.melteza.antitheft.actioncenter.repository.request.LoginRequest
import de.melteza.antitheft.actioncenter.repository.request.LogoutRequest
import de.melteza.antitheft.actioncenter.repository.request.PushTokenRequest
import de.melteza.antitheft.actioncenter.repository.request.ScanStateRequest
import de.melteza.antitheft.actioncenter.repository.response.ActivateResponse
import de.melteza.antitheft.actioncenter.repository.response.LoginResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

@Suppress("LongParameterList", "TooManyFunctions")
interface ActionCenterService {

    @POST("auth/activate")
    fun activateDevice(@Body activateRequest: ActivateRequest): Call<ActivateResponse>

    @POST("auth/login")
    fun loginDevice(@Body loginRequest: LoginRequest): Call<LoginResponse>

    /**
     * Endpoints typed Call<Void> expect no response body, so callers can act only on the status of
     * the reply.
     */
    @PUT("unregister")
    fun logoutDevice(@Body logoutRequest: LogoutRequest): Call<Void>

    @POST("deviceResponse")
    fun sendFeedback(@Body feedbackRequest: FeedbackRequest): Call<Void>

    @PUT("commonSettings")
    fun sendCommonSettings(@Body commonSettings: CommonSettings): Call<Void>

    /**
     * Uses the same path as the PUT above and returns the same CommonSettings type that is sent
     * there.
     */
    @GET("commonSettings")
    fun getCommonSettings(): Call<CommonSettings>

    @POST("antitheft/android/pushToken")
    fun sendNewPushToken(@Body pushTokenRequest: PushTokenRequest): Call<Void>

    @PUT("status/scan")
    fun sendScanState(@Body scanStateRequest: ScanStateRequest): Call<Void>
}
