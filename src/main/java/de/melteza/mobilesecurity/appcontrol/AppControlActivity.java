/*
 * Hosts the App Control screens inside the navigation shell, switching between a setup fragment,
 * the main app list and per-app detail views through replaceFragment. onCreate picks the first
 * fragment. The back callback and onResume look at the topmost fragment in the fragment manager to
 * decide whether to close the activity or show a back arrow. The setup fragment is kept in a
 * field, so repeated starts reuse one instance until destroySetupFragment clears it.
 */
package de.melteza.mobilesecurity.appcontrol;

import android.os.Bundle;
import android.view.Menu;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import de.melteza.AppControlPreferences;
import de.melteza.mobile.encryptedpreferences.AccountState;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobile.modularlog.api.Flow;
import de.melteza.mobile.modularlog.api.facade.Log;
import de.melteza.mobilesecurity.navigation.ToolbarItem;
import de.melteza.mobilesecurity.navigation.view.NavigationActivity;
import de.melteza.mobilesecuritybusiness.R;
import de.melteza.protection.view.AppControlFragment;
import de.melteza.settings.view.AppControlActivityHandler;
import de.melteza.settings.view.AppControlSetUpFragment;
import de.melteza.view.detailview.AppDetailFragment;

import java.util.List;

public class AppControlActivity extends NavigationActivity implements AppControlActivityHandler {
    /**
     * Created once per activity instance, so the toolbar filter item and startAppControlFragment
     * act on the same fragment.
     */
    private final AppControlFragment appControlFragment = AppControlFragment.Companion.newInstance();
    private AppControlSetUpFragment appControlSetupFragment;

    SecurePreferences securePreferences;

    @Override
    public void setNavToolbarTitle(final int titleId) {
        // The titleId passed in is ignored; the toolbar always shows the App Control title, even
        // when a caller asks for another.
        super.setNavToolbarTitle(R.string.appcontrol_title);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        securePreferences = SecurePreferences.getInstance(this);

        AppControlPreferences appControlPreferences = new AppControlPreferences(this);

        // Fragments are only added on first creation. After a recreation the fragment manager
        // restores the ones already shown, and adding them again would stack duplicates.
        if (savedInstanceState == null) {
            // Setup is shown only to a registered account on its first App Control start; any
            // other combination goes straight to the app list.
            if(securePreferences.getAccountState() == AccountState.REGISTERED && appControlPreferences.isFirstAppControlStart()) {
                startSetupFragment();
            } else {
                startAppControlFragment();
            }
        }

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                try {
                    List<Fragment> fragments = getSupportFragmentManager().getFragments();
                    // The last fragment in the manager's list is taken as the visible one; an
                    // empty list throws, and the catch below logs it.
                    Fragment currentFragment = fragments.get(fragments.size() - 1);
                    if (currentFragment instanceof AppControlFragment) {
                        finish();
                    }
                } catch (Exception exception) {
                    Log.error(Flow.CORE, AppControlActivity.class, "Could not finish App Control Fragment", exception);
                }


                // If there are back stack entries, one is popped synchronously so the title reset
                // and syncToggle see the restored fragment; otherwise the activity closes.
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getSupportFragmentManager().popBackStackImmediate();
                    AppControlActivity.this.setNavToolbarTitle(R.string.appcontrol_title);
                } else {
                    finish();
                }

                syncToggle();
            }
        });
    }


    private void handleBackNavigationForAppDetailFragment() {
        try {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            Fragment currentFragment = fragments.get(fragments.size() - 1);
            ActionBar actionBar = getSupportActionBar();
            // Only the detail fragment gets the back arrow, and only when a support action bar
            // exists.
            if (currentFragment instanceof AppDetailFragment && actionBar != null) {
                setBackNavigation(true);
            }
        } catch (Exception exception) {
            Log.error(Flow.CORE, AppControlActivity.class, "Could not set back navigation for app detail fragment.", exception);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        addToolbarItem(new ToolbarItem(getApplicationContext().getResources().getString(R.string.filter_apps), R.drawable.ic_filter_permissions) {
            @Override
            public void onClick() {
                appControlFragment.updateFilterVisibility();
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        setNavigationItemChecked(3);
        // Re-applies the back arrow after a resume, since the detail fragment may still be on top
        // from before.
        handleBackNavigationForAppDetailFragment();
        super.onResume();
    }

    @Override
    protected int getNavToolbarTitle() {
        return R.string.appcontrol_title;
    }

    @Override
    public void destroySetupFragment() {
        appControlSetupFragment = null;
    }

    @Override
    public void startAppControlFragment() {
        replaceFragment(appControlFragment, true, false);
        syncToggle();
    }

    @Override
    public void startAppDetailDetailFragment(final AppDetailFragment appDetailFragment) {
        replaceFragment(appDetailFragment, true, true);
    }

    @Override
    public void startSetupFragment() {
        // Creates the setup fragment lazily and reuses it across calls until destroySetupFragment
        // resets the field to null.
        if (appControlSetupFragment == null) {
            appControlSetupFragment = AppControlSetUpFragment.Companion.newInstance();
        }
        replaceFragment(appControlSetupFragment, false, false);
    }
}
