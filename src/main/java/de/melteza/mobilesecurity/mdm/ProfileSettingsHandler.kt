/*
 * Applies a device-management profile settings response to local preferences, device policies and
 * the managed app database. saveProfileSettings handles each optional section in turn. A null
 * section, or a null field inside one, leaves the stored value as it is. The sync, signature and
 * scan sections go through compare-then-write helpers, and their Boolean results become the
 * returned SettingsSyncResult. The web protection, SIM card, Wi-Fi and allow list sections are
 * applied without being reported in that result.
 */
package de.melteza.mobilesecurity.mdm

import android.content.Context
import android.os.Build

import de.melteza.AppControlPreferences
import de.melteza.antitheft.lockscreen.deviceadmin.DeviceAdminHandler
import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.antitheft.theftprevention.simcardprotection.SimCardHandler
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.business.mdm.MdmRepository
import de.melteza.mobilesecurity.business.mdm.commonInfo.response.AllowListSettings
import de.melteza.mobilesecurity.business.mdm.commonInfo.response.ProfileSettingsResponse
import de.melteza.mobilesecurity.business.mdm.commonInfo.response.ScanSettings
import de.melteza.mobilesecurity.business.mdm.commonInfo.response.SignatureUpdateSettings
import de.melteza.mobilesecurity.business.mdm.commonInfo.response.SynchronizationSettings
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences
import de.melteza.mobilesecurity.scan.ScanPreferences
import de.melteza.mobilesecurity.scan.sideload.SideLoadScan
import de.melteza.protection.database.b2b.ManagedAppControlDataBase
import de.melteza.protection.database.b2b.entities.ManagedProtectedApp
import de.melteza.scan.ScanType
import de.melteza.webprotection.WebProtectionPreferences

import kotlinx.coroutines.runBlocking

/**
 * When managedAppControlDataBase is null, the allow list step deletes and inserts nothing, but the
 * enabled flag is still stored.
 */
