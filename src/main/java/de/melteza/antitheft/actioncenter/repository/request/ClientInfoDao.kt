/*
 * Describes the client program and its engine as the JSON object that CommonSettings nests under
 * the key "clientInfo".
 */
package de.melteza.antitheft.actioncenter.repository.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All five fields are required; engineType and product are numbers, while engineVersion and
 * engineDate are sent as strings.
 */
data class ClientInfoDao(@Expose @SerializedName("programVersion") private val programVersion: String,
                    @Expose @SerializedName("engineType") private val engineType: Long,
                    @Expose @SerializedName("engineVersion") private val engineVersion: String,
                    @Expose @SerializedName("product") private val product: Long,
                    @Expose @SerializedName("engineDate") private val engineDate: String)
