/*
 * Asks the user to confirm logging out of the Action Center, and forwards a confirmed logout to
 * the presenter with the credentials passed in. Cancel only closes the dialog, and the dialog
 * cannot be dismissed any other way.
 */
package de.melteza.antitheft.view

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.content.res.AppCompatResources

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import de.melteza.antitheft.R
import de.melteza.antitheft.actioncenter.repository.request.LogoutRequest

class LogoutDialog(private var presenterImpl: IAntiTheftFragmentPresenter) {
    fun showLogoutDialog(
        context: Context?, accessKey: String, machineName: String,
        getActionCenterToken: String
    ) {
        // The request is built before the context check, so it is built even when no dialog is
        // shown.
        val request = LogoutRequest(accessKey, machineName)
        // A null context shows no dialog and starts no logout.
        context?.let { it ->
            MaterialAlertDialogBuilder(it)
                .setTitle(R.string.logout_from_msec_title)
                .setMessage(R.string.logout_from_msec_text)
                .setBackground(AppCompatResources.getDrawable(it, R.drawable.dialog_background))
                .setPositiveButton(R.string.dialog_logout) { _: DialogInterface, _: Int ->
                    presenterImpl.logoutUser(
                        accessKey, machineName,
                        getActionCenterToken, request)
                }.setNegativeButton(R.string.dialog_cancel) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
                .setCancelable(false)
                .show()
        }
    }
}
