package de.melteza.androidscan;

import de.melteza.scan.ScanType;
import de.melteza.scan.enums.EngineType;

/**
 * What a scan covers and which engines it uses.
 */
public class ScanParameter {
    private final EngineType engineType;
    private final ScanType scanType;
    private final String target;

    /**
     * @param target                   the package name of an on-install scan or the file path of
     *                                 a side-load scan; unused by the other scan types
     * @param offlineAsFallbackEnabled whether the offline signatures decide when the cloud engine
     *                                 cannot be reached; the offline signature match is the only
     *                                 engine of this build and always decides, so it is not kept
     */
    public ScanParameter(final EngineType engineType, final ScanType scanType, final String target,
                         final boolean offlineAsFallbackEnabled) {
        this.engineType = engineType;
        this.scanType = scanType;
        this.target = target;
    }

    public EngineType getEngineType() {
        return engineType;
    }

    public ScanType getScanType() {
        return scanType;
    }

    public String getTarget() {
        return target;
    }
}
