/*
 * Validates the entered credentials, then asks the update-manager service for update info and
 * turns its answer into a stored account and a callback to the caller. loginUser first rejects
 * invalid input, makes sure a trial id exists in the secure preferences, signals onLoginStart and
 * then sends one request. The anonymous ServiceCallback either writes the account through
 * setAccount and reports success, or reports an error code plus a device-management URL. On each
 * path of that callback the post-login hook learns the outcome before the caller's callback runs.
 * All persistent state goes through the shared SecurePreferences instance.
 */
package de.melteza.mobilesecurity.launcher.login;

import de.melteza.mobile.encryptedpreferences.AccountState;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobile.modularlog.api.Flow;
import de.melteza.mobile.modularlog.api.facade.Log;
import de.melteza.mobilesecurity.customlogin.CustomPostLoginInteractor;
import de.melteza.mobilesecurity.launcher.UpdateManagerId;
import de.melteza.mobilesecurity.scan.signatures.ClientIdentifier;
import de.melteza.mobilesecurity.util.InputValidator;
import de.melteza.um.response.ServerStatus;
import de.melteza.updatemanager.data.model.ExternalUpdateManagerServerStatus;
import de.melteza.updatemanager.domain.failure.ExpiredGDataAccountFailure;
import de.melteza.updatemanager.domain.failure.InvalidGDataAccountFailure;
import de.melteza.updatemanager.domain.failure.map.DefaultServerStatusMapper;
import de.melteza.updatemanager.domain.model.LanguageCode;
import de.melteza.updatemanager.domain.model.ProductComponent;
import de.melteza.updatemanager.domain.model.UpdateInfo;
import de.melteza.updatemanager.domain.service.UpdateManagerService;

import java.util.Date;
import java.util.Locale;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.joda.time.DateTime;

public class LoginInteractor {

    private final ICustomPostLoginInteractor customPostLoginInteractor;
    private final ClientIdentifier clientIdentifier;
    private final UpdateManagerId updateManagerId;
    private final UpdateManagerService updateManagerService;
    private final SecurePreferences securePreferences;

    public LoginInteractor(CustomPostLoginInteractor customPostLoginInteractor,
                           ClientIdentifier clientIdentifier,
                           UpdateManagerId updateManagerId,
                           SecurePreferences securePreferences,
                           UpdateManagerService updateManagerService) {
        this.customPostLoginInteractor = customPostLoginInteractor;
        this.clientIdentifier = clientIdentifier;
        this.updateManagerId = updateManagerId;
        this.updateManagerService = updateManagerService;
        this.securePreferences = securePreferences;
    }

