/*
 * Stand-in for org.matomo.sdk.TrackerBuilder of the Matomo Android SDK (see Matomo.java).
 */
package org.matomo.sdk;

public class TrackerBuilder {

    private final String apiUrl;
    private final int siteId;

    public TrackerBuilder(final String apiUrl, final int siteId) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
    }

    public static TrackerBuilder createDefault(final String apiUrl, final int siteId) {
        return new TrackerBuilder(apiUrl, siteId);
    }

    public Tracker build(final Matomo matomo) {
        return new Tracker(matomo, apiUrl, siteId);
    }
}
