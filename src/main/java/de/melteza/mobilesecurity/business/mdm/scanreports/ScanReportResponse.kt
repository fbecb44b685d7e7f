/*
 * Reads the JSON reply to a scan report upload.
 */
package de.melteza.mobilesecurity.business.mdm.scanreports

import com.google.gson.annotations.SerializedName

/**
 * Its JSON key is the capitalized "Result", and the value may be null.
 */
data class ScanReportResponse(
    @SerializedName("Result")
    val result: Boolean?=false
)
