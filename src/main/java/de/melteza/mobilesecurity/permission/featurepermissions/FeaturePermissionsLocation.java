package de.melteza.mobilesecurity.permission.featurepermissions;

import android.Manifest;

/**
 * Locating the device while the app is in use.
 */
public class FeaturePermissionsLocation extends FeaturePermissions {

    @Override
    public int getRequestCode() {
        return 102;
    }

    @Override
    public String[] getRuntimePermissions() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }
}
