/*
 * Runs a login screen where the user supplies an onboarding ID, either as a fragment argument or
 * from a scanned QR code, and then starts a login through CustomLoginViewModel. On the scan path,
 * the image button asks the host activity for camera permission and then starts a scanner launcher
 * registered in onCreate; its result is parsed as a Uri and, if the interpreter accepts it, posted
 * into the view model's onboardingId. The connect button reads a stored token, passes it to the
 * view model, and observes the result to open the dashboard or onboarding activity in a new task,
 * or to show an error snackbar. The binding exists only between onCreateView and onDestroyView, so
 * every handler reaches it through safe calls.
 */
package de.melteza.mobilesecurity.customlogin.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecurity.business.launcher.BusinessLauncherActivity
import de.melteza.mobilesecurity.business.launcher.LauncherFragmentType
import de.melteza.mobilesecurity.customlogin.CustomIntentUriInterpreter
import de.melteza.mobilesecurity.dashboard.view.CustomDashboardActivity
import de.melteza.mobilesecurity.databinding.FragmentCustomLoginBusinessBinding
import de.melteza.mobilesecurity.launcher.onboarding.OnboardingActivity
import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissionCamera
import de.melteza.mobilesecuritybusiness.R

class CustomLoginFragment : Fragment() {

    /**
     * Registered in onCreate, before the fragment starts, as registerForActivityResult requires;
     * launched from startQrScan.
     */
    private var qrScannerLauncher: ActivityResultLauncher<ScanOptions>? = null

    private var binding: FragmentCustomLoginBusinessBinding? = null
    private var corePreferences: CorePreferences? = null

    /**
     * Argument key written by newInstance(onboardingId) and read in onCreateView.
     */
    private val bundleKeyOnboardingId = "bundleKeyOnboardingId"

    /**
     * Holds a reference to the hosting activity.
     */
    private var launcherActivity: BusinessLauncherActivity? = null

