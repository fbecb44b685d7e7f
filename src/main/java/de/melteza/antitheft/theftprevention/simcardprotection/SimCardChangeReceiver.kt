/*
 * Handles SIM state change broadcasts and ignores all other actions. After logging the trigger,
 * for a registered account it builds preferences and a location helper. It then passes the event
 * to SimCardHandler together with the lock screen and feedback sender supplied at construction.
 * Any exception in that work is caught and logged, so it does not leave onReceive.
 */
package de.melteza.antitheft.theftprevention.simcardprotection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager

import de.melteza.antitheft.actioncenter.feedback.ActionCenterEventFeedbackSender
import de.melteza.antitheft.actioncenter.location.AntiTheftLocator
import de.melteza.antitheft.lockscreen.LockScreen
import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.mobile.encryptedpreferences.AccountState
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log

/**
 * The defaults let the receiver be built with no arguments while still allowing another LockScreen
 * or feedback sender to be passed in.
 */
class SimCardChangeReceiver(private var lockScreen: LockScreen = LockScreen(), private var feedbackSender: ActionCenterEventFeedbackSender = ActionCenterEventFeedbackSender()) : BroadcastReceiver() {

    companion object {}

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "android.intent.action.SIM_STATE_CHANGED") {
            return
        }
        // The handler is created before the try block, so a failure in its constructor is not
        // caught below.
        val simCardHandler = SimCardHandler(lockScreen, feedbackSender)
        Log.info(Flow.SIM_CARD, SimCardChangeReceiver::class.java, "Sim Card change triggered.")
        try {
            val securePreferences = SecurePreferences.getInstance(context)
            if (securePreferences.isAccountStateRegistered()) {
                val antiTheftPreferences = AntiTheftPreferences(context)
                val encryptedStorage = SecurePreferences.getInstance(context)
                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val antiTheftLocator = AntiTheftLocator(antiTheftPreferences, locationManager)
                simCardHandler.handleSimCardChangeEvent(context, intent, antiTheftPreferences, encryptedStorage, antiTheftLocator)
            } else {
                // An unregistered account only produces a warning and the event is dropped.
                Log.warn(Flow.SIM_CARD, SimCardChangeReceiver::class.java, "Account state not registered at sim change event.")
            }
        } catch (e: Exception) {
            Log.error(Flow.SIM_CARD, SimCardChangeReceiver::class.java, "Error by receive sim card change event", e)
        }
    }

    private fun SecurePreferences.isAccountStateRegistered(): Boolean {
        return getAccountState() == AccountState.REGISTERED
    }
}
