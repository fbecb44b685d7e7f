package de.melteza.um.utils;

import de.melteza.um.Module;

/**
 * The update manager module's settings, kept in the store the app attached to {@link Module}.
 */
public class Preferences {

    private static final String KEY_UPDATE_SERVER_REGION = "UPDATE_SERVER_REGION";
    private static final String KEY_USE_UM_TEST_SERVER = "USE_UM_TEST_SERVER";
    private static final String KEY_SIGNATURE_VERSION = "SIGNATURE_VERSION";
    private static final String KEY_SIGNATURE_PATH = "SIGNATURE_PATH";
    private static final String KEY_DEVICE_MANAGEMENT_URL = "DEVICE_MANAGEMENT_URL";

    private final de.melteza.um.interfaces.Preferences store;

    public Preferences() {
        this.store = Module.getPreferences();
    }

    public String getUpdateServerRegion() {
        return store.getUpdateServerRegion();
    }

    public boolean isDebugMode() {
        return store.isDebugMode();
    }

    public boolean useUmTestServer() {
        return store.getBoolean(KEY_USE_UM_TEST_SERVER, false);
    }

    /**
     * @return the version of the installed signatures, "" before the first update
     */
    public String getSignatureVersion() {
        return store.getString(KEY_SIGNATURE_VERSION, "");
    }

    /**
     * @return the folder the signatures were last updated into, null before the first update
     */
    public String getSignaturePath() {
        return store.getString(KEY_SIGNATURE_PATH, null);
    }

    public void setSignatureVersion(final String version) {
        store.putString(KEY_SIGNATURE_VERSION, version);
    }

    public void setSignaturePath(final String path) {
        store.putString(KEY_SIGNATURE_PATH, path);
    }

    public String getDeviceManagementUrl() {
        return store.getString(KEY_DEVICE_MANAGEMENT_URL, "");
    }

    public void setDeviceManagementUrl(final String deviceManagementUrl) {
        store.putString(KEY_DEVICE_MANAGEMENT_URL, deviceManagementUrl);
    }
}
