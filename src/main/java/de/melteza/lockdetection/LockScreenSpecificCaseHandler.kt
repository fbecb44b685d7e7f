package de.melteza.lockdetection

import android.content.Context
import android.content.Intent
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.packagemanager.AndroidPackageManager
import de.melteza.packagemanager.ApplicationInfoProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class LockScreenSpecificCaseHandler(
    private val context: Context,
    private val androidPackageManager: AndroidPackageManager = AndroidPackageManager(context.getPackageManager())
){

    fun shouldShowBlockScreen(packageName: String, coroutineContext: CoroutineContext): Boolean {
        // The checks run cheapest first, so the package-manager query only happens for other
        // packages that are not "android".
        return packageName != context.packageName && !isPixelSettingsApp(packageName) && isLauncheableUserApp(packageName, coroutineContext)
    }

    private fun isPixelSettingsApp(packageName: String): Boolean {
        return packageName == "android"
    }

    private fun isLauncheableUserApp(packageName: String, coroutineContext: CoroutineContext): Boolean {
        var result = false
        // The log shows elapsed seconds; 250 ms logs 0.25.
        val start = System.currentTimeMillis()
        runBlocking {
            // A launchable app that is not the home launcher counts as a user app
            withContext(coroutineContext) {
                result = !isLauncherInForeground(packageName) && isLauncheableApp(packageName)
            }
        }
        val end = System.currentTimeMillis()
        Log.debug(
            Flow.APP_CONTROL,
            LockScreenSpecificCaseHandler::class.java,
            "Blocking the app took: ${(end - start) / 1000f}"
        )

        return result
    }

    private fun isLauncherInForeground(packageName: String): Boolean {
        val startMain = Intent(Intent.ACTION_MAIN, null)
            .addCategory(Intent.CATEGORY_DEFAULT)
            .addCategory(Intent.CATEGORY_HOME)

        // Settings is never treated as a launcher, even if it answers the HOME intent, so it can
        // still be blocked.
        return androidPackageManager.queryIntentActivities(startMain).find {packageName != "com.android.settings" && packageName == it.activityInfo.packageName} != null
    }

    private fun isLauncheableApp(packageName: String): Boolean {
        // A package without a launchable activity is not treated as a user app and is never
        // blocked.
        return ApplicationInfoProvider().queryLaunchableActivity(androidPackageManager, packageName) != null
    }
}
