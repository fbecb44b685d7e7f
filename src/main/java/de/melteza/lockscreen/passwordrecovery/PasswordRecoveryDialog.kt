/*
 * Shows a non-cancelable Material dialog that asks the stored security question and forwards every
 * user action to PasswordRecoveryDialogPresenter. As the IPasswordRecoveryDialogView, this class
 * is what the presenter calls back into (showError, enableButton, resetDialog, disableEmailButton,
 * showSnackbar and dismissDialog) to change the UI. The interactor holds the repository,
 * SecurePreferences and application context. Kotlin runs the property initializers and both init
 * blocks from top to bottom. The binding therefore exists before the question text is set, and the
 * AlertDialog is built before the listeners are wired.
 */
package de.melteza.lockscreen.passwordrecovery

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout

import de.melteza.appcontrol.R
import de.melteza.appcontrol.databinding.DialogPasswordRecoveryBinding
import de.melteza.lockscreen.LockScreenCoordinator
import de.melteza.lockscreen.passwordrecovery.repository.ActionCenterRepository
import de.melteza.mobile.encryptedpreferences.SecurePreferences

class PasswordRecoveryDialog(
    private val activity: Activity,
    private val question: String,
    private val answer: String,
    private val callback: Callback,
    private val repository: ActionCenterRepository
) : IPasswordRecoveryDialogView {
    /**
     * Inflated with a null parent, the layout is attached only when setView hands it to the dialog
     * below.
     */
    private val viewBinding = DialogPasswordRecoveryBinding.inflate(LayoutInflater.from(activity), null, false)
    private val securePreferences = SecurePreferences.getInstance(activity.applicationContext)

    private val interactor: IPasswordRecoveryDialogInteractor =
        PasswordRecoveryDialogInteractor(repository, securePreferences, activity.applicationContext)
    /**
     * The presenter keeps this dialog as its view, so the view methods below are driven from the
     * presenter.
     */
    private val presenter: IPasswordRecoveryDialogPresenter =
        PasswordRecoveryDialogPresenter(this, activity.resources, interactor)

    /**
     * dismissDialog calls onSuccess when it is passed true and onClose when it is passed false.
     */
    interface Callback {
        fun onClose()
        fun onSuccess()
    }

    init {
        viewBinding.textViewSecurityQuestion.text = question
    }

    /**
     * Because the dialog is not cancelable, back presses and outside touches do not close it, and
     * leaving it goes through the buttons and dismissDialog.
     */
    private val alertDialog: AlertDialog = MaterialAlertDialogBuilder(activity)
        .setTitle(R.string.dialog_security_question_title)
        .setBackground(
            AppCompatResources.getDrawable(
                /* context = */
                activity.applicationContext,
                /* id = */
                R.drawable.dialog_background
            )
        )
        .setView(viewBinding.root)
        .setCancelable(false)
        .create()

    init {
        // Confirm button is only enabled when the answer has been entered
        viewBinding.buttonConfirmSecurityAnswer.isEnabled = false

        // Confirm button logic
        viewBinding.buttonConfirmSecurityAnswer.setOnClickListener {
            // The stored answer is passed with the views, so the presenter can judge the typed
            // text against it and mark the field or button.
            presenter.onConfirmButtonClick(
                /* textInputLayout = */ viewBinding.textInputLayoutSecurityAnswer,
                /* textField = */ viewBinding.editTextSecurityAnswer,
                /* answer = */ answer,
                /* button = */ viewBinding.buttonConfirmSecurityAnswer
            )
        }
        // Recovery e-mail button logic
        activity.resources.let {
            viewBinding.buttonSendPinForgotEmail.setOnClickListener {
                presenter.onSendRecoveryRequestButtonClick()
            }
        }
        // Cancel button logic
        viewBinding.buttonCancel.setOnClickListener {
            presenter.onCancelButtonClick()
        }

        // Enable button if answer is entered; reactivate in error case
        viewBinding.editTextSecurityAnswer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                // no code needed
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                // no code needed
            }

            // Each edit goes to the presenter along with the confirm button and input layout,
            // which it can pass on to enableButton or resetDialog.
            override fun afterTextChanged(editable: Editable?) {
                presenter.onAfterTextChanged(
                    /* editable = */ editable,
                    /* button = */ viewBinding.buttonConfirmSecurityAnswer,
                    /* textInputLayout = */ viewBinding.textInputLayoutSecurityAnswer
                )
            }
        })
    }


    fun showPasswordRecoveryDialog() {
        alertDialog.show()
    }

    private fun showSnackbar(view: View, msg: String) {
        Snackbar.make(view, msg, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Anchoring on the dialog's root view puts the snackbar inside the dialog, not on the activity
     * behind it.
     */
    override fun showSnackbar(msg: String) {
        showSnackbar(viewBinding.root, msg)
    }

    /**
     * The recovery flag is cleared before either callback runs. On success the dialog is dismissed
     * before onSuccess. On failure onClose runs first, and the lock-screen restart it posts fires
     * only after this dismiss.
     */
    override fun dismissDialog(success: Boolean) {
        LockScreenCoordinator.isRecoveryRunning.set(false)
        if (success) {
            // If succeeded call Callback.onSuccess
            alertDialog.dismiss()
            callback.onSuccess()
        } else {
            // If user clicks on cancel call Callback.onClose
            callback.onClose()
            alertDialog.dismiss()
        }

    }

    /**
     * showError disables confirm and shows the answer error, resetDialog disables confirm again
     * and hides the error, and enableButton turns confirm back on.
     */
    override fun showError(button: Button, textInputLayout: TextInputLayout) {
        // Disable button
        button.isEnabled = false
        // Set error message
        textInputLayout.error =
            activity.resources.getString(R.string.password_recovery_answer_error)
    }

    override fun enableButton(button: Button) {
        button.isEnabled = true
    }

    /**
     * Nothing in this class turns the e-mail button back on once it is disabled.
     */
    override fun disableEmailButton() {
        viewBinding.buttonSendPinForgotEmail.isEnabled = false
    }

    override fun resetDialog(button: Button, textInputLayout: TextInputLayout) {
        button.isEnabled = false
        // Turning isErrorEnabled off removes the error text and the space reserved for it under
        // the field.
        textInputLayout.isErrorEnabled = false
    }
}
