package de.melteza.mii;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.os.Build;
import android.util.Log;

import android.util.Base64;

import java.util.UUID;

/**
 * Util class to keep Android Version specific MediaDRM code centralized.
 */
public final class MediaDRMUtils {

	/**
	 * Reads the "deviceUniqueId" property of the MediaDrm scheme with the UUID below and returns it Base64 encoded.
	 *
	 * @return the encoded id, or an empty string if it could not be read
	 */
	public static String getMediaDRMUniqueDeviceId() {
		// Fixed DRM scheme id. Changing these two values changes every id this method returns.
		final var drmSchemeUuid = new UUID(-1301668207276963122L, -6645017420763422227L);
		var mediaDrmUniqueDeviceId = "";
		if (Build.VERSION.SDK_INT > 28) {
			// try-with-resources closes the instance here, even when reading the property throws.
			try (var mediaDrm = new MediaDrm(drmSchemeUuid)) {
				mediaDrmUniqueDeviceId = getEncodedId(mediaDrm);
			} catch (NullPointerException | UnsupportedSchemeException npe) {
				Log.e(MediaDRMUtils.class.getSimpleName(), "Could not calculate MediaDRM unique id. " + npe.getMessage());
			}
			//Up to API 28 the MediaDrm instance is released explicitly
		} else {
			MediaDrm mediaDrm = null;
			try {
				mediaDrm = new MediaDrm(drmSchemeUuid);
				mediaDrmUniqueDeviceId = getEncodedId(mediaDrm);
			} catch (NullPointerException | UnsupportedSchemeException npe) {
				Log.e(MediaDRMUtils.class.getSimpleName(), "Could not calculate MediaDRM unique id. " + npe.getMessage());
			} finally {
				if (mediaDrm != null) {
					mediaDrm.release();
				}
			}
		}
		// Empty when the scheme is unsupported or one of the caught exceptions occurs. Any other
		// exception reaches the caller.
		return mediaDrmUniqueDeviceId;
	}

	private static String getEncodedId(MediaDrm mediaDrm) {
		return Base64.encodeToString(mediaDrm.getPropertyByteArray("deviceUniqueId"), 0);
	}
}
