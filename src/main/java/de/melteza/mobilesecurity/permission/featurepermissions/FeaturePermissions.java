package de.melteza.mobilesecurity.permission.featurepermissions;

/**
 * The permissions one app feature needs, and the request code its permission request reports
 * back with. A feature without a settings permission returns "" for it.
 */
public abstract class FeaturePermissions {

    public abstract int getRequestCode();

    public abstract String[] getRuntimePermissions();

    public String getSettingsPermission() {
        return "";
    }

    /**
     * True when, on this Android version, the settings permission alone covers the feature.
     */
    public boolean isOnlySettingsPermission() {
        return false;
    }
}
