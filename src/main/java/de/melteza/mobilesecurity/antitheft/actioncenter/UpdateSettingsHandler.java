/*
 * Sends the common settings to the action center, but only while the device is marked as connected
 * to it; otherwise the call does nothing. The access key and token come from SecurePreferences and
 * are replaced by empty strings when absent. The machine name comes from AntiTheftPreferences.
 */
package de.melteza.mobilesecurity.antitheft.actioncenter;

import de.melteza.antitheft.actioncenter.repository.connection.ActionCenterRepository;
import de.melteza.antitheft.actioncenter.repository.request.CommonSettings;
import de.melteza.antitheft.preferences.AntiTheftPreferences;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;

public class UpdateSettingsHandler {

    private AntiTheftPreferences antiTheftPreferences;
    private SecurePreferences securePreferences;

    public UpdateSettingsHandler(AntiTheftPreferences antiTheftPreferences, SecurePreferences securePreferences) {
        this.antiTheftPreferences = antiTheftPreferences;
        this.securePreferences = securePreferences;
    }

    public void handleSendSettingsToActionCenter(ActionCenterRepository actionCenterRepository, CommonSettings commonSettings) {
        if (antiTheftPreferences.isDeviceConnectedToActionCenter()) {
            String acAccessKey = securePreferences.getAcAccessKey();
            if(acAccessKey == null){ acAccessKey = "";}
            String acAccessToken = securePreferences.getAcAccessToken();
            if(acAccessToken == null) { acAccessToken = ""; }
            // The arguments go in the order access key, machine name, access token and settings;
            // the repository call is made even when the key or token is empty.
            actionCenterRepository.sendCommonSettings(acAccessKey, antiTheftPreferences.getMachineName(), acAccessToken, commonSettings);
        }
    }
}
