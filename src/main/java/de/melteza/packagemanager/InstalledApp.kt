package de.melteza.packagemanager

import android.graphics.drawable.Drawable

/**
 * Model object that represents an installed app
 *
 * @property[appName] name of the application.
 * @property[packageName] processname of the application.
 * @property[activityName] mainactivity name of the application launch process
 * @property[iconResource] the icon of the application
 * @property[permissions] set of [PermissionGroup]s of the application
 * @property[version] the version of the app
 * @property[hashcode] the hashcode of the installed app package
 * @property[size] the size of the installed app package
 */
data class InstalledApp(
        val appName: String,
        val packageName: String,
        private val activityName: String,
        val iconResource: Drawable,
        val permissions: Set<PermissionGroup>,
        val version: String,
        val hashcode: String,
        val size: String
)
