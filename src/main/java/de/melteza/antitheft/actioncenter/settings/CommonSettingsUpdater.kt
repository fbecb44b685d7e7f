/*
 * Fetches common settings from Action Center, saves the update, web and scan groups to the local
 * database and the name to secure preferences, then notifies the callback. The class is its own
 * callback for both the repository and ConnectionHandler. updateSettings starts a request, and the
 * result comes back through an onGetCommonSettings method. A forbidden result triggers a token
 * reload, and onActionCenterTokenReceived then calls updateSettings again. The database and
 * callback may be null; with no database nothing is stored, but onSuccess still fires.
 */
package de.melteza.antitheft.actioncenter.settings

import android.content.Context

import de.melteza.antitheft.actioncenter.repository.connection.ActionCenterRepository
import de.melteza.antitheft.actioncenter.repository.connection.RetrofitBuilder
import de.melteza.antitheft.actioncenter.repository.db.entities.ScanSettings
import de.melteza.antitheft.actioncenter.repository.db.entities.UpdateSettings
import de.melteza.antitheft.actioncenter.repository.db.entities.WebSettings
import de.melteza.antitheft.actioncenter.repository.handler.ConnectionHandler
import de.melteza.antitheft.actioncenter.repository.handler.SettingsEventHandler
import de.melteza.antitheft.actioncenter.repository.request.CommonSettings
import de.melteza.antitheft.actioncenter.repository.request.SettingsItems
import de.melteza.antitheft.history.repository.db.AntiTheftDataBase
import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log

import kotlinx.coroutines.runBlocking

class CommonSettingsUpdater(
    private val antiTheftDataBase: AntiTheftDataBase?,
    private val actionCenterRepository: ActionCenterRepository,
    private val antiTheftPreferences: AntiTheftPreferences,
    private val securePreferences: SecurePreferences,
    private val context: Context?,
    private var connectionHandler: ConnectionHandler? = null,
    private var commonSettingsUpdatedCallback: CommonSettingsUpdatedCallback? = null
) : SettingsEventHandler.GetCommonSettingsEventCallback, ConnectionHandler.Callback {

    /**
     * Without an injected handler, one is created with this as its callback, so token reload
     * results return to onActionCenterTokenReceived.
     */
    init {
        if (connectionHandler == null) {
            connectionHandler = ConnectionHandler(this)
        }
    }

    /**
     * Passes this as the callback, so the outcome lands in one of the onGetCommonSettings methods
     * below.
     */
    fun updateSettings(accessKey: String, machineName: String, actionCenterToken: String) {
        actionCenterRepository.getCommonSettings(accessKey, machineName, actionCenterToken, this)
    }

    override fun onGetCommonSettingsSuccess(commonSettings: CommonSettings) {
        // Proceeds only with exactly one record. A null list, an empty list or two or more records
        // returns silently, with neither onSuccess nor onError called.
        if (!commonSettings.settingsItemsList.isNullOrEmpty() && commonSettings.settingsItemsList.size == 1) {
            val updateSettings = commonSettings.settingsItemsList[0].update
            val webSettings = commonSettings.settingsItemsList[0].web
            val scanSettings = commonSettings.settingsItemsList[0].scan

            // The device name is written before the database saves and is kept even if they fail.
            securePreferences.setDeviceName(commonSettings.name)

            // runBlocking holds the calling thread until all three saves finish, so onSuccess
            // never runs before the data is stored.
            runBlocking {
                antiTheftDataBase?.actionCenterSettingsDao()?.saveUpdateSettings(getUpdateSettingsEntity(updateSettings))
                antiTheftDataBase?.actionCenterSettingsDao()?.saveWebSettings(getWebSettingsEntity(webSettings))
                antiTheftDataBase?.actionCenterSettingsDao()?.saveScanSettings(getScanSettingsEntity(scanSettings))
            }
            commonSettingsUpdatedCallback?.onSuccess()
        }
    }

    /**
     * Field-by-field copy from the request model to the database entity; the two entity mappers
     * below follow the same pattern.
     */
    private fun getUpdateSettingsEntity(settings: SettingsItems.UpdateSettings): UpdateSettings {
        return UpdateSettings(
            interval = settings.interval,
            autoUpdate = settings.autoUpdate,
            autoUpdateOnlyWlan = settings.autoUpdateOnlyWlan
        )
    }

    private fun getWebSettingsEntity(settings: SettingsItems.WebSettings): WebSettings {
        return WebSettings(
            enableGuard = settings.enableGuard,
            enableGuardOnlyWlan = settings.enableGuardOnlyWlan
        )
    }

    private fun getScanSettingsEntity(settings: SettingsItems.ScanSettings): ScanSettings {
        return ScanSettings(
            autoScan = settings.autoScan,
            periodicScan = settings.periodicScan,
            scanOnLowBattery = settings.scanOnLowBattery,
            scanOnCharging = settings.scanOnCharging,
            scanInterval = settings.scanInterval,
            scanType = settings.scanType
        )
    }

    override fun onGetCommonSettingsError(errorCode: Int) {
        Log.error(Flow.MSEC, CommonSettingsUpdater::class.java, "Error by getting settings from Action Center")
        commonSettingsUpdatedCallback?.onError()
    }

    /**
     * onError is reported at once, yet the reload can still lead to onSuccess later through
     * onActionCenterTokenReceived. A callback may therefore see both.
     */
    override fun onGetCommonSettingsForbidden(accessKey: String, machineName: String) {
        val retrofitClient =
            RetrofitBuilder(antiTheftPreferences, securePreferences, antiTheftDataBase).getRetrofitClient("")
        connectionHandler?.reloadActionCenterToken(retrofitClient, accessKey, machineName, null)
        commonSettingsUpdatedCallback?.onError()
    }

    /**
     * Retries the fetch with the new token; extra is ignored.
     */
    override fun onActionCenterTokenReceived(accessKey: String, machineName: String, actionCenterToken: String, extra: Any?) {
        updateSettings(accessKey, machineName, actionCenterToken)
    }

    /**
     * A deleted client means the device no longer counts as connected to Action Center.
     */
    override fun onClientDelete() {
        antiTheftPreferences.setDeviceIsConnectedToActionCenter(false)
    }

    /**
     * The updater acts only on token and delete events, so connect events need no handling.
     */
    override fun onClientConnect(actionCenterToken: String) {}

    override fun onClientConnectWithoutActionCenterToken() {}
}
