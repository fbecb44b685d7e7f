package de.melteza.mobilesecurity.changelog;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import de.melteza.mobilesecuritybusiness.R;

/**
 * Handles the preferences interaction for the changelog data.
 * Saves and Returns the current App Version.
 */
public class ChangelogPreferences {

    private final SharedPreferences preferences;
    private final Context context;

    public ChangelogPreferences(Context context) {
        this.context = context;
        // Uses the app's default shared preferences, so these keys share a namespace with other
        // default preferences.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);

    }

    /**
     * Returns the current App Version, as saved in the Preferences.
     * If the value does not exist, the default version code is returned.
     *
     * @return saved or default version code
     */
    int getVersionCode() {
        String preferenceKeyAppVersion = context.getString(R.string.preference_key_app_version);
        // When nothing is stored yet, this reads as 322 rather than 0.
        return preferences.getInt(preferenceKeyAppVersion, 322);
    }

    /**
     * A missing key reads as 0, so this is true only when a positive version code has been stored.
     */
    boolean isUpdateFromV26() {
        String preferenceKeyUpdateFromV26 = context.getString(R.string.preference_key_v26_version_code);
        var v26LastVersionCode = preferences.getInt(preferenceKeyUpdateFromV26, 0);
        return v26LastVersionCode > 0;
    }

    public void deleteV26Version() {
        String preferenceKeyUpdateFromV26 = context.getString(R.string.preference_key_v26_version_code);
        // apply() writes to disk in the background, but reads through this SharedPreferences see
        // the removal at once.
        preferences.edit().remove(preferenceKeyUpdateFromV26).apply();
    }

    /**
     * Writes the new version to the preferences in order to keep track of the last shown version.
     *
     * @param versionCode the new App version code to save
     */
    public void setVersionCode(int versionCode) {
        String preferenceKeyAppVersion = context.getString(R.string.preference_key_app_version);
        preferences.edit().putInt(preferenceKeyAppVersion, versionCode).apply();
    }
}