internal class ProfileSettingsHandler(
    private val context: Context,
    private val businessPreferences: BusinessPreferences,
    private val scanPreferences: ScanPreferences,
    private val webProtectionPreferences: WebProtectionPreferences,
    private val policyHandler: PolicyHandler,
    private val antiTheftPreferences: AntiTheftPreferences,
    private val securePreferences: SecurePreferences,
    private val appControlPreferences: AppControlPreferences,
    private val managedAppControlDataBase: ManagedAppControlDataBase?,
    private val simCardHandler: SimCardHandler
) {

    /**
     * Returns flags for only three sections; changes made by the other sections are not visible to
     * the caller through this result.
     */
    fun saveProfileSettings(profileSettingsResponse: ProfileSettingsResponse): SettingsSyncResult {
        var syncSettingsChanged = false
        var signatureSettingsChanged = false
        var periodicScanSettingsChanged = false
        val synchronizationSettings = profileSettingsResponse.synchronizationSettings
        if (synchronizationSettings != null) {
            syncSettingsChanged = saveSyncSettings(synchronizationSettings)
        }
        val scanSettings = profileSettingsResponse.scanSettings
        if (scanSettings != null) {
            periodicScanSettingsChanged = saveScanSettings(scanSettings)
            // Runs whenever a scan section is present, even if none of its values changed, and
            // passes the current account state.
            SideLoadScan(context).setupSideLoadComponent("business", securePreferences.getAccountState())
        }
        val signatureUpdateSettings = profileSettingsResponse.signatureUpdateSettings
        if (signatureUpdateSettings != null) {
            signatureSettingsChanged = saveSignatureSyncSettings(signatureUpdateSettings)
        }
        val webProtectionSettings = profileSettingsResponse.webProtectionSettings
        if (webProtectionSettings != null) {
            // These web protection values are written without comparing them to the stored ones
            // first.
            webProtectionSettings.enableWebProtection?.let {
                webProtectionPreferences.setWebProtectionEnabled(it)
            }
            webProtectionSettings.enableWebProtectionOnlyWifi?.let {
                webProtectionPreferences.setWifiOnly(it)
            }
        }
        val simCardProtectionSettings = profileSettingsResponse.simCardProtectionSettings
        if (simCardProtectionSettings != null) {
            simCardProtectionSettings.enabled?.let {
                handleSimCardProtection(context, it, simCardHandler)
            }
        }
        val wifiSettings = profileSettingsResponse.wifiConfigurationSettings
        if (wifiSettings != null) {
            val ssid = wifiSettings.ssid
            val password = wifiSettings.password
            val encryptionProtocol = wifiSettings.encryptionProtocol

            // All three values must be non-empty before the policy is set. If encryptionProtocol
            // matches no WlanEncryption constant name, valueOf throws IllegalArgumentException.
            if (!ssid.isNullOrEmpty() && !password.isNullOrEmpty() && !encryptionProtocol.isNullOrEmpty()) {
                policyHandler.setWifiPolicy(ssid, password, MdmRepository.WlanEncryption.valueOf(encryptionProtocol))
            } else {
                // A section with a missing value removes the suggestion built from the stored
                // SSID, passphrase and encryption, but only on API 29 (Q) and later. On older
                // versions nothing happens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    policyHandler.removeWifiSuggestion(businessPreferences.getSuggestedWifiSsid(), businessPreferences.getSuggestedWifiPassphrase(), businessPreferences.getSuggestedWifiEncryption())
                }
            }
        }
        val allowListSettings: AllowListSettings? = profileSettingsResponse.allowListSettings
        if (allowListSettings != null) {
            // The received enabled value is stored directly, whether or not the app list below is
            // present.
            appControlPreferences.isManagedAppControlActive = allowListSettings.enabled
            val apps = ArrayList<ManagedProtectedApp>()
            val allowedApps = allowListSettings.allowedApps
            // If allowedApps or its apps list is null, apps stays empty, and insertApps then
            // clears every stored managed app.
            if (allowedApps != null) {
                val allowedAppsList = allowedApps.apps
                if (allowedAppsList != null) {
                    for (app in allowedAppsList) {
                        val protectedApp = ManagedProtectedApp(app.identifier)
                        apps.add(protectedApp)
                    }
                }
            }
            insertApps(managedAppControlDataBase, apps)
        }

        return SettingsSyncResult(
            periodicScanSettingsChanged = periodicScanSettingsChanged,
            signatureSettingsChanged = signatureSettingsChanged,
            syncSettingsChanged = syncSettingsChanged
        )
    }

    /**
     * Each field is written only when it differs from the stored value, so changed is true only if
     * at least one value actually changed. For example, stored Wi-Fi sync true and received true
     * leaves changed false.
     */
    private fun saveSyncSettings(settingsResponse: SynchronizationSettings): Boolean {
        var changed = false
        settingsResponse.shouldSyncWithMobileData?.let {
            if (businessPreferences.isMDMSyncMobileDataEnabled() != it) {
                businessPreferences.setMDMSyncMobileDataEnabled(it)
                changed = true
            }
        }
        settingsResponse.shouldSyncWithWifi?.let {
            if (businessPreferences.isMdmSyncWifiEnabled() != it) {
                businessPreferences.setMDMSyncWifiEnabled(it)
                changed = true
            }
        }
        // The interval is converted with toInt before being compared with the stored Int, so
        // values that differ only after conversion count as unchanged.
        settingsResponse.syncWithMobileDataIntervalInHours?.toInt()?.let {
            if (businessPreferences.getMmsSyncInterval() != it) {
                businessPreferences.setMDMSyncInterval(it)
                changed = true
            }
        }
        settingsResponse.syncWithWifiIntervalInHours?.toInt()?.let {
            if (businessPreferences.getMmsSyncIntervalWifi() != it) {
                businessPreferences.setMDMSyncIntervalWifi(it)
                changed = true
            }
        }
        return changed
    }

    /**
     * Uses the same compare-then-write pattern as saveSyncSettings, applied to the signature
     * update preferences.
     */
    private fun saveSignatureSyncSettings(settingsResponse: SignatureUpdateSettings): Boolean {
        var changed = false
        settingsResponse.autoUpdate?.let {
            if (scanPreferences.isSignaturesUpdateEnabled != it) {
                scanPreferences.setSignaturesUpdateEnabled(it)
                changed = true
            }
        }
        settingsResponse.autoUpdateOnlyWlan?.let {
            if (scanPreferences.isWifiOnlySiganturesUpdateEnabled != it) {
                scanPreferences.setSignaturesUpdateWifiOnly(it)
                changed = true
            }
        }
        // Integer division by 24 before comparing, so 48 becomes 2, 36 becomes 1 and 23 becomes 0.
        settingsResponse.interval?.toInt()?.div(24)?.let {
            if (scanPreferences.periodicSignatureUpdateInterval != it) {
                scanPreferences.setPeriodicSignaturesUpdateInterval(it)
                changed = true
            }
        }
        return changed
    }


    /**
     * Sets changed for any scan field that differs, including scanType and autoScan, so the
     * periodicScanSettingsChanged flag covers more than the periodic scan settings.
     */
    private fun saveScanSettings(scanSettings: ScanSettings): Boolean {
        var changed = false
        scanSettings.periodicScan?.let {
            if (scanPreferences.isPeriodicScanEnabled != it) {
                scanPreferences.setPeriodicScanEnabled(it)
                changed = true
            }
        }
        // Integer division by 24, as with the signature interval: 72 is stored as 3.
        scanSettings.scanInterval?.toInt()?.div(24)?.let {
            if (scanPreferences.periodicScanInterval != it) {
                scanPreferences.periodicScanInterval = it
                changed = true
            }
        }
        scanSettings.scanOnCharging?.let {
            if (scanPreferences.isPeriodicScanOnlyRunWhileCharging != it) {
                scanPreferences.setPeriodicScanOnlyRunWhileCharging(it)
                changed = true
            }
        }
        scanSettings.scanOnLowBattery?.let {
            if (scanPreferences.isBatterySavingScanEnabled != it) {
                scanPreferences.setBatterySavingScanEnabled(it)
                changed = true
            }
        }
        // ScanType.ofMmsScanType maps the received number to a ScanType, which is compared with
        // the stored type.
        scanSettings.scanType?.toInt()?.let { scanTypeAsInt: Int? ->
            val receivedScanType: ScanType = ScanType.ofMmsScanType(scanTypeAsInt!!)
            if (scanPreferences.scanType != receivedScanType) {
                scanPreferences.setScanType(receivedScanType)
                changed = true
            }
        }
        scanSettings.autoScan?.let {
            if (scanPreferences.isOnInstallScanEnabled != it) {
                scanPreferences.setOnInstallScanEnabled(it)
                changed = true
            }
        }
        return changed
    }


    /**
     * Sets SIM protection and the device lock screen to the same value.
     */
    private fun handleSimCardProtection(context: Context, enabled: Boolean, simCardHandler: SimCardHandler) {
        antiTheftPreferences.setSimCardProtectionActivated(enabled)
        antiTheftPreferences.setDeviceLockScreenEnabled(enabled)
        if (enabled) {
            // When enabling, records the current device-admin permission state and saves the SIM
            // serial through simCardHandler.
            antiTheftPreferences.setDeviceAdminGranted(DeviceAdminHandler().isDeviceAdminPermissionGranted(context))
            simCardHandler.saveSimSerialNumber(context, antiTheftPreferences, securePreferences)
        }else{
            // When disabling, clears the stored SIM serial by writing an empty string.
            securePreferences.setSimSerial("")
        }
    }

    /**
     * Returns true when the replacement finished or the database is null. Returns false after
     * logging any exception thrown by the DAO calls.
     */
    private fun insertApps(managedAppControlDatabase: ManagedAppControlDataBase?, apps: List<ManagedProtectedApp>): Boolean {
        val dao = managedAppControlDatabase?.managedProtectedAppsDao()
        // runBlocking blocks the calling thread until the suspend DAO calls finish. Deleting
        // before inserting makes the stored list match apps exactly.
        return try {
            // Replace the stored allow list with the received one
            runBlocking {
                dao?.deleteAllProtectedApps()
                for (it in apps) {
                    dao?.insertProtectedApp(it)
                }
            }
            true
        } catch (e: Exception) {
            Log.error(Flow.MDM, ProfileSettingsHandler::class.java, "Could not save apps into managedAppControlDatabase.", e)
            false
        }
    }
}
