/*
 * Sends a push token, together with the name of the event that produced it, to Action Center. All
 * response handling is left to the caller's Callback, which is a plain Retrofit callback passed
 * straight to enqueue.
 */
package de.melteza.antitheft.actioncenter.repository.handler

import de.melteza.antitheft.actioncenter.repository.connection.ActionCenterService
import de.melteza.antitheft.actioncenter.repository.request.PushTokenRequest
import retrofit2.Call
import retrofit2.Retrofit

/**
 * Handler for sending a new push token to the connected Action Center backend.
 */
class PushTokenHandler(private val callback: Callback) {

    fun sendPushToken(retrofitClient: Retrofit, pushToken: String, eventSource: String) {
        val actionCenterService = retrofitClient.create(ActionCenterService::class.java)
        val body = PushTokenRequest(pushToken, eventSource)
        val retrofitCall: Call<Void> = actionCenterService.sendNewPushToken(body)
        retrofitCall.enqueue(callback)
    }

    enum class PushTokenEventSource(val source: String) {

        /**
         * sendPushToken takes a String, so the source value is what gets sent, not the enum
         * constant itself.
         */
        ON_NEW_TOKEN("onNewToken")

    }

    interface Callback : retrofit2.Callback<Void>
}
