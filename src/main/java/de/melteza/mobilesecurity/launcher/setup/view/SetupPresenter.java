/*
 * Connects the setup screen to SetupInteractor. initView loads the stored toggles and the battery
 * state into the view. onPermissionsGranted either saves the chosen toggles and finishes setup, or
 * clears every toggle.
 */
package de.melteza.mobilesecurity.launcher.setup.view;

import de.melteza.mobilesecurity.launcher.setup.SetupFeatureSettings;
import de.melteza.mobilesecurity.launcher.setup.SetupInteractor;

public class SetupPresenter implements SetupContract$Presenter {
    private SetupContract$View view;
    private SetupInteractor setupInteractor;

    public SetupPresenter(SetupContract$View view, SetupInteractor setupInteractor) {
        this.view = view;
        this.setupInteractor = setupInteractor;
    }

    @Override
    public void onPermissionsGranted(boolean settingsPermissionGranted, SetupFeatureSettings setupFeatureSettings) {
        if (settingsPermissionGranted) {
            // Saving also schedules the enabled jobs, and it happens before finishSetup closes the
            // screen.
            setupInteractor.saveSettings(setupFeatureSettings);

            view.finishSetup();
        } else {
            view.disableAllToggles();
        }
    }

    @Override
    public void initView() {
        view.updateScanSettings(setupInteractor.readSettings());
        view.updateBatteryOptimisationSettings();
    }
}
