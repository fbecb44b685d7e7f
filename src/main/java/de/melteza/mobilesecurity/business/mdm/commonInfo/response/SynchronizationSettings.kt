/*
 * Holds Gson-parsed sync rules: an on/off flag and an hour interval each for mobile data and
 * Wi-Fi.
 */
package de.melteza.mobilesecurity.business.mdm.commonInfo.response

import com.google.gson.annotations.SerializedName

/**
 * Absent keys keep false or 0, but explicit JSON nulls stay null.
 */
data class SynchronizationSettings(
    @SerializedName("shouldSyncWithMobileData")
    val shouldSyncWithMobileData: Boolean? = false,
    @SerializedName("syncWithMobileDataIntervalInHours")
    val syncWithMobileDataIntervalInHours: Int? = 0,
    @SerializedName("shouldSyncWithWifi")
    val shouldSyncWithWifi: Boolean? = false,
    @SerializedName("syncWithWifiIntervalInHours")
    val syncWithWifiIntervalInHours: Int? = 0
)
