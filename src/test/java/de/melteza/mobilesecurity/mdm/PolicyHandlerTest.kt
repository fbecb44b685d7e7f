package de.melteza.mobilesecurity.mdm

import android.content.Context
import android.net.wifi.WifiManager
import de.melteza.mobile.crypto.FakeAndroidKeyStore
import de.melteza.mobilesecurity.business.mdm.MdmRepository.WlanEncryption
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PolicyHandlerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private lateinit var businessPreferences: BusinessPreferences
    private lateinit var policyHandler: PolicyHandler

    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
        businessPreferences = BusinessPreferences(context)
        policyHandler = PolicyHandler(context, businessPreferences)
    }

    @Test
    fun aWifiPolicyIsStoredAndSuggestedAndTheNextOneReplacesIt() {
        policyHandler.setWifiPolicy("Office", "secret-1", WlanEncryption.WPA_2)
        assertEquals("Office", businessPreferences.getSuggestedWifiSsid())
        assertEquals("secret-1", businessPreferences.getSuggestedWifiPassphrase())
        assertEquals(WlanEncryption.WPA_2, businessPreferences.getSuggestedWifiEncryption())
        assertEquals(listOf("Office"), wifiManager.networkSuggestions.map { it.ssid?.trim('"') })

        policyHandler.setWifiPolicy("Lab", "secret-2", WlanEncryption.WPA_3)
        assertEquals("Lab", businessPreferences.getSuggestedWifiSsid())
        assertEquals(WlanEncryption.WPA_3, businessPreferences.getSuggestedWifiEncryption())
        assertEquals(listOf("Lab"), wifiManager.networkSuggestions.map { it.ssid?.trim('"') })
    }

    @Test
    fun aWepPolicyIsStoredButSuggestsNoNetwork() {
        policyHandler.setWifiPolicy("Guest", "secret-3", WlanEncryption.WEP)
        assertEquals("Guest", businessPreferences.getSuggestedWifiSsid())
        assertEquals(emptyList<Any>(), wifiManager.networkSuggestions)

        policyHandler.setWifiPolicy("Office", "secret-1", WlanEncryption.WPA_2)
        assertEquals(listOf("Office"), wifiManager.networkSuggestions.map { it.ssid?.trim('"') })
    }
}
