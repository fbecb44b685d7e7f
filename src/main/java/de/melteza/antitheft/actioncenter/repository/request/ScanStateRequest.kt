/*
 * Reports a single value, the detection count, under the JSON key detectionCount.
 */
package de.melteza.antitheft.actioncenter.repository.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ScanStateRequest(@Expose @SerializedName("detectionCount") private var detectionCount: Int)
