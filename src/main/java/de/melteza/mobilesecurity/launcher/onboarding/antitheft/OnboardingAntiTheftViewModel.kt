/*
 * Holds three permission flags as LiveData, each starting at false, and exposes only read-only
 * views of them. Every action is passed to one interactor along with the private mutable LiveData,
 * so results land there when the interactor posts them. updatePermissionsState replaces all three
 * flags at once.
 */
package de.melteza.mobilesecurity.launcher.onboarding.antitheft

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.melteza.antitheft.lockscreen.deviceadmin.DeviceAdminHandler
import de.melteza.mobilesecurity.navigation.FragmentInteractor

class OnboardingAntiTheftViewModel : ViewModel() {
    /**
     * Only this ViewModel and the interactor it passes this to can change it. Observers see false
     * until a permission callback or updatePermissionsState posts a value.
     */
    private var _isLocationPermissionGranted = MutableLiveData(false)
    fun isLocationPermissionGranted(): LiveData<Boolean> = _isLocationPermissionGranted

    private var _isReadPhoneStatePermissionGranted = MutableLiveData(false)
    fun isReadPhoneStatePermissionGranted(): LiveData<Boolean> = _isReadPhoneStatePermissionGranted

    private var _isDeviceAdminEnabled = MutableLiveData(false)
    fun isDeviceAdminEnabled(): LiveData<Boolean> = _isDeviceAdminEnabled

    /**
     * The interactor keeps no state, so one instance serves every call.
     */
    private val onBoardingAntiTheftInteractor = OnboardingAntiTheftInteractor()

    fun requestLocationPermission(interactor: FragmentInteractor?, isGranted: Boolean) =
        onBoardingAntiTheftInteractor.requestLocationPermission(
            interactor,
            isGranted,
            _isLocationPermissionGranted
        )

    fun requestReadPhoneStatePermission(interactor: FragmentInteractor?, isGranted: Boolean) =
        onBoardingAntiTheftInteractor.requestReadPhoneStatePermission(
            interactor,
            isGranted,
            _isReadPhoneStatePermissionGranted
        )


    /**
     * This does not touch _isDeviceAdminEnabled; that flag changes only through
     * updatePermissionsState.
     */
    fun handleDeviceAdminRequest(
        fragmentActivity: FragmentActivity,
        deviceAdminHandler: DeviceAdminHandler,
        isEnabled: Boolean
    ) =
        onBoardingAntiTheftInteractor.handleDeviceAdminRequest(
            fragmentActivity,
            deviceAdminHandler,
            isEnabled
        )

    /**
     * postValue delivers on the main thread at a later point. If values are posted twice in quick
     * succession, observers may see only the last one.
     */
    fun updatePermissionsState(
        isLocationGranted: Boolean,
        isReadPhoneStateGranted: Boolean,
        isDeviceAdminEnabled: Boolean
    ) = onBoardingAntiTheftInteractor.updatePermissionsState(
        isLocationGranted,
        isReadPhoneStateGranted,
        isDeviceAdminEnabled,
        _isLocationPermissionGranted,
        _isReadPhoneStatePermissionGranted,
        _isDeviceAdminEnabled
    )
}
