package de.melteza.mobilesecurity.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands package operations over to the system.
 */
public final class PackageManagerUtilities {
	private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

	private PackageManagerUtilities() {
	}

	/**
	 * Fills the given intent and opens the system installer for the apk. The uri must be a
	 * content uri; the installer gets read access to it for this request only.
	 */
	public static void requestInstallation(Context context, Intent intent, Uri apkUri) {
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(apkUri, APK_MIME_TYPE);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
