/*
 * Onboarding slide that asks for two system permissions, drawing over other apps and usage access,
 * through switches that open the matching settings screens. A switch starts its settings activity
 * only when the user turns it on by touch. The activity result, and a fresh check in every
 * onResume, go to the view model, whose LiveData then sets the switches. The pager may move on
 * only when both LiveData values are true; otherwise a snackbar is shown.
 */
package de.melteza.mobilesecurity.launcher.onboarding.appcontrol

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.github.appintro.SlidePolicy
import com.google.android.material.snackbar.Snackbar
import de.melteza.lockdetection.UsageStatisticsPermissionChecker
import de.melteza.mobilesecurity.databinding.FragmentOnboardingAppControlBinding
import de.melteza.mobilesecurity.launcher.onboarding.OnboardingPermissionFragment
import de.melteza.mobilesecurity.permission.OverdrawPermissionChecker
import de.melteza.mobilesecuritybusiness.R

class OnboardingAppControlFragment: OnboardingPermissionFragment(), SlidePolicy {
        companion object {
            @JvmStatic
            fun newInstance() = OnboardingAppControlFragment()
        }
    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through a null-safe
     * call.
     */
    private var binding: FragmentOnboardingAppControlBinding? = null
    private val viewModel: OnboardingAppControlViewModel by viewModels()
    /**
     * Lazy because requireContext throws until the fragment is attached; the first use is in
     * onResume, which runs after attachment.
     */
    private val overdrawPermissionChecker by lazy { OverdrawPermissionChecker(requireContext()) }
    private val usageStatisticsPermissionChecker by lazy { UsageStatisticsPermissionChecker(requireContext()) }

    /**
     * Registered in a field initializer because result launchers must be registered before the
     * fragment is started. The result code only sets the state for a moment, since the onResume
     * check that follows posts the checker's own value.
     */
    private val requestOverdrawPermission = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.handleOverdrawPermissionResponse(result.resultCode)
    }

    private val requestUsageStatisticsPermission = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.handleUsageStatisticPermissionResponse(result.resultCode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentOnboardingAppControlBinding
            .inflate(inflater, container, false)
            .also { this.binding = it }
        binding.root.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.onboarding_background)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initOverdrawPermissionSwitchListener()
        initUsageStatisticsPermissionSwitchListener()
    }

    private fun initOverdrawPermissionSwitchListener() {
        // The isPressed test ignores changes made by the observer below setting isChecked, so only
        // a user's touch opens the settings screen. Turning the switch off does nothing and leaves
        // the permission as it is.
        binding?.switchPermissionOverdraw?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed && isChecked) {
                requestOverdrawPermission.launch(getOverdrawPermissionIntent())
            }
        }
        // Tied to viewLifecycleOwner so updates stop after onDestroyView, when binding is null.
        viewModel.isOverdrawPermissionGranted.observe(viewLifecycleOwner) {
            binding?.switchPermissionOverdraw?.isChecked = it
        }
    }

    private fun getOverdrawPermissionIntent(): Intent {
        // The package URI points the overlay settings screen at this app.
        return Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:" + requireActivity().packageName)
        )
    }

    private fun initUsageStatisticsPermissionSwitchListener() {
        binding?.switchUsageStatisticsPermission?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed && isChecked) {
                requestUsageStatisticsPermission.launch(getUsageStatisticsIntent())
            }
        }
        viewModel.isUsageStatisticPermissionGranted.observe(viewLifecycleOwner) {
            binding?.switchUsageStatisticsPermission?.isChecked = it
        }
    }

    private fun getUsageStatisticsIntent(): Intent {
        // No package URI here, so the settings screen shows the usage access list and the user has
        // to pick the app.
        return Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
    }

    override fun onResume() {
        super.onResume()
        // Reads the real grant state each time the slide comes back to the foreground, for example
        // after the user leaves a settings screen with back.
        viewModel.updatePermissionState(
            overdrawPermissionChecker.isOverdrawPermissionGranted(),
            usageStatisticsPermissionChecker.isUsageStatisticsPermissionGranted()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun isPolicyRespected(): Boolean {
        // Comparing with true makes a null LiveData value count as not granted.
        return viewModel.isOverdrawPermissionGranted.value == true &&
                viewModel.isUsageStatisticPermissionGranted.value == true
    }

    override fun onUserIllegallyRequestedNextPage() {
        // The view can be null if the view is already destroyed; then no snackbar is shown.
        view?.let {
            Snackbar.make(it, getString(R.string.onboarding_missing_permission_snackbar_text), Snackbar.LENGTH_SHORT).show()
        }
    }
}
