package de.melteza.mobilesecurity.license;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;

import de.melteza.mobile.encryptedpreferences.AccountState;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobile.modularlog.api.Flow;
import de.melteza.mobile.modularlog.api.facade.Log;
import de.melteza.mobilesecurity.base.CorePreferences;
import de.melteza.um.connection.ServerRequest;
import de.melteza.um.response.ServerStatus;
import de.melteza.um.utils.Component;
import de.melteza.um.utils.Preferences;

import java.util.Date;

import org.joda.time.DateTime;

/**
 * Interactor for license and authentication settings.
 */
class LicenseCheckInteractor {

    private final CorePreferences corePreferences;
    private final SecurePreferences securePreferences;

    LicenseCheckInteractor(final CorePreferences corePreferences, final SecurePreferences securePreferences) {
        this.corePreferences = corePreferences;
        this.securePreferences = securePreferences;
    }

    /**
     * Processes the server response result and updates the app preferences accordingly.
     * This may include setting the account state to unregistered in case the server response is
     * invalid, or extending the premium period if the response is valid.
     *
     * @param preferences       instance of SDK preferences that need to be updated
     * @param deviceManagedUrl  new server url for device management if credential are correct and
     *                          app is in managed mode, {@code null} otherwise.
     * @param isLoginValid      whether the login data was valid
     * @param errorCode         server error response
     * @param newLoginLimit     new Login limit date as per server response
     */
    void processLicenseResult(final Preferences preferences,
                              final String deviceManagedUrl,
                              final Boolean isShowAppStore,
                              final boolean isLoginValid,
                              final int errorCode,
                              final Date newLoginLimit,
                              final Context context) {

        // Login limit stored before this response, compared with the new one
        final Date loginLimit = securePreferences.getLoginLimit();

        // Overwrites the stored URL only when the server sent one; null keeps the previous value.
        if (deviceManagedUrl != null) {
            preferences.setDeviceManagementUrl(deviceManagedUrl);
        }

        // Null means the server sent no value, and the stored setting is left unchanged.
        if (isShowAppStore != null) {
            Log.debug(Flow.AUTH, LicenseCheckInteractor.class, "Setting isShowAppStore to: " + String.valueOf(isShowAppStore));
            securePreferences.setAppStoreAllowed(isShowAppStore);
        }

        if (isLoginValid) {
            Log.debug(Flow.AUTH, LicenseCheckInteractor.class, "Processing valid login information: limit="
                    + String.valueOf(newLoginLimit));
            onServerStatusOk(newLoginLimit, loginLimit);
        } else {
            Log.debug(Flow.AUTH, LicenseCheckInteractor.class, "Processing invalid login information: limit="
                    + String.valueOf(newLoginLimit));
            onServerStatusError(errorCode, newLoginLimit, context);
        }
    }

    // -----------------------------------------------------------------------------------------------------------------
    // private interactor methods

    private void onServerStatusError(final int errorCode, final Date newLoginLimit, final Context context) {
        // Connection errors are checked first and change no account state. KEEP leaves an already
        // pending delayed check in place instead of replacing it.
        if (isServerConnectionError(errorCode)) {
            LicenseCheckWorker.scheduleDelayedLicenseCheckWorker(ExistingWorkPolicy.KEEP, context);
        } else if (errorCode == 5725) {
            handleLicenseFalseError(newLoginLimit);
        } else if (errorCode == 5703) {
            handleInvalidLoginError();
        } else if (isAccountExpired(errorCode)) {
            handleAccountExpiredError();
        } else if (errorCode == ServerStatus.ErrAccountIsOnHold) {
            handleAccountOnHoldError();
        } else {
            // Unrecognised codes are only logged, and the login limit and account state stay as
            // they were.
            Log.error(Flow.CORE, getClass(), "Error during license check with this response code: " + errorCode);
        }
    }

    private void handleAccountOnHoldError() {
        // Backdating by one day puts the limit in the past, so isValidLoginLimit rejects it.
        final Date loginLimitOneDayInThePast = DateTime.now().minusDays(1).toDate();
        securePreferences.setLoginLimit(loginLimitOneDayInThePast);

        securePreferences.setAccountState(AccountState.ON_HOLD);
    }

