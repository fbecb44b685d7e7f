/*
 * Contract the setup screen calls into. Checks such as PIN comparison, email and whole-form
 * validation reply through AppControlSetupView callbacks instead of return values. Even the
 * query-named methods return Unit and push their result to the view. Permission helpers are passed
 * as arguments on the request methods, and only getRecoveryEmail returns a value.
 */
package de.melteza.settings.view

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import de.melteza.lockdetection.ProtectionHandler
import de.melteza.lockdetection.UsageStatisticsPermissionChecker

interface IAppControlSetUpPresenter {

    fun comparePINs(password: String, confirmPassword: String)
    fun saveLockScreenPIN(lockScreenPIN: String)
    fun setFirstAppControlStart(firstAppControlStart: Boolean, setupCompleted: Boolean)
    fun isOverdrawPermissionGranted(fragmentActivity: FragmentActivity, protectionHandler: ProtectionHandler)
    fun requestOverdrawPermission(context: Context, activityResultLauncher: ActivityResultLauncher<Intent>, protectionHandler: ProtectionHandler)
    /**
     * Expects the current state of every field at once. The form counts as valid only when all
     * checks pass together and no biometrics dialog is open.
     */
    fun onFormValueChange(
        requestedPermissions: Boolean,
        updatedPermissions: Boolean,
        pin: String?,
        confirmPin: String?,
        securityQuestion: String?,
        securityAnswer: String?,
        recoveryEmail: String?,
        biometricsDialogInProgress: Boolean
    )
    fun onRecoveryEmailValueChange(email: String)
    fun onCheckBiometrics()
    fun saveBiometricsEnabled(biometricsEnabled: Boolean)
    fun isUserStatisticPermissionGranted()
    fun requestUsageStatisticPermission(activityResultLauncher: ActivityResultLauncher<Intent>, usageStatisticsPermissionChecker: UsageStatisticsPermissionChecker)
    fun setSelectedSecurityQuestion(position: Int)
    fun saveLockScreenSecurityAnswer(answer: String)
    fun saveRecoveryEmail(email: String)
    fun getRecoveryEmail(): String

}
