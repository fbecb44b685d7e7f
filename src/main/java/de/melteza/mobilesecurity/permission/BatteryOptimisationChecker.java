package de.melteza.mobilesecurity.permission;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

/**
 * Whether the system exempts the app from battery optimisation, and the intent that asks the user
 * for the exemption (needs REQUEST_IGNORE_BATTERY_OPTIMIZATIONS in the manifest).
 */
public class BatteryOptimisationChecker {
    private final Context context;

    public BatteryOptimisationChecker(Context context) {
        this.context = context;
    }

    public boolean isBatteryOptimisationIgnored() {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    @SuppressLint("BatteryLife")
    public Intent getBatteryOptimisationIntent() {
        return new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:" + context.getPackageName()));
    }
}
