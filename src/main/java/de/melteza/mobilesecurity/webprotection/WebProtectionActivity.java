/*
 * Hosts the web-protection screen in the navigation shell: on first creation it reads an optional
 * boolean intent extra, defaulting to false when the intent or extras are absent, and passes it
 * into a new WebProtectionFragment, and on request from that fragment it swaps in the
 * accessibility disclosure fragment.
 */
package de.melteza.mobilesecurity.webprotection;

import android.content.Intent;
import android.os.Bundle;

import de.melteza.mobilesecurity.navigation.view.NavigationActivity;
import de.melteza.mobilesecuritybusiness.R;
import de.melteza.mobilesecurity.launcher.onboarding.webprotection.AccessibilityDisclosureFragment;
import de.melteza.webprotection.protection.view.WebProtectionActivityHandler;
import de.melteza.webprotection.protection.view.WebProtectionFragment;

public class WebProtectionActivity extends NavigationActivity implements WebProtectionActivityHandler {

    public static String INTENT_MISSING_WEB_PROTECTION_SERVICE_PERMISSION = "intent_missing_web_protection_service_permission";

    @Override
    protected void onCreate(Bundle instance) {
        super.onCreate(instance);
        // A non-null bundle means the fragment manager restores the existing fragment, so adding
        // another here would duplicate it.
        if (instance == null) {
            Intent intent = getIntent();
            boolean missingWebProtectionServicePermission = false;
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if(extras!=null)
                    missingWebProtectionServicePermission = extras.getBoolean(INTENT_MISSING_WEB_PROTECTION_SERVICE_PERMISSION, false);
            }
            addFragment(WebProtectionFragment.newInstance(missingWebProtectionServicePermission), false);
        }
    }

    @Override
    protected int getNavToolbarTitle() {
        return R.string.web_protection_title;
    }

    @Override
    protected void onResume() {
        // Marks navigation item 2 as selected before the base class resumes.
        setNavigationItemChecked(2);
        super.onResume();
    }

    @Override
    public void startAccessibilityDisclosureFragment() {
        replaceFragment(AccessibilityDisclosureFragment.newInstance(), true, true);
    }
}
