/*
 * Drives the password recovery dialog by turning view events into calls on the view and the
 * interactor. Text changes either enable the confirm button or reset the dialog. A confirm click
 * compares the typed answer with the expected one after both are lowercased and stripped of spaces
 * and newlines. A send click asks the interactor for a request built from stored account data,
 * sends it, and reports the outcome through a snackbar in onPinRecoveryResponse.
 */
package de.melteza.lockscreen.passwordrecovery

import android.content.res.Resources
import android.text.Editable
import android.widget.Button
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import de.melteza.appcontrol.R
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import retrofit2.Response
import java.util.Locale

class PasswordRecoveryDialogPresenter(
    private val view: IPasswordRecoveryDialogView,
    private val resources: Resources,
    private val interactor: IPasswordRecoveryDialogInteractor,
) : IPasswordRecoveryDialogPresenter {

    override fun onAfterTextChanged(
        editable: Editable?,
        confirmButton: Button,
        textInputLayoutAnswer: TextInputLayout
    ) {
        // A null or empty field resets the dialog, so confirm is enabled only while some text is
        // present.
        if (editable == null || editable.isEmpty()) {
            view.resetDialog(confirmButton, textInputLayoutAnswer)
        } else {
            view.enableButton(confirmButton)
        }
    }

    override fun onCancelButtonClick() {
        // False here, unlike the true passed after a correct answer.
        view.dismissDialog(false)
    }

    fun onPinRecoveryResponse(response: Response<Void>?) {
        // A null response means the interactor caught an exception while sending; it is handled
        // like any reply outside the 2xx range.
        if (response != null && response.isSuccessful) {
            Log.debug(
                Flow.APP_CONTROL,
                PasswordRecoveryDialogPresenter::class.java,
                "Recovery response successfully received."
            )

            view.showSnackbar(resources.getString(R.string.recovery_email_send))
            // Only a successful send disables the email button, so a failed send can be retried.
            view.disableEmailButton()
        } else {
            Log.debug(
                Flow.APP_CONTROL,
                PasswordRecoveryDialogPresenter::class.java,
                "Response received. Request not successful. ${response?.code()} - ${response?.message()}"
            )

            view.showSnackbar(resources.getString(R.string.recovery_email_not_send))
        }
    }

    override fun onConfirmButtonClick(
        textInputLayoutAnswer: TextInputLayout,
        editTextAnswer: EditText,
        answer: String,
        confirmButton: Button
    ) {
        // Both sides are normalised the same way, so "Blue Sky" typed as "bluesky" matches; tabs
        // and other whitespace are not removed.
        if (getTrimmedAnswer(editTextAnswer.text.toString()) == getTrimmedAnswer(answer)) {
            view.dismissDialog(true)
        } else {
            view.showError(confirmButton, textInputLayoutAnswer)
        }
    }

    override fun onSendRecoveryRequestButtonClick() {
        val recoveryRequest = interactor.getRecoveryRequest()
        if (recoveryRequest != null) {
            // The interactor invokes this callback on the main dispatcher, so
            // onPinRecoveryResponse can update the view directly.
            interactor.sendEmailRecoveryRequest(recoveryRequest) {
                onPinRecoveryResponse(it)
            }
        } else {
            Log.error(
                Flow.APP_CONTROL,
                PasswordRecoveryDialogPresenter::class.java,
                "Pin recovery request didn't work."
            )
            // A null request means name, email or password is missing from the stored account
            // data.
            view.showSnackbar(resources.getString(R.string.recovery_not_logged_in))
        }
    }

    private fun getTrimmedAnswer(text: String): String {
        // Lowercasing uses the device default locale, so the result can differ by locale, as with
        // the dotted and dotless i in Turkish.
        val lowerCaseText = text.lowercase(Locale.getDefault())
        return lowerCaseText.replace(" ", "").replace("\n", "")
    }
}
