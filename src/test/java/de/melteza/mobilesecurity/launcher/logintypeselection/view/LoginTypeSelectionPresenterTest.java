package de.melteza.mobilesecurity.launcher.logintypeselection.view;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import de.melteza.mobilesecurity.launcher.registration.RegistrationMode;

public class LoginTypeSelectionPresenterTest {

    @Test
    public void eachChoiceOpensItsDialog() {
        final StringBuilder shown = new StringBuilder();
        LoginTypeSelectionPresenter presenter = new LoginTypeSelectionPresenter(new LoginTypeSelectionContract$View() {
            @Override
            public void showLoginDialog() {
                shown.append("login;");
            }

            @Override
            public void showRegistrationDialog(RegistrationMode mode) {
                shown.append(mode).append(';');
            }
        });

        presenter.onClickExistingAccount();
        presenter.onClickActivateLicenseKey();
        presenter.onClickStartTrial();

        assertEquals("login;FULL_ACCOUNT;TRIAL_ACCOUNT;", shown.toString());
    }
}
