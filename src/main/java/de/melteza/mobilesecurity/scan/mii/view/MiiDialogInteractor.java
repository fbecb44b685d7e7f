/*
 * Saves the outcome of the MII dialog in ScanPreferences. Accepting stops the dialog from showing
 * and records acceptance. Denying records refusal and keeps the dialog showing unless the
 * do-not-show-again box was ticked. The checkbox setting is also read back for the presenter.
 */
package de.melteza.mobilesecurity.scan.mii.view;

import de.melteza.mobilesecurity.flavor.FlavorDecider;
import de.melteza.mobilesecurity.scan.ScanPreferences;

public class MiiDialogInteractor implements IMiiDialogInteractor {
    private final ScanPreferences scanPreferences;

    public MiiDialogInteractor(ScanPreferences scanPreferences) {
        this.scanPreferences = scanPreferences;
    }

    @Override
    public void saveDeny(boolean isDoNotShowAgainChecked) {
        // For example, denying with the box ticked stores showMii as false, and denying with it
        // unticked stores true.
        scanPreferences.setShowMii(!isDoNotShowAgainChecked);

        // Outside the business flavor, as FlavorDecider reports it, a denial also turns on the
        // checkbox setting that isShowMiiWithCheckbox reads back.
        if (!FlavorDecider.isBusiness("business")) {
            scanPreferences.setShowMiiCheckbox(true);
        }

        scanPreferences.setMiiAccepted(false);
    }

    @Override
    public void saveAccept() {
        scanPreferences.setShowMii(false);
        scanPreferences.setMiiAccepted(true);
    }

    @Override
    public boolean isShowMiiWithCheckbox() {
        return scanPreferences.isShowMiiWithCheckbox();
    }

}
