/*
 * View side of the setup screen, which SetupPresenter drives to show, clear or finish the setup
 * toggles.
 */
package de.melteza.mobilesecurity.launcher.setup.view;

import de.melteza.mobilesecurity.launcher.setup.SetupFeatureSettings;

public interface SetupContract$View {
    void updateScanSettings(SetupFeatureSettings setupFeatureSettings);
    void updateBatteryOptimisationSettings();
    void disableAllToggles();
    void finishSetup();
}
