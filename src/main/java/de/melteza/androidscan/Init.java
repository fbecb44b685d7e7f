package de.melteza.androidscan;

import android.content.Context;

/**
 * Set-up of the scan engines. {@link #initScan} must run before a scan; a scan without it ends
 * with an INIT_PROBLEM.
 */
public final class Init {
    private static volatile String bdLicenseKey;
    private static volatile boolean scanInitialized;
    private static volatile boolean debug;

    private Init() {
    }

    /**
     * Sets up the second engine (BD) with the licence key as given.
     */
    public static void initBD(final Context context, final String licenseKey, final boolean isBusiness) {
        bdLicenseKey = licenseKey;
    }

    /**
     * Sets up the scan. Flavor, password, Mii consent, server region and app version are the
     * cloud engine's; this build scans with the offline signatures only, so they are not kept.
     *
     * @param isDebug true to log every scanned item
     */
    public static void initScan(final Context context, final String flavor, final String password,
                                final boolean cloudEnabled, final boolean isMiiAllowed,
                                final boolean isBusiness, final boolean isDebug,
                                final String serverRegion, final String versionName) {
        debug = isDebug;
        scanInitialized = true;
    }

    static boolean isScanInitialized() {
        return scanInitialized;
    }

    static boolean isDebug() {
        return debug;
    }

    static boolean isBdInitialized() {
        return bdLicenseKey != null && !bdLicenseKey.isEmpty();
    }
}
