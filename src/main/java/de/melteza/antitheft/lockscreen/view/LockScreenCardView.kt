/*
 * Syncs a lock-screen card's two switches with the device-admin grant and the device lock state,
 * and turns switch taps into system actions. `addCheckListener` registers listeners on the
 * activity's switches. `updateLockScreenState` reads the current system state, sets both switches
 * and stores that state in AntiTheftPreferences. Setting `isChecked` in code fires those listeners
 * whenever the value changes, so the `isPressed` checks are what separate user taps from syncing.
 */
package de.melteza.antitheft.lockscreen.view

import android.app.admin.DevicePolicyManager
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.switchmaterial.SwitchMaterial
import de.melteza.antitheft.R
import de.melteza.antitheft.lockscreen.LockScreen
import de.melteza.antitheft.lockscreen.deviceadmin.DeviceAdminHandler
import de.melteza.antitheft.preferences.AntiTheftPreferences

class LockScreenCardView {

    fun addCheckListener(
        activity: FragmentActivity,
        onAdminPermissionRemoved: () -> Unit
    ) {
        val switchAdminPermission =
            activity.findViewById<SwitchMaterial>(R.id.switch_device_admin)
        switchAdminPermission.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // A user tap always requests admin. A check set in code requests it only when
                // admin is not yet granted, so syncing an existing grant triggers nothing.
                if (switchAdminPermission.isPressed || !DeviceAdminHandler().isDeviceAdminPermissionGranted(
                        activity
                    )
                ) {
                    DeviceAdminHandler().requestDeviceAdminPermissions(activity)
                }
            } else {
                // Any uncheck, tapped or set by `updateLockScreenState`, removes the admin and
                // then notifies the caller.
                DeviceAdminHandler().removeDeviceAdminPermissions(activity)
                onAdminPermissionRemoved()
            }
        }

        val switchLockCode = activity.findViewById<SwitchMaterial>(R.id.switch_lock_screen)
        switchLockCode.setOnCheckedChangeListener { _, _ ->
            if (switchLockCode.isPressed) {
                setupLockScreen(activity)
            }
        }
    }

    /**
     * `view` must contain both switches, since their `isChecked` is set without null checks.
     */
    fun updateLockScreenState(view: View) {
        val preferences = AntiTheftPreferences(view.context)
        val isDeviceLockScreenSecure = LockScreen.isDeviceLockScreenSecure(view.context)
        val isDeviceAdminGranted = DeviceAdminHandler().isDeviceAdminPermissionGranted(view.context)

        val switchAdminPermission =
            view.findViewById<SwitchMaterial>(R.id.switch_device_admin)
        val switchLockCode = view.findViewById<SwitchMaterial>(R.id.switch_lock_screen)

        switchLockCode.isChecked = isDeviceLockScreenSecure
        switchAdminPermission.isChecked = isDeviceAdminGranted

        // Preferences are overwritten with the live system state each time, not with the user's
        // last choice.
        preferences.setDeviceLockScreenEnabled(isDeviceLockScreenSecure)
        preferences.setDeviceAdminGranted(isDeviceAdminGranted)
    }

    private fun setupLockScreen(activity: FragmentActivity) {
        val intent = Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }
}
