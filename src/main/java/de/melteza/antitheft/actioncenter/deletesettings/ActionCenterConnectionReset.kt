package de.melteza.antitheft.actioncenter.deletesettings

import de.melteza.antitheft.history.repository.db.AntiTheftDataBase
import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.mobile.encryptedpreferences.SecurePreferences

import kotlinx.coroutines.runBlocking

/**
 * Handles Action Center Connection Settings Reset
 *
 * @constructor Creates a ActionCenterConnectionReset
 */
class ActionCenterConnectionReset() {

    /**
     * Method to delete all settings on the client side and the Action Center history
     * This method resets the connection to Action Center.
     *
     * @param antiTheftPreferences AntiTheftPreferences object, needed for reset function
     * @param securePreferences SecurePreferences object, needed for reset function
     * @param antiTheftDataBase DataBase object, needed for the reset function
     */
    fun resetSettingsAndDeleteHistory(
        antiTheftPreferences: AntiTheftPreferences?,
        securePreferences: SecurePreferences?,
        antiTheftDataBase: AntiTheftDataBase?
    ){
        // Settings are reset before the history is deleted. Each step skips its own null argument,
        // so a null database still resets the preferences.
        resetActionCenterSettings(antiTheftPreferences, securePreferences)

        deleteActionCenterHistory(antiTheftDataBase)
    }

    private fun resetActionCenterSettings(
        antiTheftPreferences: AntiTheftPreferences?,
        securePreferences: SecurePreferences?
    ){
        antiTheftPreferences?.setRemoteLocationAllowed(false)
        antiTheftPreferences?.setRemoteAlarmAllowed(false)
        antiTheftPreferences?.setRemoteLockAllowed(false)
        antiTheftPreferences?.setRemoteWipeAllowed(false)
        // Remote permissions are revoked and the token is overwritten before the connected flag is
        // cleared.
        securePreferences?.setAcAccessToken("")
        antiTheftPreferences?.setDeviceIsConnectedToActionCenter(false)
    }

    /**
     * runBlocking holds the calling thread until the DAO delete completes. A null database or DAO
     * returns without deleting anything.
     */
    private fun deleteActionCenterHistory(antiTheftDataBase: AntiTheftDataBase?) = runBlocking {
        val actionCenterEventDao = antiTheftDataBase?.actionCenterEventDao() ?: return@runBlocking
        actionCenterEventDao.deleteAllActionenterEvents()
    }
}
