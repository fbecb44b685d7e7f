/*
 * Shows the lock screen as an activity that removes its own task instead of staying in the
 * background. Pressing back always ends it, while pausing and resuming end it unless shared flags
 * in LockScreenCoordinator allow it to stay. onPause keeps it only while isRecoveryRunning is set,
 * and onResume keeps it only while isLockScreenRunning is set.
 */
package de.melteza.lockscreen

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log

class LockScreenActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back ends the whole task instead of returning to an earlier screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishAndRemoveTask()
            }
        })
    }

    override fun onPause() {
        super.onPause()

        Log.debug(Flow.APP_CONTROL, this::class.java, "onPause()")

        if (!LockScreenCoordinator.isRecoveryRunning.get()) {
            Log.debug(Flow.APP_CONTROL, this::class.java, "Removing LockScreenActivity.")
            finishAndRemoveTask()
        }
    }

    override fun onResume() {
        super.onResume()

        Log.debug(Flow.APP_CONTROL, this::class.java, "onResume()")

        if (!LockScreenCoordinator.isLockScreenRunning.get()) {
            Log.debug(Flow.APP_CONTROL, this::class.java, "Removing LockScreenActivity.")
            finishAndRemoveTask()
        }
    }
}
