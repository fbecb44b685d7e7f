/*
 * Presents the anti-theft screen and connects its view to the Action Center repository and the
 * stored preferences. The class registers itself as the repository's callback, so user actions are
 * forwarded as repository calls and the results come back through the on* methods. Those methods
 * update the view and record the connection state in AntiTheftPreferences and SecurePreferences.
 * Location features need a permission flow that depends on the SDK version. That flow starts in
 * activateLocationFeature and continues in onPermissionGranted. View calls use safe calls, so
 * results that arrive after detachView are dropped without error.
 */
package de.melteza.antitheft.view

import android.content.Context
import android.os.Build

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity

import de.melteza.antitheft.actioncenter.deletesettings.ActionCenterConnectionReset
import de.melteza.antitheft.actioncenter.repository.connection.ActionCenterRepository
import de.melteza.antitheft.actioncenter.repository.request.CommonSettings
import de.melteza.antitheft.actioncenter.repository.request.LogoutRequest
import de.melteza.antitheft.history.repository.db.AntiTheftDataBase
import de.melteza.antitheft.permissions.PermissionHandler
import de.melteza.antitheft.permissions.PermissionType
import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log

/**
 * The view is nullable and mutable so that detachView can drop it, while the repository,
 * preferences and handler stay owned by the presenter for its whole life.
 */
