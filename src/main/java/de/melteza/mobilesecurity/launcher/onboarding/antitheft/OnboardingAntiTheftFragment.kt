package de.melteza.mobilesecurity.launcher.onboarding.antitheft

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.github.appintro.SlidePolicy
import com.google.android.material.snackbar.Snackbar
import de.melteza.antitheft.lockscreen.deviceadmin.DeviceAdminHandler
import de.melteza.mobilesecurity.databinding.FragmentOnboardingAntiTheftBinding
import de.melteza.mobilesecurity.launcher.onboarding.OnboardingPermissionFragment
import de.melteza.mobilesecuritybusiness.R

/**
 * Fragment displayed when we ask the user to grant Privileges to the
 * AntiTheft-Finders.
 *
 */

class OnboardingAntiTheftFragment : OnboardingPermissionFragment(),
    SlidePolicy {

    private var binding: FragmentOnboardingAntiTheftBinding? = null
    private val vm: OnboardingAntiTheftViewModel by viewModels()
    /**
     * Created on first use and then shared by the status check and the enable request.
     */
    private val deviceAdminHandler: DeviceAdminHandler by lazy { DeviceAdminHandler() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is set here, so the !! below cannot fail. Other callbacks use ?. so they do
        // nothing once the binding is null.
        binding = FragmentOnboardingAntiTheftBinding.inflate(inflater, container, false)

        binding!!.root.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.onboarding_background
            )
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The app name is put into the description text through a format argument.
        binding?.textViewDescriptionLocationPermission?.text =
            getString(
                R.string.onboarding_location_permission_description,
                getString(R.string._app_name)
            )
        initSwitchListener()
    }

    override fun onResume() {
        super.onResume()
        // Update the permissions state every time the Fragment is resumed.
        // I.e. when the user returns from a different app after changing the permissions.
        // This ensures, that the initial switch states are correct when the user returns to the fragment.
        vm.updatePermissionsState(
            isLocationPermissionGranted(),
            isReadPhoneStatePermissionGranted(),
            isDeviceAdminEnabled()
        )
    }

    private fun initSwitchListener() {
        initLocationPermissionSwitch()
        initReadPhoneStatePermissionSwitch()
        initDeviceAdminSwitch()
    }

    private fun initDeviceAdminSwitch() {
        // isPressed is true only for a touch. When the observer below sets isChecked, the listener
        // still fires but skips the request. Switching off does nothing, because a granted
        // privilege is not revoked from here.
        binding?.switchDeviceAdmin?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed && isChecked) {
                // trigger the workflow only if it was the user who toggled the switch.
                val activity = requireActivity()
                vm.handleDeviceAdminRequest(activity, deviceAdminHandler, isDeviceAdminEnabled())
            }
        }

        // Bound to viewLifecycleOwner, so the observer is removed with the view and never writes
        // to a binding that is gone.
        vm.isDeviceAdminEnabled().observe(viewLifecycleOwner) { enabled ->
            // no listener is triggered here as this is not done by the user.
            binding?.switchDeviceAdmin?.isChecked = enabled
        }
    }

    private fun initLocationPermissionSwitch() {
        binding?.switchLocationPermission?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed && isChecked) {
                // trigger the workflow only if it was the user who toggled the switch.
                vm.requestLocationPermission(fragmentInteractor, isLocationPermissionGranted())
            }
        }

        vm.isLocationPermissionGranted().observe(viewLifecycleOwner) { enabled ->
            // no listener is triggered here as this is not done by the user.
            binding?.switchLocationPermission?.isChecked = enabled
        }
    }

    private fun initReadPhoneStatePermissionSwitch() {
        binding?.switchReadPhoneStatePermission?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed && isChecked) {
                // trigger the workflow only if it was the user who toggled the switch.
                vm.requestReadPhoneStatePermission(
                    fragmentInteractor,
                    isReadPhoneStatePermissionGranted()
                )
            }
        }

        vm.isReadPhoneStatePermissionGranted().observe(viewLifecycleOwner) { enabled ->
            // no listener is triggered here as this is not done by the user.
            binding?.switchReadPhoneStatePermission?.isChecked = enabled
        }
    }

    /**
     * Returns true if the Device Admin and Read Phone State permissions were granted.
     * If these permissions were not granted, the user will be prevented from going to the next screen.
     */
    override fun isPolicyRespected(): Boolean {
        // The values stay null until onResume first calls updatePermissionsState, so until then
        // this returns false and the user cannot move on. The location permission is not needed to
        // pass this slide.
        return vm.isDeviceAdminEnabled().value == true
                && vm.isReadPhoneStatePermissionGranted().value == true
    }

    override fun onUserIllegallyRequestedNextPage() {
        // View is null after onDestroyView. The snackbar is then skipped instead of throwing.
        view?.let { view ->
            Snackbar.make(
                view,
                getString(R.string.onboarding_missing_permission_snackbar_text),
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    /**
     * check if the location is granted.
     * Adjust the check depending on the sdk api.
     *
     * @return true if location is granted or false
     */
    private fun isLocationPermissionGranted(): Boolean {
        // ACCESS_BACKGROUND_LOCATION exists only from API 29 (Q). Below that, fine and coarse
        // location are enough.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Q and later all three must be granted. Fine and coarse alone still report the
            // switch as off.
            requireActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    requireActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    requireActivity().checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
        } else {
            requireActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    requireActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * check if the read phone state permission is granted
     *
     * @return true if granted or false
     */
    private fun isReadPhoneStatePermissionGranted(): Boolean {
        // requireActivity throws if the fragment is not attached, so call this only while it is
        // added.
        return requireActivity().checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Check if the device admin is enabled.
     */
    private fun isDeviceAdminEnabled(): Boolean {
        return deviceAdminHandler.isDeviceAdminPermissionGranted(requireContext())
    }

    companion object {
        @JvmStatic
        fun newInstance(): OnboardingAntiTheftFragment {
            return OnboardingAntiTheftFragment()
        }
    }
}
