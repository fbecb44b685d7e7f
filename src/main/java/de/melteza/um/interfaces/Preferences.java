package de.melteza.um.interfaces;

/**
 * Key-value store the app lends the update manager module (see de.melteza.um.Module).
 */
public interface Preferences {

    String getUpdateServerRegion();

    void setUpdateServerRegion(String region);

    void putBoolean(String key, boolean value);

    boolean getBoolean(String key, boolean defaultValue);

    boolean isChinaOGPartner();

    boolean isDebugMode();

    void putInt(String key, int value);

    int getInt(String key, int defaultValue);

    void putLong(String key, long value);

    long getLong(String key, long defaultValue);

    void putFloat(String key, float value);

    float getFloat(String key, float defaultValue);

    void putString(String key, String value);

    String getString(String key, String defaultValue);
}
