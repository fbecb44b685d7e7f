/*
 * Adds small Kotlin extensions for Android and Material widgets. The show helpers set VISIBLE, and
 * the hide helpers set GONE, which also frees the view's layout space. afterTextChanged wraps a
 * TextWatcher so callers pass a lambda that gets the new text. showError and hideError only switch
 * the error state of a TextInputLayout.
 */
package de.melteza

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout

fun MaterialCheckBox.show() {
    visibility = View.VISIBLE
}
fun MaterialCheckBox.hide() {
    visibility = View.GONE
}

fun AppCompatImageView.show() {
    visibility = View.VISIBLE
}

fun LinearLayout.show() {
    visibility = View.VISIBLE
}

fun AppCompatImageView.hide() {
    visibility = View.GONE
}

fun LinearLayout.hide() {
    visibility = View.GONE
}

fun MaterialCardView.hide() {
    visibility = View.GONE
}

fun ChipGroup.show() {
    visibility = View.VISIBLE
}

fun ChipGroup.hide() {
    visibility = View.GONE
}

/**
 * Every call adds another watcher, and none is ever removed, so calling it twice on the same field
 * runs both callbacks on each edit.
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // If the platform passes null, Kotlin's nullable toString gives the callback the text
            // "null".
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }
    })
}

/**
 * This only turns on the error area and sets no message text.
 */
fun TextInputLayout.showError() {
    isErrorEnabled = true
}

fun TextInputLayout.hideError() {
    isErrorEnabled = false
}

fun MaterialButton.show() {
    visibility = View.VISIBLE
}
