/*
 * Wraps the Android PackageManager so callers can look up application and package info without
 * handling platform API differences. Each lookup asks the injected accessor for the build version.
 * From 33 on, it passes flags wrapped in the typed flag objects; below that, it uses the
 * deprecated int overloads. Missing packages give null or false instead of throwing. The accessor
 * is injected, so the version branch depends on what it reports, not on a direct platform check.
 */
package de.melteza.mobile.packagemanager

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import de.melteza.mobile.buildconfig.BuildVersionAccessor
import de.melteza.mobile.buildconfig.DefaultBuildVersionAccessor
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log

class AndroidPackageManager(
  private val packageManager: PackageManager,
  private val buildVersionAccessor: BuildVersionAccessor,
) {
  /** Retrieves the application information for the specified package name. */
  @SuppressLint("NewApi")
  private fun getApplicationInfo(packageName: String, flags: Int): ApplicationInfo? {
    return try {
      // From 33 on, the int flags are widened to Long for ApplicationInfoFlags.of. For example,
      // GET_META_DATA becomes a Long holding the same bits.
      if (buildVersionAccessor.getBuildVersionCode() >= 33)
        packageManager.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(flags.toLong()))
      else
        @Suppress("DEPRECATION")
        packageManager.getApplicationInfo(packageName, flags)
    } catch (ex: PackageManager.NameNotFoundException) {
      // A missing package is logged at debug level and mapped to null, so callers check for null
      // rather than catching.
      Log.debug(Flow.CORE, AndroidPackageManager::class.java, "Package: $packageName not found.")
      null
    }
  }

  /** Retrieves the application information including metadata for the specified package name. */
  fun getApplicationInfoWithMetaData(packageName: String): ApplicationInfo? {
    return getApplicationInfo(packageName, PackageManager.GET_META_DATA)
  }

  /** Retrieves application information including metadata for all installed applications on the device. */
  @SuppressLint("NewApi")
  fun getInstalledApplicationsWithMetaData(): MutableList<ApplicationInfo> {
    // There is no try here. The platform list is returned directly to the caller as a mutable
    // list.
    return if (buildVersionAccessor.getBuildVersionCode() >= 33) packageManager.getInstalledApplications(
      PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
    )
    else
      @Suppress("DEPRECATION")
      packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
  }

  /** Retrieves the package information for the specified package name. */
  @SuppressLint("NewApi")
  fun getPackageInfo(packageName: String): PackageInfo? {
    return try {
      if (buildVersionAccessor.getBuildVersionCode() >= 33)
        // Flags 0 asks for the basic package fields only, with no optional data such as activities
        // or permissions.
        packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
      else
        @Suppress("DEPRECATION")
        packageManager.getPackageInfo(packageName, 0)
    } catch (ex: PackageManager.NameNotFoundException) {
      Log.debug(Flow.CORE, AndroidPackageManager::class.java, "Package: $packageName not found.")
      null
    }
  }

  /** Checks if the specified package is installed on the device. */
  @SuppressLint("NewApi")
  fun isPackageInstalled(packageName: String): Boolean {
    // Unlike getPackageInfo, any Exception, not just NameNotFoundException, yields false, and
    // nothing is logged.
    return try {
      (if (buildVersionAccessor.getBuildVersionCode() >= 33)
        packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
      else
        @Suppress("DEPRECATION")
        packageManager.getPackageInfo(packageName, 0)) != null
    } catch (ex: Exception) {
      false
    }
  }

  /**
   * create takes the context's PackageManager and a default build-version accessor.
   */
  companion object {
    /** Creates an instance of AndroidPackageManager from a given context. */
    @JvmStatic
    fun create(context: Context): AndroidPackageManager =
      AndroidPackageManager(context.packageManager, DefaultBuildVersionAccessor())
  }
}
