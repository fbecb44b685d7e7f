/*
 * Dialog that asks for a debug password and checks it with DebugAuthenticator when the confirm
 * button is pressed. A match clears the field error and notifies the optional callback; a mismatch
 * shows an inline error.
 */
package de.melteza.mobilesecurity.debugmode.authenticaton

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import de.melteza.mobilesecurity.databinding.FragmentDebugAuthenticationBinding

/**
 * The callback may be null, and then a correct password only clears the error.
 */
class DebugAuthenticationFragment(
    private val onAuthCallback: OnAuthCallback? = null,
) : DialogFragment() {

    private var binding: FragmentDebugAuthenticationBinding? = null

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = FragmentDebugAuthenticationBinding.inflate(inflater, container, false)
        this.binding = binding
        initForm(binding)
        return this.binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    /**
     * With a null binding no listener is set. The listener reads the input through the captured
     * binding but updates the error through this.binding, so those updates are skipped after
     * onDestroyView.
     */
    private fun initForm(binding: FragmentDebugAuthenticationBinding?) {
        binding?.btnConfirmPassword?.setOnClickListener {
            val password = binding.inputPassword.text.toString()
            // A new authenticator is created on every press; it keeps no state between calls.
            val success = DebugAuthenticator().authenticate(password)
            if (success) {
                this.binding?.inputLayoutPassword?.setErrorEnabled(false)
                this.binding?.inputLayoutPassword?.error = null
                onAuthCallback?.onAuthSuccess()
            } else {
                this.binding?.inputLayoutPassword?.setErrorEnabled(true)
                this.binding?.inputLayoutPassword?.error = "Wrong password!"
            }
        }
    }
}
