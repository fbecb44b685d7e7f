package de.melteza.environment

import android.content.Context

import androidx.core.os.ConfigurationCompat

import java.util.Locale

class AndroidLocale {

    /**
     * The first locale of the app's configuration, or the JVM default when it lists none.
     */
    fun getCurrentLocale(context: Context): Locale {
        return ConfigurationCompat.getLocales(context.resources.configuration)[0] ?: Locale.getDefault()
    }
}
