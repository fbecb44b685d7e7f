/*
 * Debug view that lets a tester choose between the live backend and a custom backend URL, storing
 * both choices through BusinessPreferences. On construction it inflates its layout, fills the
 * widgets from the stored values and only then attaches listeners. Afterwards each toggle or edit
 * writes straight back to preferences.
 */
package de.melteza.mobilesecurity.debugmode

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import de.melteza.mobilesecurity.business.preferences.BusinessPreferences
import de.melteza.mobilesecurity.databinding.FragmentDebugFlavorBackendSwitchBinding

class DebugBackendSwitchView(context: Context, attributeSet: AttributeSet): ConstraintLayout(context, attributeSet) {

    private val binding: FragmentDebugFlavorBackendSwitchBinding? =
        FragmentDebugFlavorBackendSwitchBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    private val businessPreferences by lazy {
        BusinessPreferences(context)
    }

    /**
     * Loading runs before the listeners are attached, so the initial setText and isChecked
     * assignments do not trigger a write back to preferences.
     */
    init {
        setupView()
        setupListener()
    }

    private fun setupView() {
        binding?.switchLiveBackend?.isChecked = businessPreferences.isUseLiveUrl()
        binding?.tietCustomBackendUrl?.setText(businessPreferences.getCustomBackendUrl())
        updateCustomUrlViewActive(businessPreferences.isUseLiveUrl())
    }

    private fun setupListener() {
        // The URL fields are enabled or disabled first, and the new choice is persisted
        // afterwards.
        binding?.switchLiveBackend?.setOnCheckedChangeListener { _, isChecked ->
            updateCustomUrlViewActive(isChecked)
            businessPreferences.setUseLiveUrl(isChecked)
        }
        binding?.tietCustomBackendUrl?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The whole current text is stored on every change, so the stored URL always
                // matches the field, including intermediate partial input while typing.
                businessPreferences.setCustomBackendUrl(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    /** The custom URL fields are only editable while the live backend is not selected. */
    private fun updateCustomUrlViewActive(isChecked: Boolean) {
        binding?.tilCustomBackendUrl?.isEnabled = !isChecked
        binding?.tietCustomBackendUrl?.isEnabled = !isChecked
        binding?.tvDefaultUrlNotice?.isEnabled = !isChecked
    }

}