    private boolean isServerConnectionError(final int errorCode) {
        return errorCode == ServerRequest.Result.SEND_ERROR || errorCode == ServerRequest.Result.UNKNOWN_HOST;
    }

    /**
     * Unlike the other error handlers, this one stores the server's limit as given, which may be
     * null.
     */
    private void handleLicenseFalseError(final Date newLoginLimit) {
        securePreferences.setLoginLimit(newLoginLimit);
        securePreferences.setAccountState(AccountState.DEACTIVATED);
    }

    private void handleInvalidLoginError() {
        final Date loginLimitOneDayInThePast = DateTime.now().minusDays(1).toDate();
        securePreferences.setLoginLimit(loginLimitOneDayInThePast);
        securePreferences.setAccountState(AccountState.UNREGISTERED);
    }

    private void handleAccountExpiredError() {
        final Date loginLimitOneDayInThePast = DateTime.now().minusDays(1).toDate();
        securePreferences.setLoginLimit(loginLimitOneDayInThePast);
        securePreferences.setAccountState(AccountState.EXPIRED);
    }

    /**
     * Applies a successful response: a null limit means no limit; a changed limit is stored, and
     * only a future one re-registers the account.
     */
    private void onServerStatusOk(final Date newLoginLimit, final Date loginLimit) {
        AccountState accountState = securePreferences.getAccountState();

        // The local copy is updated too, so the check below sees the new state.
        if (isExpiredAccountExtended(loginLimit, newLoginLimit)) {
            accountState = AccountState.REGISTERED;
            securePreferences.setAccountState(accountState);
        }

        if (newLoginLimit == null) {
            if (accountState != AccountState.EXPIRED) {
                securePreferences.setAccountState(AccountState.REGISTERED);
                onNewLoginLimitNull(loginLimit);
            }
        } else if (!newLoginLimit.equals(loginLimit)) {
            securePreferences.setLoginLimit(newLoginLimit);

            // A limit already in the past is still stored, but the state is not promoted to
            // REGISTERED.
            if (isValidLoginLimit(newLoginLimit)) {
                securePreferences.setAccountState(AccountState.REGISTERED);
            }
        }
    }

    private boolean isExpiredAccountExtended(final Date loginLimit, final Date newLoginLimit) {
        boolean result = false;
        // if the newLoginLimit is null the account is obviously valid so no
        // need to check additionally
        if (newLoginLimit == null) {
            result = true;
        // if the old one was null the new one can't be earlier
        } else if (loginLimit == null) {
            result = false;
        } else {
            final long diff = newLoginLimit.getTime() - loginLimit.getTime();
            // 86,400,000 ms per day, and integer division truncates, e.g. 80 days 23 hours gives
            // 80.
            final long diffInDays = diff / (24 * 60 * 60 * 1000);
            if (diffInDays > 80 && newLoginLimit.before(loginLimit)) {
                result = true;
            }
        }

        return result;
    }

    private void onNewLoginLimitNull(final Date loginLimit) {
        // With no previous limit, Long.MAX_VALUE stands for "no end date", which isValidLoginLimit
        // treats as a future date.
        if (loginLimit != null) {
            // clear login limit
            securePreferences.setLoginLimit(null);
        } else {
            // set loginLimit, even though it doesn't change in order to save credentials
            securePreferences.setLoginLimit(new Date(Long.MAX_VALUE));
        }
    }

    private boolean isValidLoginLimit(final Date newLoginLimit) {
        return newLoginLimit != null && newLoginLimit.after(new Date());
    }

    /**
     * Reads the MDM state from the parameter rather than the field, so the result depends only on
     * what the caller passes.
     */
    public String getComponent(final CorePreferences corePreferences) {
        if (corePreferences.isConnectedToMDM()) {
            return Component.BUSINESS_APP;
        }
        return Component.SIGNATURES;
    }

    private boolean isAccountExpired(final int errorCode) {
        return errorCode == 5712 || errorCode == 5715;
    }

}
