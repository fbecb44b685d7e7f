package de.melteza.um.signatures;

import de.melteza.androidscan.SignatureStore;
import de.melteza.um.utils.Preferences;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Date;

/**
 * The installed signature file ({@link SignatureStore#FILE_NAME}) in a folder: its date, version
 * and size. A missing file reads as date 0, version 0 and size 0.
 */
public class SignatureDb {

    private static final String VERSION_PREFIX = "#version ";

    private final File file;

    /**
     * The signatures in the folder of the last signature update.
     */
    public SignatureDb() {
        this(folderOfLastUpdate());
    }

    public SignatureDb(final File folder) {
        this.file = new File(folder, SignatureStore.FILE_NAME);
    }

    private static File folderOfLastUpdate() {
        final String path = new Preferences().getSignaturePath();
        return new File(path == null ? "" : path);
    }

    public Date getSignatureFileDate() {
        return new Date(file.lastModified());
    }

    public long getSize() {
        return file.length();
    }

    /**
     * @return the number of the file's "#version" line, 0 without one
     */
    public int getSignatureVersion() {
        if (!file.isFile()) {
            return 0;
        }
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.startsWith(VERSION_PREFIX)) {
                    return Integer.parseInt(line.substring(VERSION_PREFIX.length()).trim());
                }
            }
        } catch (IOException | NumberFormatException e) {
            return 0;
        }
        return 0;
    }
}
