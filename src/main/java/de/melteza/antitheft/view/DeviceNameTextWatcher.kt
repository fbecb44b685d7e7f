/*
 * Validates the device name field on each text change and forwards both form values to the
 * fragment's presenter.
 */
package de.melteza.antitheft.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import de.melteza.antitheft.R

class DeviceNameTextWatcher(
    private val deviceNameInputLayout: TextInputLayout?,
    private val fragment: AntiTheftFragment,
    private val deviceNameInputView: EditText,
    private val activationCodeInputView: EditText?
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Only exactly empty text shows the error. For null text the check is null == 0, which is
        // false, so the error is cleared.
        if (charSequence?.length == 0) {
            deviceNameInputLayout?.error =
                fragment.getString(R.string.msec_enter_devicename_error)
        } else {
            deviceNameInputLayout?.isErrorEnabled = false
        }
        // A missing activation code field is sent as "null", because toString on null yields that.
        fragment.presenter
            .onFormValueChanged(
                deviceNameInputView.text.toString(),
                activationCodeInputView?.text.toString()
            )
    }
}
