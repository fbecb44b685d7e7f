/*
 * Describes one detected infection, either a file or an app, as JSON for a scan report.
 */
package de.melteza.mobilesecurity.business.mdm.scanreports

import com.google.gson.annotations.SerializedName

/**
 * The fileName, appName and packageName fields default to empty strings, so callers can leave out
 * the ones that do not apply, and Gson writes them as "" instead of dropping the key, unlike null
 * fields.
 */
data class InfectionReport(
    @SerializedName("type")
    val infectionType: InfectionType,
    @SerializedName("path")
    val path: String,
    @SerializedName("fileName")
    val fileName: String="",
    @SerializedName("appName")
    val appName: String="",
    @SerializedName("sizeInBytes")
    val sizeInBytes: Long,
    @SerializedName("packageName")
    val packageName: String="",
    @SerializedName("detectionName")
    val detectionName: String,
    @SerializedName("sha256")
    val sha256: String,
    @SerializedName("scanType")
    val scanType: ReportScanType
)
