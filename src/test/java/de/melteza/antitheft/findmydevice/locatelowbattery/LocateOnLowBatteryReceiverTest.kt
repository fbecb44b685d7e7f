package de.melteza.antitheft.findmydevice.locatelowbattery

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.BatteryManager
import de.melteza.antitheft.AntiTheftTestSupport
import de.melteza.antitheft.actioncenter.ActionCenterStandIn
import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.mobile.encryptedpreferences.AccountState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocateOnLowBatteryReceiverTest {
    private val context = RuntimeEnvironment.getApplication()
    private val standIn = ActionCenterStandIn()

    @After
    fun tearDown() = standIn.close()

    @Test
    fun lowBatteryLocatesOnlyWhenNotChargingAndTheCooldownHasPassed() {
        val antiTheftPreferences = AntiTheftPreferences(context)
        val securePreferences = AntiTheftTestSupport.securePreferences(context)
        AntiTheftTestSupport.freshDataBase(context)
        AntiTheftTestSupport.connectTo(standIn, antiTheftPreferences)
        securePreferences.setAccountState(AccountState.REGISTERED)
        antiTheftPreferences.setBatteryLocationActivated(true)
        val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        val tenMinutesAgo = System.currentTimeMillis() - 10 * 60 * 1000
        antiTheftPreferences.setLastLocateOnLowBatterySend(tenMinutesAgo)
        val receiver = LocateOnLowBatteryReceiver()
        val lowBattery = Intent(Intent.ACTION_BATTERY_LOW)

        // within the one-hour cooldown, and while charging, nothing is located
        receiver.onReceive(context, lowBattery)
        antiTheftPreferences.setShortLocateOnLowBatteryInterval(true)
        shadowOf(batteryManager).setIsCharging(true)
        receiver.onReceive(context, lowBattery)
        receiver.onReceive(context, Intent(Intent.ACTION_BATTERY_OKAY))
        assertEquals(tenMinutesAgo, antiTheftPreferences.getLastLocateOnLowBatterySend())

        // the five-minute cooldown has passed and the device is not charging: a locate is made and
        // reported (without a location provider it fails, and the failure is what is reported)
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationManager.allProviders.forEach { shadowOf(locationManager).setProviderEnabled(it, false) }
        shadowOf(batteryManager).setIsCharging(false)
        receiver.onReceive(context, lowBattery)

        assertTrue(antiTheftPreferences.getLastLocateOnLowBatterySend() > tenMinutesAgo)
        val report = standIn.awaitOn("deviceResponse").single().body
        assertTrue(report, report.contains("\"eventType\":\"LOW_BATTERY\"") && report.contains("\"status\":false"))
    }
}
