package de.melteza.antitheft.permissions.view

import androidx.activity.result.ActivityResultLauncher
import de.melteza.antitheft.permissions.PermissionHandler
import de.melteza.antitheft.permissions.PermissionType
import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.antitheft.view.BasePresenter
import de.melteza.antitheft.view.FeatureType

class PermissionDisclosurePresenterImpl(
    private var view: IPermissionDisclosureContract.IPermissionDisclosureView?
) : BasePresenter {

    fun onRequestPermission(
        permissionHandler: PermissionHandler,
        permissionType: PermissionType,
        permissionLauncher: ActivityResultLauncher<PermissionType>
    ) {
        permissionLauncher.launch(permissionType)
    }

    fun onCancel() {
        view?.startAntiTheftFragment()
    }

    /**
     * Switches on the feature the granted location permission was asked for, then returns to the
     * anti-theft screen.
     */
    fun onLocationPermissionSuccess(
        permissionHandler: PermissionHandler,
        antiTheftPreferences: AntiTheftPreferences,
        permissionType: PermissionType?
    ) {
        when (permissionType) {
            PermissionType.LOCATION_PERMISSION_FOREGROUND_REMOTE_LOCATE,
            PermissionType.LOCATION_PERMISSION_BACKGROUND_REMOTE_LOCATE,
            PermissionType.LOCATION_PERMISSION_FULL_REMOTE_LOCATE ->
                permissionHandler.setLocationPreferences(antiTheftPreferences, FeatureType.REMOTE_LOCATE)
            PermissionType.LOCATION_PERMISSION_FOREGROUND_LOW_BATTERY,
            PermissionType.LOCATION_PERMISSION_BACKGROUND_LOW_BATTERY,
            PermissionType.LOCATION_PERMISSION_FULL_LOW_BATTERY ->
                permissionHandler.setLocationPreferences(antiTheftPreferences, FeatureType.LOW_BATTERY)
            else -> {}
        }
        view?.startAntiTheftFragment()
    }

    override fun detachView() {
        view = null
    }
}
