package de.melteza.mobilesecurity.util;

import android.content.Context;

import androidx.annotation.RawRes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * Reads resources bundled with the app.
 */
public final class ResourceUtilities {

	private ResourceUtilities() {
	}

	/**
	 * Returns the whole raw resource as UTF-8 text. The resources ship with the app, so a read
	 * failure is not expected and is thrown unchecked.
	 */
	public static String readRawResource(Context context, @RawRes int resourceId) {
		try (InputStream inputStream = context.getResources().openRawResource(resourceId)) {
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			while ((read = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, read);
			}
			return outputStream.toString(StandardCharsets.UTF_8.name());
		} catch (IOException e) {
			throw new UncheckedIOException("Could not read raw resource " + resourceId, e);
		}
	}
}