    private val businessIntentUriInterpreter = CustomIntentUriInterpreter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null or empty scan contents, as from a cancelled scan, are ignored silently; the error
        // snackbar appears only when the interpreter rejects a parsed Uri.
        qrScannerLauncher = registerForActivityResult(
            ScanContract()
        ) { result ->
            if (!result.contents.isNullOrEmpty()) {
                val data = Uri.parse(result.contents)
                if (businessIntentUriInterpreter.isBusinessLogin(data)) {
                    val businessUserData = businessIntentUriInterpreter.getUserData(data)

                    // postValue queues the update to the main thread; the bound layout sees it
                    // because the binding's lifecycleOwner is set in onCreateView.
                    binding?.customLoginViewModel?.onboardingId?.postValue(businessUserData.businessLoginData.onboardingId)
                } else {
                    showSnackbar(R.string.custom_login_onboarding_qr_error)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host is not a BusinessLauncherActivity, launcherActivity stays null and
        // startQrScan does nothing.
        if (context is BusinessLauncherActivity) {
            launcherActivity = context
        } else {
            Log.error(
                Flow.MDM, TAG,
                "Activity ${BusinessLauncherActivity::class.java.simpleName} not attached!"
            )
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCustomLoginBusinessBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment, so it outlives each recreated binding.
        binding?.customLoginViewModel =
            ViewModelProvider(this).get(CustomLoginViewModel::class.java)
        // Needed so data binding observes LiveData fields such as onboardingId.
        binding?.lifecycleOwner = this

        corePreferences = CorePreferences(requireContext())

        // An argument replaces any onboardingId the view model already holds; value is set
        // directly because onCreateView runs on the main thread.
        arguments?.let {
            if (it.containsKey(bundleKeyOnboardingId)) {
                binding?.customLoginViewModel?.onboardingId?.value = it.getString(bundleKeyOnboardingId)
            }

        }

        return binding?.root
    }


    override fun onViewCreated(inflatedView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(inflatedView, savedInstanceState)
        subscribeConnectButtonClicked()

        // Inserts the app name into the description's format string.
        binding?.textViewOnboardingDescription?.text = getString(
            R.string.business_onboarding_qr_code_description,
            getString(R.string._app_name)
        )

        binding?.imgButtonScanQr?.setOnClickListener {
            startQrScan()
        }
    }


    companion object {
        private val TAG: Class<CustomLoginFragment> = CustomLoginFragment::class.java

        @JvmStatic
        fun newInstance(): CustomLoginFragment {
            return CustomLoginFragment()
        }

        fun newInstance(onboardingId: String): CustomLoginFragment {
            val fragment = CustomLoginFragment()

            val bundle = Bundle()
            // The key is an instance property, not a companion constant, so it is read from the
            // fragment just created.
            bundle.putString(fragment.bundleKeyOnboardingId, onboardingId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Subscribe an action listener to the button.
     */
    private fun subscribeConnectButtonClicked() {
        binding?.buttonConnect?.setOnClickListener {
            val firebaseToken =
                SecurePreferences.getInstance(requireContext()).getFirebaseToken()
            // A missing token is passed as an empty string, so startLogin always receives a
            // non-null argument.
            handleLogin(firebaseToken ?: "")
        }
    }

    private fun startQrScan() {
        launcherActivity?.requestPermissions(FeaturePermissionCamera()) { _, permissionsGranted, requestCode ->
            // 110 is the camera permission request code
            if (requestCode == 110) {
                // A denied permission ends the flow with no feedback.
                if (permissionsGranted) {
                    // Scans only QR codes, with no prompt text, no beep and rotation allowed.
                    qrScannerLauncher?.launch(
                        ScanOptions()
                            .setDesiredBarcodeFormats(ScanOptions.QR_CODE)
                            .setPrompt("")
                            .setOrientationLocked(false)
                            .setBeepEnabled(false)
                    )
                }
            }
        }
    }

    private fun handleLogin(firebaseToken: String) {
        val result = binding?.customLoginViewModel?.startLogin(firebaseToken)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        result?.observe(viewLifecycleOwner) {
            if (it.loginSuccess) {
                // Any other type, including null once the binding is gone, is only logged.
                when (binding?.customLoginViewModel?.getFragmentToShow()) {
                    LauncherFragmentType.DASHBOARD_FRAGMENT -> startDashboard()
                    LauncherFragmentType.ONBOARDING_FRAGMENT -> startOnboarding()
                    else ->
                        Log.debug(
                            Flow.MDM, this::class.java,
                            "Fragment type is not supported"
                        )
                }
            } else {
                // A failed result without an errorMessage shows nothing.
                if (it.errorMessage != null) {
                    showSnackbar(it.errorMessage?.messageId)
                }
            }
        }
    }

    private fun showSnackbar(stringId: Int?) {
        binding?.let { nonnullBinding ->
            nonnullBinding.root?.let { nonnullView ->
                if (stringId != null) {
                    // LENGTH_INDEFINITE keeps the snackbar up until the user taps it, and the
                    // click listener on its view dismisses it.
                    Snackbar.make(nonnullView, stringId, Snackbar.LENGTH_INDEFINITE)
                        .apply {
                            view.setOnClickListener {
                                dismiss()
                            }
                            show()
                        }
                }
            }
        }
    }

    private fun startOnboarding() {
        binding?.let { nonnullBinding ->
            nonnullBinding.root?.let {
                // Pops this fragment, then starts OnboardingActivity with NEW_TASK and CLEAR_TASK
                // so it becomes the root of a fresh task. Finishing the host and removing its task
                // keeps Back from returning to login. Runs only while the binding exists.
                parentFragmentManager.popBackStack()

                val intent = Intent(requireContext(), OnboardingActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                requireActivity().finishAndRemoveTask()
            }
        }
    }

    private fun startDashboard() {
        binding?.let { nonnullBinding ->
            nonnullBinding.root?.let {
                // Same sequence as startOnboarding, with the dashboard as the new task root.
                parentFragmentManager.popBackStack()

                val intent = Intent(requireContext(), CustomDashboardActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)

                requireActivity().finishAndRemoveTask()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding's reference to the view hierarchy, because the fragment can outlive
        // its view.
        binding = null
    }
}
