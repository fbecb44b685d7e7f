/*
 * Sends a push token together with an eventSource string, both required and written under their
 * own names.
 */
package de.melteza.antitheft.actioncenter.repository.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PushTokenRequest(@Expose @SerializedName("pushToken") private var pushToken: String, @Expose @SerializedName("eventSource") private var eventSource: String)
