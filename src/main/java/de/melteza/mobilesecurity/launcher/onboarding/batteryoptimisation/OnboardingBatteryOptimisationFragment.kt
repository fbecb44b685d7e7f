/*
 * Onboarding slide that asks the user to exempt the app from battery optimisation, and will not
 * let them move on until the exemption holds. Turning the switch on opens the system request. The
 * request's result code and a fresh check on every resume both feed the view model. The view
 * model's LiveData then drives both the switch state and the slide policy. The binding exists only
 * between onCreateView and onDestroyView.
 */
package de.melteza.mobilesecurity.launcher.onboarding.batteryoptimisation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.github.appintro.SlidePolicy
import com.google.android.material.snackbar.Snackbar
import de.melteza.mobilesecurity.databinding.FragmentOnboardingBatteryOptimisationBinding
import de.melteza.mobilesecurity.launcher.onboarding.OnboardingPermissionFragment
import de.melteza.mobilesecurity.permission.BatteryOptimisationChecker
import de.melteza.mobilesecuritybusiness.R

class OnboardingBatteryOptimisationFragment : OnboardingPermissionFragment(), SlidePolicy {

    private var binding: FragmentOnboardingBatteryOptimisationBinding? = null

    private val viewModel: OnboardingBatteryOptimisationViewModel by viewModels()

    private val batteryOptimisationChecker: BatteryOptimisationChecker by lazy {
        BatteryOptimisationChecker(requireContext())
    }

    /**
     * Registered as a field initialiser so the launcher exists before the fragment is created,
     * which the result API requires. RESULT_OK becomes true, and any other code, such as a cancel,
     * becomes false.
     */
    private val requestIgnoreBatteryOptimisation: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.handleBatteryOptimisationResponse(it.resultCode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOnboardingBatteryOptimisationBinding.inflate(inflater, container, false)

        binding?.root?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.onboarding_background))

        val appName = getString(R.string._app_name)
        val appNamePlaceholder = getString(R.string._app_name_placeholder)
        val batterySummary = getString(R.string.battery_optimisation_summary)

        // Puts the app name into the summary text wherever the placeholder string appears.
        binding?.textViewDescriptionBatteryOptimisation?.text = batterySummary.replace(appNamePlaceholder, appName)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBatteryOptimisationSwitchListener()
    }

    private fun initBatteryOptimisationSwitchListener() {
        binding?.switchBatteryOptimisation?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed && isChecked) {
                requestIgnoreBatteryOptimisation.launch(batteryOptimisationChecker.batteryOptimisationIntent)
            }
        }

        // Tied to the view lifecycle so the observer detaches before the binding is cleared.
        viewModel.isBatteryOptimisationIgnored.observe(viewLifecycleOwner, Observer { isIgnored ->
            binding?.switchBatteryOptimisation?.isChecked = isIgnored
        })
    }

    override fun onResume() {
        super.onResume()

        // Rechecks on every resume, because the exemption can change outside the result callback,
        // for example in system settings.
        viewModel.updatePermissionState(batteryOptimisationChecker.isBatteryOptimisationIgnored)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view hierarchy is not retained.
        binding = null
    }

    /**
     * A null value counts as not granted, which blocks the slide.
     */
    override fun isPolicyRespected(): Boolean
        = viewModel.isBatteryOptimisationIgnored.value ?: false

    override fun onUserIllegallyRequestedNextPage() {
        // If the view is already gone, no snackbar is shown.
        view?.let {
            Snackbar.make(it, getString(R.string.onboarding_missing_permission_snackbar_text), Snackbar.LENGTH_LONG).show()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = OnboardingBatteryOptimisationFragment()
    }
}
