/*
 * Builds InstalledApp records from ApplicationInfo entries, one per entry and in input order. Each
 * record combines several sources: label, signature, version and icon from the
 * AndroidPackageManager wrapper, the first matching entry among the given intent activities, and
 * the permission group extractor. Where allowed, it also uses the storage stats service. The
 * signature hash, version, activity name and size fall back to empty strings when they are
 * unavailable.
 */
package de.melteza.packagemanager

import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.os.Build

import de.melteza.lockdetection.UsageStatisticsPermissionChecker
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.packagemanager.permissions.PermissionGroupExtractor

import java.util.NoSuchElementException

/**
 * Mapper to transform an [ApplicationInfo] into an [InstalledApp]
 */
class AppItemMapper(private var permissionGroupExtractor: PermissionGroupExtractor) {

    fun mapApplicationInfosToObjects(applicationInfoList: List<ApplicationInfo>,
                                     intentActivities: List<ResolveInfo>,
                                     androidPackageManager: AndroidPackageManager,
                                     context: Context): MutableList<InstalledApp> {
        val installedApps = mutableListOf<InstalledApp>()

        applicationInfoList.forEach {
            installedApps.add(mapApplicationInfoToObject(it, intentActivities, androidPackageManager, context))
        }
        return installedApps
    }

    fun mapApplicationInfoToObject(applicationInfo: ApplicationInfo,
                                   intentActivities: List<ResolveInfo>,
                                   androidPackageManager: AndroidPackageManager,
                                   context: Context): InstalledApp {
        // A missing package name becomes an empty string, which is still passed to the lookups
        // below.
        val packageName = applicationInfo.packageName ?: ""


        val appName = androidPackageManager.getApplicationLabel(applicationInfo)
        // When several activities share the package, the first one wins. No match leaves the
        // activity name empty.
        val activityInfo = intentActivities.firstOrNull{ it.activityInfo.packageName == packageName}
        val signature = androidPackageManager.getSignature(packageName)
        val version = androidPackageManager.getPackageInfo(packageName).versionName ?:""
        val activityName = activityInfo?.activityInfo?.name ?: ""
        val iconResource = androidPackageManager.getApplicationIcon(applicationInfo)
        // Only the permission group keys are kept, so their grant states are dropped.
        val permissions = permissionGroupExtractor.extractPermissionGroupsWithGrantState(packageName, androidPackageManager, null, null).keys.toSet()
        val hashcode = getHashCodeFromSignature(signature)
        val packageSize = getPackageSize(context, applicationInfo)

        return InstalledApp(appName, packageName, activityName, iconResource, permissions, version, hashcode, packageSize)
    }

    private fun getHashCodeFromSignature(signatures: Array<Signature>?): String {
        var hashcode = ""
        if (signatures != null) {
            try {
                // first() throws on an empty array, which is caught below, so a null array and an
                // empty array both yield an empty string.
                hashcode = signatures.first().hashCode().toString()
            } catch (nse: NoSuchElementException) {
                Log.error(Flow.APP_CONTROL, AppItemMapper::class.java, "Could not get a HashCode from SigningInfo")
            }
        } else {
            Log.error(Flow.APP_CONTROL, AppItemMapper::class.java, "Could not get a HashCode from null-SigningInfo")
        }

        return hashcode
    }

    private fun getPackageSize(context: Context, info: ApplicationInfo): String {
        var packageSize = ""

        // Size is only queried on API 26 and above with usage stats access granted; otherwise the
        // result stays an empty string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (UsageStatisticsPermissionChecker(context).isUsageStatisticsPermissionGranted()) {
                val storageStatsManager = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager

                val stats = storageStatsManager.queryStatsForUid(
                        info.storageUuid,
                        info.uid)

                // The three byte counts are summed into a decimal string, so 1000 cache, 2000 data
                // and 5000 app bytes give "8000".
                packageSize = (stats.cacheBytes + stats.dataBytes + stats.appBytes).toString()
            }
        }
        return packageSize
    }
}
