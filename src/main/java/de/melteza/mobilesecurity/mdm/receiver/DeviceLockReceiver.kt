package de.melteza.mobilesecurity.mdm.receiver

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import de.melteza.mobilesecurity.business.devicelock.DeviceLockServiceStarter
import de.melteza.mobilesecurity.receiver.FlavorBroadcastReceiver

/**
 * Brings the MDM device lock screen back whenever the screen is switched on or the user unlocks
 * the keyguard; the starter does nothing unless a lock with a PIN is in force.
 */
class DeviceLockReceiver : FlavorBroadcastReceiver() {

    override fun getIntentFilter(): IntentFilter {
        return IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_USER_PRESENT)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_SCREEN_ON || intent.action == Intent.ACTION_USER_PRESENT) {
            DeviceLockServiceStarter(context).startDeviceLockActivity(null)
        }
    }

    override fun isSystemBroadcast(): Boolean = true

    override fun isExported(): Boolean = false
}
