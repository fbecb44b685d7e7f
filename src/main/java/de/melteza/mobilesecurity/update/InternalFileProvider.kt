/*
 * Serves one APK file from the app's private files directory through FileProvider and lets other
 * apps reach it through a content uri. openFile ignores the uri and mode it is given. The
 * companion holds the authority string and a helper. The helper grants read and write uri
 * permission to each package whose activity resolves a given intent.
 */
package de.melteza.mobilesecurity.update

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor

import androidx.core.content.FileProvider

import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.util.AndroidPackageManager

import java.io.File
import java.io.FileNotFoundException

class InternalFileProvider : FileProvider() {
    // Always serves the update APK from the app's files directory, whatever the requested uri
    @Throws(FileNotFoundException::class)
    override fun openFile(uri: Uri, mode: String, signal: CancellationSignal?): ParcelFileDescriptor {
        // The name is the package name plus ".apk", placed inside filesDir.
        val file = File(context?.filesDir,context?.packageName+ ".apk")
        Log.debug(Flow.UPDATE,InternalFileProvider::class.java,("opening file to install: " + file.absoluteFile.toString()))
        // Opens read-only whatever mode the caller asked for. A missing file throws
        // FileNotFoundException back to the caller.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    companion object {

        /**
         * Uris meant for this provider use this string as their authority.
         */
        val authority: String
            get() = "de.melteza.mobilesecuritybusiness.internal-provider"

        fun grantDefaultIntentPermissionForUri(context: Context, intent: Intent, fileUri: Uri) {

            // Every resolved handler gets the grant. If the list is empty, nothing is granted.
            val handlerList = AndroidPackageManager(context.packageManager).queryIntentActivitiesMatchDefaultOnly(intent)
            for (resolveInfo in handlerList) {
                val packageName = resolveInfo.activityInfo.packageName
                Log.debug(Flow.STORAGE, InternalFileProvider::class.java, "Granting package $packageName to temporary access internal content $fileUri")
                try {
                    // If the grant fails for one package, the error is logged and the loop goes on
                    // with the next package.
                    context.grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                } catch (ex: Exception) {
                    Log.error(Flow.STORAGE, InternalFileProvider::class.java, "Could not provide $packageName temporary access to internal content $fileUri")
                }

            }

        }
    }
}
