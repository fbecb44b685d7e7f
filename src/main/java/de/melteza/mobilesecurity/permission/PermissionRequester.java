package de.melteza.mobilesecurity.permission;

import android.content.Context;
import android.os.Build;

import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissions;
import de.melteza.mobilesecurity.permission.view.PermissionActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * Starts the permission request of a feature. When every permission is already held, the callback
 * hears of it at once; otherwise the requester activity launches the permission screen and keeps
 * the callback (handed to callbackHolder) for the screen's result.
 */
public class PermissionRequester {

    public void requestPermissions(FeaturePermissions featurePermissions, Context context,
                                   IPermissionRequesterActivity requesterActivity,
                                   PermissionCallback callback,
                                   Consumer<PermissionCallback> callbackHolder) {
        List<String> missing = new PermissionChecker().filterMissingPermissions(context,
                permissionsToRequest(featurePermissions));
        if (missing.isEmpty()) {
            callback.onPermissionsResult(context, true, featurePermissions.getRequestCode());
            return;
        }
        callbackHolder.accept(callback);
        requesterActivity.launchPermissionRequestActivity(PermissionActivity.createIntent(context,
                missing.toArray(new String[0]), featurePermissions.getRequestCode()));
    }

    /**
     * From Android 11 a feature may need its settings permission besides, or instead of, the
     * runtime permissions.
     */
    private String[] permissionsToRequest(FeaturePermissions featurePermissions) {
        List<String> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || !featurePermissions.isOnlySettingsPermission()) {
            Collections.addAll(permissions, featurePermissions.getRuntimePermissions());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permissions.add(featurePermissions.getSettingsPermission());
        }
        return permissions.toArray(new String[0]);
    }
}
