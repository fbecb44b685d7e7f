package de.melteza.mobile.debug

import android.content.Context
import de.melteza.mobile.packagemanager.AndroidPackageManager

/**
 * Reports whether the maker's debug companion app is installed; its presence unlocks debug
 * features such as the debug menu and log export.
 */
class DebugPackage constructor(private val androidPackageManager: AndroidPackageManager) {

    /** Looked up on every access, so installing or removing the companion is seen at once. */
    val isInstalled: Boolean
        get() = androidPackageManager.isPackageInstalled(DEBUG_PACKAGE_NAME)

    companion object {
        /** Package name of the debug companion app. */
        const val DEBUG_PACKAGE_NAME = "de.melteza.mobile.debugcompanion"

        @JvmStatic
        fun create(context: Context): DebugPackage = DebugPackage(AndroidPackageManager.create(context))
    }
}
