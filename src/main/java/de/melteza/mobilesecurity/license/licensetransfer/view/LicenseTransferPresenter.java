package de.melteza.mobilesecurity.license.licensetransfer.view;

import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.base.CorePreferences;
import de.melteza.mobilesecurity.license.licensetransfer.LicenseTransferTask;
import de.melteza.um.utils.Component;

/**
 * A transfer moves the account's licence to this device; when the server accepts it the login is
 * tried again, else the error is shown.
 */
public class LicenseTransferPresenter implements LicenseTransferContract.Presenter {

    private final LicenseTransferContract.View view;
    private final CorePreferences corePreferences;
    private final SecurePreferences securePreferences;

    public LicenseTransferPresenter(final LicenseTransferContract.View view, final CorePreferences corePreferences,
                                    final SecurePreferences securePreferences) {
        this.view = view;
        this.corePreferences = corePreferences;
        this.securePreferences = securePreferences;
    }

    @Override
    public void onTransferAccepted(final LicenseTransferTask transferTask, final String username, final String password) {
        final String component = corePreferences.isConnectedToMDM() ? Component.BUSINESS_APP : Component.SIGNATURES;
        transferTask.execute(username, password, component, statusCode -> {
            if (statusCode == LicenseTransferTask.TRANSFER_SUCCESS) {
                // The next login stores the account; until then the state stays as it is.
                securePreferences.setAccountName(username);
                view.retryLogin();
            } else {
                view.showError();
            }
        });
    }

    @Override
    public void onTransferDenied() {
        view.close();
    }

    @Override
    public void onOkClicked() {
        view.close();
    }

    @Override
    public void onOkClickedActivityClosed() {
        view.closeActivity();
    }

    @Override
    public void onToAccountClicked() {
        view.redirectToAccountSettings();
    }
}
