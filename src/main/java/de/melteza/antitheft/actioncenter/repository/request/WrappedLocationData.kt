/*
 * Wraps LocationData under the JSON key "locateDeviceAction" so it can be passed where ExtraData
 * is expected.
 */
package de.melteza.antitheft.actioncenter.repository.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WrappedLocationData(
    @Expose
    @SerializedName("locateDeviceAction")
    val locationData: LocationData
) : ExtraData
