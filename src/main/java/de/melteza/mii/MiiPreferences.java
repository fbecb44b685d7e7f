package de.melteza.mii;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Debug switches of the Mii report (send it along in debug mode, delete its logs afterwards),
 * kept in their own shared preferences file; one instance per process.
 */
public final class MiiPreferences {

	private static final String FILE_NAME = "mii_preferences";
	private static final String KEY_MII_REPORT_IN_DEBUG_MODE = "mii_report_in_debug_mode";
	private static final String KEY_DELETE_MII_REPORT_IN_DEBUG_MODE = "delete_mii_report_in_debug_mode";

	private static volatile MiiPreferences instance;
	private final SharedPreferences preferences;

	private MiiPreferences(final Context context) {
		preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	public static MiiPreferences getInstance(final Context context) {
		if (instance == null) {
			synchronized (MiiPreferences.class) {
				if (instance == null) {
					instance = new MiiPreferences(context);
				}
			}
		}
		return instance;
	}

	public boolean getMiiReportInDebugMode() {
		return preferences.getBoolean(KEY_MII_REPORT_IN_DEBUG_MODE, false);
	}

	public void setMiiReportInDebugMode(final boolean enabled) {
		preferences.edit().putBoolean(KEY_MII_REPORT_IN_DEBUG_MODE, enabled).apply();
	}

	public boolean getDeleteMiiReportInDebugMode() {
		return preferences.getBoolean(KEY_DELETE_MII_REPORT_IN_DEBUG_MODE, false);
	}

	public void setDeleteMiiReportInDebugMode(final boolean enabled) {
		preferences.edit().putBoolean(KEY_DELETE_MII_REPORT_IN_DEBUG_MODE, enabled).apply();
	}
}
