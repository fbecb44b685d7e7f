package de.melteza.mobilesecurity.featuretoggle;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of a feature file in assets/feature_toggles: {"configuration": [{"key": …, "active": …}, …]}.
 */
public class FeatureConfiguration {

    @SerializedName("configuration")
    private List<SettingsPojo> configuration;

    /**
     * A file without a configuration array reads as an empty list.
     */
    @NonNull
    public List<SettingsPojo> getConfiguration() {
        return configuration != null ? configuration : new ArrayList<>();
    }
}
