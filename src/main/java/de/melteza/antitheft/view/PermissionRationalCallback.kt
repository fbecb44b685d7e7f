/*
 * Permission callback that closes the rationale dialog once permission is granted and only logs
 * when permission is denied again.
 */
package de.melteza.antitheft.view

import de.melteza.antitheft.permissions.IPermissionCallback
import de.melteza.antitheft.permissions.view.dialog.PermissionRationalDialog
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import kotlin.jvm.internal.Ref

class PermissionRationalCallback(
    private val permissionRationalDialog: Ref.ObjectRef<PermissionRationalDialog>
) : IPermissionCallback {

    override fun onPermissionSuccess(isInitialPermissionRequest: Boolean) {
        // The dialog is read from the shared reference at call time, so a null element skips
        // dismissal.
        permissionRationalDialog.element?.dismiss()
        Log.info(Flow.PERMISSIONS, PermissionRationalCallback::class.java, "Permission was granted")
    }

    override fun onPermissionDenied() {
        Log.info(Flow.PERMISSIONS, PermissionRationalCallback::class.java, "Permission was denied again.")
    }
}
