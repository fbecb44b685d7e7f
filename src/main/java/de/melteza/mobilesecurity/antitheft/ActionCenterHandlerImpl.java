/*
 * Supplies the anti-theft view with the data it needs to reach the action center by reading stored
 * preferences and handing formatting to ActionCenterDataHelper. Account credentials, device name,
 * push token and GUID come from SecurePreferences, and the server URL comes from CorePreferences.
 * The settings payload combines the signature database date with scan and web protection
 * preferences. Each getter reads current values when it is called, so changes made to the
 * preferences between calls are reflected.
 */
package de.melteza.mobilesecurity.antitheft;

import android.content.Context;

import androidx.annotation.NonNull;

import de.melteza.antitheft.actioncenter.repository.request.CommonSettings;
import de.melteza.antitheft.preferences.AntiTheftPreferences;
import de.melteza.antitheft.view.ActionCenterHandler;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.antitheft.actioncenter.ActionCenterDataHelper;
import de.melteza.mobilesecurity.base.CorePreferences;
import de.melteza.mobilesecurity.scan.ScanPreferences;
import de.melteza.um.signatures.SignatureDb;
import de.melteza.webprotection.WebProtectionPreferences;

public class ActionCenterHandlerImpl implements ActionCenterHandler {

    private final Context context;
    private final ScanPreferences scanPreferences;
    private final WebProtectionPreferences webProtectionPreferences;
    private final ActionCenterDataHelper actionCenterDataHelper;
    private final CorePreferences corePreferences;
    private final AntiTheftPreferences antiTheftPreferences;
    private final SecurePreferences securePreferences;
    private final SignatureDb signatureDB;

    public ActionCenterHandlerImpl(final Context context, final ActionCenterDataHelper actionCenterDataHelper, final CorePreferences corePreferences, final AntiTheftPreferences antiTheftPreferences,
                                   final SecurePreferences securePreferences, final ScanPreferences scanPreferences, final WebProtectionPreferences webProtectionPreferences,
                                   final SignatureDb signatureDB) {
        this.context = context;
        this.scanPreferences = scanPreferences;
        this.webProtectionPreferences = webProtectionPreferences;
        this.actionCenterDataHelper = actionCenterDataHelper;
        this.corePreferences = corePreferences;
        this.antiTheftPreferences = antiTheftPreferences;
        this.securePreferences = securePreferences;
        this.signatureDB = signatureDB;
    }

    @NonNull
    @Override
    public String getBase64Header() {
        // Produces the Base64 text of "accountName:accountPassword" using the credentials stored
        // at the time of the call.
        return actionCenterDataHelper.getEncryptedHeader(securePreferences.getAccountName(), securePreferences.getAccountPassword());
    }

    @NonNull
    @Override
    public String getBaseUrl() {
        return corePreferences.getActionCenterURL();
    }

    @NonNull
    @Override
    public CommonSettings getCommonSettings() {
        // The signature file date is formatted by the helper, the device name and push token are
        // passed through as stored, and the two preference objects are read there for update, web
        // and scan settings.
        return actionCenterDataHelper.getCommonSettings(signatureDB.getSignatureFileDate(), securePreferences.getDeviceName(),
                securePreferences.getFirebaseToken(),scanPreferences, webProtectionPreferences);
    }

    @NonNull
    @Override
    public String getMachineName() {
        // A missing GUID is returned as an empty string so that the @NonNull return contract
        // holds.
        String result = securePreferences.getCalculatedGuid();
        return  (result == null) ? "" : result;
    }

}
