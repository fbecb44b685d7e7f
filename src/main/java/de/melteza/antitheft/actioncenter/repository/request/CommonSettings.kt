/*
 * Bundles the device name, push details, client info, settings items and device info into one
 * settings JSON object.
 */
package de.melteza.antitheft.actioncenter.repository.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only name and clientInfo are non-null here; the nullable fields are left out of the output under
 * Gson's default handling of nulls.
 */
data class CommonSettings(@Expose @SerializedName("name") var name: String,
                     @Expose @SerializedName("gcmSenderId") private val gcmSenderId: String?,
                     @Expose @SerializedName("pushToken") private var pushToken: String?,
                     @Expose @SerializedName("clientInfo") private val clientInfo: ClientInfoDao,
                     @Expose @SerializedName("items") val settingsItemsList: List<SettingsItems>?,
                     @Expose @SerializedName("deviceInfo") private val deviceInfo: DeviceInfoDao?)
