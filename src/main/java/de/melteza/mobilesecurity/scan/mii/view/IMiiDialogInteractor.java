package de.melteza.mobilesecurity.scan.mii.view;

public interface IMiiDialogInteractor {
    void saveDeny(boolean isDoNotShowAgainChecked);

    void saveAccept();

    boolean isShowMiiWithCheckbox();
}
