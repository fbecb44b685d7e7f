package de.melteza.mobilesecurity.featuretoggle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.melteza.mobile.crypto.FakeAndroidKeyStore;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.io.AssetFileReader;
import de.melteza.mobilesecurity.scan.ScanPreferences;
import de.melteza.mobilesecurity.scan.sideload.SideLoadScan;

@RunWith(RobolectricTestRunner.class)
public class FeatureToggleInteractorTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

    private FeatureToggleInteractor interactor(final AssetFileReader reader) {
        FakeAndroidKeyStore.install();
        return new FeatureToggleInteractor(reader, new Gson(), preferences, new SideLoadScan(context),
                SecurePreferences.getInstance(context));
    }

    @Test
    public void bundledFilesOverwriteTheToggles() {
        preferences.edit().putBoolean("feature_toggle_custom_login", true).apply();
        final FeatureToggleInteractor interactor = interactor(new AssetFileReader(context.getAssets()));

        interactor.init(FeatureToggleInteractor.Feature.FEATURE_TOGGLES);
        final FeatureTogglePreferences toggles = new FeatureTogglePreferences(context);
        assertTrue(toggles.isLoginAvailable());
        assertTrue(toggles.shouldShowAccountSettings());
        assertFalse(toggles.isCustomLogin());
        assertFalse(toggles.isTrialRegistrationAvailable());

        interactor.init(FeatureToggleInteractor.Feature.INITIAL_SETUP);
        final ScanPreferences scanPreferences = new ScanPreferences(context);
        assertTrue(scanPreferences.isPeriodicScanEnabled());
        assertTrue(scanPreferences.isSignaturesUpdateEnabled());
    }

    @Test
    public void anEmptyFileWritesNothingAndTheLastDuplicateWins() {
        final String[] content = {""};
        final AssetFileReader reader = new AssetFileReader(context.getAssets()) {
            @Override
            public String getFileAsString(final String path) {
                assertEquals("feature_toggles/feature_toggles.json", path);
                return content[0];
            }
        };
        final FeatureToggleInteractor interactor = interactor(reader);
        preferences.edit().putBoolean("feature_toggle_login", true).apply();

        interactor.init(FeatureToggleInteractor.Feature.FEATURE_TOGGLES);
        assertTrue(preferences.getBoolean("feature_toggle_login", false));

        content[0] = "{\"configuration\":[{\"key\":\"feature_toggle_login\",\"active\":true},"
                + "{\"key\":\"feature_toggle_login\",\"active\":false}]}";
        interactor.init(FeatureToggleInteractor.Feature.FEATURE_TOGGLES);
        assertFalse(preferences.getBoolean("feature_toggle_login", true));
    }
}
