package de.melteza.webprotection.protection.view

/**
 * Implemented by the activity that hosts [WebProtectionFragment], which asks it to show the
 * accessibility disclosure.
 */
interface WebProtectionActivityHandler {
    fun startAccessibilityDisclosureFragment()
}
