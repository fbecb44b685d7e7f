/*
 * Logout payload with the same two fields and JSON keys as LoginRequest: accessKey and
 * machineName.
 */
package de.melteza.antitheft.actioncenter.repository.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LogoutRequest(@Expose @SerializedName("accessKey") private var accessKey: String, @Expose @SerializedName("machineName") private var machineName: String)
