package de.melteza.antitheft.view

import android.content.Context

import androidx.activity.result.ActivityResultLauncher

import de.melteza.antitheft.actioncenter.repository.request.CommonSettings
import de.melteza.antitheft.actioncenter.repository.request.LogoutRequest
import de.melteza.antitheft.permissions.PermissionHandler
import de.melteza.antitheft.permissions.PermissionType

/**
 * Actions the anti-theft screen forwards to its presenter. None of them returns a value; outcomes
 * reach the screen through AntiTheftView calls after the repository reports back.
 */
interface IAntiTheftFragmentPresenter : BasePresenter {

    /**
     * This will start the connection to the Action Center.
     */
    fun connectToActionCenter(activationCode: String, machineName: String)

    /**
     * Check if Client is connected.
     */
    fun checkActionCenterConnection()


    /**
     * Start Action Center Logout with [accessKey],[machineName] and [actionCenterToken].
     * Reset user data stored in preferences after successful action.
     */
    fun logoutUser(
        accessKey: String,
        machineName: String,
        actionCenterToken: String,
        logoutRequest: LogoutRequest
    )

    /**
     * Checks if form is valid. Method will enable Login button if true
     */
    fun onFormValueChanged(machineName: String, activationCode: String)

    /**
     * Also called by the presenter once the camera permission is granted.
     */
    fun startScanner()

    /**
     * Send [CommonSettings] request with [accessKey],[machineName] and [actionCenterToken].
     *
     */
    fun sendCommonSettings(
        accessKey: String, machineName: String, actionCenterToken: String,
        commonSettings: CommonSettings
    )

    /**
     * Requests specific permission depending on the [PermissionType]
     */
    fun requestPermission(
        permissionHandler: PermissionHandler, permissionType: PermissionType,
        permissionLauncher: ActivityResultLauncher<PermissionType>
    )



    /**
     * Checks if location permission is still given. Only checks this if permission is actually needed.
     */
    fun checkLocationPermissionStillGiven(permissionHandler: PermissionHandler, context: Context)

    /**
     * This method checks if the SimCardProtection is active but a permission is missing.
     */
    fun checkPhonePermissionStillGiven(permissionHandler: PermissionHandler)

    /**
     * [onPermissionGranted] is called if the permission request from [requestPermission] was successful.
     *
     * @param currentPermissionType is the current permission type which was required and granted.
     */
    fun onPermissionGranted(currentPermissionType: PermissionType)

    /**
     * This method sets simCardProtected to false and empties SimSerial and SimSerialTwo from secure preferences.
     */
    fun handleSimCardProtectionDeactivation()

    /**
     * Handle click of activate location feature switch.
     *
     * @param isChecked         Depending on isChecked we know that the user wants to activate or deactivate the feature
     * @param androidSdkVersion provide the current android SDK version used on the device
     */
    fun onAllowRemoteLocateClicked(
        isChecked: Boolean?,
        androidSdkVersion: Int,
        permissionLauncher: ActivityResultLauncher<PermissionType>
    )


    /**
     * Handle click of activate location feature switch.
     *
     * @param isChecked         Depending on isChecked we know that the user wants to activate or deactivate the feature
     * @param androidSdkVersion provide the current android SDK version used on the device
     */
    fun onLocateOnLowBatteryClicked(
        isChecked: Boolean?,
        androidSdkVersion: Int,
        permissionLauncher: ActivityResultLauncher<PermissionType>
    )


    /**
     * Notifies the view only when headphone, SIM card, remote lock and remote wipe protection are
     * all inactive.
     */
    fun onAdminFeatureDeactivated()
}
