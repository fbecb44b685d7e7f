/*
 * Sends an activation code and machine name to the Action Center service asynchronously and
 * reports the outcome through the injected Callback. Success needs two things: a 200 response and
 * a non-empty access key, which leads to onActivate. Every other outcome calls onActivateError.
 * That call carries the HTTP status for a non-200 reply, or -1 for an empty key or a transport
 * failure.
 */
package de.melteza.antitheft.actioncenter.repository.handler

import de.melteza.antitheft.actioncenter.repository.connection.ActionCenterService
import de.melteza.antitheft.actioncenter.repository.request.ActivateRequest
import de.melteza.antitheft.actioncenter.repository.response.ActivateResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Handler for receiving the access key from Action Center by activating the device.
 */
class ActivateHandler(private val callback: Callback) {

    /**
     * Invoked for enrolling the [machineName]
     */
    fun activateDevice(retrofitClient: Retrofit, activationCode: String, machineName: String) {
        // The service proxy is built from the Retrofit instance passed to each call, so the base
        // URL and converters are whatever that client was configured with.
        val actionCenterService = retrofitClient.create(ActionCenterService::class.java)
        val body = ActivateRequest(activationCode, machineName)
        val retrofitCall = actionCenterService.activateDevice(body)
        retrofitCall.enqueue(object : retrofit2.Callback<ActivateResponse> {

            override fun onResponse(call: Call<ActivateResponse>, response: Response<ActivateResponse>) {
                // Only exactly 200 counts as success. A 201 or 204, for example, goes to the else
                // branch and is reported as that status code.
                if (response.code() == 200) {
                    val accessToken = response.body()?.accessKey
                    // A missing body and a null key both become an empty string, so they share the
                    // -1 error path.
                    val token = accessToken ?: ""
                    if (token.length > 0)
                        callback.onActivate(token, machineName)
                    else
                        callback.onActivateError(-1)
                } else
                    callback.onActivateError(response.code())
            }

            override fun onFailure(call: Call<ActivateResponse>, t: Throwable) {
                callback.onActivateError(-1)
            }
        })
    }

    interface Callback {

        fun onActivate(accessToken: String, machineName: String)

        fun onActivateError(errorCode: Int)
    }
}
