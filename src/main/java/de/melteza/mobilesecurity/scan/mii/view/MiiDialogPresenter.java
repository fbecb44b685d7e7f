package de.melteza.mobilesecurity.scan.mii.view;

/**
 * Stores the user's MII choice and closes the dialog. The "do not show again" option is offered
 * only in a dialog (not the information screen) that allows it, once the preferences ask for it.
 */
public class MiiDialogPresenter implements IMiiDialogPresenter {
    private final IMiiDialogView view;
    private final IMiiDialogInteractor interactor;

    public MiiDialogPresenter(IMiiDialogView view, IMiiDialogInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onStart(boolean isInformationScreen, boolean isShowTitle, boolean isShowAgainCheckbox) {
        if (!isShowTitle) {
            view.hideTitle();
        }
        if (!isInformationScreen && isShowAgainCheckbox && interactor.isShowMiiWithCheckbox()) {
            view.showDoNotShowAgainOption();
        }
    }

    @Override
    public void onDeny(boolean isDoNotShowAgainChecked) {
        interactor.saveDeny(isDoNotShowAgainChecked);
        view.dismissDialog();
    }

    @Override
    public void onAccept() {
        interactor.saveAccept();
        view.dismissDialog();
    }
}
