package de.melteza.scan;

/**
 * One detection of a scan: the app or file at a path whose content matched a signature.
 */
public class ScanResult {

    /**
     * Outcome of an engine. The value grows with the severity, so the largest value of several
     * engines is the worst one. NO_EXCEPTIONS is 0.
     */
    public enum ExceptionTypeEnum {
        NO_EXCEPTIONS(0),
        SCAN_CANCELED(1),
        CONNECTION_PROBLEM(2),
        IO_PROBLEM(3),
        CALCULATION_PROBLEM(4),
        MEMORY_PROBLEM(5),
        INIT_PROBLEM(6),
        EXCEPTION(7);

        private final int exceptionValue;

        ExceptionTypeEnum(final int exceptionValue) {
            this.exceptionValue = exceptionValue;
        }

        public int getExceptionValue() {
            return exceptionValue;
        }

        public boolean isError() {
            return this != NO_EXCEPTIONS;
        }

        /**
         * A cancel asked for by the user is no fault of the engine, so it is not worth reporting.
         */
        public boolean showError() {
            return isError() && this != SCAN_CANCELED;
        }

        /**
         * Unknown values count as EXCEPTION.
         */
        public static ExceptionTypeEnum fromExceptionValue(final int exceptionValue) {
            for (final ExceptionTypeEnum type : values()) {
                if (type.exceptionValue == exceptionValue) {
                    return type;
                }
            }
            return EXCEPTION;
        }
    }

    private final String path;
    private final boolean app;
    private final String detectionName;
    private final String detectionNameHash;
    private final String category;
    private final boolean malware;

    /**
     * @param path              the APK of an installed app, or the file
     * @param app               true when path is the APK of an installed app
     * @param detectionNameHash the SHA-256 of the content that matched
     * @param malware           false for a potentially unwanted program
     */
    public ScanResult(final String path, final boolean app, final String detectionName,
                      final String detectionNameHash, final String category, final boolean malware) {
        this.path = path;
        this.app = app;
        this.detectionName = detectionName;
        this.detectionNameHash = detectionNameHash;
        this.category = category;
        this.malware = malware;
    }

    public String getPath() {
        return path;
    }

    public boolean isApp() {
        return app;
    }

    public String getDetectionName() {
        return detectionName;
    }

    public String getDetectionNameHash() {
        return detectionNameHash;
    }

    public String getCategory() {
        return category;
    }

    public boolean isMalware() {
        return malware;
    }
}
