/*
 * Reads and writes the support, logging and tracking switches in the default SharedPreferences,
 * each under a key taken from a string resource. An unset switch reads as false. Writes go through
 * apply, so a later read sees the new value at once while disk storage follows asynchronously.
 */
package de.melteza.mobilesecurity.information;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import de.melteza.mobilesecuritybusiness.R;

public class InformationPreferences {

    private final Context context;
    private final SharedPreferences preferences;

    public InformationPreferences(Context context) {
        // Unlike FeatureTogglePreferences, this class holds the given context itself, which keeps
        // that context reachable for as long as this object lives.
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean isAdvancedSupportEnabled() {
        String preferenceKey = context.getString(R.string.information_key_advanced_support);
        return preferences.getBoolean(preferenceKey, false);
    }

    public void enableAdvancedSupport(boolean state) {
        String preferenceKey = context.getString(R.string.information_key_advanced_support);
        preferences.edit().putBoolean(preferenceKey, state).apply();
    }

    public boolean isLoggingEnabled() {
        String preferenceKey = context.getString(R.string.information_key_advanced_logging);
        return preferences.getBoolean(preferenceKey, false);
    }

    public void setTrackingActive(final boolean state) {
        String preferenceKey = context.getString(R.string.preference_key_data_tracking_active);
        preferences.edit().putBoolean(preferenceKey, state).apply();
    }
}
