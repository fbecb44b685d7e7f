/*
 * Hosts the anti-theft screens inside the navigation drawer activity. A fragment-attach listener
 * gives each AntiTheftFragment an ActionCenterHandlerImpl built from fresh preference objects plus
 * the injected SecurePreferences, so the handler is set whether the fragment is new or restored.
 * Back presses pop the fragment back stack or close the activity, then resync the drawer toggle.
 * Activity and permission results are forwarded to the anti-theft and permission disclosure
 * fragments, and startFragment switches between those two screens. securePreferences has to be
 * injected before fragments attach, because the listener reads it.
 */
package de.melteza.mobilesecurity.antitheft;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import de.melteza.antitheft.permissions.view.PermissionDisclosureFragment;
import de.melteza.antitheft.preferences.AntiTheftPreferences;
import de.melteza.antitheft.view.AntiTheftFragment;
import de.melteza.antitheft.view.INavigationCallback;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.antitheft.actioncenter.ActionCenterDataHelper;
import de.melteza.mobilesecurity.base.CorePreferences;
import de.melteza.mobilesecurity.flavor.FlavorDecider;
import de.melteza.mobilesecurity.navigation.view.NavigationActivity;
import de.melteza.mobilesecurity.scan.ScanPreferences;
import de.melteza.mobilesecuritybusiness.R;
import de.melteza.um.signatures.SignatureDb;
import de.melteza.webprotection.WebProtectionPreferences;

public class AntiTheftActivity extends NavigationActivity implements INavigationCallback {
    /**
     * Set by AntiTheftActivity_MembersInjector and passed into every handler that the attach
     * listener builds.
     */
    SecurePreferences securePreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before the first fragment is added below, so the initial AntiTheftFragment
        // also receives its handler; every later attach builds a new handler.
        getSupportFragmentManager().addFragmentOnAttachListener((fragmentManager, fragment) -> {
            if(fragment instanceof  AntiTheftFragment){
                Context context = getApplicationContext();
                ActionCenterHandlerImpl accountInfoHandler = new ActionCenterHandlerImpl(getApplicationContext(),
                        new ActionCenterDataHelper(),
                        new CorePreferences(context),
                        new AntiTheftPreferences(context),
                        securePreferences, new ScanPreferences(context), new WebProtectionPreferences(context), new SignatureDb());
                ((AntiTheftFragment )fragment).setActionCenterHandler(accountInfoHandler);
            }
        });

        // Check if there is a restored fragment.
        if (savedInstanceState == null) {
            // Only on a fresh start: after recreation the fragment manager restores the existing
            // fragment, and the attach listener wires it again.
            replaceFragment(AntiTheftFragment.Companion.newInstance(FlavorDecider.isLitCity("business")), false, false);
        }

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // With entries on the back stack, one is popped and the activity stays open; with
                // none, the activity finishes.
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getSupportFragmentManager().popBackStack();
                } else {
                    finish();
                }
                // Runs after either branch so the drawer toggle reflects the changed back stack.
                syncToggle();
            }
        });
    }

    @Override
    protected void onResume() {
        // Marks the navigation item at index 1 as checked before the superclass resume runs.
        setNavigationItemChecked(1);
        super.onResume();
    }


    @Override
    @Deprecated
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only AntiTheftFragment and PermissionDisclosureFragment instances receive the result;
        // every other attached fragment is skipped.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AntiTheftFragment || fragment instanceof PermissionDisclosureFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    @Deprecated
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The same two fragment types receive permission results; others are skipped.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AntiTheftFragment || fragment instanceof PermissionDisclosureFragment) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void startFragment(Fragment fragment) {
        // The disclosure screen is shown with both replaceFragment flags set to true, unlike the
        // anti-theft screen, which uses false and false as at startup.
        if (fragment instanceof  PermissionDisclosureFragment) {
            replaceFragment(fragment, true, true);
        } else if (fragment instanceof AntiTheftFragment) {
            // Pop the top back stack entry.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                // Removes the top back stack entry, such as a disclosure screen shown earlier,
                // before the anti-theft fragment replaces the content; fragments of any other type
                // are ignored by this method.
                getSupportFragmentManager().popBackStack();
            }

            replaceFragment(fragment, false, false);
        }
    }

    @Override
    protected int getNavToolbarTitle() {
        return R.string.anti_theft_title;
    }
}
