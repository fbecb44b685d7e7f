/*
 * Validates the activation code field on every text change and forwards both form values to the
 * fragment's presenter.
 */
package de.melteza.antitheft.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import de.melteza.antitheft.R

class ActivationCodeTextWatcher(
    private val activationCodeInputLayout: TextInputLayout?,
    private val fragment: AntiTheftFragment,
    private val deviceNameInputView: EditText?,
    private val activationCodeInputView: EditText
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Null text or fewer than 14 characters shows the error. For example, 13 characters shows
        // it and 14 clears it.
        if (charSequence?.length ?: 0 < 14) {
            activationCodeInputLayout?.error =
                fragment.getString(R.string.msec_enter_activationcode_error)
        } else {
            activationCodeInputLayout?.isErrorEnabled = false
        }

        // The presenter is called on each change, even while the error shows. A missing device
        // name field is passed as the string "null".
        fragment.presenter
            .onFormValueChanged(
                deviceNameInputView?.text.toString(),
                activationCodeInputView.text.toString()
            )
    }

}
