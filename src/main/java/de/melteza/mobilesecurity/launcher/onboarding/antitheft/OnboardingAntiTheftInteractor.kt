/*
 * Asks for the anti-theft permissions through a FragmentInteractor and reports each outcome by
 * posting to a MutableLiveData that the caller owns. It also switches device admin on or off
 * through a DeviceAdminHandler, and can post a snapshot of all three states at once. The class
 * keeps no state of its own, so every result ends up only in the LiveData handed in.
 */
package de.melteza.mobilesecurity.launcher.onboarding.antitheft

import android.content.Context
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import de.melteza.antitheft.lockscreen.deviceadmin.DeviceAdminHandler
import de.melteza.mobilesecurity.navigation.FragmentInteractor
import de.melteza.mobilesecurity.permission.PermissionCallback
import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissionsBackgroundLocation
import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissionsLocation
import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissionsPhoneState

class OnboardingAntiTheftInteractor {

    fun requestLocationPermission(
        interactor: FragmentInteractor?,
        isGranted: Boolean,
        isLocationPermissionGranted: MutableLiveData<Boolean>,
    ) {

        // When isGranted is already true, nothing is requested and the LiveData keeps its current
        // value.
        if (!isGranted) {
            val location = FeaturePermissionsLocation()
            val permissionCallback = PermissionCallback { _: Context?, hasPermission: Boolean, _: Int ->

                // From Android 11 on, background location has to be requested separately
                if (hasPermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Background location is asked for only after foreground location was granted,
                    // and the posted value is the background result. So granting foreground but
                    // denying background ends as false.
                    interactor?.requestPermissions(
                        FeaturePermissionsBackgroundLocation(),
                        PermissionCallback { _: Context?, hasLocationPermission: Boolean, _: Int ->
                            isLocationPermissionGranted.postValue(
                                hasLocationPermission
                            )
                        }
                    )
                } else {
                    // When foreground location is denied, or on API levels below R, the foreground
                    // result is posted as it is.
                    isLocationPermissionGranted.postValue(hasPermission)
                }
            }

            // With a null interactor nothing is requested and no value is ever posted.
            interactor?.requestPermissions(location, permissionCallback)
        }
    }

    fun requestReadPhoneStatePermission(
        interactor: FragmentInteractor?,
        isGranted: Boolean,
        isReadPhoneStatePermissionGranted: MutableLiveData<Boolean>,
    ) {
        if (!isGranted) {
            val phoneState = FeaturePermissionsPhoneState()
            val permissionCallback = PermissionCallback { _: Context?, hasPermission: Boolean, _: Int ->
                isReadPhoneStatePermissionGranted.postValue(hasPermission)
            }

            // As with location, a null interactor means no request is made and no value is posted.
            interactor?.requestPermissions(phoneState, permissionCallback)
        }
    }

    fun handleDeviceAdminRequest(
        fragmentActivity: FragmentActivity,
        deviceAdminHandler: DeviceAdminHandler,
        isEnabled: Boolean,
    ) {

        // isEnabled is the current state, so the call flips it: true removes admin rights and
        // false requests them. No LiveData is updated here, so the new state must be posted later
        // through updatePermissionsState.
        if (isEnabled) {
            deviceAdminHandler.removeDeviceAdminPermissions(fragmentActivity)
        } else {
            deviceAdminHandler.requestDeviceAdminPermissions(fragmentActivity)
        }
    }

    fun updatePermissionsState(
        isLocationGranted: Boolean,
        isReadPhoneStateGranted: Boolean,
        isDeviceAdminEnabled: Boolean,
        isLocationPermissionGranted: MutableLiveData<Boolean>,
        isReadPhoneStatePermissionGranted: MutableLiveData<Boolean>,
        isDeviceAdminEnabledLiveData: MutableLiveData<Boolean>,
    ) {
        isLocationPermissionGranted.postValue(isLocationGranted)
        isReadPhoneStatePermissionGranted.postValue(isReadPhoneStateGranted)
        isDeviceAdminEnabledLiveData.postValue(isDeviceAdminEnabled)
    }
}
