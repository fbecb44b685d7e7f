package de.melteza.mobilesecurity.permission.featurepermissions;

import android.Manifest;

/**
 * Reading a QR code with the camera. Its request code is 110.
 */
public class FeaturePermissionCamera extends FeaturePermissions {

    @Override
    public int getRequestCode() {
        return 110;
    }

    @Override
    public String[] getRuntimePermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }
}
