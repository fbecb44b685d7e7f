/*
 * Gives read-only access to feature toggles stored as booleans in the default SharedPreferences.
 * Each getter resolves its key from a string resource and falls back to a default when the key is
 * absent. That default is false for every toggle except onboarding, which defaults to true.
 */
package de.melteza.mobilesecurity.featuretoggle;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import de.melteza.mobilesecuritybusiness.R;

public class FeatureTogglePreferences {

    private final SharedPreferences preferences;
    private final Context context;

    public FeatureTogglePreferences(Context context) {
        // Only the application context is kept, so this object does not hold on to an activity.
        // The preferences are looked up from the passed context, which yields the same default
        // preferences file.
        this.context = context.getApplicationContext();
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean isLoginAvailable() {
        return preferences.getBoolean(context.getString(R.string.feature_toggle_login), false);
    }

    public boolean isActivationAvailable() {
        return preferences.getBoolean(context.getString(R.string.feature_toggle_activation), false);
    }

    public boolean isTrialRegistrationAvailable() {
        return preferences.getBoolean(context.getString(R.string.feature_toggle_trial_registration), false);
    }

    public boolean isOnboardingAvailable() {
        // Onboarding counts as available unless a stored value turns it off.
        return preferences.getBoolean(context.getString(R.string.feature_toggle_onboarding), true);
    }

    public boolean isCustomLogin() {
        return preferences.getBoolean(context.getString(R.string.feature_toggle_custom_login), false);
    }

    public boolean shouldShowAccountSettings() {
        return preferences.getBoolean(context.getString(R.string.feature_toggle_account_settings), false);
    }

    public boolean isRegistrationViaIntent() {
        return preferences.getBoolean(context.getString(R.string.feature_toggle_registration_via_intent), false);
    }

    public boolean isDisplayCancelSubscription() {
        return preferences.getBoolean(context.getString(R.string.feature_toggle_cancel_subscription), false);
    }

}
