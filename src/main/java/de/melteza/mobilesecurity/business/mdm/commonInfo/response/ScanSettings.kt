/*
 * Scan options from a profile response: switches for automatic, periodic, on-charging and
 * low-battery scans, plus an interval and a scan type.
 */
package de.melteza.mobilesecurity.business.mdm.commonInfo.response

import com.google.gson.annotations.SerializedName

data class ScanSettings(
    @SerializedName("autoScan") val autoScan: Boolean? = false,
    @SerializedName("periodicScan") val periodicScan: Boolean? = false,
    @SerializedName("scanInterval") val scanInterval: Int? = 0,
    @SerializedName("scanOnCharging") val scanOnCharging: Boolean? = false,
    @SerializedName("scanOnLowBattery") val scanOnLowBattery: Boolean? = false,
    @SerializedName("scanType") val scanType: Int? = 0
)
