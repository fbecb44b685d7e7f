package de.melteza.packagemanager

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo

/**
 * Finds the apps that the user can start from the launcher.
 */
class ApplicationInfoProvider {

    /**
     * Installed apps with at least one launcher activity, in the order the package manager lists
     * them; each app appears once however many launcher activities it has.
     */
    fun queryAllLaunchableActivities(androidPackageManager: AndroidPackageManager): List<ApplicationInfo> {
        val launchablePackages = androidPackageManager.queryIntentActivities(launcherIntent())
            .map { it.activityInfo.packageName }
            .toSet()
        return androidPackageManager.getInstalledApplications().filter { it.packageName in launchablePackages }
    }

    /** The first launcher activity of the package, or null if it has none or is not installed. */
    fun queryLaunchableActivity(androidPackageManager: AndroidPackageManager, packageName: String): ResolveInfo? =
        androidPackageManager.queryIntentActivities(launcherIntent().setPackage(packageName)).firstOrNull()

    private fun launcherIntent() = Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER)
}
