package de.melteza.mobilesecurity.license.licensetransfer.view;

import de.melteza.mobilesecurity.license.licensetransfer.LicenseTransferTask;

/**
 * Licence error and transfer dialog: the presenter turns the dialog's buttons into view actions.
 */
public interface LicenseTransferContract {

    interface View {
        void showError();

        void showSupportInfo();

        void close();

        void retryLogin();

        void redirectToAccountSettings();

        void closeActivity();
    }

    interface Presenter {
        void onTransferAccepted(LicenseTransferTask transferTask, String username, String password);

        void onTransferDenied();

        void onOkClicked();

        void onOkClickedActivityClosed();

        void onToAccountClicked();
    }
}
