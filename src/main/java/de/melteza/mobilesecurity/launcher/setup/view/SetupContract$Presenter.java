/*
 * Presenter side of the setup screen: it fills the view, then saves the settings once permission
 * is granted.
 */
package de.melteza.mobilesecurity.launcher.setup.view;

import de.melteza.mobilesecurity.launcher.setup.SetupFeatureSettings;

public interface SetupContract$Presenter {
    void initView();
    void onPermissionsGranted(boolean settingsPermissionGranted, SetupFeatureSettings setupFeatureSettings);
}
