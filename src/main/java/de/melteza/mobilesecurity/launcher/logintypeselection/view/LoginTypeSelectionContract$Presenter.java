package de.melteza.mobilesecurity.launcher.logintypeselection.view;

public interface LoginTypeSelectionContract$Presenter {
    void onClickExistingAccount();

    void onClickActivateLicenseKey();

    void onClickStartTrial();
}
