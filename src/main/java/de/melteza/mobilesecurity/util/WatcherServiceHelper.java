package de.melteza.mobilesecurity.util;

import android.app.ActivityManager;
import android.content.Context;

import de.melteza.mobilesecurity.WatcherService;

/**
 * Tells whether the app's WatcherService is running.
 */
public class WatcherServiceHelper {

	/**
	 * getRunningServices reports the app's own services, which is all this check needs.
	 */
	@SuppressWarnings("deprecation")
	public boolean isWatcherServiceRunning(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (activityManager == null) {
			return false;
		}
		for (ActivityManager.RunningServiceInfo serviceInfo : activityManager.getRunningServices(Integer.MAX_VALUE)) {
			if (WatcherService.class.getName().equals(serviceInfo.service.getClassName())) {
				return true;
			}
		}
		return false;
	}
}
