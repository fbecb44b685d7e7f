package de.melteza.mobilesecurity.launcher.login.view;

import androidx.annotation.StringRes;

public interface LoginContract {

    interface View {
        void dismiss();

        void enableLoginButton(boolean enabled);

        void onLoginStarted();

        void onLoginFinished();

        void showLicenseTransferDialog();

        void showErrorMessage(@StringRes int messageId);

        void showContactSupport();

        void showMyGDataDialog(String url);
    }

    interface Presenter {
        void onClickLogin(String username, String password);

        void onClickCancel();

        void onTextChange(String username, String password);

        void detachView();
    }
}
