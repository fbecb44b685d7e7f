/*
 * Gathers the data and actions for an app-detail screen about one installed package. Display data
 * comes from AndroidPackageManager, and permissions come from PermissionGroupExtractor together
 * with the three system services passed to the constructor. The remaining methods add or remove a
 * ProtectedApp database entry and check a lock-screen PIN.
 */
package de.melteza.packagemanager

import android.app.AppOpsManager
import android.app.admin.DevicePolicyManager
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.packagemanager.permissions.PermissionGroupExtractor
import de.melteza.protection.database.b2c.AppControlDataBase
import de.melteza.protection.database.b2c.entities.ProtectedApp
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.runBlocking

class AppDetailInteractor(
    private val androidPackageManager: AndroidPackageManager,
    private val devicePolicyManager: DevicePolicyManager,
    private val appOpsManager: AppOpsManager,
    private val permissionGroupExtractor: PermissionGroupExtractor = PermissionGroupExtractor()
) {

    companion object {
        /**
         * One shared formatter for the date and time, in the default locale's style, for both
         * timestamps.
         */
        private val DATE_FORMAT = DateFormat.getDateTimeInstance()
    }

    fun getApplicationInfo(packageName: String) = androidPackageManager.run {

        val drawable = getApplicationIcon(packageName)
        val packageInfo = getPackageInfoWithMetaData(packageName)
        val appName = getApplicationLabel(packageName)
        // A package without a version name shows an empty string.
        val version = packageInfo.versionName ?: ""
        // firstInstallTime and lastUpdateTime are epoch milliseconds, so they are wrapped in Date
        // before formatting.
        val installationDate = DATE_FORMAT.format(Date(packageInfo.firstInstallTime))
        val lastUpdate = DATE_FORMAT.format(Date(packageInfo.lastUpdateTime))
        AppDetails(packageName, appName, drawable, version, installationDate, lastUpdate)
    }

    fun loadPermissions(packageName: String) =
        permissionGroupExtractor.extractPermissionGroupsWithGrantState(
            packageName, androidPackageManager, devicePolicyManager, appOpsManager
        )

    fun saveAppToDatabase(
        appControlDataBase: AppControlDataBase?,
        appPackageName: String
    ) {
        // runBlocking blocks the calling thread until the save finishes; with a null database the
        // safe calls skip the save without any error.
        runBlocking {
            val protectedApp = ProtectedApp(appPackageName, false)
            appControlDataBase?.protectedAppsDao()?.saveProtectedApp(protectedApp)
        }
    }

    fun deleteAppFromDatabase(
        appControlDataBase: AppControlDataBase?,
        appPackageName: String
    ) {
        runBlocking {
            // As with saving, a null database makes this a silent no-op, and the caller thread
            // waits for completion.
            appControlDataBase?.protectedAppsDao()?.deleteProtectedAppWithPackageName(appPackageName)
        }
    }

    /**
     * Plain string equality against the stored lock-screen PIN.
     */
    fun isEnteredPinEqualsSavedPin(securePreferences: SecurePreferences, enteredPin: String) =
        securePreferences.getAppLockScreenPin() == enteredPin
}
