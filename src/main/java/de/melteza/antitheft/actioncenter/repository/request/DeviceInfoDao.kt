/*
 * Carries the system version and model name, nested as the optional "deviceInfo" object of
 * CommonSettings.
 */
package de.melteza.antitheft.actioncenter.repository.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeviceInfoDao(@Expose @SerializedName("systemVersion") private val systemVersion: String,
                    @Expose @SerializedName("modelName") private val modelName: String)
