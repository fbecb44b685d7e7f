/*
 * Runs an onboarding slide with two switches, one for external storage access and one for the MII
 * agreement. A tap that turns a switch on sends a request or opens a dialog through the view
 * model. The switches are set from the view model's LiveData, not from the tap itself, so a denied
 * or declined result flips them back off. onResume re-reads the real permission state. The slide
 * policy blocks moving forward until the storage LiveData is true.
 */
package de.melteza.mobilesecurity.launcher.onboarding.scan

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.github.appintro.SlidePolicy
import com.google.android.material.snackbar.Snackbar
import de.melteza.mobilesecurity.databinding.FragmentOnboardingScanBinding
import de.melteza.mobilesecurity.launcher.onboarding.OnboardingPermissionFragment
import de.melteza.mobilesecurity.scan.mii.view.MiiDialog
import de.melteza.mobilesecurity.scan.signatures.SignaturesUpdateWorker
import de.melteza.mobilesecuritybusiness.R

/**
 * A simple [Fragment] subclass, meant for an onboarding screen, where the user can grant the [Manifest.permission.WRITE_EXTERNAL_STORAGE]
 */
class OnboardingScanFragment : OnboardingPermissionFragment(), SlidePolicy {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every access uses ?. in case a callback
     * runs after the view is gone.
     */
    private var binding: FragmentOnboardingScanBinding? = null
    /**
     * Scoped to this fragment by viewModels(), so the switch state survives configuration changes.
     */
    private val viewModel: OnboardingScanViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOnboardingScanBinding.inflate(inflater, container, false)

        binding?.root?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.onboarding_background
            )
        )

        initStoragePermissionSwitchListener()
        initMiiAgreementSwitchListener()

        return binding?.root
    }

    private fun initStoragePermissionSwitchListener() {
        val workManager = WorkManager.getInstance(requireContext())
        // Built once per view and handed down, so the signature update is enqueued only when a
        // grant actually arrives.
        val signatureUpdateWorkRequest = OneTimeWorkRequest.Builder(
            SignaturesUpdateWorker::class.java
        ).build()

        binding?.apply {
            switchPermissionExternalStorage.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed && isChecked) {
                    viewModel.requestExternalStoragePermission(
                        fragmentInteractor,
                        workManager,
                        signatureUpdateWorkRequest,
                        isStoragePermissionGranted()
                    )
                }
            }
        }

        // The LiveData decides the checked state, so a denial, which posts false, unchecks the
        // switch again.
        viewModel.isStoragePermissionGranted().observe(viewLifecycleOwner) { value ->
            binding?.switchPermissionExternalStorage?.isChecked = value
        }
    }

    private fun initMiiAgreementSwitchListener() {
        binding?.switchMiiAgreement?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed && isChecked) {
                // The dialog result goes through handleMiiAcceptedResult, and the observer below
                // then sets the switch, so declining unchecks it.
                showMiiDialog()
            }
        }

        viewModel.isMiiAgreementAccepted().observe(viewLifecycleOwner) { isAccepted ->
            binding?.switchMiiAgreement?.isChecked = isAccepted
        }
    }

    private fun showMiiDialog() {
        val fragmentManager = requireActivity().supportFragmentManager
        MiiDialog.newInstance(
            false,
            true,
            false,
            true
        ) { isAccepted -> viewModel.handleMiiAcceptedResult(isAccepted) }.show(
            fragmentManager,
            "MII_DIALOG"
        )
    }

    /**
     * On API 30 (R) and above this checks all-files access with isExternalStorageManager; below
     * that it checks the WRITE_EXTERNAL_STORAGE runtime permission.
     */
    private fun isStoragePermissionGranted() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else requireActivity().checkSelfPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so access granted outside the app, for example in system settings,
        // reaches the switch and the slide policy.
        viewModel.updatePermission(isStoragePermissionGranted())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @Override
    override fun isPolicyRespected(): Boolean {
        // Only the storage state gates the next page, and a null value counts as false. The MII
        // agreement switch has no effect on it.
        return viewModel.isStoragePermissionGranted().value ?: false
    }

    @Override
    override fun onUserIllegallyRequestedNextPage() {
        // The view is null after onDestroyView, and then no snackbar is shown.
        view?.let {
            Snackbar.make(
                it,
                getString(R.string.onboarding_missing_permission_snackbar_text),
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment OnboardingScanFragment.
         */
        @JvmStatic
        fun newInstance() = OnboardingScanFragment()
    }
}
