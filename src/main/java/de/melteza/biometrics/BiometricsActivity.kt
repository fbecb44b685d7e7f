/*
 * Gates a protected app behind a biometric prompt. onCreate reads the target package from the
 * intent, and onResume posts a task that opens the prompt unless one is already showing. The
 * prompt callback then takes one of two paths. Success marks the app unlocked in the database,
 * launches it and ends the task. An error shows the message, then after 2.5 seconds restarts the
 * lock screen and ends the task. The dialogOpen flag is shared by onResume, both callbacks and
 * onPause, so that a resume does not stack a second prompt.
 */
package de.melteza.biometrics

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import de.melteza.AppControlPreferences
import de.melteza.appcontrol.R
import de.melteza.appcontrol.databinding.ActivityPasswordRecoveryBinding
import de.melteza.lockdetection.ProtectionHandler
import de.melteza.lockscreen.LockScreenCoordinator
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.protection.database.b2c.AppControlDataBase
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.runBlocking

class BiometricsActivity : AppCompatActivity() {

    private lateinit var viewBinding: ActivityPasswordRecoveryBinding
    /**
     * Null when the launching intent lacked the extra; success then only clears flags and ends the
     * task without unlocking anything.
     */
    private var packageToStart: String? = null
    private var biometricDialog: BiometricsDialog? = null
    /**
     * True from the moment a prompt is shown until it errors, succeeds or the activity pauses.
     */
    private val dialogOpen = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityPasswordRecoveryBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        hideError()

        packageToStart = intent.getStringExtra("package_to_open")
        // With no target there is nothing to unlock, so the lock screen is started again for the
        // protected package stored in preferences.
        if (null == packageToStart) {
            Log.error(Flow.APP_CONTROL, BiometricsActivity::class.java, "Package name must not be null. Starting LockScreenService again.")
            ProtectionHandler().startLockScreen(applicationContext, AppControlPreferences(applicationContext).protectedPackageName)
        }
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // Back removes the whole task rather than just popping this activity.
                override fun handleOnBackPressed() {
                    Log.debug(Flow.APP_CONTROL, BiometricsActivity::class.java, "onBackPress: kill activity")
                    finishAndRemoveTask()
                }
            },
        )
    }

    private fun hideError() {
        viewBinding.imageViewErrorSign.visibility = View.GONE
        viewBinding.textViewMessage.visibility = View.GONE
        viewBinding.textViewMessage.text = ""
    }

    override fun onResume() {
        super.onResume()
        Log.debug(Flow.APP_CONTROL, BiometricsActivity::class.java, "onResume started")

        // A zero delay still defers the check to a later main-loop turn, after onResume has
        // returned.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                val isOpen = dialogOpen.get()
                Log.debug(Flow.APP_CONTROL, BiometricsActivity::class.java, "onResume: dialog open: $isOpen")
                if (!isOpen) {
                    showBiometricsPrompt()
                }
            },
            0,
        )
    }

    private fun showBiometricsPrompt() {
        // Set before the prompt is built, so a resume that arrives while it is showing sees true
        // and skips it.
        dialogOpen.set(true)

        biometricDialog = BiometricsDialog(this)
        biometricDialog?.showDialog(
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence,
                ) {
                    super.onAuthenticationError(errorCode, errString)
                    Log.debug(Flow.APP_CONTROL, BiometricsActivity::class.java, "biometricsDialog: onError$errString")
                    onAuthError(errString.toString())
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // Exceptions from unlocking are logged and swallowed, so the app does not
                    // crash; finishAndRemoveTask is then not reached.
                    try {
                        Log.debug(Flow.APP_CONTROL, BiometricsActivity::class.java, "biometricsDialog: success")
                        onAuthSuccess()
                    } catch (e: Exception) {
                        Log.error(Flow.APP_CONTROL, BiometricsActivity::class.java, "Could not unlock app.", e)
                    }
                }
            },
            getString(R.string.lockscreen_channel_name),
            getString(R.string.unlock_app_biometric_subtitle),
            getString(R.string.unlock_app_biometric_negative_button),
        )
    }

    private fun onAuthError(errString: String) {
        // Cleared first so that, if the activity resumes before the delayed task fires, a fresh
        // prompt can open.
        dialogOpen.set(false)
        showError(errString)
        // The 2500 ms delay keeps the error visible before the lock screen restarts and this task
        // is removed.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                ProtectionHandler().startLockScreen(applicationContext, AppControlPreferences(applicationContext).protectedPackageName)
                finishAndRemoveTask()
            },
            2500,
        )
    }

    private fun showError(errString: String) {
        // An empty error text falls back to a generic message: "" shows biometrics_unknown_error,
        // while any non-empty text is shown as is.
        val errorMessage =
            if (errString.isEmpty()) {
                getString(R.string.biometrics_unknown_error)
            } else {
                errString
            }

        viewBinding.imageViewErrorSign.visibility = View.VISIBLE
        viewBinding.textViewMessage.visibility = View.VISIBLE
        viewBinding.textViewMessage.text = errorMessage
    }

    @Throws(InterruptedException::class)
    private fun onAuthSuccess() {
        dialogOpen.set(false)
        // Also clears the recovery flag on LockScreenCoordinator; onPause does the same.
        LockScreenCoordinator.isRecoveryRunning.set(false)
        if (null != packageToStart) {
            Log.debug(Flow.APP_CONTROL, BiometricsActivity::class.java, "Unlocking app: $packageToStart")
            unlockApp(packageToStart!!)
        }
        finishAndRemoveTask()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the foreground clears the flag, so the next onResume opens a new prompt.
        dialogOpen.set(false)
        LockScreenCoordinator.isRecoveryRunning.set(false)
    }

    @Throws(InterruptedException::class)
    private fun unlockApp(packageName: String) {
        val database = AppControlDataBase.getInstance(applicationContext)
        // Blocks the calling thread, here the main thread of the auth callback. A missing
        // database, DAO or row returns only from runBlocking, so the launch below still runs.
        runBlocking {
            val protectedApp = database?.protectedAppsDao()?.getProtectedAppWithPackageName(packageName) ?: return@runBlocking
            protectedApp.isUnlocked = true
            database.protectedAppsDao().saveProtectedApp(protectedApp)
        }
        // An empty name stops here, after the database step, so nothing is launched.
        if (packageName.isEmpty()) {
            return
        }
        // The own package is never relaunched. NEW_TASK starts the target in a task separate from
        // this one, which success removes next.
        if (packageName != applicationContext.packageName) {
            val intent: Intent? = applicationContext.packageManager.getLaunchIntentForPackage(packageName)
            intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Apps without a launcher entry have no launch intent.
            intent?.let { startActivity(it) }
        }
    }

    companion object
}
