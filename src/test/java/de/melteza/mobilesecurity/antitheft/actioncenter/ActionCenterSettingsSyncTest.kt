package de.melteza.mobilesecurity.antitheft.actioncenter

import android.app.NotificationManager
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import de.melteza.antitheft.AntiTheftTestSupport
import de.melteza.antitheft.actioncenter.ActionCenterStandIn
import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.antitheft.actioncenter.workmanager.UpdateSettingsWorker
import de.melteza.mobilesecurity.scan.ScanPreferences
import de.melteza.mobilesecurity.settings.main.view.SettingsPresenterImpl
import de.melteza.mobilesecurity.webprotection.WebProtectionActivity
import de.melteza.scan.ScanType
import de.melteza.webprotection.WebProtectionPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActionCenterSettingsSyncTest {
    private val context = RuntimeEnvironment.getApplication()
    private val standIn = ActionCenterStandIn()
    private val antiTheftPreferences = AntiTheftPreferences(context)
    private val scanPreferences = ScanPreferences(context)

    @After
    fun tearDown() = standIn.close()

    private fun connect() {
        AntiTheftTestSupport.connectTo(standIn, antiTheftPreferences)
        SecurePreferences.getInstance(context).setAcAccessToken("token-1")
    }

    @Test
    fun settingsLeftOnTheSettingsScreenAreSentToTheActionCenterOnlyWhileConnected() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
            Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val workManager = WorkManager.getInstance(context)
        connect()
        SecurePreferences.getInstance(context).setDeviceName("Office phone")
        scanPreferences.setPeriodicSignaturesUpdateInterval(3)
        scanPreferences.setPeriodicScanInterval(2)
        scanPreferences.setScanType(ScanType.SCAN_ALL)
        WebProtectionPreferences(context).setWifiOnly(true)
        fun leaveSettingsScreen() {
            SettingsPresenterImpl().sendSettingsToActionCenter(workManager)
            val work = workManager.getWorkInfosByTag(UpdateSettingsWorker::class.java.name).get().last()
            WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(work.id)
            assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(work.id).get().state)
        }

        leaveSettingsScreen()
        antiTheftPreferences.setDeviceIsConnectedToActionCenter(true)
        leaveSettingsScreen()

        // Only the run while connected sent anything; intervals go out in hours.
        val sent = standIn.awaitOn("commonSettings").single()
        assertEquals("PUT" to "token-1", sent.method to sent.appToken)
        listOf("\"name\":\"Office phone\"", "\"interval\":72", "\"scanInterval\":48", "\"scanType\":2",
            "\"enableGuardOnlyWlan\":true").forEach { assertTrue(sent.body, sent.body.contains(it)) }
    }

    @Test
    fun settingsSyncedFromTheActionCenterAreCopiedIntoScanAndWebProtectionSettings() {
        connect()
        scanPreferences.setBatterySavingScanEnabled(true)
        scanPreferences.setScanType(ScanType.INSTALLED_APP_SCAN)
        scanPreferences.setPeriodicSignaturesUpdateInterval(1)
        val webProtectionPreferences = WebProtectionPreferences(context)
        webProtectionPreferences.setWifiOnly(false)

        CommonSettingsHandler(context).updateCommonSettings()
        AntiTheftTestSupport.idleUntil {
            scanPreferences.scanType == ScanType.SCAN_ALL && webProtectionPreferences.isWifiOnly() &&
                scanPreferences.periodicSignatureUpdateInterval == 3
        }

        // The stand-in's profile: update every 72 h, web guard on Wi-Fi only, scan all every 48 h
        // and also on low battery.
        assertEquals(3, scanPreferences.periodicSignatureUpdateInterval)
        assertTrue(scanPreferences.isSignaturesUpdateEnabled)
        assertFalse(scanPreferences.isWifiOnlySiganturesUpdateEnabled)
        assertTrue(webProtectionPreferences.isWebProtectionEnabled() && webProtectionPreferences.isWifiOnly())
        assertEquals(listOf(true, false, false, false, 2), listOf(scanPreferences.isOnInstallScanEnabled,
            scanPreferences.isPeriodicScanEnabled, scanPreferences.isBatterySavingScanEnabled,
            scanPreferences.isPeriodicScanOnlyRunWhileCharging, scanPreferences.periodicScanInterval))
        // The guard is on but its accessibility service is not: a notification leads to the web
        // protection screen.
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertTrue(notifications.any {
            it.contentIntent?.let { intent -> shadowOf(intent).savedIntent.component?.className } ==
                WebProtectionActivity::class.java.name
        })
    }
}