class AntiTheftFragmentPresenter(
    private var view: AntiTheftView?, private val repository: ActionCenterRepository,
    private val activity: FragmentActivity,
    private val antiTheftPreferences: AntiTheftPreferences,
    private val securePreferences: SecurePreferences,
    private val antiTheftDataBase: AntiTheftDataBase?,
    private val permissionHandler: PermissionHandler
) :
    IAntiTheftFragmentPresenter,
    ActionCenterRepository.RepositoryCallback {

    init {
        // Registration has to happen at construction, before any repository call, or the results
        // of activateDevice, checkConnection and the others would have nowhere to go.
        repository.setRepositoryCallback(this)
    }


    override fun connectToActionCenter(token: String, machineName: String) {
        repository.activateDevice(token, machineName)
    }

    override fun checkActionCenterConnection() {

        // If device is connected show feature View else connection view
        if (antiTheftPreferences.isDeviceConnectedToActionCenter()) {
            // This is used only when the stored flag says the device is connected; it re-checks
            // that connection with the stored access key and machine name.
            repository.checkConnection(
                securePreferences.getAcAccessKey() ?: "", antiTheftPreferences.getMachineName(),
                true
            )
        } else {
            view?.showConnectionView()
        }
    }


    override fun onClientConnected(actionCenterToken: String) {
        //show Feature View
        view?.showFeatureView()
        // The token is persisted and the connected flag set only once the repository reports
        // success; onError later clears the same flag.
        securePreferences.setAcAccessToken(actionCenterToken)
        antiTheftPreferences.setDeviceIsConnectedToActionCenter(true)
    }

    override fun onClientConnectedWithoutActionCenterToken() {
        view?.showFeatureView()
    }

    override fun onClientDeleted(actionCenterConnectionReset: ActionCenterConnectionReset) {
        //Show connection View
        view?.showConnectionView()
        // The view is switched back to the connection screen before the local connection state is
        // cleared.
        view?.resetActionCenterConnection()
        antiTheftPreferences.setDeviceIsConnectedToActionCenter(false)
        ActionCenterConnectionReset().resetSettingsAndDeleteHistory(antiTheftPreferences, securePreferences, antiTheftDataBase)
        actionCenterConnectionReset.resetSettingsAndDeleteHistory(antiTheftPreferences, securePreferences, antiTheftDataBase)
    }

    override fun onError(errorCode: Int) {
        view?.showErrorDialog(errorCode)
        // Any repository error marks the device as not connected, so the next
        // checkActionCenterConnection shows the connection view instead of re-checking.
        antiTheftPreferences.setDeviceIsConnectedToActionCenter(false)
    }

    override fun onClientLoggedIn(resultCode: Int, actionCenterToken: String) {
        view?.onLoginSuccess(resultCode, actionCenterToken)
        // The token is passed to the view before it is stored, so the view does not depend on
        // reading it back from secure preferences.
        securePreferences.setAcAccessToken(actionCenterToken)

        antiTheftPreferences.setDeviceIsConnectedToActionCenter(true)
    }

    override fun sendCommonSettings(
        accessKey: String, machineName: String, actionCenterToken: String,
        commonSettings: CommonSettings
    ) {

        repository.sendCommonSettings(accessKey, machineName, actionCenterToken, commonSettings)
    }

    override fun onCommonSettingsSuccess() {
        view?.showFeatureView()
    }

    override fun onCommonSettingsError(errorCode: Int) {
        view?.showErrorDialog(errorCode)
    }

    override fun onActivateSuccess(accessKey: String, machineName: String) {
        // Activation leads straight to login. The key and machine name are stored here so that
        // later checkActionCenterConnection calls can read them back.
        repository.loginDevice(accessKey, machineName)

        securePreferences.setAcAccessKey(accessKey)
        antiTheftPreferences.setMachineName(machineName)

    }

    override fun logoutUser(
        accessKey: String, machineName: String, actionCenterToken: String,
        logoutRequest: LogoutRequest
    ) {
        repository.logoutUser(accessKey, machineName, actionCenterToken, logoutRequest)
    }

    /**
     * Checks if form is valid.
     */
    override fun onFormValueChanged(deviceName: String, activationCode: String) {
        view?.enableSubmitButton(isFormValid(deviceName, activationCode))
    }

    /**
     * Requests specific permission depending on the [PermissionType]
     */
    override fun requestPermission(
        permissionHandler: PermissionHandler,
        permissionType: PermissionType,
        permissionLauncher: ActivityResultLauncher<PermissionType>
    ) {
        // The handler argument is not consulted; the launcher alone carries the request.
        permissionLauncher.launch(permissionType)
    }

    override fun checkLocationPermissionStillGiven(
        permissionHandler: PermissionHandler,
        context: Context
    ) {
        // The permission is checked only while a location feature is switched on, so a revoked
        // permission with both features off causes no callback.
        if (isLocationFeatureInUse() && !permissionHandler.isLocationPermissionGranted(context)) {
            view?.onLocationPermissionRevoked()
        }
    }

    /**
     * True if either location-based feature is enabled.
     */
    private fun isLocationFeatureInUse() =
        antiTheftPreferences.isRemoteLocationAllowed() || antiTheftPreferences.isBatteryLocationActivated()


    override fun startScanner() {
        view?.startScannerActivity()
    }

    override fun detachView() {
        // After this, every view call in the presenter becomes a no-op until a new presenter is
        // built.
        view = null
    }

    /**
     * Check if textfields are filled and the activation code is valid.
     */
    private fun isFormValid(machineName: String, activationCode: String): Boolean {
        // activation code needs at least 14 characters
        return machineName.isNotEmpty()
                && activationCode.length >= 14
    }

    override fun onLogoutSuccess(actionCenterConnectionReset: ActionCenterConnectionReset) {
        // Stored settings and history are reset first, and only then is the view sent back to the
        // connection screen with its activation code cleared.
        actionCenterConnectionReset.resetSettingsAndDeleteHistory(antiTheftPreferences, securePreferences, antiTheftDataBase)
        view?.showConnectionView()
        view?.resetActionCenterConnection()
        view?.deleteActivationCode()
    }

    override fun onLogoutError(errorCode: Int) {
        view?.showErrorDialog(errorCode)
    }

    /**
     * Handle click of activate location feature switch.
     *
     * @param isChecked         Depending on isChecked we know that the user wants to activate or deactivate the
     * feature
     * @param androidSdkVersion provide the current android SDK version used on the device
     */
    override fun onAllowRemoteLocateClicked(
        isChecked: Boolean?,
        androidSdkVersion: Int,
        permissionLauncher: ActivityResultLauncher<PermissionType>
    ) {
        // A null or false value is handled like switching the feature off.
        if (isChecked == true) {
            activateLocationFeature(
                FeatureType.REMOTE_LOCATE, androidSdkVersion,
                permissionLauncher
            )
        } else {
            // Switching off only clears the preference and leaves granted permissions in place.
            antiTheftPreferences.setRemoteLocationAllowed(false)
        }
        // The connection text is refreshed in both branches, even when enabling is still waiting
        // for a permission result.
        view?.updateActionCenterConnectionText()
    }

    override fun onLocateOnLowBatteryClicked(
        isChecked: Boolean?,
        androidSdkVersion: Int,
        permissionLauncher: ActivityResultLauncher<PermissionType>
    ) {
        if (isChecked == true) {
            activateLocationFeature(
                FeatureType.LOW_BATTERY, androidSdkVersion,
                permissionLauncher
            )
        } else {
            antiTheftPreferences.setBatteryLocationActivated(false)
        }
    }


    /**
     * This method checks if the SimCardProtection is active but a permission is missing.
     */
    override fun checkPhonePermissionStillGiven(permissionHandler: PermissionHandler) {
        val isSimCardProtectionActivated = antiTheftPreferences.isSimCardProtectionActivated()
        Log.debug(
            Flow.PREFERENCES, AntiTheftFragmentPresenter::class.java,
            "Simcard protection is activated: " + isSimCardProtectionActivated
        )

        // The phone-state permission is checked with the constructor's handler against the
        // activity, not with the handler that is passed in.
        if (isSimCardProtectionActivated && !this.permissionHandler.isPhonePermissionGranted(activity)) {
            view?.onPhonePermissionRevoked()
            // If the permission is missing, the feature is turned off as well as reported, so the
            // stored SIM serials do not outlive the permission.
            handleSimCardProtectionDeactivation()
        }
    }

    override fun handleSimCardProtectionDeactivation() {
        antiTheftPreferences.setSimCardProtectionActivated(false)
        // Both SIM serial slots are overwritten, so no earlier serial stays stored after
        // protection is switched off.
        securePreferences.setSimSerial("")
        securePreferences.setSimSerialTwo("")

        view?.onSimCardProtectionDeactivated()
    }

    override fun onAdminFeatureDeactivated() {
        // The view is told only when all four admin-dependent features are off; if any one is
        // still on, nothing happens.
        if (!antiTheftPreferences.isHeadphoneProtectionActivated() &&
            !antiTheftPreferences.isSimCardProtectionActivated() &&
            !antiTheftPreferences.isRemoteLockAllowed() &&
            !antiTheftPreferences.isRemoteWipeAllowed()
        ) {
            view?.onDeviceAdminFeaturesDeactivated()
        }
    }

    override fun onPermissionGranted(permissionType: PermissionType) {
        when (permissionType) {
            PermissionType.CAMERA_PERMISSION -> startScanner()
            PermissionType.PHONE_STATE_PERMISSION -> view?.onPhonePermissionSuccess()
            // On Android 11 and later, a granted foreground permission continues to the disclosure
            // screen with the matching background request code, which gives the two-step
            // foreground then background flow.
            PermissionType.LOCATION_PERMISSION_FOREGROUND_REMOTE_LOCATE ->
                view?.startDisclosureFragment(
                    PermissionType
                        .LOCATION_PERMISSION_BACKGROUND_REMOTE_LOCATE.requestCode
                )
            PermissionType.LOCATION_PERMISSION_FOREGROUND_LOW_BATTERY ->
                view?.startDisclosureFragment(
                    PermissionType
                        .LOCATION_PERMISSION_BACKGROUND_LOW_BATTERY.requestCode
                )
            // The FULL types are used by the Android 10 path. Only when one of them is granted is
            // the matching feature preference actually switched on.
            PermissionType.LOCATION_PERMISSION_FULL_LOW_BATTERY -> {
                antiTheftPreferences.setBatteryLocationActivated(true)
            }
            PermissionType.LOCATION_PERMISSION_FULL_REMOTE_LOCATE -> antiTheftPreferences.setRemoteLocationAllowed(
                true
            )
            else -> {
                Log.debug(
                    Flow.PERMISSIONS, AntiTheftFragmentPresenter::class.java,
                    "PermissionType: $permissionType not handled here."
                )
            }
        }
    }

    /**
     * Activate LOW_BATTERY or REMOTE_LOCATE feature
     */
    private fun activateLocationFeature(
        featureType: FeatureType,
        androidSdkVersion: Int,
        permissionLauncher: ActivityResultLauncher<PermissionType>
    ) {
        // If the location permission is already granted, no request is made. Otherwise the path is
        // chosen by SDK level; for example, SDK 30 (R) launches the foreground request, 29 (Q)
        // opens the FULL disclosure, 26 opens the foreground disclosure, and 23 matches no branch,
        // so nothing happens.
        if (!permissionHandler.isLocationPermissionGranted(activity)) {
            when {
                androidSdkVersion >= Build.VERSION_CODES.R -> activateLocationFeatureHigherAndroid11(
                    featureType,
                    permissionLauncher
                )
                androidSdkVersion >= Build.VERSION_CODES.Q -> activateLocationFeatureAndroid10(
                    featureType
                )
                androidSdkVersion >= Build.VERSION_CODES.N -> activateLocationFeatureAndroid7To9(
                    featureType
                )

            }
        } else {
            // The handler receives the preferences and the feature type, so the preference can be
            // set without any permission request.
            permissionHandler.setLocationPreferences(antiTheftPreferences, featureType)
        }
    }

    /**
     * Sequence of location permission will be: foreground -> background.
     */
    private fun activateLocationFeatureHigherAndroid11(
        featureType: FeatureType,
        permissionLauncher: ActivityResultLauncher<PermissionType>
    ) {

        val permissionType =
            when (featureType) {
                FeatureType.LOW_BATTERY -> PermissionType.LOCATION_PERMISSION_FOREGROUND_LOW_BATTERY
                FeatureType.REMOTE_LOCATE -> PermissionType.LOCATION_PERMISSION_FOREGROUND_REMOTE_LOCATE
            }

        // Only the foreground permission is requested here; the background step follows from
        // onPermissionGranted.
        permissionLauncher.launch(permissionType)
    }

    private fun activateLocationFeatureAndroid10(featureType: FeatureType) {
        val permissionType =
            when (featureType) {
                FeatureType.LOW_BATTERY -> PermissionType.LOCATION_PERMISSION_FULL_LOW_BATTERY
                FeatureType.REMOTE_LOCATE -> PermissionType.LOCATION_PERMISSION_FULL_REMOTE_LOCATE
            }
        // On Android 10 a single disclosure carries the FULL request code, and granting it goes
        // straight to the preference update in onPermissionGranted.
        view?.startDisclosureFragment(permissionType.requestCode)


    }

    /**
     * Sequence of location permission will be: foreground -> background.
     */
    private fun activateLocationFeatureAndroid7To9(featureType: FeatureType) {
        val permissionType =
            when (featureType) {
                FeatureType.LOW_BATTERY -> PermissionType.LOCATION_PERMISSION_FOREGROUND_LOW_BATTERY
                FeatureType.REMOTE_LOCATE -> PermissionType.LOCATION_PERMISSION_FOREGROUND_REMOTE_LOCATE
            }
        // This uses the same foreground types as the Android 11 path, but opens the disclosure
        // screen first instead of launching the request directly.
        view?.startDisclosureFragment(permissionType.requestCode)
    }

}
