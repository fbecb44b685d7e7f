package de.melteza.mobilesecurity.permission.featurepermissions;

import android.Manifest;
import android.os.Build;

/**
 * Locating the device from the background. The permission exists from Android 10; before, the
 * foreground location covers it.
 */
public class FeaturePermissionsBackgroundLocation extends FeaturePermissions {

    @Override
    public int getRequestCode() {
        return 103;
    }

    @Override
    public String[] getRuntimePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION};
        }
        return new String[0];
    }
}
