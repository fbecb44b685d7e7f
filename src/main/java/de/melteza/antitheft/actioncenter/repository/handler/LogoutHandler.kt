/*
 * Sends the caller-built LogoutRequest to Action Center asynchronously to log out or remove the
 * device. Both 200 and 410 count as success. A 403 hands back the credentials and the request, so
 * the receiver has what it needs to renew the token and retry. Other statuses report their code
 * and log an error, while transport failures are only logged.
 */
package de.melteza.antitheft.actioncenter.repository.handler

import de.melteza.antitheft.actioncenter.repository.connection.ActionCenterService
import de.melteza.antitheft.actioncenter.repository.request.LogoutRequest
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Handler for requesting Action Center for removing the relation between device and id.
 */
class LogoutHandler(private val callback: Callback) {

    /**
     * Invoked during an requested remove / logout the machine from action center
     */
    fun unregisterUser(retrofitClient: Retrofit, accessKey: String, machineName: String, dataRequest: LogoutRequest) {
        // An empty access key fails synchronously with -1 and sends nothing.
        if (accessKey.isEmpty()) {
            callback.onLogoutError(-1)
            return
        }

        val actionCenterService = retrofitClient.create(ActionCenterService::class.java)
        // accessKey and machineName are not part of the request body. They serve only the guard
        // above and the 403 callback.
        val retrofitCall = actionCenterService.logoutDevice(dataRequest)
        retrofitCall.enqueue(object : retrofit2.Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                when (response.code()) {
                    200 -> callback.onLogoutSuccess()
                    403 -> callback.onLogoutForbidden(accessKey, machineName, dataRequest)
                    // HTTP 410 (Gone) is handled exactly like 200, so the caller sees
                    // onLogoutSuccess for either status.
                    410 -> callback.onLogoutSuccess()
                    else -> {
                        callback.onLogoutError(response.code())
                        Log.error(Flow.MSEC, LogoutHandler::class.java, "Could not delete / log out user")
                    }
                }
            }

            // No callback fires here, so onLogoutError is not raised for network failures.
            override fun onFailure(call: Call<Void>, t: Throwable) {
                Log.error(Flow.MSEC, LogoutHandler::class.java, "Failure while deleting/logging out user")
            }
        })
    }

    interface Callback {

        fun onLogoutSuccess()

        fun onLogoutForbidden(accessKey: String, machineName: String, dataRequest: LogoutRequest)

        fun onLogoutError(errorCode: Int)
    }
}
