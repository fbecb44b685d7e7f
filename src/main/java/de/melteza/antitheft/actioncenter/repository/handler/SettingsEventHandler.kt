package de.melteza.antitheft.actioncenter.repository.handler

import de.melteza.antitheft.actioncenter.repository.connection.ActionCenterService
import de.melteza.antitheft.actioncenter.repository.request.CommonSettings
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Handler for sending the common settings to Action Center and for reading them back.
 */
class SettingsEventHandler {

    fun handleSendCommonSettingsEvent(retrofitClient: Retrofit, accessKey: String, machineName: String,
                                      commonSettings: CommonSettings, callback: SendCommonSettingsEventCallback) {
        val actionCenterService = retrofitClient.create(ActionCenterService::class.java)
        actionCenterService.sendCommonSettings(commonSettings).enqueue(object : retrofit2.Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                when (response.code()) {
                    200 -> callback.onSendSettingsSuccess()
                    403 -> callback.onSendSettingsForbidden(accessKey, machineName, commonSettings)
                    else -> callback.onSendSettingsError(response.code())
                }
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                Log.error(Flow.MSEC, SettingsEventHandler::class.java, "Failure while sending common settings")
                callback.onSendSettingsError(-1)
            }
        })
    }

    fun handleGetCommonSettingsEvent(retrofitClient: Retrofit, accessKey: String, machineName: String,
                                     callback: GetCommonSettingsEventCallback) {
        val actionCenterService = retrofitClient.create(ActionCenterService::class.java)
        actionCenterService.getCommonSettings().enqueue(object : retrofit2.Callback<CommonSettings> {
            override fun onResponse(call: Call<CommonSettings>, response: Response<CommonSettings>) {
                val body = response.body()
                when {
                    response.code() == 200 && body != null -> callback.onGetCommonSettingsSuccess(body)
                    response.code() == 403 -> callback.onGetCommonSettingsForbidden(accessKey, machineName)
                    else -> callback.onGetCommonSettingsError(response.code())
                }
            }

            override fun onFailure(call: Call<CommonSettings>, t: Throwable) {
                Log.error(Flow.MSEC, SettingsEventHandler::class.java, "Failure while getting common settings")
                callback.onGetCommonSettingsError(-1)
            }
        })
    }

    interface SendCommonSettingsEventCallback {
        fun onSendSettingsSuccess()

        fun onSendSettingsError(code: Int)

        fun onSendSettingsForbidden(accessKey: String, machineName: String, commonSettings: CommonSettings)
    }

    interface GetCommonSettingsEventCallback {
        fun onGetCommonSettingsSuccess(commonSettings: CommonSettings)

        fun onGetCommonSettingsError(errorCode: Int)

        fun onGetCommonSettingsForbidden(accessKey: String, machineName: String)
    }
}
