/*
 * Builds one BrowserInformation entry for each BrowserPackage constant. It asks the package
 * manager whether that package is installed and, if so, for its version name.
 */
package de.melteza.webprotection.protection

import de.melteza.mobile.packagemanager.AndroidPackageManager

/**
 * Checks which of the browsers supported by anti phishing are installed on the device
 *
 */

internal class BrowserChecker(private val androidPackageManager: AndroidPackageManager) {

    fun checkInstallationStateOfSupportedBrowser(): List<BrowserInformation> {
        val supportedBrowserList: ArrayList<BrowserInformation> = ArrayList()
        // Every supported browser is listed, installed or not, in BrowserPackage declaration
        // order.
        for (aBrowser in BrowserPackage.values()) {
            val packageName = aBrowser.getPackageName()
            val packageInfo = androidPackageManager.getPackageInfo(packageName)
            val broswerInstalled: Boolean = packageInfo != null
            // An installed browser gets its version with a "v" prefix, so versionName 1.2 becomes
            // v1.2. An uninstalled browser gets no version text.
            val version = if (broswerInstalled) "v" + packageInfo!!.versionName else ""
            supportedBrowserList.add(
                BrowserInformation(
                    aBrowser.getName(),
                    version,
                    aBrowser.getIcon(),
                    aBrowser.getPlayStore(),
                    broswerInstalled)
            )
        }
        return supportedBrowserList
    }
}
