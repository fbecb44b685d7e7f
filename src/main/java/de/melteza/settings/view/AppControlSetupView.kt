/*
 * Callbacks the presenter drives: form and email validity, the PIN comparison outcome, the
 * biometrics dialog and the two permission switch states.
 */
package de.melteza.settings.view

interface AppControlSetupView {
    fun onFormValid()
    fun onFormInvalid()
    fun onEmailValid()
    fun onEmailInvalid()
    fun pinMatching(password: String)
    fun pinNotMatching()
    fun showBiometricsDialog()
    fun updateOverdrawPermissionSwitchState(isGranted: Boolean)
    fun updateUsageStatisticSwitchState(isGranted: Boolean)
}
