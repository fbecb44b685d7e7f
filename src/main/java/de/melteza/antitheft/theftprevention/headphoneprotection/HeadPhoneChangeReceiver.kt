/*
 * Receives headset plug broadcasts and, only for a registered account, builds preferences and a
 * locator and hands the event to a fresh HeadPhoneChangeHandler, which keeps its state in
 * preferences rather than in the handler instance.
 */
package de.melteza.antitheft.theftprevention.headphoneprotection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager

import de.melteza.antitheft.actioncenter.location.AntiTheftLocator
import de.melteza.antitheft.lockscreen.LockScreen
import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.mobile.encryptedpreferences.AccountState
import de.melteza.mobile.encryptedpreferences.SecurePreferences

class HeadPhoneChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val preferences = if (context != null) AntiTheftPreferences(context) else null
        val securePreferences = if (context != null) SecurePreferences.getInstance(context) else null
        // A null intent or a missing extra yields 0, which the handler treats as unplugged.
        val state = intent?.getIntExtra("state", 0) ?: 0
        if (securePreferences.isAccountStateRegistered() && Intent.ACTION_HEADSET_PLUG.equals(intent?.action)) {
            val antiTheftLocator = if (context != null) {
                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                AntiTheftLocator(preferences, locationManager)
            } else null
            HeadPhoneChangeHandler(antiTheftLocator).handleActionHeadsetPlug(state, preferences, securePreferences, context, LockScreen())
        }
    }

    /**
     * Null preferences count as not registered, so a null context stops processing here.
     */
    private fun SecurePreferences?.isAccountStateRegistered(): Boolean {
        return this?.getAccountState() == AccountState.REGISTERED
    }
}
