/*
 * Builds device identifiers from one concatenated string made of the secure ANDROID_ID, several
 * Build fields and the ABI that BuildUtilities reports. calculateTrial hashes that string with the
 * MediaDRM device id placed in front of it. calculateComputerId folds the same string into an int.
 * Both methods go through getComputerIdData, so any change to its field order changes both
 * results.
 */
package de.melteza.mobilesecurity.launcher;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.os.Build;

import de.melteza.mii.MediaDRMUtils;
import de.melteza.mobile.crypto.Hashes;
import de.melteza.mobilesecurity.util.BuildUtilities;

public class UpdateManagerId {
    private final ContentResolver contentResolver;
    private BuildUtilities buildUtilities;

    public UpdateManagerId(ContentResolver contentResolver, BuildUtilities buildUtilities) {
        this.contentResolver = contentResolver;
        this.buildUtilities = buildUtilities;
    }

    public String calculateTrial() {
        String supportedABI = buildUtilities.getSupportedABI();
        return Hashes.calculateMd5OfStringOld(MediaDRMUtils.getMediaDRMUniqueDeviceId() + getComputerIdData(supportedABI));
    }

    public int calculateComputerId() {
        String supportedABI = buildUtilities.getSupportedABI();
        int value = 0;
        String idData = getComputerIdData(supportedABI);
        for (int i = 0; i < idData.length(); i++) {
            // Shift binds more loosely than subtraction, so each term is (char - 48) << (i % 16).
            // For "12" the sum is (1<<0)+(2<<1)=5. Characters that sort below '0' give negative
            // terms, and the int sum may wrap.
            value += idData.charAt(i) - 48 << i % 16;
        }
        return value;
    }

    @SuppressLint("HardwareIds")
    String getComputerIdData(String abi) {
        // String concatenation turns a null ANDROID_ID into the text "null" instead of failing.
        return android.provider.Settings.Secure.getString(contentResolver, android.provider.Settings.Secure.ANDROID_ID)
                + Build.BOARD + Build.BRAND + abi + Build.DEVICE + Build.HOST + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT
                + Build.TAGS + Build.TYPE + Build.USER;
    }
}
