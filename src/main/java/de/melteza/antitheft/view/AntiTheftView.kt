/*
 * Callbacks that the presenter drives on the screen. They cover switching between the connection
 * and feature views, error dialogs, the submit button, the permission disclosure steps and reports
 * of revoked permissions or switched-off features.
 */
package de.melteza.antitheft.view

interface AntiTheftView {

    fun showConnectionView()
    fun showFeatureView()
    fun showErrorDialog(errorCode: Int)
    fun resetActionCenterConnection()
    fun onLoginSuccess(resultCode: Int, actionCenterToken: String)
    fun enableSubmitButton(isValid: Boolean)
    fun onLocationPermissionRevoked()
    fun onPhonePermissionRevoked()
    fun startScannerActivity()

    fun updateActionCenterConnectionText()
    fun deleteActivationCode()

    fun startDisclosureFragment(requestCode: Int)

    fun onDeviceAdminFeaturesDeactivated()

    fun onSimCardProtectionDeactivated()
    fun onPhonePermissionSuccess()
}
