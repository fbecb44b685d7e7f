package de.melteza.mobilesecurity.scan;

import de.melteza.mobilesecurity.scan.results.AnalyzedScanResult;
import de.melteza.scan.ScanResult;

import java.util.List;

/**
 * Picks the most severe outcome of several results; the exception values grow with the severity.
 */
public class WorstScanExceptionDecider {

    /**
     * @return NO_EXCEPTIONS for an empty list
     */
    public ScanResult.ExceptionTypeEnum decideWorstScanException(final List<AnalyzedScanResult> analyzedScanResults) {
        ScanResult.ExceptionTypeEnum worst = ScanResult.ExceptionTypeEnum.NO_EXCEPTIONS;
        for (final AnalyzedScanResult result : analyzedScanResults) {
            if (result.getExceptionType().getExceptionValue() > worst.getExceptionValue()) {
                worst = result.getExceptionType();
            }
        }
        return worst;
    }
}
