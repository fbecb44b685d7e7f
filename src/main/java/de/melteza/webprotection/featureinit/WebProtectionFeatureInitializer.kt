/*
 * Writes the Play Store managed flag from the init params into web protection preferences, which
 * are created on the first call to initialize.
 */
package de.melteza.webprotection.featureinit

import android.content.Context
import de.melteza.webprotection.WebProtectionPreferences

class WebProtectionFeatureInitializer(val context: Context) {
    private val webProtectionPreferences by lazy {
        WebProtectionPreferences(context)
    }

    fun initialize(params: WebProtectionInitParams) {
        webProtectionPreferences.setPlayStoreManaged(params.isPlayStoreManaged)
    }
}
