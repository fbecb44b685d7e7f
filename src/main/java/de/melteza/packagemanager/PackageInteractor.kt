package de.melteza.packagemanager

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.packagemanager.permissions.PermissionGroupExtractor
import de.melteza.protection.database.b2c.AppControlDataBase
import de.melteza.protection.database.b2c.entities.ProtectedApp

import java.util.Locale

import kotlinx.coroutines.runBlocking

/**
 * This class represents the package interactor which provides the needed functionalities to handle apps.
 */
class PackageInteractor(
    private val applicationInfoProvider: ApplicationInfoProvider = ApplicationInfoProvider(),
    private val appItemMapper: AppItemMapper = AppItemMapper(PermissionGroupExtractor()),
    private val context: Context,
    private val androidPackageManager: AndroidPackageManager
) {

    /**
     * This method provides a list of all launchable apps
     *
     * @return the list of all launchable apps
     */
    fun getAllLaunchableActivities(): List<InstalledApp> {
        val allLaunchableApps = applicationInfoProvider.queryAllLaunchableActivities(androidPackageManager)
        val resolveInfoList = getAllLaunchableIntentActivities(androidPackageManager)
        // This copy is mutable so it can be sorted in place without touching the mapper's own
        // list.
        val appItems = appItemMapper.mapApplicationInfosToObjects(
            applicationInfoList = allLaunchableApps,
            intentActivities = resolveInfoList,
            androidPackageManager = androidPackageManager,
            context = context
        ).toMutableList()
        // A list of zero or one item is already in order. Names are compared in lowercase under
        // the device locale, so the order can differ between locales.
        if (appItems.size > 1) {
            appItems.sortBy { installedApp -> installedApp.appName.lowercase(Locale.getDefault()) }
        }
        return appItems
    }

    /**
     * This method returns the list of all launchable apps, includes the home screen launcher.
     *
     * @param androidPackageManager the packageManager
     * @return the list of launchable apps
     */
    private fun getAllLaunchableIntentActivities(androidPackageManager: AndroidPackageManager): List<ResolveInfo> {
        val resolveInfoList = arrayListOf<ResolveInfo>()
        try {
            // LAUNCHER results come first, then HOME. A package matching both categories appears
            // twice in the combined list.
            val intentCategories = arrayOf(Intent.CATEGORY_LAUNCHER, Intent.CATEGORY_HOME)
            for (intentCategory in intentCategories) {
                val intentToResolve = Intent(Intent.ACTION_MAIN, null).addCategory(intentCategory)

                androidPackageManager.queryIntentActivities(intentToResolve)
                    .apply {
                        resolveInfoList.addAll(this)
                    }
            }
        } catch (e: Exception) {
            // Any failure is only logged. Entries resolved before the failure are still returned,
            // so the caller may get a partial list or an empty one.
            Log.error(Flow.APP_CONTROL, PackageInteractor::class.java, "Could not read intent activities!", e)
        }
        return resolveInfoList
    }

    /**
     * This method returns all selected apps in the given list.
     *
     * @param appItems the list which is filtered
     * @return the list of all selected apps.
     */
    fun filterForProtectionSelectedApps(appItems: List<AppItem>): List<AppItem> {
        return appItems.filter {
            it.isSelected
        }
    }

    /**
     * This method saves a given list of apps into database.
     *
     * @param appControlDataBase the database which should be the target
     * @param appItems the list with the apps that should be saved in the database
     *
     */
    fun saveAppsIntoDatabase(appControlDataBase: AppControlDataBase?, appItems: List<AppItem>) {
        appItems.forEach { appItem ->
            runBlocking {
                appControlDataBase?.protectedAppsDao()?.apply {
                    saveProtectedApp(
                        ProtectedApp(
                            appPackageName = appItem.packageName,
                            false
                        )
                    )
                }
            }
        }
    }

    /**
     * This method removes the apps from the given list from database.
     *
     * @param appControlDataBase The source database
     * @param appItems The apps which should be removed from database
     */
    fun deleteAppFromDatabase(appControlDataBase: AppControlDataBase?, appItems: List<AppItem>) {
        appItems.forEach { appItem ->
            runBlocking {
                // If the database is null, this does nothing and reports nothing.
                appControlDataBase?.protectedAppsDao()?.apply {
                    deleteProtectedAppWithPackageName(appItem.packageName)
                }
            }
        }
    }

    /**
     * This method checks if an app is already installed.
     *
     * @param packageName the package name of the app to look up
     * @return the bool result if an app is already installed.
     */
    fun isAppInstalled(packageName: String): Boolean {
        // Only NameNotFoundException maps to false. Any other exception from the lookup reaches
        // the caller.
        val isInstalled = try {
            androidPackageManager.getPackageInfoWithActivities(
                packageName = packageName
            )
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        return isInstalled
    }

    /**
     * This method handles the deletion of an app
     */
    fun deleteApp(activity: FragmentActivity, uri: Uri) {
        val intent = Intent(Intent.ACTION_DELETE).apply {
            data = uri
        }
        // Only the system uninstall screen is opened. The app may still be installed when this
        // returns.
        activity.startActivity(intent)
    }

    /**
     * This method sets apps as is protected.
     *
     * @param appItems the list which you want to check against
     * @param selectedAppItems the list which contains which item should get protection status
     * @return the given list with the switched values
     */
    fun setAppsAsProtected(appItems: List<AppItem>, selectedAppItems: List<AppItem>): List<AppItem> {
        appItems.forEach { app ->
            if (selectedAppItems.contains(element = app)) {
                app.isProtected = true
            }
        }
        return appItems
    }

    /**
     * This method sets apps as is unprotected.
     *
     * @param appItems the list which you want to check against
     * @param selectedAppItems the list which contains which item should get protection status
     * @return the given list with the switched values
     */
    fun setAppsAsUnprotected(appItems: List<AppItem>, selectedAppItems: List<AppItem>): List<AppItem> {
        appItems.forEach { app ->
            if (selectedAppItems.contains(element = app)) {
                app.isProtected = false
            }
        }
        return appItems
    }

    /**
     * This method handles the request for all protected apps from the database.
     *
     * @param appControlDataBase The database which should be the source.
     * @return The list of all saved and protected apps in the database.
     */
    fun getAllProtectedAppsFromDatabase(appControlDataBase: AppControlDataBase?): List<ProtectedApp>? {
        // Returns null rather than an empty list when no database is given.
        return runBlocking {
            appControlDataBase?.protectedAppsDao()?.getAllProtectedApps()
        }
    }

    /**
     * This method marks apps as protected.
     *
     * @param allProtectedAppsFromDatabase The protected apps stored in the database.
     * @param apps The apps which should be marked as protected
     * @return the given list but with the changed protection status of the apps from the list
     */
    fun markAppsAsProtected(allProtectedAppsFromDatabase: List<ProtectedApp>?, apps: List<AppItem>): List<AppItem> {
        // If the stored list is null or empty, the apps are returned unchanged. This only ever
        // sets the flag to true and never clears it. The check compares every app against every
        // stored entry.
        if (allProtectedAppsFromDatabase != null && allProtectedAppsFromDatabase.isNotEmpty()) {
            apps.forEach {
                allProtectedAppsFromDatabase.forEach { protectedApp ->
                    if (protectedApp.appPackageName == it.packageName) {

                        it.isProtected = true
                    }
                }
            }
        }
        return apps
    }

    /**
     * This method checks if the userinput for the pin matches the saved app lock pin in the encrypted shared preferences.
     *
     * @param securePreferences The preferences where the saved pin should be
     * @param pinToVerify The pin which had been entered by the user
     * @return The bool result if the two pins do match or not.
     */
    fun isPinValid(securePreferences: SecurePreferences, pinToVerify: String): Boolean {
        // This is an exact, case-sensitive string comparison with no trimming.
        return securePreferences.getAppLockScreenPin() == pinToVerify
    }

    /**
     * This method checks if any of the selected apps is protected.
     *
     * @param selectedAppItems is the list of the selected items from the UI
     * @return the result if the given list has any protected item.
     */
    fun areSelectedAppsProtected(selectedAppItems: List<AppItem>): Boolean {
        // An empty selection counts as having no protected app.
        return if (selectedAppItems.isEmpty()) {
            false
        } else {
            var isAnyProtected = false
            selectedAppItems.forEach {
                if (it.isProtected) {
                    isAnyProtected = true
                    // return@forEach leaves only the current lambda, so the loop still visits
                    // every item. The result is true as soon as any one item is protected.
                    return@forEach
                }
            }
            isAnyProtected
        }
    }
}
