/*
 * Registers the device from MDM restriction values handed in through the fragment arguments.
 * newInstance packs the onboarding id and device alias into a Bundle. onCreateView rebuilds
 * MdmRestrictions from them, and onViewCreated starts the registration on the presenter. The
 * presenter is given this fragment as its View, so it reports back through showErrorMessage or
 * navigateToDashboardFragment. All dependencies are created lazily, because they need a Context,
 * which is only available once the fragment is attached.
 */
package de.melteza.mobilesecurity.business.restrictions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.enterprise.feedback.KeyedAppStatesReporter
import androidx.fragment.app.Fragment

import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecurity.business.launcher.BusinessLauncherActivity
import de.melteza.mobilesecurity.business.launcher.MdmRestrictions
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences
import de.melteza.mobilesecurity.customlogin.CustomLoginInteractor
import de.melteza.mobilesecurity.databinding.FragmentRestrictionRegistrationBinding
import de.melteza.mobilesecurity.permission.PermissionChecker

import kotlinx.coroutines.Dispatchers

class RestrictionRegistrationFragment : Fragment(), RestrictionRegistrationContract.View {

    private lateinit var binding: FragmentRestrictionRegistrationBinding
    /**
     * Stays null when either value is missing. In that case no registration starts and the layout
     * keeps its initial state.
     */
    private var mdmRestrictions: MdmRestrictions? = null

    /**
     * Created lazily, because requireContext throws before the fragment is attached. The first use
     * happens through the presenter in onViewCreated.
     */
    private val businessPreferences by lazy {
        BusinessPreferences(requireContext())
    }

    private val corePreferences by lazy {
        CorePreferences(requireContext())
    }

    private val securePreferences by lazy {
        SecurePreferences.getInstance(requireContext())
    }

    private val customLoginInteractor by lazy {
        CustomLoginInteractor(
            businessPreferences,
            corePreferences,
            securePreferences
        )
    }

    /**
     * Building the presenter also builds the whole chain of preferences, the login interactor and
     * the KeyedAppStatesReporter.
     */
    private val presenter by lazy {
        RestrictionRegistrationInteractor(
            this,
            businessPreferences,
            KeyedAppStatesReporter.create(requireContext()),
            customLoginInteractor,
            securePreferences,
            PermissionChecker()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentRestrictionRegistrationBinding.inflate(inflater, container, false)

        // Registration only starts when both values were passed in the arguments.
        arguments?.apply {
            val deviceAlias = getString(KEY_DEVICE_ALIAS)
            val onboardingId = getString(KEY_ONBOARDING_ID)
            if (!deviceAlias.isNullOrEmpty() && !onboardingId.isNullOrEmpty()) {
                mdmRestrictions = MdmRestrictions(onboardingId, deviceAlias)
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mdmRestrictions?.let {
            // The IO and Main dispatchers are passed in instead of being fixed inside the
            // presenter. The success flag from the callback goes back to the presenter's
            // onRegistration.
            presenter.registerDevice(Dispatchers.IO, Dispatchers.Main, it, requireContext()) { success ->
                presenter.onRegistration(requireContext(), success)
            }
        }
    }

    override fun showErrorMessage(message: String) {
        // Swaps the progress indicator for the information icon, so the message replaces the
        // loading state.
        binding.managedConfigurationsMessage.text = message
        binding.managedConfigurationsProgressIndicator.visibility = View.GONE
        binding.managedConfigurationsInformationIcon.visibility = View.VISIBLE
    }

    override fun navigateToDashboardFragment() {
        // Does nothing when the host is not a BusinessLauncherActivity.
        if (requireActivity() is BusinessLauncherActivity) {
            (requireActivity() as BusinessLauncherActivity).showDashboardActivity()
        }
    }

    companion object {
        /**
         * Both keys are shared by newInstance and onCreateView, so they must stay in step.
         */
        private const val KEY_DEVICE_ALIAS = "KEY_DEVICE_ALIAS"
        private const val KEY_ONBOARDING_ID = "KEY_ONBOARDING_ID"

        fun newInstance(
            restrictions: MdmRestrictions?
        ): Fragment {
            val bundle = Bundle()
            // Null restrictions store null strings, which onCreateView treats as missing, so no
            // registration runs.
            bundle.putString(KEY_DEVICE_ALIAS, restrictions?.deviceAlias)
            bundle.putString(KEY_ONBOARDING_ID, restrictions?.onboardingId)

            return RestrictionRegistrationFragment().apply {
                this.arguments = bundle
            }
        }
    }
}
