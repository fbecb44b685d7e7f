package de.melteza.mobilesecurity.launcher.registration;

import androidx.annotation.StringRes;

public interface RegistrationContract$View {
    void dismiss();

    void enableSubmitButton(boolean enabled);

    /**
     * True shows the licence key and dealer fields and the shop link; false hides them.
     */
    void enableRegisterFullAccount(boolean fullAccount);

    void enableTrialDescription();

    void setDialogTitle(@StringRes int titleId);

    void setActivateButtonText(@StringRes int textId);

    void showWebViewWithShop();

    void onRegistrationStarted();

    void onRegistrationFinished();

    void onRegistrationCancelled();

    void showErrorMessage(@StringRes int messageId);
}
