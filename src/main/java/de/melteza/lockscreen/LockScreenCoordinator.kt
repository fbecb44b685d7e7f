/*
 * Holds process-wide atomic flags that screens read and set to track which lock, block or recovery
 * state is active.
 */
package de.melteza.lockscreen

import java.util.concurrent.atomic.AtomicBoolean

class LockScreenCoordinator {
    companion object {
        val isRecoveryRunning = AtomicBoolean(false)
        val isLockScreenRunning = AtomicBoolean(false)
        val isBlockScreenRunning = AtomicBoolean(false)
        val isDeviceLockScreenRunning = AtomicBoolean(false)
    }
}
