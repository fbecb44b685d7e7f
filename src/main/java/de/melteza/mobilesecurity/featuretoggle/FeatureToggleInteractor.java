/*
 * Applies a bundled JSON configuration to SharedPreferences. init reads the feature's asset file
 * and parses it with Gson into a FeatureConfiguration. When parsing yields an object, it writes
 * each entry as a boolean preference through one editor. Afterwards, whether or not settings were
 * written, it sets up the side-load scan component with the current account state.
 */
package de.melteza.mobilesecurity.featuretoggle;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobile.modularlog.api.Flow;
import de.melteza.mobile.modularlog.api.facade.Log;
import de.melteza.mobilesecurity.io.AssetFileReader;
import de.melteza.mobilesecurity.scan.sideload.SideLoadScan;

import java.io.File;

public class FeatureToggleInteractor {

    private final AssetFileReader assetFileReader;
    private final Gson gson;
    private final SharedPreferences preferences;
    private final SideLoadScan sideLoadScan;
    private final SecurePreferences securePreferences;

    public FeatureToggleInteractor(AssetFileReader assetFileReader,
                                   Gson gson,
                                   SharedPreferences preferences,
                                   SideLoadScan sideLoadScan,
                                   SecurePreferences securePreferences) {
        this.assetFileReader = assetFileReader;
        this.gson = gson;
        this.preferences = preferences;
        this.sideLoadScan = sideLoadScan;
        this.securePreferences = securePreferences;
    }

    public void init(Feature feature) {
        String settingsJson = read(feature);
        FeatureConfiguration featureConfigurationObject = parseJson(settingsJson);
        // Gson returns null rather than throwing for some input, such as an empty document. That
        // case skips the write but not the side-load setup.
        if (featureConfigurationObject != null) {
            write(featureConfigurationObject);
            Log.debug(Flow.LAUNCH, FeatureToggleInteractor.class, "Initial settings applied.");
        } else {
            Log.debug(Flow.LAUNCH, FeatureToggleInteractor.class, "No initial settings applied.");
        }

        sideLoadScan.setupSideLoadComponent("business", securePreferences.getAccountState());
    }

    private void write(@NonNull FeatureConfiguration featureConfigurationObject) {
        SharedPreferences.Editor edit = preferences.edit();
        // All entries share one editor and one apply, so the keys land together, and a key listed
        // twice keeps its last value. apply updates the in-memory preferences at once and writes
        // to disk in the background.
        for (SettingsPojo pojo : featureConfigurationObject.getConfiguration()) {
            edit.putBoolean(pojo.getKey(), pojo.isActive());
        }
        edit.apply();
    }

    private FeatureConfiguration parseJson(String settingsJson) {
        return gson.fromJson(settingsJson, FeatureConfiguration.class);
    }

    @NonNull
    private String read(Feature feature) {
        return assetFileReader.getFileAsString(feature.getFile().getPath());
    }


    public enum Feature {
        INITIAL_SETUP("initial_settings.json"),
        FEATURE_TOGGLES("feature_toggles.json");

        private static final String FOLDER = "feature_toggles";
        private final File file;

        /**
         * Files sit under the feature_toggles folder. For example, INITIAL_SETUP resolves to
         * feature_toggles/initial_settings.json, which is the path handed to the asset reader.
         */
        Feature(String fileName) {
            this.file = new File(FOLDER, fileName);
        }

        File getFile() {
            return file;
        }
    }
}
