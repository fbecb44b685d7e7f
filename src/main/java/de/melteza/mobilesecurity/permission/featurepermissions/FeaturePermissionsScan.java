package de.melteza.mobilesecurity.permission.featurepermissions;

import android.Manifest;
import android.os.Build;

/**
 * Scanning files: storage access. From Android 11 that is the all-files access from the system
 * settings; before, the storage runtime permissions.
 */
public class FeaturePermissionsScan extends FeaturePermissions {

    @Override
    public int getRequestCode() {
        return 101;
    }

    @Override
    public String[] getRuntimePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return new String[0];
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    @Override
    public String getSettingsPermission() {
        return Manifest.permission.MANAGE_EXTERNAL_STORAGE;
    }

    @Override
    public boolean isOnlySettingsPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
