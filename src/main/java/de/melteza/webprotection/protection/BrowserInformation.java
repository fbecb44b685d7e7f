package de.melteza.webprotection.protection;

import androidx.annotation.DrawableRes;

/**
 * Read-only view of one supported browser for display: name, installed version, icon, store link
 * and install state.
 */
public class BrowserInformation {

    private String name;
    private String version;
    @DrawableRes
    private int iconRes;
    private String playStore;
    private boolean isInstalled;

    /**
     * Package-private, so only code in this package creates instances.
     */
    BrowserInformation(String name, String version, @DrawableRes int iconRes, String playStore, boolean isInstalled) {
        this.name = name;
        this.version = version;
        this.iconRes = iconRes;
        this.playStore = playStore;
        this.isInstalled = isInstalled;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public int getIcon() {
        return iconRes;
    }

    public String getPlayStore() {
        return playStore;
    }

    public boolean isInstalled() {
        return isInstalled;
    }
}
