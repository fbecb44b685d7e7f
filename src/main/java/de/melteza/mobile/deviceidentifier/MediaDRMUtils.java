/*
 * Reads the device-unique id property from a MediaDrm session opened for the widevineScheme UUID
 * and returns it Base64-encoded. On an unsupported scheme or a NullPointerException it returns an
 * empty string instead. The public method owns the MediaDrm object and releases it on every path,
 * while getEncodedId only reads and encodes the property.
 */
package de.melteza.mobile.deviceidentifier;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.os.Build;
import android.util.Log;

import android.util.Base64;

import java.util.UUID;

public final class MediaDRMUtils {

    public static String getMediaDRMUniqueDeviceId() {
        /*
          Widevine Scheme is used to get unique id MediaDRM.
         */
        String returnvalue = "";
        UUID widevineScheme = new UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L);

        // Only API levels above P take the try-with-resources branch, which closes the session
        // automatically. At P and below, the else branch calls release() itself in finally.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            try (MediaDrm widevine = new MediaDrm(widevineScheme)) {
                returnvalue = getEncodedId(widevine);
            } catch (NullPointerException | UnsupportedSchemeException e) {
                Log.e(MediaDRMUtils.class.getSimpleName(), "Could not calculate MediaDRM unique id. " + e.getMessage());
            }
        } else {
            MediaDrm widevine = null;
            try {
                widevine = new MediaDrm(widevineScheme);
                returnvalue = getEncodedId(widevine);
            } catch (NullPointerException | UnsupportedSchemeException e) {
                Log.e(MediaDRMUtils.class.getSimpleName(), "Could not calculate MediaDRM unique id. " + e.getMessage());
            } finally {
                if (widevine != null) {
                    widevine.release();
                }
            }
        }
        return returnvalue;
    }

    private static String getEncodedId(MediaDrm mediaDrm) {
        // Flag 0 is Base64.DEFAULT, so the result keeps line wrapping and ends with a newline.
        return Base64.encodeToString(mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID), 0);
    }

}
