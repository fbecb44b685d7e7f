/*
 * Logs the device in with its access key and machine name, then reports either a login token or an
 * error code through the Callback. An empty key fails at once with -1 and makes no network call.
 * Otherwise the request runs asynchronously. A 200 with a non-empty token succeeds; any other
 * outcome reports the HTTP status or -1.
 */
package de.melteza.antitheft.actioncenter.repository.handler

import de.melteza.antitheft.actioncenter.repository.connection.ActionCenterService
import de.melteza.antitheft.actioncenter.repository.request.LoginRequest
import de.melteza.antitheft.actioncenter.repository.response.LoginResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit

/**
 *  Handler for logging the device in to Action Center.
 */
class LoginHandler(private val callback: Callback) {

    /**
     * Logs the device in to Action Center to get a login token
     */
    fun loginDevice(retrofitClient: Retrofit, accessKey: String, machineName: String) {
        // Because of this early return, onLoginError fires synchronously on the calling thread,
        // before loginDevice returns.
        if (accessKey.isEmpty()) {
            callback.onLoginError(-1)
            return
        }

        val actionCenterService = retrofitClient.create(ActionCenterService::class.java)
        val body = LoginRequest(accessKey, machineName)
        val retrofitCall = actionCenterService.loginDevice(body)
        retrofitCall.enqueue(object : retrofit2.Callback<LoginResponse> {
            override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                if (response.code() == 200) {
                    val loginToken = response.body()?.token
                    val token = loginToken ?: ""
                    if (token.isNotEmpty())
                        // responseCode here is always 200, because this branch is only reached for
                        // that status.
                        callback.onLoginSuccess(response.code(), token)
                    else
                        callback.onLoginError(-1)
                } else
                    callback.onLoginError(response.code())
            }

            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                // -1 covers empty tokens, empty keys and transport failures, so callers cannot
                // tell these apart by the code.
                callback.onLoginError(-1)
            }
        })
    }

    interface Callback {

        fun onLoginSuccess(responseCode: Int, loginToken: String)

        fun onLoginError(errorCode: Int)
    }
}
