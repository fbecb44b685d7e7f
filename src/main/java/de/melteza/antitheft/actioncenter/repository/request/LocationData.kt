/*
 * A position as float longitude and latitude plus an integer radius, serialized under those same
 * key names.
 */
package de.melteza.antitheft.actioncenter.repository.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LocationData(@Expose @SerializedName("longitude") val longitude: Float,
                   @Expose @SerializedName("latitude") val latitude: Float,
                   @Expose @SerializedName("radius") val radius: Int)
