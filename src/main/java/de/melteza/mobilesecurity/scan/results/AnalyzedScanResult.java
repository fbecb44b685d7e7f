package de.melteza.mobilesecurity.scan.results;

import de.melteza.mobilesecurity.scan.results.infection.Infection;
import de.melteza.scan.FullScanResult;
import de.melteza.scan.ScanResult;

import java.util.List;

/**
 * A {@link FullScanResult} with its detections as {@link Infection}s that carry the state stored
 * for them (ignored, shown to the user, first found).
 */
public class AnalyzedScanResult {
    private final FullScanResult fullScanResult;
    private final List<Infection> infections;
    private final ScanResult.ExceptionTypeEnum exceptionType;

    public AnalyzedScanResult(final FullScanResult fullScanResult, final List<Infection> infections,
                              final ScanResult.ExceptionTypeEnum exceptionType) {
        this.fullScanResult = fullScanResult;
        this.infections = infections;
        this.exceptionType = exceptionType;
    }

    public FullScanResult getFullScanResult() {
        return fullScanResult;
    }

    public List<Infection> getInfections() {
        return infections;
    }

    /**
     * The worst outcome of the engines of this result.
     */
    public ScanResult.ExceptionTypeEnum getExceptionType() {
        return exceptionType;
    }
}
