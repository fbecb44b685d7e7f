package de.melteza.mobilesecurity.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.function.Consumer;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import de.melteza.mobilesecurity.navigation.FragmentInteractor;
import de.melteza.mobilesecurity.permission.PermissionCallback;
import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissions;
import de.melteza.mobilesecurity.settings.main.view.ISettingsFragmentCallback;
import de.melteza.mobilesecuritybusiness.R;

/**
 * Test host for the settings fragments: stands in for SettingsActivity and injects the fragments'
 * members through the given injector, the way the Dagger component does.
 */
public class SettingsTestHostActivity extends AppCompatActivity
        implements HasAndroidInjector, FragmentInteractor, ISettingsFragmentCallback {

    public static Consumer<Object> injector = instance -> { };
    public String lastSubScreenKey;
    public FeaturePermissions requestedPermissions;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
    }

    public void show(final Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return instance -> injector.accept(instance);
    }

    @Override
    public void goToSubScreen(final CharSequence title, final String key) {
        lastSubScreenKey = key;
    }

    @Override
    public void setToolbarTitle(final int titleId) {
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void refreshActivityInformation() {
    }

    @Override
    public void requestPermissions(final FeaturePermissions featurePermissions, final PermissionCallback callback) {
        requestedPermissions = featurePermissions;
    }
}
