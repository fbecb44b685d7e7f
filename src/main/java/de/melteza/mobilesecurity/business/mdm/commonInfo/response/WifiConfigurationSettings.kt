/*
 * Holds Gson-parsed Wi-Fi network settings: SSID, password and encryption protocol.
 */
package de.melteza.mobilesecurity.business.mdm.commonInfo.response

import com.google.gson.annotations.SerializedName

import de.melteza.mobilesecurity.business.mdm.MdmRepository

/**
 * A missing encryptionProtocol falls back to MdmRepository's WPA value, and missing strings become
 * empty.
 */
data class WifiConfigurationSettings(
    @SerializedName("ssid")
    val ssid: String? = "",
    @SerializedName("password")
    val password: String? = "",
    @SerializedName("encryptionProtocol")
    val encryptionProtocol: String? = MdmRepository.WlanEncryption.WPA.value
)
