/*
 * Drives the registration dialog: it validates form input, enables the submit button, starts
 * registration through RegistrationInteractor and turns its callbacks into view updates. The mode
 * is TRIAL_ACCOUNT unless setMode changes it, and it decides whether the registration and dealer
 * numbers are checked and which title and texts onCreateView shows. The presenter is its own
 * IRegistrationCallback, so the onRegistration methods receive the outcome of interactor.register.
 * Every view call checks for null because detachView clears the view while registration may still
 * report back.
 */
package de.melteza.mobilesecurity.launcher.registration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.featuretoggle.FeatureToggleInteractor;
import de.melteza.mobilesecurity.util.InputValidator;
import de.melteza.mobilesecuritybusiness.R;

public class RegistrationPresenter implements RegistrationContract$Presenter, IRegistrationCallback {
    private final RegistrationInteractor interactor;

    private @Nullable RegistrationContract$View view;

    private RegistrationMode mode;

    private final FeatureToggleInteractor featureToggleInteractor;

    private final SecurePreferences securePreferences;

    public RegistrationPresenter(
            @NonNull final RegistrationContract$View view,
            final RegistrationInteractor interactor,
            final FeatureToggleInteractor featureToggleInteractor,
            final SecurePreferences securePreferences
    ) {
        this.view = view;
        this.interactor = interactor;
        this.securePreferences = securePreferences;
        this.featureToggleInteractor = featureToggleInteractor;
        mode = RegistrationMode.TRIAL_ACCOUNT;
    }

    @Override
    public void setMode(final RegistrationMode mode) {
        this.mode = mode;
    }

    @Override
    public void onClickRegister(String registrationNumber, String firstName, String surname,
                                String email, String dealer, boolean subscribeToMarketingEmails) {
        // In trial mode the typed number is ignored and the one stored in SecurePreferences is
        // sent instead; validation skips it in that mode anyway.
        if (!isFullAccountRegistration()) {
            registrationNumber = securePreferences.getRegistrationNumber();
        }

        // This is the same check onFormValueChange uses to enable the submit button, so nothing is
        // sent for invalid input.
        if (!isInputValid(registrationNumber, firstName, surname, email, dealer)) return;

        // setData must come before register, which receives this presenter as its callback
        // together with a fresh RegistrationTask.
        interactor.setData(registrationNumber, firstName, surname, email, dealer, subscribeToMarketingEmails);
        RegistrationTask registrationTask = new RegistrationTask();
        interactor.register(this, registrationTask);
    }

    @Override
    public void onFormValueChange(String registrationNumber, String firstName, String surname,
                                  String email, String dealerNumber) {
        if (view != null) {
            view.enableSubmitButton(isInputValid(registrationNumber, firstName, surname, email, dealerNumber));
        }
    }

    private boolean isInputValid(final String registrationNumber, final String firstName, final String lastName, final String email, final String dealerNumber) {
        // Each flag ANDs in the one before it, so the result is true only if every field passes.
        // For example, a bad email makes emailValid and dealerNumberValid false whatever the
        // dealer number is. In trial mode the registration and dealer numbers always count as
        // valid.
        boolean registrationNumberValid = !isFullAccountRegistration() || InputValidator.isValidRegistrationNumber(registrationNumber);
        boolean firstNameValid = InputValidator.isValidName(firstName) && registrationNumberValid;
        boolean lastNameValid = InputValidator.isValidName(lastName) && firstNameValid;
        boolean emailValid = InputValidator.isValidEmail(email) && lastNameValid;
        // In full-account mode an empty dealer number is accepted, which makes the field optional.
        boolean dealerNumberValid = (!isFullAccountRegistration() || InputValidator.isValidDealerNumber(dealerNumber) || dealerNumber.isEmpty()) && emailValid;

        return dealerNumberValid;
    }

    @Override
    public void onClickCancel() {
        if (view != null) {
            view.dismiss();
        }
    }

    @Override
    public void onCreateView() {
        boolean fullAccount = isFullAccountRegistration();

        if (view != null) {
            view.enableRegisterFullAccount(fullAccount);
            // Full-account mode shows the license-key title and the activate button text; trial
            // mode shows the trial description and the new-account title.
            if (fullAccount) {
                view.setDialogTitle(R.string.login_selection_activate_license_key);
                view.setActivateButtonText(R.string.launcher_activate_title);
            } else {
                view.enableTrialDescription();
                view.setDialogTitle(R.string.login_selection_create_new_account);
            }
        }
    }

    @Override
    public void onClickBuyLicense() {
        if (view != null) {
            view.showWebViewWithShop();
        }
    }

    private boolean isFullAccountRegistration() {
        return mode == RegistrationMode.FULL_ACCOUNT;
    }

    @Override
    public void onRegistrationStart() {
        if (view != null) {
            view.onRegistrationStarted();
        }
    }

    @Override
    public void onRegistrationFinish() {
        // Feature toggles are initialised for initial setup before the view is told that
        // registration finished.
        featureToggleInteractor.init(FeatureToggleInteractor.Feature.INITIAL_SETUP);
        if (view != null) {
            view.onRegistrationFinished();
        }
    }

    @Override
    public void onRegistrationError(final int resultCode) {
        int message;

        // Known result codes map to specific messages, and 99999 and 5709 share the
        // already-registered text. Any other code shows the unknown-error message.
        switch (resultCode) {
            case -203:
                message = R.string.launcher_login_error_no_connection;
                break;
            case 5728:
                message = R.string.launcher_registration_error_login_expired;
                break;
            case 99999:
                message = R.string.launcher_trial_error_already_registered;
                break;
            case 5708:
                message = R.string.launcher_register_invalid_registration_number;
                break;
            case 5709:
                message = R.string.launcher_trial_error_already_registered;
                break;
            default:
                message = R.string.launcher_error_unknown;
        }
        if (view != null) {
            view.showErrorMessage(message);
        }
    }

    @Override
    public void onRegistrationCancel() {
        if (view != null) {
            view.onRegistrationCancelled();
        }
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
