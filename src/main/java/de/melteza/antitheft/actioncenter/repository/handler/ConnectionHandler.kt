/*
 * Logs in to Action Center with a stored access key and machine name, for two purposes. One is
 * refreshing the token so a pending request can continue; the other is checking connectivity to
 * decide whether the client stays or is removed. Both send the same LoginRequest asynchronously
 * and treat only a 200 with a non-empty token as success. The refresh path hands the opaque
 * dataRequest back unchanged and only logs its failures. The check path always ends in exactly one
 * of three callbacks.
 */
package de.melteza.antitheft.actioncenter.repository.handler

import de.melteza.antitheft.actioncenter.repository.connection.ActionCenterService
import de.melteza.antitheft.actioncenter.repository.request.LoginRequest
import de.melteza.antitheft.actioncenter.repository.response.LoginResponse
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Handler that logs in to Action Center with the access key to renew the Action Center token
 * or to check the connection.
 */
class ConnectionHandler(val callback: Callback) {

    /**
     * Logs in again to receive a new Action Center token and passes it on together with [dataRequest].
     */
    fun reloadActionCenterToken(retrofitClient: Retrofit, accessKey: String, machineName: String,
                                dataRequest: Any?) {
        val actionCenterService = retrofitClient.create(ActionCenterService::class.java)
        val body = LoginRequest(accessKey, machineName)
        val retrofitCall = actionCenterService.loginDevice(body)
        retrofitCall.enqueue(object : retrofit2.Callback<LoginResponse> {

            override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                if (response.code() == 200) {
                    // A null body, a null token and an empty token all fall through to
                    // handleLoginError.
                    val loginToken = response.body()?.token
                    val token = loginToken ?: ""
                    if (token.length > 0)
                        // The access key and machine name are passed back with the new token, so
                        // the receiver gets everything needed to resume dataRequest.
                        callback.onActionCenterTokenReceived(accessKey, machineName, token, dataRequest)
                    else
                        handleLoginError()
                } else
                    handleLoginError()
            }

            // Transport failures are only logged. No callback fires, so a caller waiting for
            // onActionCenterTokenReceived hears nothing in this case.
            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                Log.error(Flow.MSEC, ConnectionHandler::class.java, "Error by reloading action center token")
            }
        })
    }

    /**
     * Logs at debug level. It is shared by the empty-token and non-200 branches, and neither of
     * them notifies the callback.
     */
    private fun handleLoginError() {
        Log.debug(Flow.MSEC, ConnectionHandler::class.java, "could not relogin to action center")
    }

    /**
     * Invoked to reach the Action Center with a login action to validate the connectivity.
     * If the request fails and [isDeviceConnectedToActionCenter] is true, the client stays connected
     * without an Action Center token, otherwise it is deleted.
     */
    fun checkActionCenterConnection(retrofitClient: Retrofit, accessKey: String, machineName: String,
                                    isDeviceConnectedToActionCenter: Boolean) {
        val actionCenterService = retrofitClient.create(ActionCenterService::class.java)
        val body = LoginRequest(accessKey, machineName)
        val retrofitCall = actionCenterService.loginDevice(body)
        retrofitCall.enqueue(object : retrofit2.Callback<LoginResponse> {

            override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                // A 200 with a token leads to onClientConnect. A 200 without a token leads to
                // onClientConnectWithoutActionCenterToken if the flag is true, and to
                // onClientDelete otherwise. Any non-200 status leads to onClientDelete regardless
                // of the flag.
                if (response.code() == 200) {
                    val loginToken = response.body()?.token
                    val token = loginToken ?: ""
                    if (token.length > 0)
                        callback.onClientConnect(token)
                    else if (isDeviceConnectedToActionCenter)
                        callback.onClientConnectWithoutActionCenterToken()
                    else
                        callback.onClientDelete()
                } else
                    callback.onClientDelete()
            }

            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                // Unlike a non-200 reply, a network failure respects the flag. For example, being
                // offline with the flag true keeps the client connected without a token instead of
                // deleting it.
                if (isDeviceConnectedToActionCenter) {
                    callback.onClientConnectWithoutActionCenterToken()
                } else {
                    callback.onClientDelete()
                }
            }
        })
    }

    /**
     * The refresh path uses only onActionCenterTokenReceived, while the connection check uses only
     * the other three methods.
     */
    interface Callback {

        fun onActionCenterTokenReceived(accessKey: String, machineName: String, accessToken: String,
                                        dataRequest: Any?)

        fun onClientConnectWithoutActionCenterToken()

        fun onClientConnect(accessToken: String)

        fun onClientDelete()
    }
}
