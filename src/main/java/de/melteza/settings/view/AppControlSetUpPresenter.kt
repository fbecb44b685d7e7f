/*
 * Mediates the app-control setup screen. The view reports PIN, email and form edits. The presenter
 * checks them through the interactor and answers with a callback on AppControlSetupView. The save
 * methods pass values straight to the interactor. Permission state is read from ProtectionHandler
 * or UsageStatisticsPermissionChecker and pushed to the view's switches. Permission requests only
 * forward an ActivityResultLauncher, so the result arrives wherever that launcher was registered.
 * The presenter holds no state of its own beyond its three collaborators.
 */
package de.melteza.settings.view

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import de.melteza.lockdetection.ProtectionHandler
import de.melteza.lockdetection.UsageStatisticsPermissionChecker
import de.melteza.settings.interactor.AppControlSetupInteractor

class AppControlSetUpPresenter(
    private val appControlSetupView: AppControlSetupView,
    private val appControlSetupInteractor: AppControlSetupInteractor,
    private val usageStatisticsPermissionChecker: UsageStatisticsPermissionChecker,
) : IAppControlSetUpPresenter {

    override fun comparePINs(
        password: String,
        confirmPassword: String
    ) {
        // The matching rule lives in the interactor. The PIN is handed back to the view only on a
        // match; pinNotMatching receives no value.
        val arePasswordsMatching: Boolean =
            appControlSetupInteractor.arePasswordsMatching(password, confirmPassword)
        when (arePasswordsMatching) {
            true -> appControlSetupView.pinMatching(password)
            false -> appControlSetupView.pinNotMatching()
        }
    }

    override fun saveLockScreenPIN(lockScreenPIN: String) {
        appControlSetupInteractor.saveLockScreenPasswordToPreferences(lockScreenPIN)
    }

    override fun setFirstAppControlStart(
        firstAppControlStart: Boolean,
        setupCompleted: Boolean
    ) {
        appControlSetupInteractor.saveFirstAppControlStart(firstAppControlStart)
        appControlSetupInteractor.saveSetupCompleted(setupCompleted)
    }

    /**
     * Despite the query-like name this returns nothing. The answer reaches the view through
     * updateOverdrawPermissionSwitchState.
     */
    override fun isOverdrawPermissionGranted(
        fragmentActivity: FragmentActivity,
        protectionHandler: ProtectionHandler
    ) {
        val isOverDrawPermissionGranted: Boolean =
            protectionHandler.isOverDrawPermissionGranted(fragmentActivity)
        appControlSetupView.updateOverdrawPermissionSwitchState(isOverDrawPermissionGranted)
    }

    /**
     * ProtectionHandler is passed in per call rather than held by the presenter. The outcome comes
     * back through the launcher's registered callback, not through this class.
     */
    override fun requestOverdrawPermission(
        context: Context,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        protectionHandler: ProtectionHandler
    ) {
        protectionHandler.requestOverdrawPermission(context, activityResultLauncher)
    }

    override fun onRecoveryEmailValueChange(email: String) {
        if (appControlSetupInteractor.isEmailValid(email)) {
            appControlSetupView.onEmailValid()
        } else {
            appControlSetupView.onEmailInvalid()
        }
    }

    override fun onFormValueChange(
        requestedPermissions: Boolean,
        updatedPermissions: Boolean,
        pin: String?,
        confirmPin: String?,
        securityQuestion: String?,
        securityAnswer: String?,
        recoveryEmail: String?,
        biometricsDialogInProgress: Boolean
    ) {
        // Emptiness and equality are checked separately. For example, pin "1234" with confirmPin
        // "1243" passes pinValid but fails pinEqual. Two nulls are equal but fail pinValid.
        val pinValid = !pin.isNullOrEmpty() && !confirmPin.isNullOrEmpty()
        val pinEqual = pin == confirmPin
        val secQuesValid = !securityQuestion.isNullOrEmpty()
        val secAnswerValid = !securityAnswer.isNullOrEmpty()
        // Here the email check receives the nullable form value, while onRecoveryEmailValueChange
        // passes a non-null String.
        val emailValid = appControlSetupInteractor.isEmailValid(recoveryEmail)

        // All checks must pass and the biometrics dialog must not be open. While it is, the form
        // is always reported invalid.
        if (requestedPermissions && updatedPermissions && pinValid && secQuesValid && secAnswerValid && emailValid && pinEqual && !biometricsDialogInProgress) {
            appControlSetupView.onFormValid()
        } else {
            appControlSetupView.onFormInvalid()
        }
    }

    override fun onCheckBiometrics() {
        appControlSetupView.showBiometricsDialog()
    }

    override fun saveBiometricsEnabled(biometricsEnabled: Boolean) {
        appControlSetupInteractor.saveBiometricsEnabled(biometricsEnabled)
    }

    /**
     * Like isOverdrawPermissionGranted, this reports through the view rather than returning a
     * value, using the checker injected in the constructor.
     */
    override fun isUserStatisticPermissionGranted() {
        val isStatisticPermissionGranted: Boolean =
            usageStatisticsPermissionChecker.isUsageStatisticsPermissionGranted()
        appControlSetupView.updateUsageStatisticSwitchState(isStatisticPermissionGranted)
    }

    /**
     * The checker parameter shadows the constructor field of the same name. The request therefore
     * goes to the passed instance, while isUserStatisticPermissionGranted reads the injected one.
     */
    override fun requestUsageStatisticPermission(
        activityResultLauncher: ActivityResultLauncher<Intent>,
        usageStatisticsPermissionChecker: UsageStatisticsPermissionChecker
    ) {
        usageStatisticsPermissionChecker.requestUsageStatisticPermissionForSetup(activityResultLauncher)
    }

    /**
     * Only the position is forwarded; how it maps to a question is left to the interactor.
     */
    override fun setSelectedSecurityQuestion(position: Int) {
        appControlSetupInteractor.setSelectedSecurityQuestion(position)
    }

    override fun saveLockScreenSecurityAnswer(answer: String) {
        appControlSetupInteractor.saveLockScreenSecurityAnswer(answer)
    }

    override fun saveRecoveryEmail(email: String) {
        appControlSetupInteractor.saveRecoveryEmail(email)
    }

    /**
     * Returns whatever the interactor yields, with no validation here.
     */
    override fun getRecoveryEmail(): String {
        return appControlSetupInteractor.getRecoveryEmail()
    }


}
