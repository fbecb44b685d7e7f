/*
 * Reacts to the system's low-battery broadcast by taking one location fix and reporting it, or a
 * failure, as a low-battery event through the feedback sender. The account state comes from secure
 * preferences, while the feature switch, the cooldown length and the last-send time come from
 * anti-theft preferences. All four checks must pass before the locator is asked for a fix. The
 * send time is stored before the request, so another broadcast arriving while the fix is pending
 * is held back by the cooldown. Each locator callback ends in exactly one feedback call, carrying
 * either coordinates or empty data.
 */
package de.melteza.antitheft.findmydevice.locatelowbattery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.BatteryManager
import android.os.Build

import de.melteza.antitheft.actioncenter.feedback.ActionCenterEventFeedbackSender
import de.melteza.antitheft.actioncenter.location.AntiTheftLocator
import de.melteza.antitheft.actioncenter.push.PushNotificationHandler
import de.melteza.antitheft.actioncenter.repository.request.EmptyData
import de.melteza.antitheft.actioncenter.repository.request.LocationData
import de.melteza.antitheft.actioncenter.repository.request.WrappedLocationData
import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.mobile.encryptedpreferences.AccountState
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log

import java.util.concurrent.Executors

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class LocateOnLowBatteryReceiver(
    private val feedbackSender: ActionCenterEventFeedbackSender = ActionCenterEventFeedbackSender(),
) : BroadcastReceiver() {
    /**
     * A null intent or any other action returns before anything is logged.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != Intent.ACTION_BATTERY_LOW) {
            return
        }
        Log.verbose(
            Flow.MSEC,
            LocateOnLowBatteryReceiver::class.java,
            "Received low battery event"
        )

        // With a null context nothing runs after the first log line.
        context?.let {
            val systemService = context.getSystemService(Context.BATTERY_SERVICE)
            val batteryManager = systemService as BatteryManager

            val antiTheftPreferences = AntiTheftPreferences(context)
            val securePreferences = SecurePreferences.getInstance(context)

            // The checks run left to right, so the cooldown is read only when the account is
            // registered, the feature is on and the device is not charging.
            if (isAccountStateRegistered(securePreferences) &&
                antiTheftPreferences.isBatteryLocationActivated() &&
                !batteryManager.isCharging &&
                hasWaitCooldownReached(antiTheftPreferences)
            ) {
                // The time is stored before the outcome is known, so the cooldown starts even if
                // locating later fails.
                antiTheftPreferences.setLastLocateOnLowBatterySend(System.currentTimeMillis())

                val locationManager =
                    context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

                val antiTheftLocator = AntiTheftLocator(
                    antiTheftPreferences,
                    locationManager,
                )

                // On API 30 and above, the locator gets its own single-thread executor, and each
                // callback shuts that executor down after sending feedback. Below API 30, null is
                // passed in its place.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val singleThreadExecutor = Executors.newSingleThreadExecutor()

                    antiTheftLocator.requestCurrentLocation(
                        singleThreadExecutor,
                        { location -> run {
                            onLocateSuccess(context, antiTheftPreferences, securePreferences, location)
                            singleThreadExecutor.shutdown()
                        }},
                        {
                            onLocateFail(context, antiTheftPreferences, securePreferences)
                            singleThreadExecutor.shutdown()
                        }
                    )
                }
                else {
                    antiTheftLocator.requestCurrentLocation(
                        null,
                        { location -> run {
                            onLocateSuccess(context, antiTheftPreferences, securePreferences, location)
                        }},
                        {
                            onLocateFail(context, antiTheftPreferences, securePreferences)
                        }
                    )

                }



            } else {
                // Each of the four conditions is logged on its own, so the gate that blocked the
                // request can be seen. These lines read the preferences again rather than reusing
                // the earlier results.
                Log.verbose(
                    Flow.MSEC,
                    LocateOnLowBatteryReceiver::class.java,
                    "account state: ${isAccountStateRegistered(securePreferences)}"
                )
                Log.verbose(
                    Flow.MSEC,
                    LocateOnLowBatteryReceiver::class.java,
                    "batteryLocate active: ${antiTheftPreferences.isBatteryLocationActivated()}"
                )
                Log.verbose(
                    Flow.MSEC,
                    LocateOnLowBatteryReceiver::class.java,
                    "charging: ${batteryManager.isCharging}"
                )
                Log.verbose(
                    Flow.MSEC,
                    LocateOnLowBatteryReceiver::class.java,
                    "cooldown: ${hasWaitCooldownReached(antiTheftPreferences)}"
                )
            }
        }
    }


    /**
     * Longitude and latitude are narrowed from Double to Float. Accuracy in meters is converted to
     * Int, which drops the fraction, so 12.9 becomes 12.
     */
    private fun onLocateSuccess(
        context: Context,
        antiTheftPreferences: AntiTheftPreferences,
        securePreferences: SecurePreferences,
        location: Location
    ) {

        feedbackSender.sendFeedback(
            context,
            antiTheftPreferences,
            securePreferences,
            true,
            PushNotificationHandler.PushEvent.LOW_BATTERY,
            WrappedLocationData(
                locationData = LocationData(
                    location.longitude.toFloat(),
                    location.latitude.toFloat(),
                    location.accuracy.toInt()
                )
            )
        )

    }

    /**
     * Reports the same low-battery event as unsuccessful, with EmptyData because there are no
     * coordinates.
     */
    private fun onLocateFail(
        context: Context,
        antiTheftPreferences: AntiTheftPreferences,
        securePreferences: SecurePreferences

    ) {
        feedbackSender.sendFeedback(
            context,
            antiTheftPreferences,
            securePreferences,
            success = false,
            event = PushNotificationHandler.PushEvent.LOW_BATTERY,
            extraData = EmptyData()
        )
    }

    /**
     * The short-interval flag selects 5 minutes; otherwise the cooldown is 1 hour.
     */
    private fun getCooldown(antiTheftPreferences: AntiTheftPreferences): Duration {
        return if (antiTheftPreferences.isShortLocateOnLowBatteryInterval()) {
            5.toDuration(DurationUnit.MINUTES)
        } else {
            1.toDuration(DurationUnit.HOURS)
        }
    }

    /**
     * Elapsed time must strictly exceed the cooldown. With 5 minutes (300000 ms), a last send at t
     * and now at t+300000 fails, while t+300001 passes.
     */
    private fun hasWaitCooldownReached(antiTheftPreferences: AntiTheftPreferences): Boolean {
        val lastPicturesSend = antiTheftPreferences.getLastLocateOnLowBatterySend()
        return System.currentTimeMillis() - lastPicturesSend > getCooldown(antiTheftPreferences).inWholeMilliseconds
    }

    /**
     * Only the REGISTERED state allows locating.
     */
    private fun isAccountStateRegistered(securePreferences: SecurePreferences): Boolean {
        return securePreferences.getAccountState() == AccountState.REGISTERED
    }
}
