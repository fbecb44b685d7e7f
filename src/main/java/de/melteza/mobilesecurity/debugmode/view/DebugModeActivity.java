/*
 * Screen that gates the debug overview behind a password. On creation it shows the overview
 * directly if the debug-authenticated flag is already stored; otherwise it shows the password
 * form. A successful login stores the flag and swaps the form for the overview.
 */
package de.melteza.mobilesecurity.debugmode.view;

import android.os.Bundle;

import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.debugmode.authenticaton.DebugAuthenticationFragment;
import de.melteza.mobilesecurity.debugmode.authenticaton.OnAuthCallback;
import de.melteza.mobilesecurity.debugmode.overview.DebugOverviewFragment;
import de.melteza.mobilesecurity.navigation.view.NavigationActivity;
import de.melteza.mobilesecuritybusiness.R;

public class DebugModeActivity extends NavigationActivity {

    /**
     * Source of the debug-authenticated flag read in onCreate and written on successful login.
     */
    SecurePreferences securePreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs on first creation, and after a recreate that restored the password form without its
        // callback, which is then replaced. Any other restored fragment stays, as adding one again
        // would stack a duplicate.
        if (savedInstanceState == null || getSupportFragmentManager().findFragmentById(R.id.fragmentPanel) instanceof DebugAuthenticationFragment) {
            // Boolean.TRUE.equals treats a null flag as not authenticated, so the password form is
            // shown.
            if(Boolean.TRUE.equals(securePreferences.isDebugAuthenticated())) {
                addFragment(DebugOverviewFragment.newInstance(), true);
            } else {
                // The flag is saved before the overview is shown, so later creations of this
                // screen skip the password form.
                OnAuthCallback authCallback = new OnAuthCallback() {
                    @Override
                    public void onAuthSuccess() {
                        // Save authentication state
                        securePreferences.setDebugAuthenticated(Boolean.TRUE);

                        DebugOverviewFragment debugOverviewFragment = DebugOverviewFragment.newInstance();
                        replaceFragment(debugOverviewFragment, false, true);
                    }
                };

                DebugAuthenticationFragment authFragment = new DebugAuthenticationFragment(authCallback);
                replaceFragment(authFragment, false, true);
            }
        }
    }

    @Override
    protected int getNavToolbarTitle() {
        return R.string._app_name;
    }
}
