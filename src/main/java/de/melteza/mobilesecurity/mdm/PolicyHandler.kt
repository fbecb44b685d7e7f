/*
 * Applies an MDM Wi-Fi policy by storing the requested network in BusinessPreferences and handing
 * it to the platform. Up to Android 9 it adds a WifiConfiguration and connects to it directly.
 * From Android 10 it removes the app's previous network suggestion, rebuilt from the stored
 * values, and offers a new one. The stored SSID, passphrase and encryption are the only record of
 * the last suggestion, so removal works only while they match what was passed to WifiManager.
 */
package de.melteza.mobilesecurity.mdm

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build

import androidx.annotation.RequiresApi

import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.business.mdm.MdmRepository
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences

class PolicyHandler(
    private val context: Context,
    private val businessPreferences: BusinessPreferences
) {

    /**
     * Created on first use from the application context.
     */
    private val wifiManager: WifiManager by lazy {
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    fun setWifiPolicy(ssid: String, passphrase: String, wlanEncryption: MdmRepository.WlanEncryption) {
        val sdkVersion = Build.VERSION.SDK_INT
        if (sdkVersion >= Build.VERSION_CODES.Q) {
            // Removal must run before the setters below, because it rebuilds the old suggestion
            // from the values they overwrite.
            removeWifiSuggestion(businessPreferences.getSuggestedWifiSsid(), businessPreferences.getSuggestedWifiPassphrase(), businessPreferences.getSuggestedWifiEncryption())
        }

        businessPreferences.setSuggestedWifiSsid(ssid)
        businessPreferences.setSuggestedWifiPassphrase(passphrase)
        businessPreferences.setSuggestedWifiEncryption(wlanEncryption)

        if (sdkVersion <= Build.VERSION_CODES.P) {
            Log.info(Flow.MDM, PolicyHandler::class.java, "Setting wifi information (Android 9 and below)")
            addWifi(ssid, passphrase, wlanEncryption)
        } else {
            Log.info(Flow.MDM, PolicyHandler::class.java, "Suggesting wifi information (Android 10 and above)")
            suggestWifi(ssid, passphrase, wlanEncryption)
        }
    }

    /**
     * WLan was changed via the policy. For Android 9 and lower, network should automatically be connected.
     */
    private fun addWifi(ssid: String, passphrase: String, encryption: MdmRepository.WlanEncryption) {
        val wifiConfig = WifiConfiguration()
        // WifiConfiguration expects an ASCII SSID wrapped in double quotes; e.g. Office becomes
        // "Office".
        wifiConfig.SSID = "\"$ssid\""
        when (encryption) {
            MdmRepository.WlanEncryption.NO_ENCRYPTION -> {
                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            }
            MdmRepository.WlanEncryption.WEP -> {
                // The quoted key goes in WEP slot 0, which is also marked as the transmit key, and
                // WEP40 group ciphers are allowed without WPA key management.
                wifiConfig.wepKeys[0] = "\"" + passphrase + "\""
                wifiConfig.wepTxKeyIndex = 0
                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
            }
            MdmRepository.WlanEncryption.WPA -> {
                // WPA and WPA_2 both set a quoted pre-shared key; WPA_2 also sets the RSN
                // protocol.
                wifiConfig.preSharedKey = "\"" + passphrase + "\""
            }
            MdmRepository.WlanEncryption.WPA_2 -> {
                wifiConfig.preSharedKey = "\"" + passphrase + "\""
                wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN)
            }
            MdmRepository.WlanEncryption.WPA_3 -> {
                // Returning here skips addNetwork, so nothing is registered with the system and no
                // connection is attempted.
                Log.debug(Flow.MDM, PolicyHandler::class.java, "Could not connect to WPA3 cause this standard is not supported within WifiConfiguration")
                return
            }
        }

        wifiManager.addNetwork(wifiConfig)
        connectToWifi(ssid)
    }

    private fun connectToWifi(ssid: String) {
        try {
            // Saved SSIDs come back quoted, so the quotes are stripped before comparing with the
            // plain ssid. Each match is enabled with all other networks disabled, and then a
            // reconnect is requested.
            val networkList = wifiManager.configuredNetworks
            for (wifi in networkList) {
                val currentSsid = wifi.SSID.replace("\"", "")
                if (currentSsid == ssid) {
                    wifiManager.enableNetwork(wifi.networkId, true)
                    wifiManager.reconnect()
                }
            }
        } catch (e: SecurityException) {
            // Reading configured networks can throw SecurityException. It is logged here, and the
            // network added earlier stays in place.
            Log.error(Flow.MDM, PolicyHandler::class.java, "Error connecting to wifi $ssid", e)
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    fun removeWifiSuggestion(ssid: String, passphrase: String, wlanEncryption: MdmRepository.WlanEncryption) {
        // An old suggestion is rebuilt and removed only when both stored values are non-empty. If
        // the stored encryption is WEP or WPA, the rebuild yields null and nothing is removed.
        if (ssid.isNotEmpty() && passphrase.isNotEmpty()) {
            val suggestion = buildWifiSuggestion(ssid, passphrase, wlanEncryption) ?: return
            wifiManager.removeNetworkSuggestions(listOf(suggestion))
            Log.debug(Flow.MDM, PolicyHandler::class.java, "Removed old wifi suggestion.")
        } else {
            Log.debug(Flow.MDM, PolicyHandler::class.java, "No old wifi suggestion was in place to be removed.")
        }
    }

    /**
     * From Android 10 and upwards WifiNetworkSuggestion API is used.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun suggestWifi(ssid: String, passphrase: String, encryption: MdmRepository.WlanEncryption) {
        // Unsupported encryption types yield null, so nothing is suggested and no status is
        // logged.
        val suggestion = buildWifiSuggestion(ssid, passphrase, encryption) ?: return
        val status = wifiManager.addNetworkSuggestions(listOf(suggestion))
        logSuggestionResult(status)
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun buildWifiSuggestion(ssid: String, passphrase: String, encryption: MdmRepository.WlanEncryption): WifiNetworkSuggestion? {
        val wifiSuggestion: WifiNetworkSuggestion
        val builder = WifiNetworkSuggestion.Builder()
            .setSsid(ssid)
        // Open networks get an SSID-only suggestion. WEP and WPA return null. WPA_2 and WPA_3 pass
        // the passphrase to their matching builder setter.
        when (encryption) {
            MdmRepository.WlanEncryption.NO_ENCRYPTION -> Log.debug(Flow.MDM, PolicyHandler::class.java, "Suggested Wifi without passphrase.")
            MdmRepository.WlanEncryption.WEP -> {
                Log.debug(Flow.MDM, PolicyHandler::class.java, "Could not suggest a Wifi cause WEP is not supported by WifiSuggestion.")
                return null
            }
            MdmRepository.WlanEncryption.WPA -> {
                Log.debug(Flow.MDM, PolicyHandler::class.java, "Could not suggest a Wifi cause WPA is not supported by WifiSuggestion.")
                return null
            }
            MdmRepository.WlanEncryption.WPA_2 -> builder.setWpa2Passphrase(passphrase)
            MdmRepository.WlanEncryption.WPA_3 -> builder.setWpa3Passphrase(passphrase)
        }
        wifiSuggestion = builder.build()
        return wifiSuggestion
    }

    private fun logSuggestionResult(result: Int) {
        // Success and duplicate are logged as info, since in both cases the network stays
        // suggested. Disallowed and over-limit are logged as errors, an internal platform error as
        // a warning, and any other status with its raw value.
        when(result) {
            WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS -> {
                Log.info(Flow.MDM, PolicyHandler::class.java, "WifiSuggestion successfully offered")
            }
            WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_ADD_DUPLICATE -> {
                Log.info(Flow.MDM, PolicyHandler::class.java, "WifiSuggestion is already suggested")
            }
            WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_APP_DISALLOWED -> {
                Log.error(Flow.MDM, PolicyHandler::class.java, "WifiSuggestion not allowed")
            }
            WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_ADD_EXCEEDS_MAX_PER_APP -> {
                Log.error(Flow.MDM, PolicyHandler::class.java, "WifiSuggestion could not be suggested. Exceeding maximum per app.")
            }
            WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_INTERNAL -> {
                Log.warn(Flow.MDM, PolicyHandler::class.java, "WifiSuggestion resulted in platform error")
            }
            else -> {
                Log.warn(Flow.MDM, PolicyHandler::class.java, "WifiSuggestion result could not be handled. $result")
            }
        }
    }

}
