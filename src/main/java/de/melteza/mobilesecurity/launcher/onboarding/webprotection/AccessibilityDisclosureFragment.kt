/*
 * Shows the disclosure text and lets the user open the system accessibility settings or leave.
 * Settings are launched through an activity-result launcher whose result code goes to the view
 * model. Each resume, including the return from settings, rewires the buttons and checks whether
 * the service is now enabled, finishing the host activity if it is.
 */
package de.melteza.mobilesecurity.launcher.onboarding.webprotection

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import de.melteza.mobilesecurity.databinding.FragmentAccessibilityDisclosureBinding
import de.melteza.mobilesecuritybusiness.R
import de.melteza.webprotection.AccessibilityChecker
import de.melteza.webprotection.AccessibilityInformation

class AccessibilityDisclosureFragment : Fragment() {
    private val viewModel: OnboardingWebProtectionViewModel by viewModels()
    private var binding: FragmentAccessibilityDisclosureBinding? = null
    /**
     * This is registered as a field initializer because the result API requires registration
     * before the fragment is started. The callback receives the result code when the settings
     * screen returns.
     */
    private val requestAccessibilityService =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.handleAccessibilityServiceResponse(result.resultCode)
        }

    companion object {
        @JvmStatic
        fun newInstance(): AccessibilityDisclosureFragment {
            return AccessibilityDisclosureFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAccessibilityDisclosureBinding.inflate(inflater, container, false)

        // The app name is substituted into the information_server format string.
        binding?.tvInfoServer?.text = String.format(
            getString(R.string.information_server),
            getString(R.string._app_name)
        )

        return binding?.root
    }

    override fun onResume() {
        addButtonListener()
        checkAccessibilityServiceEnabled()
        super.onResume()
    }

    private fun checkAccessibilityServiceEnabled() {
        val accessibilityChecker = AccessibilityChecker()
        val accessibilityInfo = AccessibilityInformation(requireContext())

        // A true result ends the whole flow in the same way that Cancel does, by finishing the
        // activity rather than only this fragment.
        if (accessibilityChecker.isServiceEnabled(accessibilityInfo)) {
            activity?.finish()
        }
    }

    private fun addButtonListener(){
        binding?.btnOk?.setOnClickListener {
            // This opens the system accessibility settings list; coming back triggers both the
            // result callback and onResume.
            requestAccessibilityService.launch(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
        }

        binding?.btnCancel?.setOnClickListener {
            activity?.finish()
        }
    }
}
