package de.melteza.mobilesecurity.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells which permissions the app holds. Runtime permissions are checked against the context;
 * the all-files access (a settings permission from Android 11) has no runtime grant and is read
 * from Environment.
 */
public class PermissionChecker {

    /**
     * Returns the permissions of the array that are not granted, in their order. Blank names are
     * skipped.
     */
    public List<String> filterMissingPermissions(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (permission == null || permission.trim().isEmpty()) {
                continue;
            }
            boolean granted = Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                    ? isPermissionGranted(permission)
                    : ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                missing.add(permission);
            }
        }
        return missing;
    }

    /**
     * The permissions that still have to be requested: those of the array that are not granted.
     */
    public List<String> filterMissingPermissionRequest(Context context, String[] permissions) {
        return filterMissingPermissions(context, permissions);
    }

    /**
     * Checks a settings permission, which needs no context. Only the all-files access is one;
     * before Android 11 it does not exist and storage goes through the runtime permissions.
     */
    public boolean isPermissionGranted(String settingsPermission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(settingsPermission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager();
        }
        return false;
    }

    /**
     * The permission screen answers RESULT_OK when everything it asked for was granted. A result
     * without a request code (-1) never counts as granted.
     */
    public boolean isPermissionGrantedOnActivityResult(int requestCode, int resultCode) {
        return requestCode >= 0 && resultCode == Activity.RESULT_OK;
    }
}
