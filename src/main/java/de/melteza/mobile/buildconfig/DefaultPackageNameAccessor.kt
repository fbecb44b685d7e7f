package de.melteza.mobile.buildconfig

import android.content.Context

/**
 * Reads the package name of the running app from its context.
 */
class DefaultPackageNameAccessor(private val context: Context) : PackageNameAccessor {
    override fun getPackageName(): String = context.packageName
}
