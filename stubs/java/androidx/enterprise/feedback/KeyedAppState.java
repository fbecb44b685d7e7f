// Stand-in for androidx.enterprise:enterprise-feedback (KeyedAppState), which the package registry
// here does not serve. Only the members the app uses: the builder, the severities and the limits.
package androidx.enterprise.feedback;

public final class KeyedAppState {
    public static final int SEVERITY_INFO = 1;
    public static final int SEVERITY_ERROR = 2;

    private final String key;
    private final int severity;
    private final String message;
    private final String data;

    private KeyedAppState(String key, int severity, String message, String data) {
        this.key = key;
        this.severity = severity;
        this.message = message;
        this.data = data;
    }

    public static int getMaxKeyLength() { return 100; }

    public static int getMaxMessageLength() { return 1000; }

    public static int getMaxDataLength() { return 1000; }

    public static Builder builder() { return new Builder(); }

    public String getKey() { return key; }

    public int getSeverity() { return severity; }

    public String getMessage() { return message; }

    public String getData() { return data; }

    public static final class Builder {
        private String key;
        private int severity = SEVERITY_INFO;
        private String message;
        private String data;

        public Builder setKey(String key) { this.key = key; return this; }

        public Builder setSeverity(int severity) { this.severity = severity; return this; }

        public Builder setMessage(String message) { this.message = message; return this; }

        public Builder setData(String data) { this.data = data; return this; }

        public KeyedAppState build() {
            if (key == null) throw new IllegalStateException("key is required");
            return new KeyedAppState(key, severity, message, data);
        }
    }
}
