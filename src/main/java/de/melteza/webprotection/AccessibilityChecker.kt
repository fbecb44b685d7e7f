package de.melteza.webprotection

import android.content.ComponentName
import de.melteza.webprotection.protection.service.WebProtectionService

/**
 * Tells whether the app's web protection accessibility service is switched on in the system
 * settings.
 */
class AccessibilityChecker {

    /**
     * The setting lists enabled services as ':'-separated flattened component names, in long
     * ("pkg/pkg.Service") or short ("pkg/.Service") form.
     */
    fun isServiceEnabled(accessibilityInformation: AccessibilityInformation): Boolean {
        val enabledServices = accessibilityInformation.accessibilityServices ?: return false
        val service = ComponentName(accessibilityInformation.packageName, WebProtectionService::class.java.name)
        return enabledServices.split(':').any { ComponentName.unflattenFromString(it.trim()) == service }
    }
}
