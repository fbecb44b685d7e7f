/*
 * Holds the activation payload of a token and a machine name; typeAndroid is written under the key
 * "type" and defaults to 1.
 */
package de.melteza.antitheft.actioncenter.repository.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ActivateRequest(@Expose @SerializedName("token") private var token: String, @Expose @SerializedName("machineName") private var machineName: String, @Expose @SerializedName("type") private var typeAndroid: Int = 1)
