/*
 * Hosts the security-question recovery dialog for the app lock and reacts to how it ends. onCreate
 * reads the stored question index and answer from SecurePreferences and passes them, with a lazily
 * built ActionCenterRepository, to PasswordRecoveryDialog. The dialog reports back through
 * onSuccess or onClose. A successful recovery wipes the protected-app list and resets the setup
 * flags, while closing or pausing clears LockScreenCoordinator.isRecoveryRunning and finishes the
 * task.
 */
package de.melteza.lockscreen.passwordrecovery

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import de.melteza.AppControlPreferences
import de.melteza.appcontrol.R
import de.melteza.lockdetection.ProtectionHandler
import de.melteza.lockscreen.LockScreenCoordinator
import de.melteza.lockscreen.passwordrecovery.api.PINEmailRecoveryRetrofitClient
import de.melteza.lockscreen.passwordrecovery.repository.ActionCenterRepository
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.protection.database.b2c.AppControlDataBase
import de.melteza.settings.view.AppControlSetUpFragment

import kotlinx.coroutines.runBlocking

class PasswordRecoveryActivity : AppCompatActivity(), PasswordRecoveryDialog.Callback {
    private lateinit var securePreferences: SecurePreferences
    private lateinit var appControlPreferences: AppControlPreferences

    /**
     * The repository is built on first use, against the App's action center URL setting.
     */
    private val actionCenterRepository by lazy {
        // Throws NullPointerException when no action center URL is stored. The base URL is set
        // before getClient is read on the next line.
        PINEmailRecoveryRetrofitClient.baseUrl = CorePreferences(applicationContext).getActionCenterURL()!!
        ActionCenterRepository(PINEmailRecoveryRetrofitClient.getClient)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // securePreferences is lateinit, so it has to be assigned here, before
        // getDataAndShowDialog reads from it.
        securePreferences = SecurePreferences.getInstance(applicationContext)
        setContentView(R.layout.activity_password_recovery)

        appControlPreferences = AppControlPreferences(applicationContext)
        getDataAndShowDialog()
    }

    private fun getDataAndShowDialog() {
        val securityQuestionArray = AppControlSetUpFragment.getSecurityQuestions(applicationContext)
        // With no saved selection, the first question at index 0 is shown. A stored index beyond
        // the end of the array throws.
        val securityQuestionPosition = securePreferences.getAppLockSelectedSecurityQuestion() ?: 0
        val securityQuestion = securityQuestionArray[securityQuestionPosition]
        val securityAnswer = securePreferences.getAppLockSecurityAnswer() ?: ""

        val dialog = PasswordRecoveryDialog(
            activity = this@PasswordRecoveryActivity,
            question = securityQuestion,
            answer = securityAnswer,
            callback = this@PasswordRecoveryActivity,
            repository = actionCenterRepository,
        )
        dialog.showPasswordRecoveryDialog()
    }

    /**
     * Leaving the screen ends recovery: the flag is reset and finishAndRemoveTask also drops the
     * task from the recents list.
     */
    override fun onPause() {
        super.onPause()
        LockScreenCoordinator.isRecoveryRunning.set(false)
        finishAndRemoveTask()
    }

    override fun onSuccess() {
        LockScreenCoordinator.isRecoveryRunning.set(false)
        // runBlocking holds the calling thread until the DAO delete returns, so the flags below
        // change only after the protected apps are deleted. A null database or DAO skips the
        // delete.
        runBlocking {
            AppControlDataBase.getInstance(applicationContext)?.protectedAppsDao()?.deleteAllProtectedApps()
        }
        appControlPreferences.isSetupCompleted = false
        appControlPreferences.isFirstAppControlStart = true
        // Overwrites the stored lock PIN together with the setup flags above.
        securePreferences.setAppLockScreenPin("")
        finishAndRemoveTask()
    }

    override fun onClose() {
        LockScreenCoordinator.isRecoveryRunning.set(false)
        val activity = this@PasswordRecoveryActivity

        // The restart is posted to the main looper with a 500 ms delay, so it runs after
        // finishAndRemoveTask below. It relaunches the lock screen for the protected package
        // stored in AppControlPreferences.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                ProtectionHandler().startLockScreen(
                    context = activity.applicationContext,
                    packageName = AppControlPreferences(activity.applicationContext).protectedPackageName
                )
            },
            500
        )

        finishAndRemoveTask()
    }
}
