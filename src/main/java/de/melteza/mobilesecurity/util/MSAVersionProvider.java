package de.melteza.mobilesecurity.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Reads the version name of this app from the package manager.
 */
public class MSAVersionProvider {
	private final Context context;

	public MSAVersionProvider(Context context) {
		this.context = context;
	}

	/**
	 * The version name, or an empty string when it cannot be read.
	 */
	public String getMSAVersionName() {
		return getMSAVersionName("");
	}

	/**
	 * The version name, or the fallback when the package has none or cannot be found.
	 */
	public String getMSAVersionName(String fallback) {
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionName != null ? packageInfo.versionName : fallback;
		} catch (PackageManager.NameNotFoundException e) {
			return fallback;
		}
	}
}
