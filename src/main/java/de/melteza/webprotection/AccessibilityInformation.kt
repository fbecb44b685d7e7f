/*
 * Captures the app's package name and the system's enabled-accessibility-services setting. The
 * values come either from a Context or, through the primary constructor, directly from tests. The
 * setting reads as null when it was never set.
 */
package de.melteza.webprotection

import android.content.Context
import android.provider.Settings

import androidx.annotation.VisibleForTesting

class AccessibilityInformation @VisibleForTesting constructor(
    val packageName: String,
    val accessibilityServices: String?
) {
    constructor(context: Context) :
            this(
                packageName = context.packageName,
                accessibilityServices = Settings.Secure.getString(
                    context.applicationContext.contentResolver,
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
                )
            )
}
