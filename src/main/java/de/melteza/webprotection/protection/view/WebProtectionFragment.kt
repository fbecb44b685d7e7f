/*
 * Shows the web protection screen: a switch, a description containing the app name, and a list of
 * supported browsers. The fragment creates a WebProtectionPresenter in onCreate and serves as its
 * view. Switch changes go to the presenter, which answers through the contract methods. On every
 * resume the switch is synced again from the accessibility service state and the stored
 * preference, and help text and browsers are refreshed. If a disclosure was started, the presenter
 * also checks again whether access was granted. The binding exists only between onCreateView and
 * onDestroyView, so all view writes go through safe calls.
 */
package de.melteza.webprotection.protection.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import de.melteza.mobile.buildconfig.DefaultBuildVersionAccessor
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobile.packagemanager.AndroidPackageManager
import de.melteza.mobile.textview.LinkTextCreator
import de.melteza.webprotection.AccessibilityChecker
import de.melteza.webprotection.AccessibilityInformation
import de.melteza.webprotection.R
import de.melteza.webprotection.WebProtectionPreferences
import de.melteza.webprotection.databinding.FragmentWebprotectionBinding
import de.melteza.webprotection.protection.BrowserChecker
import de.melteza.webprotection.protection.BrowserInformation

class WebProtectionFragment : Fragment(), WebProtectionContract.View {

    private var webProtectionPreferences: WebProtectionPreferences? = null
    private var binding: FragmentWebprotectionBinding? = null

    private var accessibilityChecker: AccessibilityChecker? = null
    private var presenter: WebProtectionPresenter? = null
    /**
     * Set when the disclosure screen is started and consumed by the next onResume, which runs when
     * the user comes back.
     */
    private var disclosureInProgress = false

