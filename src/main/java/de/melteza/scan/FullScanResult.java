package de.melteza.scan;

import de.melteza.scan.enums.EngineType;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Everything one engine run of a scan found: its detections, counts, duration and the outcome of
 * each engine.
 */
public class FullScanResult {
    private final ScanType scanType;
    private final EngineType engineType;
    private final List<ScanResult> filteredInfections;
    private final int scannedAppsCount;
    private final int scannedFilesCount;
    private final long neededTime;
    private final long offlineSignatureVersion;
    private final Map<EngineType, ScanResult.ExceptionTypeEnum> engineExceptions;
    private final boolean scanCanceled;

    /**
     * @param engineType         the engine type the scan was started with
     * @param filteredInfections the detections only, not every scanned item
     * @param neededTime         duration in milliseconds
     * @param engineExceptions   outcome per engine that ran; engines missing here had none
     */
    public FullScanResult(final ScanType scanType, final EngineType engineType,
                          final List<ScanResult> filteredInfections, final int scannedAppsCount,
                          final int scannedFilesCount, final long neededTime,
                          final long offlineSignatureVersion,
                          final Map<EngineType, ScanResult.ExceptionTypeEnum> engineExceptions,
                          final boolean scanCanceled) {
        this.scanType = scanType;
        this.engineType = engineType;
        this.filteredInfections = Collections.unmodifiableList(filteredInfections);
        this.scannedAppsCount = scannedAppsCount;
        this.scannedFilesCount = scannedFilesCount;
        this.neededTime = neededTime;
        this.offlineSignatureVersion = offlineSignatureVersion;
        this.engineExceptions = engineExceptions.isEmpty()
                ? new EnumMap<>(EngineType.class) : new EnumMap<>(engineExceptions);
        this.scanCanceled = scanCanceled;
    }

    public ScanType getScanType() {
        return scanType;
    }

    public EngineType getEngineType() {
        return engineType;
    }

    public List<ScanResult> getFilteredInfections() {
        return filteredInfections;
    }

    public boolean isInfectionFound() {
        return !filteredInfections.isEmpty();
    }

    public int getScannedAppsCount() {
        return scannedAppsCount;
    }

    public int getScannedFilesCount() {
        return scannedFilesCount;
    }

    public long getNeededTime() {
        return neededTime;
    }

    public long getOfflineSignatureVersion() {
        return offlineSignatureVersion;
    }

    /**
     * @return the {@link ScanResult.ExceptionTypeEnum} value of the engine, NO_EXCEPTIONS for an
     * engine that did not run
     */
    public int getEngineExceptionsOccurred(final EngineType engineType) {
        final ScanResult.ExceptionTypeEnum exception = engineExceptions.get(engineType);
        return exception == null ? ScanResult.ExceptionTypeEnum.NO_EXCEPTIONS.getExceptionValue() : exception.getExceptionValue();
    }

    /**
     * The worst outcome over all engines.
     */
    public ScanResult.ExceptionTypeEnum getWorstEngineException() {
        ScanResult.ExceptionTypeEnum worst = ScanResult.ExceptionTypeEnum.NO_EXCEPTIONS;
        for (final ScanResult.ExceptionTypeEnum exception : engineExceptions.values()) {
            if (exception.getExceptionValue() > worst.getExceptionValue()) {
                worst = exception;
            }
        }
        return worst;
    }

    public boolean isScanCanceled() {
        return scanCanceled;
    }
}
