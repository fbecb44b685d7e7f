/*
 * Defines the calls the presenter makes on the screen: set the switch, list browsers, start the
 * accessibility disclosure, and show or hide help text.
 */
package de.melteza.webprotection.protection.view

import de.melteza.webprotection.protection.BrowserInformation

interface WebProtectionContract {

    interface View {

        fun updateWebProtectionView(enabled: Boolean)

        fun showBrowser(browserList: List<BrowserInformation>)

        fun showAccessibilityDisclosureFragment()

        fun displayWebProtectionHelp(appName: String)

        fun hideWebProtectionHelp(appName: String)
    }
}