    companion object {
        private var INTENT_MISSING_WEB_PROTECTION_SERVICE_PERMISSION = "intent_missing_web_protection_service_permission"

        @JvmStatic
        fun newInstance(missingWebProtectionServicePermission: Boolean): Fragment {
            val fragment = WebProtectionFragment()
            val bundle = Bundle()
            bundle.putBoolean(INTENT_MISSING_WEB_PROTECTION_SERVICE_PERMISSION, missingWebProtectionServicePermission)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webProtectionPreferences = WebProtectionPreferences(requireContext())
        accessibilityChecker = AccessibilityChecker()
        presenter = WebProtectionPresenter(this,
                webProtectionPreferences,
                BrowserChecker(AndroidPackageManager(requireContext().packageManager, DefaultBuildVersionAccessor())),
                accessibilityChecker,
                DefaultBuildVersionAccessor()
        )
        installProvider()
        // A missing bundle and a missing key both give false, so the presenter is told of an
        // activation only when the flag was set to true.
        val missingInitialAccessibilitySettings = arguments?.getBoolean(INTENT_MISSING_WEB_PROTECTION_SERVICE_PERMISSION, false) ?: false
        if (missingInitialAccessibilitySettings) {
            // No view exists yet at this point, so any presenter callback that writes to the
            // binding has no effect. showAccessibilityDisclosureFragment still works, because it
            // goes through the activity.
            presenter!!.onWebProtectionActivated(getAccessibilityInfo())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layoutInflater and does not attach the view to the
        // container.
        binding = FragmentWebprotectionBinding.inflate(this.layoutInflater)
        addAppNameToTexts()
        // The listener is attached before onResume sets the switch state, so that first sync can
        // already reach the presenter.
        setSwitchListener()
        return binding?.root
    }

    private fun handleWebProtectionSwitch() {
        // The switch is on only when both the service and the preference are enabled. For example,
        // a preference of true with the service turned off in system settings gives false, and
        // that false is written back to the preference.
        val checked = accessibilityChecker?.isServiceEnabled(getAccessibilityInfo()) == true &&
                webProtectionPreferences?.isWebProtectionEnabled() == true

        // If this changes the switch state, the already attached listener forwards it to
        // onWebProtectionToggled as if the user had tapped.
        binding?.switchWebProtection?.isChecked = checked
        webProtectionPreferences?.setWebProtectionEnabled(checked)
    }

    /**
     * Builds a new AccessibilityInformation from the current context on each call. requireContext
     * throws if the fragment is not attached.
     */
    private fun getAccessibilityInfo(): AccessibilityInformation = AccessibilityInformation(requireContext())

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from system settings, so a service enabled or
        // disabled there shows up on the switch.
        handleWebProtectionSwitch()
        presenter?.checkIfDisplayServiceHelp(getAccessibilityInfo())
        presenter?.loadBrowser()

        if (disclosureInProgress) {
            presenter?.checkIfAccessibilityIsGiven(getAccessibilityInfo())
            // The recheck happens once per disclosure, because the flag is reset right after the
            // presenter is asked.
            disclosureInProgress = false
        }
    }

    /**
     * Play services failures are logged under the web protection flow and then swallowed, so
     * onCreate goes on to build the screen.
     */
    private fun installProvider() {
        try {
            ProviderInstaller.installIfNeeded(requireContext())
        } catch (e: GooglePlayServicesRepairableException) {
            Log.error(Flow.WEB_PROTECTION, WebProtectionFragment::class.java, "Could not install provider", e)
        } catch (e: GooglePlayServicesNotAvailableException) {
            Log.error(Flow.WEB_PROTECTION, WebProtectionFragment::class.java, "Could not install provider", e)
        }
    }

    private fun addAppNameToTexts() {
        // Preferences are created in onCreate, which runs before onCreateView, so they are
        // available here.
        val appName = webProtectionPreferences?.getAppName()

        binding?.let {
            // hideWebProtectionHelp restores this same text after displayWebProtectionHelp has
            // replaced it.
            it.textViewWebProtectionDescription.text = getString(R.string.web_protection_service_description, appName)
            it.textViewSupportedBrowserDescription.text = getString(R.string.web_protection_explanation, appName)
        }
    }

    private fun setSwitchListener() {
        // Fires for user taps and for programmatic isChecked changes alike, each time passing a
        // new AccessibilityInformation.
        binding?.switchWebProtection?.setOnCheckedChangeListener { _, checked ->
            presenter?.onWebProtectionToggled(checked, getAccessibilityInfo())
        }
    }

    override fun updateWebProtectionView(enabled: Boolean) {
        // A change of state here fires the switch listener again, which sends the new value back
        // to the presenter.
        binding?.switchWebProtection?.isChecked = enabled
    }

    override fun showBrowser(browserList: List<BrowserInformation>) {
        // Each call replaces both the adapter and the layout manager.
        val browserAdapter = BrowserAdapter(requireContext(), browserList)

        binding?.let {
            it.recyclerViewSupportedBrowser.adapter = browserAdapter
            it.recyclerViewSupportedBrowser.layoutManager = LinearLayoutManager(requireContext())
        }
    }

    override fun showAccessibilityDisclosureFragment() {
        // Does something only when the hosting activity implements WebProtectionActivityHandler.
        // Otherwise nothing starts and disclosureInProgress stays false.
        activity?.let { activity ->
            if (activity is WebProtectionActivityHandler) {
                activity.startAccessibilityDisclosureFragment()
                // Tells the next onResume to ask the presenter whether accessibility access was
                // granted.
                disclosureInProgress = true
            }
        }
    }

    override fun displayWebProtectionHelp(appName: String) {
        val text = getString(R.string.web_protection_service_help_description, appName)
        val linkTextCreator = LinkTextCreator(requireContext())
        val helpSpan: CharSequence = linkTextCreator.createLinkText(
            text,
            getString(R.string.web_protection_service_help_link_text),
            getString(R.string.web_protection_help_website_url)
        )

        binding?.apply {
            textViewWebProtectionDescription.text = helpSpan
            // A TextView needs a movement method before the links in its text respond to taps.
            textViewWebProtectionDescription.movementMethod = linkTextCreator.getDefaultLinkMovementMethod()
        }
    }

    override fun hideWebProtectionHelp(appName: String) {
        binding?.apply {
            // Restores the text set by addAppNameToTexts. The movement method set by
            // displayWebProtectionHelp stays in place.
            textViewWebProtectionDescription.text = getString(R.string.web_protection_service_description, appName)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here. After that, presenter
        // callbacks do nothing through the safe calls.
        binding = null
    }
}
