/*
 * Reports scan statistics to Action Center by sending the caller-built ScanStateRequest
 * asynchronously. A 200 reports success. A 403 hands back the access key, machine name and
 * request, so the receiver has what it needs to refresh its token and resend. Other statuses and
 * transport failures are only logged.
 */
package de.melteza.antitheft.actioncenter.repository.handler

import de.melteza.antitheft.actioncenter.repository.connection.ActionCenterService
import de.melteza.antitheft.actioncenter.repository.request.ScanStateRequest
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit

/**
 *  Handler for reporting a scan result to Action Center
 */
class ScanStateHandler(val callback: Callback) {

    /**
     * Invoked while the scan is done to send a message about statistic details to Action Center
     */
    fun sendScanState(retrofitClient: Retrofit, accessKey: String, machineName: String, scanStateRequest: ScanStateRequest) {
        val actionCenterService = retrofitClient.create(ActionCenterService::class.java)
        // accessKey and machineName are not sent. They travel only to the 403 callback.
        val retrofitCall = actionCenterService.sendScanState(scanStateRequest)
        retrofitCall.enqueue(object : retrofit2.Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                when (response.code()) {
                    200 -> callback.onSendScanStateSuccess()
                    // The same scanStateRequest instance is handed back, so a retry does not have
                    // to rebuild it.
                    403 -> callback.onSendScanStateForbidden(accessKey, machineName, scanStateRequest)
                    else -> Log.error(Flow.MSEC, ScanStateHandler::class.java, "Could not send scan state to Action Center")
                }
            }

            // The failure is logged without notifying the callback, so the caller is not told
            // about it.
            override fun onFailure(call: Call<Void>, t: Throwable) {
                Log.error(Flow.MSEC, ScanStateHandler::class.java, "Action Center connection failed")
            }
        })
    }

    interface Callback {

        fun onSendScanStateSuccess()

        fun onSendScanStateForbidden(accessKey: String, machineName: String, scanStateRequest: ScanStateRequest)
    }
}
