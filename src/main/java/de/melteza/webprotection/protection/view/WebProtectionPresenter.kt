package de.melteza.webprotection.protection.view

import de.melteza.mobile.buildconfig.BuildVersionAccessor
import de.melteza.webprotection.AccessibilityChecker
import de.melteza.webprotection.AccessibilityInformation
import de.melteza.webprotection.WebProtectionPreferences
import de.melteza.webprotection.protection.BrowserChecker

/**
 * Decides what the web protection screen shows. Protection counts as on only while the
 * preference is set and the accessibility service is enabled.
 */
internal class WebProtectionPresenter(
    private val view: WebProtectionContract.View,
    private val webProtectionPreferences: WebProtectionPreferences?,
    private val browserChecker: BrowserChecker,
    private val accessibilityChecker: AccessibilityChecker?,
    private val buildVersionAccessor: BuildVersionAccessor
) {

    /**
     * Turns protection on when the service is already enabled, otherwise asks for it through the
     * accessibility disclosure.
     */
    fun onWebProtectionActivated(accessibilityInformation: AccessibilityInformation) {
        if (accessibilityChecker?.isServiceEnabled(accessibilityInformation) == true) {
            webProtectionPreferences?.setWebProtectionEnabled(true)
            view.updateWebProtectionView(true)
        } else {
            view.showAccessibilityDisclosureFragment()
        }
    }

    fun onWebProtectionToggled(checked: Boolean, accessibilityInformation: AccessibilityInformation) {
        if (checked) {
            onWebProtectionActivated(accessibilityInformation)
        } else {
            webProtectionPreferences?.setWebProtectionEnabled(false)
        }
    }

    /**
     * From Android 13 on, apps not installed through a store can only get the accessibility
     * service after the user allows restricted settings, so the help link is shown while the
     * service is off there.
     */
    fun checkIfDisplayServiceHelp(accessibilityInformation: AccessibilityInformation) {
        val appName = webProtectionPreferences?.getAppName() ?: ""
        val serviceEnabled = accessibilityChecker?.isServiceEnabled(accessibilityInformation) == true
        val playStoreManaged = webProtectionPreferences?.isPlayStoreManaged() == true
        if (buildVersionAccessor.getBuildVersionCode() >= 33 && !playStoreManaged && !serviceEnabled) {
            view.displayWebProtectionHelp(appName)
        } else {
            view.hideWebProtectionHelp(appName)
        }
    }

    fun loadBrowser() {
        view.showBrowser(browserChecker.checkInstallationStateOfSupportedBrowser())
    }

    /**
     * Called on return from the disclosure: protection is switched on only if the user enabled
     * the service there.
     */
    fun checkIfAccessibilityIsGiven(accessibilityInformation: AccessibilityInformation) {
        val serviceEnabled = accessibilityChecker?.isServiceEnabled(accessibilityInformation) == true
        webProtectionPreferences?.setWebProtectionEnabled(serviceEnabled)
        view.updateWebProtectionView(serviceEnabled)
    }
}
