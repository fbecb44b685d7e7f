package de.melteza.packagemanager

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.graphics.drawable.Drawable
import android.os.Build

/**
 * PackageManager access for App Control. Lookups of a single package throw
 * [PackageManager.NameNotFoundException] for a package that is not installed, so callers can fall
 * back to their own defaults; only [getSignature] answers null instead.
 */
@Suppress("DEPRECATION")
class AndroidPackageManager(private val packageManager: PackageManager) {

    fun queryIntentActivities(intent: Intent): List<ResolveInfo> =
        packageManager.queryIntentActivities(intent, 0)

    fun getInstalledApplications(): List<ApplicationInfo> =
        packageManager.getInstalledApplications(0)

    @Throws(PackageManager.NameNotFoundException::class)
    fun getApplicationInfo(packageName: String): ApplicationInfo =
        packageManager.getApplicationInfo(packageName, 0)

    @Throws(PackageManager.NameNotFoundException::class)
    fun getApplicationLabel(packageName: String): String =
        getApplicationLabel(getApplicationInfo(packageName))

    fun getApplicationLabel(applicationInfo: ApplicationInfo): String =
        packageManager.getApplicationLabel(applicationInfo).toString()

    @Throws(PackageManager.NameNotFoundException::class)
    fun getApplicationIcon(packageName: String): Drawable =
        packageManager.getApplicationIcon(packageName)

    fun getApplicationIcon(applicationInfo: ApplicationInfo): Drawable =
        packageManager.getApplicationIcon(applicationInfo)

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo(packageName: String): PackageInfo = packageManager.getPackageInfo(packageName, 0)

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfoWithActivities(packageName: String): PackageInfo =
        packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfoWithMetaData(packageName: String): PackageInfo =
        packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)

    /** Includes requestedPermissions and their grant flags. */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfoWithPermissions(packageName: String): PackageInfo =
        packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)

    /**
     * The signers of the installed package (from API 28 the current signing certificates), or null
     * when the package is not installed or carries no signing information.
     */
    fun getSignature(packageName: String): Array<Signature>? {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                    .signingInfo?.apkContentsSigners
            } else {
                packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
            }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
