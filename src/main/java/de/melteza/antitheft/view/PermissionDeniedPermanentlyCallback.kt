/*
 * Permission callback for the permanently-denied dialog, which it holds through a mutable
 * reference, so the dialog can be assigned after the callback is built.
 */
package de.melteza.antitheft.view

import de.melteza.antitheft.permissions.IPermissionCallback
import de.melteza.antitheft.permissions.view.dialog.PermissionDeniedPermanentlyDialog
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import kotlin.jvm.internal.Ref

class PermissionDeniedPermanentlyCallback(
    private val permissionDeniedPermanentlyDialog: Ref.ObjectRef<PermissionDeniedPermanentlyDialog>
) : IPermissionCallback {

    override fun onPermissionSuccess(isInitialPermissionRequest: Boolean) {
        // On grant, the dialog currently in the reference is dismissed if it is set. A denial only
        // logs.
        permissionDeniedPermanentlyDialog.element?.dismiss()
        Log.info(Flow.PERMISSIONS, PermissionDeniedPermanentlyCallback::class.java, "Permission was granted")
    }

    override fun onPermissionDenied() {
        Log.info(Flow.PERMISSIONS, PermissionDeniedPermanentlyCallback::class.java, "Permission was denied again.")
    }
}
