package de.melteza.mobilesecurity.receiver;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/**
 * A receiver that the WatcherService registers at runtime for the current flavor (see
 * {@link FlavorBroadcastReceiverRegistrar}), with its own filter and export flag.
 */
public abstract class FlavorBroadcastReceiver extends BroadcastReceiver {

    public abstract IntentFilter getIntentFilter();

    /**
     * System broadcasts are registered without an export flag.
     */
    public abstract boolean isSystemBroadcast();

    /**
     * Whether other apps may send to this receiver; only read for non-system broadcasts.
     */
    public abstract boolean isExported();
}
