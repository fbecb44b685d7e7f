/*
 * Posts a FeedbackRequest to Action Center asynchronously and routes the reply to the Callback. A
 * 200 reports success. A 403 hands back the access key, machine name and original request, so the
 * receiver has what it needs to renew the token and resend. Any other status and any transport
 * failure are only logged.
 */
package de.melteza.antitheft.actioncenter.repository.handler

import de.melteza.antitheft.actioncenter.repository.connection.ActionCenterService
import de.melteza.antitheft.actioncenter.repository.request.FeedbackRequest
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit

/**
 *  Handler for sending feedback to Action Center.
 */
class FeedbackHandler(private val callback: Callback) {

    /**
     * Invoked during an requested Feedback
     */
    fun sendFeedback(retrofitClient: Retrofit, accessKey: String, machineName: String, dataRequest: FeedbackRequest) {
        val actionCenterService = retrofitClient.create(ActionCenterService::class.java)
        // accessKey and machineName are not put into the request. They are kept only for the 403
        // callback.
        val retrofitCall = actionCenterService.sendFeedback(dataRequest)
        retrofitCall.enqueue(object : retrofit2.Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                when (response.code()) {
                    200 -> callback.onSendFeedbackSuccess()
                    // The same dataRequest instance is passed back, so a retry does not have to
                    // rebuild it.
                    403 -> callback.onSendFeedbackForbidden(
                            accessKey,
                            machineName,
                            dataRequest)
                    else -> Log.warn(Flow.MSEC, FeedbackHandler::class.java, "Error while sending Feedback")
                }
            }

            // No callback fires here, so the caller is not told about a network failure.
            override fun onFailure(call: Call<Void>, t: Throwable) {
                Log.error(Flow.MSEC, FeedbackHandler::class.java, "Failure while trying to send feedback to server")
            }
        })
    }

    interface Callback {

        fun onSendFeedbackSuccess()

        fun onSendFeedbackForbidden(accessKey: String, machineName: String, dataRequest: FeedbackRequest)
    }
}
