package de.melteza.mobilesecurity.scan;

/**
 * Turns the engine's progress within a phase into the progress of the whole scan. The engine
 * scans in two phases of equal weight (apps, then files), so phase 2 at 50 % is 75 % overall.
 */
class ScanProgressCalculator {
    private static final int PHASE_COUNT = 2;

    /**
     * @param percentage   progress of the current phase; values outside 0 to 100 are clamped
     * @param currentPhase 1-based; phases outside 1 to {@value #PHASE_COUNT} are clamped
     * @return overall progress, 0 to 100
     */
    float calculateProgress(final int percentage, final int currentPhase) {
        final int phase = Math.max(1, Math.min(PHASE_COUNT, currentPhase));
        final int phasePercentage = Math.max(0, Math.min(100, percentage));
        return ((phase - 1) * 100f + phasePercentage) / PHASE_COUNT;
    }
}
