package de.melteza.mobilesecurity.io;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import javax.inject.Inject;

/**
 * Reads text files from the app's assets.
 */
public class AssetFileReader {
    private final AssetManager assetManager;

    @Inject
    public AssetFileReader(AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    /**
     * Returns the asset at the relative path as UTF-8 text; a missing or unreadable asset is
     * thrown as UncheckedIOException.
     */
    public String getFileAsString(String path) {
        try (InputStream inputStream = assetManager.open(path)) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            return outputStream.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            throw new UncheckedIOException("Could not read asset " + path, e);
        }
    }
}
