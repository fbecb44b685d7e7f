package de.melteza.mobilesecurity.featuretoggle;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a feature file: the preference key and the boolean it is set to.
 */
public class SettingsPojo {

    @SerializedName("key")
    private String key;

    @SerializedName("active")
    private boolean active;

    public String getKey() {
        return key;
    }

    public boolean isActive() {
        return active;
    }
}
