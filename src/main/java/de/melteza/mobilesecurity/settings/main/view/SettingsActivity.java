/*
 * Hosts the settings screens. It shows a root settings list fragment, swaps in sub-screens chosen
 * by preference key, and supplies the callbacks that fragment needs. The root fragment calls
 * goToSubScreen with a clicked preference's title and key, and getSubScreen maps that key to a
 * fragment that replaces the current one. A "REDIRECT_TO_ACCOUNT" intent extra makes onResume open
 * the account sub-screen directly. The back handler clears that extra and then either pops the
 * back stack or finishes. SettingsFragment reads the same extra to pick its toolbar title.
 */
package de.melteza.mobilesecurity.settings.main.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.melteza.mobilesecurity.navigation.FragmentInteractor;
import de.melteza.mobilesecurity.navigation.view.NavigationActivity;
import de.melteza.mobilesecurity.permission.PermissionCallback;
import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissions;
import de.melteza.mobilesecurity.scan.results.view.InfectionListFragment;
import de.melteza.mobilesecurity.settings.account.view.SubSettingsAccountFragment;
import de.melteza.mobilesecurity.settings.appcontrol.SubSettingsAppControlPINFragment;
import de.melteza.mobilesecurity.settings.appcontrol.SubSettingsAppControlRecoveryEmailFragment;
import de.melteza.mobilesecurity.settings.appcontrol.SubSettingsAppControlSecurityQuestionFragment;
import de.melteza.mobilesecurity.settings.periodicscan.view.SubSettingsPeriodicScanFragment;
import de.melteza.mobilesecurity.settings.scantype.view.SubSettingsScanTypeFragment;
import de.melteza.mobilesecurity.settings.serverregion.view.SubSettingsServerRegionFragment;
import de.melteza.mobilesecurity.settings.signatureupdate.view.SubSettingsSignatureUpdateFragment;
import de.melteza.mobilesecuritybusiness.R;

import java.util.List;

/**
 * Settings activity
 */

public class SettingsActivity extends NavigationActivity implements ISettingsFragmentCallback, FragmentInteractor {

    /**
     * True only when the launching intent carries the extra and its value is true; a missing
     * intent, missing extras or a false value all give false.
     */
    private boolean shouldRedirectToAccountSettings() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null && bundle.containsKey("REDIRECT_TO_ACCOUNT")) {
                if (bundle.getBoolean("REDIRECT_TO_ACCOUNT")) {
                    return true;
                }
            }
        }
        return false;
    }

    private void clearRedirectToAccountSettings() {
        Intent intent = getIntent();
        if (intent != null) {
            // Overwrites the extra with false instead of removing it, so this class and
            // SettingsFragment both read it as no redirect from then on, including on later
            // onResume calls.
            intent.putExtra("REDIRECT_TO_ACCOUNT", false);
        }
    }

    /**
     * Compares the key against each string resource in turn; a key that matches none of them falls
     * through to a new root SettingsFragment.
     */
    private Fragment getSubScreen(String keyName) {
        if (keyName.equals(getString(R.string.settings_key_account))) {
            return SubSettingsAccountFragment.newInstance();
        } else if (keyName.equals(getString(R.string.settings_key_scan_type))) {
            return SubSettingsScanTypeFragment.newInstance();
        } else if (keyName.equals(getString(R.string.settings_key_periodic_scan))) {
            return SubSettingsPeriodicScanFragment.newInstance();
        } else if (keyName.equals(getString(R.string.settings_key_signature_update))) {
            return SubSettingsSignatureUpdateFragment.newInstance();
        } else if (keyName.equals(getString(R.string.settings_key_ignored_infections))) {
            return InfectionListFragment.newInstance(InfectionListFragment.InfectionViewMode.SETTINGS_IGNORE);
        } else if (keyName.equals(getString(R.string.settings_key_server_region))) {
            return SubSettingsServerRegionFragment.newInstance();
        } else if (keyName.equals(getString(R.string.settings_key_app_control_pin))) {
            return SubSettingsAppControlPINFragment.newInstance();
        } else if (keyName.equals(getString(R.string.settings_key_app_control_security_question))) {
            return SubSettingsAppControlSecurityQuestionFragment.newInstance();
        } else if (keyName.equals(getString(R.string.settings_key_app_control_recovery_email))) {
            return SubSettingsAppControlRecoveryEmailFragment.newInstance();
        }
        return SettingsFragment.newInstance();
    }

    @Override
    public void goToSubScreen(CharSequence title, String key) {
        // The title is set before the swap so the toolbar already shows the clicked preference's
        // title when the sub-screen appears.
        setNavToolbarTitle(title);
        replaceFragment(getSubScreen(key), true, true);
    }

    @Override
    protected int getNavToolbarTitle() {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        // Check top fragment
        if (fragmentList.size() > 0) {
            // The last entry of getFragments is taken as the top fragment; the account title is
            // returned only while that fragment is an account fragment and not hidden, otherwise
            // the general settings title.
            Fragment fragment = fragmentList.get(fragmentList.size() - 1);
            if (fragment instanceof SubSettingsAccountFragment) {
                if (!fragment.isHidden()) {
                    return R.string.settings_title_account;
                }
            }
        }
        return R.string.navigation_menu_settings;
    }

    @Override
    public void setToolbarTitle(int titleId) {
        setNavToolbarTitle(titleId);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the FragmentManager restores the existing fragments, so the root list is
        // added only on a fresh start and no duplicate is stacked.
        if (savedInstanceState == null) {
            addFragment(SettingsFragment.newInstance(), false);
        }
        // Marks this screen's entry as selected in the inherited navigation menu.
        setNavigationItemChecked(4);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                syncToggle();
                // Clearing the extra first stops onResume from pushing the account screen again
                // once the back stack is empty.
                clearRedirectToAccountSettings();
                FragmentManager fm = getSupportFragmentManager();
                // An empty back stack means the root list is showing, so back leaves the activity
                // after resetting the title.
                if (fm.getBackStackEntryCount() == 0)
                {
                    setNavToolbarTitle(R.string.navigation_menu_settings);
                    finish();
                }
                else
                {
                    // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE; with a null name it pops
                    // every entry, so back from any sub-screen depth returns straight to the root
                    // list.
                    fm.popBackStack(null, 1);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The extra stays true until the back handler clears it, so the account screen is only
        // pushed while the back stack is still empty.
        if (shouldRedirectToAccountSettings()
                && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            goToSubScreen(getString(R.string.settings_title_account),
                    getString(R.string.settings_key_account));
        }
    }

    @Override
    public void finishActivity() {
        // Lets hosted fragments close the activity through the FragmentInteractor interface.
        finish();
    }

    @Override
    public void refreshActivityInformation() {
        updateNavigationHeaderInformation();
    }

    @Override
    public void requestPermissions(FeaturePermissions featurePermissions, PermissionCallback callback) {
        // Called by SettingsFragment when scan permissions are missing; the fragment passes itself
        // as the callback so it receives onPermissionsResult.
        startPermissionRequest(featurePermissions, callback);
    }

    public void updateNavigationHeader() {
        initNavigationHeader();
    }
}
