/*
 * Gson model of one settings record: a profile id plus nested update, web and scan groups, each
 * field bound to the JSON key in its @SerializedName. @Expose matters only when the Gson instance
 * excludes fields without it. CommonSettingsUpdater copies the three groups into database
 * entities.
 */
package de.melteza.antitheft.actioncenter.repository.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * profileId is private, so Kotlin callers cannot read it, but Gson still fills the backing field
 * by reflection. It is not copied into any entity.
 */
data class SettingsItems(
    @Expose
    @SerializedName("profileId")
    private val profileId: Long,

    @Expose
    @SerializedName("update")
    val update: UpdateSettings,

    @Expose
    @SerializedName("web")
    val web: WebSettings,

    @Expose
    @SerializedName("scan")
    val scan: ScanSettings
) {
    data class UpdateSettings(
        @Expose
        @SerializedName("interval")
        val interval: Long,

        @Expose
        @SerializedName("autoUpdate")
        val autoUpdate: Boolean,

        @Expose
        @SerializedName("autoUpdateOnlyWlan")
        val autoUpdateOnlyWlan: Boolean
    )

    data class WebSettings(
        @Expose
        @SerializedName("enableGuard")
        val enableGuard: Boolean,

        @Expose
        @SerializedName("enableGuardOnlyWlan")
        val enableGuardOnlyWlan: Boolean
    )

    /**
     * All six values are copied one-to-one into the ScanSettings database entity.
     */
    data class ScanSettings(
        @Expose
        @SerializedName("autoScan")
        val autoScan: Boolean,

        @Expose
        @SerializedName("periodicScan")
        val periodicScan: Boolean,

        @Expose
        @SerializedName("scanOnLowBattery")
        val scanOnLowBattery: Boolean,

        @Expose
        @SerializedName("scanOnCharging")
        val scanOnCharging: Boolean,

        @Expose
        @SerializedName("scanInterval")
        val scanInterval: Long,

        @Expose
        @SerializedName("scanType")
        val scanType: Long
    )
}
