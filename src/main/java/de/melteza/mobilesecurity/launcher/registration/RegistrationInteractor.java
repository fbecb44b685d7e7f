package de.melteza.mobilesecurity.launcher.registration;

import de.melteza.mobile.encryptedpreferences.AccountState;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobile.modularlog.api.Flow;
import de.melteza.mobile.modularlog.api.facade.Log;
import de.melteza.mobilesecurity.base.CorePreferences;
import de.melteza.mobilesecurity.launcher.UpdateManagerId;
import de.melteza.um.connection.ServerConnection;
import de.melteza.um.protobuf.UpLogin;

import java.util.Locale;

/**
 * Registers this device at the update manager with the data the form last set: a trial account,
 * or a full account for a registration number. On success the account the server created is
 * stored in secure preferences; the licence itself stays with the licence check.
 */
public class RegistrationInteractor {

    private final CorePreferences corePreferences;
    private final UpdateManagerId updateManagerId;
    private final SecurePreferences securePreferences;

    private String registrationNumber;
    private String firstName;
    private String surname;
    private String email;
    private String dealer;
    private boolean subscribeToMarketingEmails;

    public RegistrationInteractor(CorePreferences corePreferences, UpdateManagerId updateManagerId,
                                  SecurePreferences securePreferences) {
        this.corePreferences = corePreferences;
        this.updateManagerId = updateManagerId;
        this.securePreferences = securePreferences;
    }

    public void setData(String registrationNumber, String firstName, String surname, String email,
                        String dealer, boolean subscribeToMarketingEmails) {
        this.registrationNumber = registrationNumber;
        this.firstName = firstName;
        this.surname = surname;
        this.email = email;
        this.dealer = dealer;
        this.subscribeToMarketingEmails = subscribeToMarketingEmails;
    }

    public void register(final IRegistrationCallback callback, final RegistrationTask task) {
        // The trial id is the device's id at the server; the one a login made is kept.
        String trialId = securePreferences.getTrialId();
        if (trialId == null || trialId.isEmpty()) {
            trialId = updateManagerId.calculateTrial();
            securePreferences.setTrialId(trialId);
        }

        callback.onRegistrationStart();
        task.execute(registrationNumber, Locale.getDefault().getLanguage(), corePreferences.getVersionGeneration(),
                trialId, firstName, surname, email, dealer, subscribeToMarketingEmails,
                (statusCode, result) -> onRegistrationFinished(statusCode, result, callback));
    }

    void onRegistrationFinished(final int statusCode, final UpLogin.RegisterResult result,
                                final IRegistrationCallback callback) {
        if (statusCode != RegistrationTask.REGISTRATION_SUCCESS || result == null) {
            Log.debug(Flow.AUTH, RegistrationInteractor.class, "Registration failed: " + statusCode);
            // A success without a readable answer has no account to store: the same as no
            // connection.
            callback.onRegistrationError(statusCode != RegistrationTask.REGISTRATION_SUCCESS ? statusCode : ServerConnection.EMPTY_RESULT);
            return;
        }
        securePreferences.setAccountName(result.getUsername());
        securePreferences.setAccountPassword(result.getPassword());
        securePreferences.setAccountEmail(email);
        securePreferences.setFirstName(firstName);
        securePreferences.setLastName(surname);
        securePreferences.setRegistrationNumber(registrationNumber);
        securePreferences.setAccountState(AccountState.REGISTERED);
        callback.onRegistrationFinish();
    }
}
