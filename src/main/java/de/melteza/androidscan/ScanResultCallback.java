package de.melteza.androidscan;

import de.melteza.scan.FullScanResult;
import de.melteza.scan.enums.EngineType;

import java.util.List;

/**
 * Receives the events of the scans of a {@link IGDataScanService}, on the main thread.
 */
public interface ScanResultCallback {

    /**
     * The service holds one callback per identifier; registering another one with the same
     * identifier replaces it.
     */
    String getIdentifier();

    void scanStarted();

    /**
     * @param percentage       progress of the current phase, 0 to 100
     * @param phase            "P&lt;current phase&gt;/&lt;number of phases&gt;", e.g. "P1/2"
     * @param lastProgressStep the package or file path scanned last
     */
    void updateProgress(int percentage, String phase, String lastProgressStep, EngineType engineType);

    /**
     * @param fullScanResults one result per engine run of the scan
     */
    void scanFinished(List<FullScanResult> fullScanResults);
}
