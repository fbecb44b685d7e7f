package de.melteza.mobilesecurity.permission;

import android.content.Context;
import android.provider.Settings;

/**
 * Whether the app may draw over other apps (SYSTEM_ALERT_WINDOW, granted in the system settings).
 */
public class OverdrawPermissionChecker {
    private final Context context;

    public OverdrawPermissionChecker(Context context) {
        this.context = context;
    }

    public boolean isOverdrawPermissionGranted() {
        return Settings.canDrawOverlays(context);
    }
}
