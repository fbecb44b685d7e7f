package de.melteza.mobile.buildconfig

/**
 * Supplies the app's own package name.
 */
interface PackageNameAccessor {
    fun getPackageName(): String
}
