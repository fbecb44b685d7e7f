/*
 * Stand-in for org.matomo.sdk.extra.DownloadTracker of the Matomo Android SDK (see
 * org/matomo/sdk/Matomo.java): only the Extra identifier types.
 */
package org.matomo.sdk.extra;

public class DownloadTracker {

    private DownloadTracker() {
    }

    public abstract static class Extra {

        public abstract boolean isIntensiveWork();

        public abstract String buildExtraIdentifier();

        public abstract static class Custom extends Extra {
        }
    }
}
