/*
 * Stand-in for org.matomo.sdk.extra.TrackHelper of the Matomo Android SDK (see
 * org/matomo/sdk/Matomo.java): the download and event builders the app uses.
 */
package org.matomo.sdk.extra;

import org.matomo.sdk.Tracker;

import java.util.HashMap;
import java.util.Map;

public class TrackHelper {

    private TrackHelper() {
    }

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public DownloadBuilder download() {
        return new DownloadBuilder();
    }

    public EventBuilder event(final String category, final String action) {
        return new EventBuilder(category, action);
    }

    public static class DownloadBuilder {
        private String version;
        private DownloadTracker.Extra extra;

        public DownloadBuilder version(final String version) {
            this.version = version;
            return this;
        }

        public DownloadBuilder identifier(final DownloadTracker.Extra extra) {
            this.extra = extra;
            return this;
        }

        public void with(final Tracker tracker) {
            final Map<String, String> hit = new HashMap<>();
            hit.put("e_c", "Application");
            hit.put("e_a", "downloaded");
            if (version != null) {
                hit.put("version", version);
            }
            if (extra != null && extra.buildExtraIdentifier() != null) {
                hit.put("download", extra.buildExtraIdentifier());
            }
            tracker.track(hit);
        }
    }

    public static class EventBuilder {
        private final String category;
        private final String action;
        private String name;
        private Float value;

        EventBuilder(final String category, final String action) {
            this.category = category;
            this.action = action;
        }

        public EventBuilder name(final String name) {
            this.name = name;
            return this;
        }

        public EventBuilder value(final Float value) {
            this.value = value;
            return this;
        }

        public void with(final Tracker tracker) {
            final Map<String, String> hit = new HashMap<>();
            hit.put("e_c", category);
            hit.put("e_a", action);
            if (name != null) {
                hit.put("e_n", name);
            }
            if (value != null) {
                hit.put("e_v", String.valueOf(value));
            }
            tracker.track(hit);
        }
    }
}
