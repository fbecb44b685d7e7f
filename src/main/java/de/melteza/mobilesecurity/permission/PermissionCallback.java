package de.melteza.mobilesecurity.permission;

import android.content.Context;

/**
 * Receives the outcome of a permission request; requestCode is the one of the requested
 * FeaturePermissions.
 */
public interface PermissionCallback {
    void onPermissionsResult(Context context, boolean permissionsGranted, int requestCode);
}
