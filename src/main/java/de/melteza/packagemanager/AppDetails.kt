/*
 * Read-only bundle of one package's display data, with version and dates already as text.
 */
package de.melteza.packagemanager

import android.graphics.drawable.Drawable

data class AppDetails(
    val packageName: String,
    val appName: String,
    val appIcon: Drawable,
    val versionName: String,
    val installationDate: String,
    val lastUpdate: String
)
