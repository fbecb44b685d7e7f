/*
 * Turns every launchable activity reported by PackageInteractor into an App entry for the MDM
 * sync, with its name, its package name and its icon as Base64 PNG text.
 */
package de.melteza.mobilesecurity.mdm

import android.graphics.Bitmap

import androidx.core.graphics.drawable.toBitmap

import android.util.Base64
import de.melteza.mobilesecurity.business.mdm.apps.App
import de.melteza.packagemanager.PackageInteractor

import java.io.ByteArrayOutputStream
import java.util.ArrayList

/**
 * Provides the installed app list for the mdm sync
 */
class MdmSyncInteractor(private val packageInteractor: PackageInteractor) {

    fun getInstalledAppList(): List<App> {
        val apps = packageInteractor.getAllLaunchableActivities()
        return apps.mapTo(ArrayList()) { app ->
            val stream = ByteArrayOutputStream()
            // Icons are scaled to 50 by 50 pixels without filtering, which bounds each encoded
            // icon's size; PNG is lossless, so the quality value 50 has no effect.
            val bitmap = Bitmap.createScaledBitmap(app.iconResource.toBitmap(), 50, 50, false)
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, stream)
            App(
                app.appName,
                // 2 = no line wrapping
                Base64.encodeToString(stream.toByteArray(), 2),
                app.packageName
            )
        }
    }

}
