package de.melteza.mobilesecurity.scan.mii.view;

public interface IMiiDialogPresenter {
    void onStart(boolean isInformationScreen, boolean isShowTitle, boolean isShowAgainCheckbox);

    void onDeny(boolean isDoNotShowAgainChecked);

    void onAccept();
}
