package de.melteza.mobilesecurity.scan.mii.view;

public interface IMiiDialogView {
    void dismissDialog();

    void showDoNotShowAgainOption();

    void hideTitle();
}
