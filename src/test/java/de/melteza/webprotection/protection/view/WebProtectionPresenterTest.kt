package de.melteza.webprotection.protection.view

import de.melteza.mobile.buildconfig.BuildVersionAccessor
import de.melteza.mobile.buildconfig.DefaultBuildVersionAccessor
import de.melteza.mobile.packagemanager.AndroidPackageManager
import de.melteza.webprotection.AccessibilityChecker
import de.melteza.webprotection.AccessibilityInformation
import de.melteza.webprotection.WebProtectionPreferences
import de.melteza.webprotection.featureinit.WebProtectionFeatureInitializer
import de.melteza.webprotection.featureinit.WebProtectionInitParams
import de.melteza.webprotection.protection.BrowserChecker
import de.melteza.webprotection.protection.BrowserInformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WebProtectionPresenterTest {

    private val context = RuntimeEnvironment.getApplication()
    private val preferences = WebProtectionPreferences(context)
    private val calls = mutableListOf<String>()
    private val view = object : WebProtectionContract.View {
        override fun updateWebProtectionView(enabled: Boolean) { calls.add("update $enabled") }
        override fun showBrowser(browserList: List<BrowserInformation>) { calls.add("browsers ${browserList.size}") }
        override fun showAccessibilityDisclosureFragment() { calls.add("disclosure") }
        override fun displayWebProtectionHelp(appName: String) { calls.add("help") }
        override fun hideWebProtectionHelp(appName: String) { calls.add("no help") }
    }
    private val serviceOff = AccessibilityInformation(context.packageName, null)
    private val serviceOn = AccessibilityInformation(context.packageName,
        "${context.packageName}/de.melteza.webprotection.protection.service.WebProtectionService")

    private fun presenter(sdk: Int) = WebProtectionPresenter(view, preferences,
        BrowserChecker(AndroidPackageManager(context.packageManager, DefaultBuildVersionAccessor())),
        AccessibilityChecker(), object : BuildVersionAccessor { override fun getBuildVersionCode() = sdk })

    @Test
    fun switchingOnNeedsTheServiceAndOffClearsThePreference() {
        val presenter = presenter(34)
        presenter.onWebProtectionToggled(true, serviceOff)
        assertEquals(listOf("disclosure"), calls)
        assertFalse(preferences.isWebProtectionEnabled())

        presenter.checkIfAccessibilityIsGiven(serviceOn)
        assertTrue(preferences.isWebProtectionEnabled())
        presenter.onWebProtectionToggled(false, serviceOn)
        assertFalse(preferences.isWebProtectionEnabled())
        presenter.onWebProtectionToggled(true, serviceOn)
        assertTrue(preferences.isWebProtectionEnabled())
        presenter.checkIfAccessibilityIsGiven(serviceOff)
        assertFalse(preferences.isWebProtectionEnabled())
        assertEquals(listOf("disclosure", "update true", "update true", "update false"), calls)

        presenter.loadBrowser()
        assertEquals("browsers 4", calls.last())
    }

    @Test
    fun helpIsShownFromAndroid13WhileTheServiceIsOffOutsideTheStore() {
        WebProtectionFeatureInitializer(context).initialize(WebProtectionInitParams(isPlayStoreManaged = false))
        presenter(33).checkIfDisplayServiceHelp(serviceOff)
        presenter(33).checkIfDisplayServiceHelp(serviceOn)
        presenter(32).checkIfDisplayServiceHelp(serviceOff)
        WebProtectionFeatureInitializer(context).initialize(WebProtectionInitParams(isPlayStoreManaged = true))
        presenter(33).checkIfDisplayServiceHelp(serviceOff)
        assertEquals(listOf("help", "no help", "no help", "no help"), calls)
    }
}
