package de.melteza.mobilesecurity.launcher.onboarding.webprotection

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.github.appintro.SlidePolicy
import com.google.android.material.snackbar.Snackbar
import de.melteza.mobilesecurity.databinding.FragmentOnboardingWebProtectionBinding
import de.melteza.mobilesecurity.launcher.onboarding.OnboardingPermissionFragment
import de.melteza.webprotection.AccessibilityChecker
import de.melteza.webprotection.AccessibilityInformation

/**
 * This page in the onboarding flow is used to request the benefit of the web protection. The
 * permission is required
 */
class OnboardingWebProtectionFragment : OnboardingPermissionFragment(), SlidePolicy {

    companion object {
        /**
         * Returns an instance of this [Fragment]
         */
        @JvmStatic
        fun newInstance(): OnboardingWebProtectionFragment {
            return OnboardingWebProtectionFragment()
        }
    }

    private val viewModel: OnboardingWebProtectionViewModel by viewModels()
    private var binding: FragmentOnboardingWebProtectionBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOnboardingWebProtectionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.root?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                de.melteza.mobilesecuritybusiness.R.color.onboarding_background
            )
        )
        initSwitchListener()
    }

    private fun initSwitchListener() {
        // Only a press by the user that turns the switch on opens the disclosure. Setting
        // isChecked from the observer below has isPressed false, so it never relaunches the
        // disclosure. Turning the switch off does nothing here.
        binding?.switchPermissionWebProtection?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed && isChecked) {
                val intent = Intent(requireActivity(), AccessibilityDisclosureActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                requireActivity().startActivity(intent)
            }
        }

        // The switch follows the view model's state. Its initial false keeps it off until the
        // first check in onResume posts a result.
        viewModel.isAccessibilityServiceEnabled.observe(viewLifecycleOwner) {
            binding?.switchPermissionWebProtection?.isChecked = it
        }
    }

    /**
     * Update the switch state when the page is visible again
     */
    override fun onResume() {
        super.onResume()
        // The state is re-read every time the page resumes, for example after returning from the
        // disclosure, so the switch and the slide policy catch up with the current service
        // setting.
        updateSwitchState()
    }

    /**
     * Updates the switch state from the current accessibility service state
     */
    private fun updateSwitchState() {
        val accessibilityChecker = AccessibilityChecker()
        val accessibilityInformation = AccessibilityInformation(requireContext())
        viewModel.updateAccessibilityServiceState(accessibilityChecker, accessibilityInformation)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is nulled here, so the safe calls on binding elsewhere do nothing once this
        // has run.
        binding = null
    }

    /**
     * Overwrite isPolicyRespected from SlidePolicy to decide whether the user is allowed
     * to go forwards to the next onboarding page. If the permission is granted the user is allowed
     * to go to the next slide / screen
     */
    override fun isPolicyRespected(): Boolean {
        // A null value counts as not granted, so the user cannot move to the next slide.
        return viewModel.isAccessibilityServiceEnabled.value ?: false
    }

    /**
     * If the user is trying to go ahead without setting the permission,  a snackbar is showed.
     */
    override fun onUserIllegallyRequestedNextPage() {
        // Without a view there is nowhere to anchor the snackbar, so nothing is shown.
        view?.let {
            Snackbar.make(
                it,
                getString(de.melteza.mobilesecuritybusiness.R.string.onboarding_missing_permission_snackbar_text),
                Snackbar.LENGTH_LONG
            )
                .show()
        }
    }
}
