/*
 * Declares a dialog fragment with no members and an empty companion.
 */
package de.melteza.mobilesecurity.update

import androidx.fragment.app.DialogFragment

class AppUpdateDialog : DialogFragment() {
    companion object
}
