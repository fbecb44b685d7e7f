/*
 * Runs as a background WorkManager job that gathers the device's current settings and passes them
 * to UpdateSettingsHandler to send to the action center. Each run builds its own preferences,
 * repository and handler from the application context, so no state is kept between runs.
 */
package de.melteza.mobilesecurity.antitheft.actioncenter.workmanager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import de.melteza.antitheft.actioncenter.repository.connection.ActionCenterRepository;
import de.melteza.antitheft.actioncenter.repository.request.CommonSettings;
import de.melteza.antitheft.history.repository.db.AntiTheftDataBase;
import de.melteza.antitheft.preferences.AntiTheftPreferences;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.antitheft.actioncenter.ActionCenterDataHelper;
import de.melteza.mobilesecurity.antitheft.actioncenter.UpdateSettingsHandler;
import de.melteza.mobilesecurity.scan.ScanPreferences;
import de.melteza.um.signatures.SignatureDb;
import de.melteza.webprotection.WebProtectionPreferences;

public class UpdateSettingsWorker extends Worker {
    public UpdateSettingsWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public @NonNull
    Result doWork() {
        ActionCenterDataHelper actionCenterDataHelper = new ActionCenterDataHelper();
        AntiTheftPreferences antiTheftPreferences = new AntiTheftPreferences(getApplicationContext());
        SecurePreferences securePreferences = SecurePreferences.getInstance(getApplicationContext());
        // The settings snapshot combines the signature file date, the device name and Firebase
        // token from secure preferences, and the scan and web protection preferences. It is
        // finished before the handler receives it.
        CommonSettings commonSettings = actionCenterDataHelper.getCommonSettings(new SignatureDb().getSignatureFileDate(), securePreferences.getDeviceName(), securePreferences.getFirebaseToken(), new ScanPreferences(getApplicationContext()), new WebProtectionPreferences(getApplicationContext()));
        ActionCenterRepository actionCenterRepository = new ActionCenterRepository(antiTheftPreferences, securePreferences, AntiTheftDataBase.Companion.getInstance(getApplicationContext()), null);
        UpdateSettingsHandler updateSettingsHandler = new UpdateSettingsHandler(antiTheftPreferences, securePreferences);
        updateSettingsHandler.handleSendSettingsToActionCenter(actionCenterRepository, commonSettings);

        // Success is reported whenever the handler call returns; an exception thrown on the way is
        // not caught here.
        return Result.success();
    }
}
