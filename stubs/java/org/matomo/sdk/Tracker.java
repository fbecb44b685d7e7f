/*
 * Stand-in for org.matomo.sdk.Tracker of the Matomo Android SDK (see Matomo.java). Hits are
 * queued by track() and handed to Matomo's in-memory record by dispatch(); an opted-out tracker
 * drops them, like the SDK does.
 */
package org.matomo.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final Matomo matomo;
    private final String apiUrl;
    private final int siteId;
    private final List<Map<String, String>> queue = new ArrayList<>();
    private boolean optOut;
    private long dispatchInterval = 120 * 1000;
    private int dispatchTimeout = 5 * 1000;

    Tracker(final Matomo matomo, final String apiUrl, final int siteId) {
        this.matomo = matomo;
        this.apiUrl = apiUrl;
        this.siteId = siteId;
    }

    public synchronized void setOptOut(final boolean optOut) {
        this.optOut = optOut;
        if (optOut) {
            queue.clear();
        }
    }

    public synchronized boolean isOptOut() {
        return optOut;
    }

    public synchronized Tracker setDispatchInterval(final long dispatchInterval) {
        this.dispatchInterval = dispatchInterval;
        return this;
    }

    public synchronized long getDispatchInterval() {
        return dispatchInterval;
    }

    public synchronized void setDispatchTimeout(final int dispatchTimeout) {
        this.dispatchTimeout = dispatchTimeout;
    }

    public synchronized int getDispatchTimeout() {
        return dispatchTimeout;
    }

    public String getAPIUrl() {
        return apiUrl;
    }

    public int getSiteId() {
        return siteId;
    }

    /** Queues one hit (its query parameters); ignored while opted out. */
    public synchronized Tracker track(final Map<String, String> parameters) {
        if (!optOut) {
            final Map<String, String> hit = new HashMap<>(parameters);
            hit.put("url", apiUrl);
            hit.put("idsite", String.valueOf(siteId));
            queue.add(hit);
        }
        return this;
    }

    /** Records the queued hits as sent. */
    public synchronized void dispatch() {
        if (optOut) {
            queue.clear();
            return;
        }
        for (final Map<String, String> hit : queue) {
            matomo.record(hit);
        }
        queue.clear();
    }
}
