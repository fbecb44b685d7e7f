package de.melteza.lockscreen.passwordrecovery

import android.widget.Button
import com.google.android.material.textfield.TextInputLayout

/**
 * What the presenter changes on the security question dialog.
 */
interface IPasswordRecoveryDialogView {
    fun showSnackbar(msg: String)
    fun dismissDialog(success: Boolean)
    fun showError(button: Button, textInputLayout: TextInputLayout)
    fun enableButton(button: Button)
    fun disableEmailButton()
    fun resetDialog(button: Button, textInputLayout: TextInputLayout)
}
