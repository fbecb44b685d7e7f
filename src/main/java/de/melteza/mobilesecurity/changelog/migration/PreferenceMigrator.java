package de.melteza.mobilesecurity.changelog.migration;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * Moves the values of the old (v26) preference keys listed in {@link PreferenceMigration} to their
 * new keys in the default shared preferences.
 */
public class PreferenceMigrator {

    private final Context context;

    public PreferenceMigrator(Context context) {
        this.context = context;
    }

    /**
     * A value moves only when it is not empty and its new key holds no value yet; the old key is
     * then removed. So with several old keys for one new key, the first one with a value wins.
     */
    public void migratePreferences() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        for (PreferenceMigration migration : PreferenceMigration.values()) {
            String oldKey = migration.getOldKey(context);
            String newKey = migration.getNewKey(context);
            if (!preferences.contains(oldKey)) {
                continue;
            }
            if (migration.getPreferenceType() == PreferenceType.STRING) {
                String oldValue = preferences.getString(oldKey, "");
                String newValue = preferences.getString(newKey, "");
                if (oldValue != null && !oldValue.isEmpty() && (newValue == null || newValue.isEmpty())) {
                    preferences.edit().putString(newKey, oldValue).remove(oldKey).apply();
                }
            }
        }
    }
}
