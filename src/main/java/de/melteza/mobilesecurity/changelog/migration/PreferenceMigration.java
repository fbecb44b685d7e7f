/*
 * Lists preference keys to carry over from the v26 layout: each constant pairs an old and a new
 * string resource id with the value type. All three constants point at the same new account email
 * key and use STRING.
 */
package de.melteza.mobilesecurity.changelog.migration;

import android.content.Context;

import androidx.annotation.StringRes;

import de.melteza.mobilesecuritybusiness.R;

public enum PreferenceMigration {
    EMAIL_ACCOUNT_PREFERENCE(
            R.string.v26_preference_key_registered_email,
            R.string.preference_key_account_email,
            PreferenceType.STRING
    ),
    EMAIL_APP_CONTROL_PREFERENCE(
            R.string.v26_preference_key_app_protection_email,
            R.string.preference_key_account_email,
            PreferenceType.STRING
    ),
    EMAIL_ANTI_THEFT_PREFERENCE(
            R.string.v26_preference_key_anti_theft_email,
            R.string.preference_key_account_email,
            PreferenceType.STRING
    );

    @StringRes
    private final int oldKey;
    @StringRes
    private final int newKey;
    private final PreferenceType preferenceType;

    PreferenceMigration(@StringRes int oldKey, @StringRes int newKey, PreferenceType preferenceType) {
        this.oldKey = oldKey;
        this.newKey = newKey;
        this.preferenceType = preferenceType;
    }

    /**
     * Resolves the resource id through the given Context at call time, so the returned key text
     * follows the app's string resources; getNewKey works the same way.
     */
    public String getOldKey(Context context) {
        return context.getString(this.oldKey);
    }

    public String getNewKey(Context context) {
        return context.getString(this.newKey);
    }

    public PreferenceType getPreferenceType() {
        return preferenceType;
    }
}
