package de.melteza.androidscan;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The offline signatures: the file {@link #FILE_NAME} in the app's files directory, which the
 * signature update writes. UTF-8 text, one signature a line:
 * <pre>
 * #version &lt;number&gt;
 * &lt;sha-256 in hex&gt;;&lt;detection name&gt;;&lt;category&gt;;&lt;1 for malware, 0 for a potentially unwanted program&gt;
 * </pre>
 * Other lines starting with '#', and lines that are not a signature, are skipped.
 */
public final class SignatureStore {
    public static final String FILE_NAME = "scan_signatures.txt";
    private static final String VERSION_PREFIX = "#version ";

    private final Map<String, Signature> signatures;
    private final long version;

    private SignatureStore(final Map<String, Signature> signatures, final long version) {
        this.signatures = signatures;
        this.version = version;
    }

    /**
     * @return an empty store when the directory holds no signature file
     * @throws IOException when the file exists but cannot be read
     */
    static SignatureStore load(final File directory) throws IOException {
        final File file = new File(directory, FILE_NAME);
        final Map<String, Signature> signatures = new HashMap<>();
        long version = 0;
        if (!file.isFile()) {
            return new SignatureStore(signatures, version);
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.startsWith(VERSION_PREFIX)) {
                    version = parseVersion(line.substring(VERSION_PREFIX.length()).trim(), version);
                } else if (!line.startsWith("#")) {
                    final String[] fields = line.split(";", -1);
                    if (fields.length == 4 && !fields[0].isEmpty()) {
                        final String sha256 = fields[0].toLowerCase(Locale.ROOT);
                        signatures.put(sha256, new Signature(sha256, fields[1], fields[2], "1".equals(fields[3].trim())));
                    }
                }
            }
        }
        return new SignatureStore(signatures, version);
    }

    private static long parseVersion(final String text, final long fallback) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    boolean isEmpty() {
        return signatures.isEmpty();
    }

    long getVersion() {
        return version;
    }

    /**
     * @return the signature of the content with this SHA-256, or null
     */
    Signature find(final String sha256) {
        return signatures.get(sha256.toLowerCase(Locale.ROOT));
    }

    static final class Signature {
        final String sha256;
        final String detectionName;
        final String category;
        final boolean malware;

        Signature(final String sha256, final String detectionName, final String category, final boolean malware) {
            this.sha256 = sha256;
            this.detectionName = detectionName;
            this.category = category;
            this.malware = malware;
        }
    }
}
