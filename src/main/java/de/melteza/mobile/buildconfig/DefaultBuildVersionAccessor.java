package de.melteza.mobile.buildconfig;

import android.os.Build;

/**
 * Reports the API level of the device the app runs on.
 */
public class DefaultBuildVersionAccessor implements BuildVersionAccessor {
    @Override
    public int getBuildVersionCode() {
        return Build.VERSION.SDK_INT;
    }
}
