package de.melteza.antitheft.permissions.view.dialog

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.melteza.antitheft.R
import de.melteza.antitheft.permissions.PermissionHandler
import de.melteza.antitheft.permissions.PermissionType

/**
 * Shown when the system no longer asks for a permission: the user can only grant it in the app's
 * settings.
 */
class PermissionDeniedPermanentlyDialog(
    private val activity: FragmentActivity,
    private val permissionType: PermissionType,
    private val permissionHandler: PermissionHandler,
    private val onCancel: () -> Unit
) {
    private var dialog: AlertDialog? = null

    fun show() {
        dialog = MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.permission_denied)
            .setMessage(getPermissionText(permissionType))
            .setBackground(AppCompatResources.getDrawable(activity, R.drawable.dialog_background))
            .setPositiveButton(R.string.dialog_settings) { _, _ -> permissionHandler.openSettings(activity) }
            .setNegativeButton(R.string.dialog_cancel) { _, _ -> onCancel() }
            .setCancelable(false)
            .show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
