/*
 * Holds one row of an app list: display data and permission groups, plus two mutable flags
 * (isProtected, isSelected). Items are built from InstalledApp and compared by value over all nine
 * properties, including the private version, hashcode and size.
 */
package de.melteza.packagemanager

import android.graphics.drawable.Drawable

class AppItem(
    val appName: String,
    val packageName: String,
    val iconResource: Drawable,
    var isProtected: Boolean = false,
    val permissions: Set<PermissionGroup>,
    var isSelected: Boolean = false,
    private val version: String,
    private val hashcode: String,
    private val size: String
) {

    companion object {
        /**
         * Copies every InstalledApp field across, leaving isProtected and isSelected at their
         * false defaults.
         */
        fun ofInstalledApp(
            installedApp: InstalledApp
        ): AppItem {
            return AppItem(
                appName = installedApp.appName,
                packageName = installedApp.packageName,
                iconResource = installedApp.iconResource,
                permissions = installedApp.permissions,
                version = installedApp.version,
                hashcode = installedApp.hashcode,
                size = installedApp.size
            )
        }
    }

    /**
     * All nine properties must match, so two items for the same package differ once either flag
     * differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppItem) return false

        if (appName != other.appName) return false
        if (packageName != other.packageName) return false
        if (iconResource != other.iconResource) return false
        if (isProtected != other.isProtected) return false
        if (permissions != other.permissions) return false
        if (isSelected != other.isSelected) return false
        if (version != other.version) return false
        if (hashcode != other.hashcode) return false
        if (size != other.size) return false

        return true
    }

    /**
     * Standard 31-multiplier fold over the same fields equals uses, with true counted as 1 and
     * false as 0. Because the two flags are var, toggling either changes the result.
     */
    override fun hashCode(): Int {
        var result = appName.hashCode()
        result = 31 * result + packageName.hashCode()
        result = 31 * result + iconResource.hashCode()
        result = 31 * result + (if (isProtected) 1 else 0)
        result = 31 * result + permissions.hashCode()
        result = 31 * result + (if (isSelected) 1 else 0)
        result = 31 * result + version.hashCode()
        result = 31 * result + hashcode.hashCode()
        result = 31 * result + size.hashCode()
        return result
    }

    /**
     * The only place besides equals and hashCode where version, hashcode and size are exposed.
     */
    override fun toString(): String {
        return "AppItem(appName=$appName, packageName=$packageName, iconResource=$iconResource, isProtected=$isProtected, permissions=$permissions, isSelected=$isSelected, version=$version, hashcode=$hashcode, size=$size)"
    }
}
