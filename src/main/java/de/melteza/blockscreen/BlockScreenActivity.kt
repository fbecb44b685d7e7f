/*
 * Keeps a throwaway activity alive only while it stays in front: leaving it by back, by losing the
 * foreground, or by being destroyed finishes it and drops its task from recents.
 */
package de.melteza.blockscreen

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import de.melteza.lockscreen.LockScreenCoordinator

class BlockScreenActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishAndRemoveTask()
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // A running recovery flow is the only case where pausing leaves this task in place.
        if (!LockScreenCoordinator.isRecoveryRunning.get()) {
            finishAndRemoveTask()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        finishAndRemoveTask()
    }
}
