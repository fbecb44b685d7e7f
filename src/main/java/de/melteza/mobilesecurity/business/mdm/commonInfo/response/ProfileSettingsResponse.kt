/*
 * Gson maps the top-level profile settings JSON onto this class, one nested settings object per
 * protection area under each annotated key. Every parameter has a default, so Kotlin adds a
 * no-argument constructor, and a missing key leaves that group at its default-constructed object.
 * The types stay nullable because an explicit JSON null can still set a group to null, so readers
 * must null-check each one.
 */
package de.melteza.mobilesecurity.business.mdm.commonInfo.response

import com.google.gson.annotations.SerializedName

data class ProfileSettingsResponse(
    @SerializedName("synchronizationSettings")
    val synchronizationSettings: SynchronizationSettings? = SynchronizationSettings(),
    @SerializedName("scanSettings")
    val scanSettings: ScanSettings? = ScanSettings(),
    @SerializedName("signatureUpdateSettings")
    val signatureUpdateSettings: SignatureUpdateSettings? = SignatureUpdateSettings(),
    @SerializedName("webProtectionSettings")
    val webProtectionSettings: WebProtectionSettings? = WebProtectionSettings(),
    @SerializedName("simCardProtectionSettings")
    val simCardProtectionSettings: SimCardProtectionSettings? = SimCardProtectionSettings(),
    @SerializedName("wifiConfigurationSettings")
    val wifiConfigurationSettings: WifiConfigurationSettings? = WifiConfigurationSettings(),
    @SerializedName("allowListSettings")
    val allowListSettings: AllowListSettings? = AllowListSettings(),
)
