package de.melteza.scan;

/**
 * What a scan covers. The int value is what preferences, work data and the infection database
 * store.
 */
public enum ScanType {
    /** Installed apps and the files on the shared storage. */
    SCAN_ALL(1),
    /** The one package named by the scan parameter. */
    ON_INSTALL_SCAN(2),
    /** The one file named by the scan parameter. */
    SIDE_LOAD_SCAN(4),
    /** Installed apps only. */
    INSTALLED_APP_SCAN(8);

    /**
     * The MDM profile sends 1 for a scan of apps and files; any other value means apps only.
     */
    private static final int MMS_SCAN_ALL = 1;

    private final int value;

    ScanType(final int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * @throws IllegalArgumentException for a value no scan type has
     */
    public static ScanType getEnum(final int value) {
        for (final ScanType scanType : values()) {
            if (scanType.value == value) {
                return scanType;
            }
        }
        throw new IllegalArgumentException("Unknown scan type value: " + value);
    }

    public static ScanType ofMmsScanType(final int mmsScanType) {
        return mmsScanType == MMS_SCAN_ALL ? SCAN_ALL : INSTALLED_APP_SCAN;
    }
}