    /**
     * Entry point of a login attempt; it returns at once and delivers the outcome later through
     * callback. Invalid input short-circuits with the invalid-login error code and an empty URL
     * before onLoginStart is sent, so the view never starts its progress animation for it.
     */
    public void loginUser(final String username, final String password, final ILoginCallback callback) {
        if (!isUserDataValid(username, password)) {
            callback.onLoginError(ExternalUpdateManagerServerStatus.ERROR_INVALID_LOGIN.getErrorCode(), "");
            return;
        }

        // Generate and store a trial id if none exists yet.
        String trialId = securePreferences.getTrialId();
        // Only a missing or empty stored trial id is replaced; an existing id is kept, so repeated
        // logins reuse the same value.
        if (trialId == null || trialId.isEmpty()) {
            String trialIdv1 = updateManagerId.calculateTrial();
            securePreferences.setTrialId(trialIdv1);
        }

        UpdateManagerService.ServiceCallback<UpdateInfo.Response> serviceCallback =
                new UpdateManagerService.ServiceCallback<UpdateInfo.Response>() {
                    @Override
                    public void onSuccess(UpdateInfo.Response response) {
                        int statusCode = response.getError();
                        // Success is judged by the mapper rather than by a zero check, and only
                        // then is the account written. Any other status goes to onLoginError with
                        // the response's device-management URL, and nothing is stored.
                        if (new DefaultServerStatusMapper().isSuccess(statusCode)) {
                            // getShowAppStore may be null; Boolean.TRUE.equals turns null into
                            // false instead of throwing on unboxing.
                            boolean isShowAppStore = Boolean.TRUE.equals(response.getShowAppStore());
                            Log.debug(Flow.AUTH, LoginInteractor.class, "Setting isShowAppStore to: " + isShowAppStore);
                            // The raw status code is passed on because setAccount picks the stored
                            // login limit and account state from it.
                            setAccount(response.getError(), username, password, isShowAppStore, response.getExpirationDate());
                            customPostLoginInteractor.onLoginComplete(true);
                            callback.onLoginSuccess();
                        } else {
                            customPostLoginInteractor.onLoginComplete(false);
                            callback.onLoginError(response.getError(), response.getManageDevicesUrl());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.debug(Flow.AUTH, LoginInteractor.class, "Failed to authenticate account with legacy api.", throwable);
                        customPostLoginInteractor.onLoginComplete(false);
                        // Failures of these two types carry their own status code and URL; a typed
                        // failure whose code is null falls through to the generic code at the end.
                        if (throwable instanceof InvalidGDataAccountFailure) {
                            InvalidGDataAccountFailure invalidException =
                                    (InvalidGDataAccountFailure) throwable;
                            if (invalidException.getStatusCode() != null) {
                                callback.onLoginError(invalidException.getStatusCode(), invalidException.getManageDevicesUrl());
                                return;
                            }
                        }
                        if (throwable instanceof ExpiredGDataAccountFailure) {
                            ExpiredGDataAccountFailure expiredGDataAccountFailure =
                                    (ExpiredGDataAccountFailure) throwable;
                            if (expiredGDataAccountFailure.getStatusCode() != null) {
                                callback.onLoginError(expiredGDataAccountFailure.getStatusCode(), expiredGDataAccountFailure.getManageDevicesUrl());
                                return;
                            }
                        }
                        // Fallback for every other throwable; the presenter maps 5703 to the
                        // invalid-login message.
                        callback.onLoginError(5703, "");
                    }
                };
        // Sent before the request starts, so the view shows progress before any result can arrive.
        callback.onLoginStart();

        // The request runs in GlobalScope, which no screen lifecycle cancels, so the outcome can
        // arrive after the dialog is gone; the presenter copes by dropping calls on a detached
        // view. The app version is passed in two positions of the request.
        updateManagerService.requestUpdateInfo(
                GlobalScope.INSTANCE,
                Dispatchers.getIO(),
                Dispatchers.getMain(),
                new UpdateInfo.Request(
                        username,
                        password,
                        ProductComponent.AND_MS_SG3,
                        LanguageCode.Companion.ofLocale(Locale.getDefault()),
                        updateManagerId.calculateComputerId(),
                        clientIdentifier.getAppVersion(),
                        clientIdentifier.getClientID(),
                        clientIdentifier.getComputerName(),
                        "Android",
                        clientIdentifier.getOsVersion(),
                        "ISfA",
                        clientIdentifier.getAppVersion()
                ),
                serviceCallback
        );
    }

    private boolean isUserDataValid(String username, String password) {
        return InputValidator.isValidUsername(username) && InputValidator.isValidPassword(password);
    }

    /**
     * Stores the credentials, clears the e-mail and saves the app-store flag on every call. The
     * login limit and account state are written only for the status groups below, so any other
     * status leaves the previous limit and state unchanged.
     */
    private void setAccount(int serverStatusInt, String username, String password, boolean isAppStoreAllowed, Date expirationDate) {
        securePreferences.setAccountName(username);
        securePreferences.setAccountPassword(password);
        securePreferences.setAccountEmail("");
        securePreferences.setAppStoreAllowed(isAppStoreAllowed);

        // Status 0 stores the server's expiration date as the login limit and marks the account
        // registered.
        if (serverStatusInt == 0) {
            securePreferences.setLoginLimit(expirationDate);
            securePreferences.setAccountState(AccountState.REGISTERED);
        } else if (serverStatusInt == 5715 ||
                serverStatusInt == 5712) {
            // A limit one calendar day in the past means the stored limit has already elapsed; a
            // login at some time of day stores that same time of day on the previous day.
            Date dateYesterday = DateTime.now().minusDays(1).toDate();
            securePreferences.setLoginLimit(dateYesterday);
            securePreferences.setAccountState(AccountState.EXPIRED);
        } else if (serverStatusInt == ServerStatus.ErrAccountIsOnHold) {
            Date dateYesterday = DateTime.now().minusDays(1).toDate();
            securePreferences.setLoginLimit(dateYesterday);
            securePreferences.setAccountState(AccountState.ON_HOLD);
        }
    }
}
