/*
 * Wraps an Android PackageManager so callers can look up packages, applications, launcher
 * activities and icons without handling API-level differences or lookup exceptions. On TIRAMISU
 * and above, each query passes the typed flags objects; below that it passes the same values as
 * plain ints. A package that cannot be found is logged at debug level and returned as null, so
 * callers must null-check results.
 */
package de.melteza.mobilesecurity.util;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;

import de.melteza.mobile.modularlog.api.Flow;
import de.melteza.mobile.modularlog.api.facade.Log;

import java.util.List;

public class AndroidPackageManager {
	private final PackageManager packageManager;

	public AndroidPackageManager(PackageManager packageManager) {
		this.packageManager = packageManager;
	}

	public PackageInfo getPackageArchiveInfo(String archiveFilePath) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			return packageManager.getPackageArchiveInfo(archiveFilePath, PackageManager.PackageInfoFlags.of(0));
		} else {
			return packageManager.getPackageArchiveInfo(archiveFilePath, 0);
		}
	}

	public PackageInfo getPackageInfo(String packageName) {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				return packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0));
			} else {
				return packageManager.getPackageInfo(packageName, 0);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.debug(Flow.CORE, AndroidPackageManager.class, "Package: " + packageName + " not found.");
			return null;
		}
	}

	/**
	 * Returns the first activity resolved for the package's launch intent. Returns null when the
	 * package has no launch intent or nothing resolves.
	 */
	public ActivityInfo getLauncherActivityInfo(String packageName) {
		Intent intent = packageManager.getLaunchIntentForPackage(packageName);
		// no launch intent means there is no launcher activity
		if (intent == null) {
			return null;
		}
		final List<ResolveInfo> resolveInfos;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(0));
		} else {
			resolveInfos = packageManager.queryIntentActivities(intent, 0);
		}

		if (!resolveInfos.isEmpty()) {
			final ResolveInfo launchActivity = resolveInfos.get(0);
			return launchActivity.activityInfo;
		}

		return null;
	}

	private ApplicationInfo getApplicationInfo(String packageName, int flags) {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				return packageManager.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(flags));
			} else {
				return packageManager.getApplicationInfo(packageName, flags);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.debug(Flow.CORE, AndroidPackageManager.class, "Package: " + packageName + " not found.");
			return null;
		}
	}

	public ApplicationInfo getApplicationInfo(String packageName) {
		return getApplicationInfo(packageName, 0);
	}

	public Drawable getAppIcon(String packageName) {
		try {
			return packageManager.getApplicationIcon(packageName);
		} catch (Exception e) {
			Log.debug(Flow.CORE, AndroidPackageManager.class, "Package: " + packageName + " not found.");
			return null;
		}
	}

	public String getApplicationLabel(String packageName) {
		ApplicationInfo applicationInfo = getApplicationInfo(packageName);
		return applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo).toString() : null;
	}

	public PackageInfo getInstalledPackageInfoFromPath(String pathOrPackageName) {
		PackageInfo installedPackageInfo = null;
		// A string with a dot and no slash is treated as a package name. For example,
		// com.example.app is a package name, /sdcard/app.apk is read as an archive path, and a
		// bare app.apk also counts as a package name.
		boolean isPackageName = pathOrPackageName.contains(".") && !pathOrPackageName.contains("/");
		if (isPackageName) {
			installedPackageInfo = getPackageInfo(pathOrPackageName);
		} else {
			// The package name read from the APK is looked up among installed packages, so the
			// result is null when that package isn't installed.
			PackageInfo packageArchiveInfo = getPackageArchiveInfo(pathOrPackageName);
			if (packageArchiveInfo != null) {
				String packageName = packageArchiveInfo.packageName;
				installedPackageInfo = getPackageInfo(packageName);
			}
		}

		return installedPackageInfo;
	}

	public List<ResolveInfo> queryIntentActivitiesMatchDefaultOnly(Intent intent) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// MATCH_DEFAULT_ONLY keeps only activities that accept the CATEGORY_DEFAULT category.
			return packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY));
		} else {
			return packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		}
	}
}
