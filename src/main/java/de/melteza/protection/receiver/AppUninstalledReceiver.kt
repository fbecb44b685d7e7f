/*
 * On a full package-removal broadcast, asks the protected-apps DAO to delete by the removed
 * package's name; a null context, null or empty name, or null database instance skips the call.
 */
package de.melteza.protection.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import de.melteza.protection.database.b2c.AppControlDataBase
import kotlinx.coroutines.runBlocking

class AppUninstalledReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == Intent.ACTION_PACKAGE_FULLY_REMOVED) {
            // For a package: URI the scheme-specific part is the bare package name.
            val packageName = intent.data?.encodedSchemeSpecificPart
            if (!packageName.isNullOrEmpty() && context != null) {

                runBlocking {
                    val database = AppControlDataBase.getInstance(context)
                    database?.protectedAppsDao()?.deleteProtectedAppWithPackageName(packageName)
                }
            }
        }
    }
}
