package de.melteza.mobilesecurity.util;

import android.os.Build;

/**
 * Reads build properties of the device.
 */
public class BuildUtilities {

	/**
	 * The device's preferred ABI (the first of the supported ones), or an empty string if none is
	 * reported.
	 */
	public String getSupportedABI() {
		String[] supportedAbis = Build.SUPPORTED_ABIS;
		return supportedAbis != null && supportedAbis.length > 0 ? supportedAbis[0] : "";
	}
}
