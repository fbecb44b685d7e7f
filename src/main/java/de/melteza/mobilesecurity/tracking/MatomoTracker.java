/*
 * Wraps one Matomo SDK tracker, shared across the process, that sends a download event for app
 * updates and category/action events. getInstance builds the tracker lazily, once, with
 * double-checked locking. It points the tracker at the staging or live endpoint according to
 * isDebug, so isDebug matters only on the first call. Every call then applies the opt-out flag
 * from isOptIn. trackUpdate and trackEvent do nothing while opted out, and otherwise dispatch
 * right after queueing.
 */
package de.melteza.mobilesecurity.tracking;

import android.content.Context;

import org.matomo.sdk.Matomo;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;
import org.matomo.sdk.extra.DownloadTracker;
import org.matomo.sdk.extra.TrackHelper;

public class MatomoTracker {
	/**
	 * volatile lets the unsynchronized first null check see only a fully constructed instance.
	 */
	private static volatile MatomoTracker trackerInstance;
	private final Tracker tracker;

	private MatomoTracker(final Context context, final boolean isDebug) {
		if (isDebug) {
			// Both branches use site id 2; only the endpoint URL differs.
			tracker = TrackerBuilder.createDefault(
							MatomoConnection.STAGING.url,
							2)
					.build(Matomo.getInstance(context));
		} else {
			tracker = TrackerBuilder.createDefault(
							MatomoConnection.LIVE.url,
							2)
					.build(Matomo.getInstance(context));
		}
	}

	public static MatomoTracker getInstance(final Context context, final boolean isDebug, final boolean isOptIn) {
		if (trackerInstance == null) {
			synchronized (MatomoTracker.class) {
				if (trackerInstance == null) {
					trackerInstance = new MatomoTracker(context, isDebug);
				}
			}
		}

		// This runs on every call, so the latest caller's isOptIn applies to everyone holding the
		// shared instance.
		trackerInstance.getTracker().setOptOut(!isOptIn);

		return trackerInstance;
	}

	protected synchronized Tracker getTracker() {
		return tracker;
	}

	public void trackUpdate() {
		if (!tracker.isOptOut()) {
			TrackHelper.track()
					.download()
					.version("27.10.3.")
					.identifier(new DownloadTracker.Extra.Custom() {
						@Override
						public boolean isIntensiveWork() {
							return false;
						}

						@Override
						public String buildExtraIdentifier() {
							return "business";
						}
					})
					.with(tracker);

			// These dispatch settings change the shared tracker, so they stay in force for events
			// tracked later.
			tracker.setDispatchInterval(0);
			tracker.setDispatchTimeout(60 * 60 * 1000); // 1 hour
			tracker.dispatch();
		}
	}

	public void trackEvent(final TrackableEvent setting, final String viewLabel, final Float value) {
		if (!tracker.isOptOut()) {
			TrackHelper.track()
					.event(setting.getCategory(), setting.getAction())
					.name(viewLabel)
					.value(value)
					.with(tracker);

			tracker.dispatch();
		}
	}

	private enum MatomoConnection {
		LIVE("https://mt.tracking.example/matomo.php"),
		STAGING("https://mt-test.tracking.example/matomo.php");

		private final String url;

		MatomoConnection(final String url) {
			this.url = url;
		}
	}

	public enum TrackableEvent {
		SIGNATURE_WIFI_ONLY_SETTING("Setting-Changed", "Signature-Wifi-Only-Setting"),
		PURCHASE_PLAY_STORE_LICENSE_WITH_MULTI_DEVICE_ACCOUNT("Purchase Dialog", "Renew with multi device license");

		private final String category;
		private final String action;

		TrackableEvent(final String category, final String action) {
			this.category = category;
			this.action = action;
		}

		public String getCategory() {
			return category;
		}

		public String getAction() {
			return action;
		}
	}
}
