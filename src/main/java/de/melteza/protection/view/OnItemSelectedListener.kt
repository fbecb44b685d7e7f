package de.melteza.protection.view

/**
 * Taps and long presses on the rows of the app list.
 */
interface OnItemSelectedListener {
    fun onAppItemSelected(packageName: String, isProtected: Boolean, isSystemApp: Boolean)
    fun enterActionMode()
    fun isActionModeActive(): Boolean
}
