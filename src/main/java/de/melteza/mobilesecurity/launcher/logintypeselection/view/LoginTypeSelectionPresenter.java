package de.melteza.mobilesecurity.launcher.logintypeselection.view;

import de.melteza.mobilesecurity.launcher.registration.RegistrationMode;

/**
 * Turns the chosen way in into its dialog: an existing account logs in, a licence key registers a
 * full account, a trial registers a trial account.
 */
public class LoginTypeSelectionPresenter implements LoginTypeSelectionContract$Presenter {

    private final LoginTypeSelectionContract$View view;

    public LoginTypeSelectionPresenter(LoginTypeSelectionContract$View view) {
        this.view = view;
    }

    @Override
    public void onClickExistingAccount() {
        view.showLoginDialog();
    }

    @Override
    public void onClickActivateLicenseKey() {
        view.showRegistrationDialog(RegistrationMode.FULL_ACCOUNT);
    }

    @Override
    public void onClickStartTrial() {
        view.showRegistrationDialog(RegistrationMode.TRIAL_ACCOUNT);
    }
}
