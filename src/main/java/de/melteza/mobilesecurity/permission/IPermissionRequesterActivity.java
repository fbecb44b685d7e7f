package de.melteza.mobilesecurity.permission;

import android.content.Intent;

/**
 * An activity that starts the permission request screen for a result. The result intent carries
 * the request code in the extra "REQUEST_CODE".
 */
public interface IPermissionRequesterActivity {
    void launchPermissionRequestActivity(Intent request);
}
