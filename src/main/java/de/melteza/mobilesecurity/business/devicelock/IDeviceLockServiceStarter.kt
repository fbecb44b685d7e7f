/*
 * Callback contract that DeviceLockServiceStarter uses to report start success or failure.
 */
package de.melteza.mobilesecurity.business.devicelock

interface IDeviceLockServiceStarter {
    interface DeviceLockScreenCallback {
        fun onStartLockScreenFailed()
        fun onStartLockScreenSuccess()
    }
}
