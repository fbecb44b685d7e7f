package de.melteza.mobilesecurity.launcher.tracking;

import android.content.Context;

import de.melteza.mobile.debug.DebugPackage;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.tracking.MatomoTracker;

public class TrackingInteractor {

    private final Context context;
    private final SecurePreferences securePreferences;
    private final boolean isDebug;

    public TrackingInteractor(final Context context, final SecurePreferences securePreferences) {
        this.context = context;
        // Read once at construction, so installing or removing the debug package takes effect only
        // in a new instance.
        isDebug = DebugPackage.create(context).isInstalled();
        this.securePreferences = securePreferences;
    }

    /**
     * Turn the usage tracking on or off in settings.
     *
     * @param isTracking true to enable or false to disable usage tracking
     */
    public void setTrackingActive(final boolean isTracking) {
        securePreferences.setTrackingActive(isTracking);
    }

    public void trackUpdate() {
        // Anything but an explicit true, including null, counts as tracking disabled.
        final boolean isTrackingActive = Boolean.TRUE.equals(securePreferences.isTrackingActive());
        // The tracker is fetched on every call with the current flag, so setTrackingActive applies
        // to the next event.
        final MatomoTracker tracker = MatomoTracker.getInstance(context, isDebug, isTrackingActive);
        tracker.trackUpdate();
    }

    /**
     * Records the event that the user interacted with the given view and changed
     * the wifi only setting.
     */
    public void trackWifiSettings(final String descriptionString, final boolean isEnabled) {
        final MatomoTracker.TrackableEvent categoryEnum = MatomoTracker.TrackableEvent.SIGNATURE_WIFI_ONLY_SETTING;
        // The event value encodes the new state: 2 for enabled, 1 for disabled.
        final float value = isEnabled ? 2f : 1f;
        final boolean isTrackingActive = Boolean.TRUE.equals(securePreferences.isTrackingActive());
        final MatomoTracker tracker = MatomoTracker.getInstance(context, isDebug, isTrackingActive);
        tracker.trackEvent(categoryEnum, descriptionString, value);
    }

}
