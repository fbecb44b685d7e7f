package de.melteza.mobilesecurity.util;

import android.content.Intent;

/**
 * Checks intents against the apps installed on the device.
 */
public class IntentUtilities {
	private final AndroidPackageManager androidPackageManager;

	public IntentUtilities(AndroidPackageManager androidPackageManager) {
		this.androidPackageManager = androidPackageManager;
	}

	/**
	 * True when at least one activity handles the action under the default category, so starting
	 * an intent with it will not fail.
	 */
	public boolean isIntentActionValid(String action) {
		return !androidPackageManager.queryIntentActivitiesMatchDefaultOnly(new Intent(action)).isEmpty();
	}
}
