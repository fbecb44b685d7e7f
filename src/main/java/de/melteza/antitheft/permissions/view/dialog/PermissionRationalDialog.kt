package de.melteza.antitheft.permissions.view.dialog

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.melteza.antitheft.R
import de.melteza.antitheft.permissions.PermissionType

/**
 * Explains why a denied permission is needed and asks for it again through [permissionLauncher].
 */
class PermissionRationalDialog(
    private val permissionLauncher: ActivityResultLauncher<PermissionType>,
    private val context: Context,
    private val permissionType: PermissionType,
    private val onCancel: () -> Unit
) {
    private var dialog: AlertDialog? = null

    fun show() {
        dialog = MaterialAlertDialogBuilder(context)
            .setMessage(getPermissionText(permissionType))
            .setBackground(AppCompatResources.getDrawable(context, R.drawable.dialog_background))
            .setPositiveButton(R.string.dialog_okay) { _, _ -> permissionLauncher.launch(permissionType) }
            .setNegativeButton(R.string.dialog_cancel) { _, _ -> onCancel() }
            .setCancelable(false)
            .show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}

/**
 * The text that explains what a [PermissionType] is needed for.
 */
internal fun getPermissionText(permissionType: PermissionType): Int = when (permissionType) {
    PermissionType.CAMERA_PERMISSION -> R.string.permission_camera
    PermissionType.PHONE_STATE_PERMISSION -> R.string.permission_phone_state
    PermissionType.LOCATION_PERMISSION_BACKGROUND_REMOTE_LOCATE,
    PermissionType.LOCATION_PERMISSION_BACKGROUND_LOW_BATTERY -> R.string.msec_permission_for_location_always
    else -> R.string.msec_permission_for_location
}
