package de.melteza.lockscreen.passwordrecovery

import android.text.Editable
import android.widget.Button
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The dialog's events, passed on by PasswordRecoveryDialog.
 */
interface IPasswordRecoveryDialogPresenter {
    fun onAfterTextChanged(editable: Editable?, confirmButton: Button, textInputLayoutAnswer: TextInputLayout)
    fun onCancelButtonClick()
    fun onConfirmButtonClick(textInputLayoutAnswer: TextInputLayout, editTextAnswer: EditText, answer: String, confirmButton: Button)
    fun onSendRecoveryRequestButtonClick()
}
