/*
 * Hosts the information screen and swaps sub-screens in by key. A fragment calls goToSubScreen
 * with a key, and the toolbar takes the given title. getSubScreen compares the key against string
 * resources and returns the matching fragment, which replaceFragment then shows. onCreate reads
 * the launcher-mode flags and adds the main fragment, and a back callback pops the fragment stack
 * or finishes the activity. The interface callbacks below each make one delegating call.
 */
package de.melteza.mobilesecurity.information.main.view;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.melteza.mobilesecurity.base.view.SpannableTextFragment;
import de.melteza.mobilesecurity.base.view.WebViewFragment;
import de.melteza.mobilesecurity.information.advancedlogging.view.SubInformationAdvancedSupportFragment;
import de.melteza.mobilesecurity.information.dependencies.view.DependencyLicenseFragment;
import de.melteza.mobilesecurity.navigation.view.NavigationActivity;
import de.melteza.mobilesecurity.permission.PermissionCallback;
import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissions;
import de.melteza.mobilesecurity.scan.mii.view.MiiDialog;
import de.melteza.mobilesecuritybusiness.R;

/**
 * Activity for the content in the information screen.
 */
public class InformationActivity extends NavigationActivity implements IInformationFragmentCallback {

    private boolean isLauncherMode;
    private boolean doNotShowAnimation;

    @Override
    public void goToSubScreen(CharSequence temporaryToolbarTitle, String subScreenKey) {
        setNavToolbarTitle(temporaryToolbarTitle);

        Fragment fragment = getSubScreen(subScreenKey);
        replaceFragment(fragment, true, true);
    }

    private Fragment getSubScreen(String subScreenKey) {
        // Keys are compared by value with the resource strings, so a null subScreenKey throws
        // here.
        if (subScreenKey.equals(getString(R.string.information_key_eula))) {
            return SpannableTextFragment.newInstance(R.raw.eula);
        }
        if (subScreenKey.equals(getString(R.string.information_key_privacy_policy))) {
            return SpannableTextFragment.newInstance(R.raw.privacy_policies);
        }
        if (subScreenKey.equals(getString(R.string.information_key_mii))) {
            return MiiDialog.newInstance(true, false, false, false, null);
        }
        if (subScreenKey.equals(getString(R.string.information_key_faq))) {
            return WebViewFragment.newInstance(getString(R.string.information_url_faq));
        }
        if (subScreenKey.equals(getString(R.string.information_key_feedback))) {
            return WebViewFragment.newInstance(getString(R.string.information_url_conact_support));
        }
        if (subScreenKey.equals(getString(R.string.information_key_advanced_support))) {
            return SubInformationAdvancedSupportFragment.newInstance();
        }
        if (subScreenKey.equals(getString(R.string.information_key_third_party))) {
            return DependencyLicenseFragment.newInstance();
        }
        if (subScreenKey.equals(getString(R.string.information_key_version))) {
            return InformationFragment.newInstance(true);
        }

        // Any unmatched key gets the same fragment as the version key.
        return InformationFragment.newInstance(true);
    }

    @Override
    public void setToolbarTitle(int titleId) {
        setNavToolbarTitle(titleId);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extras are read and the first fragment is added only on a fresh start. After
        // recreation the fragment manager restores the fragments, and both flags keep their false
        // defaults.
        if (savedInstanceState == null) {
            isLauncherMode = getIntent().getBooleanExtra("KEY_LAUNCHER_MODE", false);
            doNotShowAnimation = getIntent().getBooleanExtra("KEY_NO_ANIMATION", false);
            // In launcher mode the drawer is locked closed, the main fragment gets false and
            // addFragment gets true; normal mode inverts both values.
            if (isLauncherMode) {
                DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
            addFragment(InformationFragment.newInstance(!isLauncherMode), isLauncherMode);
        }

        // This is registered on every creation and tied to this activity's lifecycle, so it takes
        // over the default back handling.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                FragmentManager f = getSupportFragmentManager();
                // With an empty back stack the title is reset and the activity closes; otherwise
                // only the top entry is popped.
                if (f.getBackStackEntryCount() == 0) {
                    setNavToolbarTitle(R.string.navigation_menu_information);
                    finish();
                } else {
                    f.popBackStack();
                }

                // The toggle is synced only outside launcher mode, where the drawer is not locked.
                if (!isLauncherMode) {
                    syncToggle();
                }

                // In launcher mode the slide animation applies on every back press unless
                // KEY_NO_ANIMATION was set, whether the activity finished or a fragment was
                // popped.
                if (isLauncherMode && !doNotShowAnimation) {
                    overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        setNavigationItemChecked(5);
        super.onResume();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void refreshActivityInformation() {
        updateNavigationHeaderInformation();
    }

    @Override
    public void requestPermissions(FeaturePermissions permissions, PermissionCallback callback) {
        startPermissionRequest(permissions, callback);
    }

    @Override
    protected int getNavToolbarTitle() {
        return R.string.navigation_menu_information;
    }
}
