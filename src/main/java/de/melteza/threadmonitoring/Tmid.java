package de.melteza.threadmonitoring;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The installation's monitoring id: a random UUID made on first use and kept in the app's private
 * preferences, so it stays the same until the app data is cleared.
 */
public final class Tmid {

    private static final String PREFERENCES_NAME = "threadmonitoring";
    private static final String KEY_TMID = "tmid";

    private Tmid() {
    }

    public static synchronized String get(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        String tmid = preferences.getString(KEY_TMID, null);
        if (tmid == null) {
            tmid = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_TMID, tmid).apply();
        }
        return tmid;
    }
}
