/*
 * Detects whether the SIM card or cards in the device differ from identifiers saved earlier, and
 * reacts when SIM card protection is on. saveSimSerialNumber stores up to two identifiers in
 * SecurePreferences. handleSimCardChangeEvent later reads the SIM state from an intent and
 * compares the current identifiers with the stored ones. On a mismatch it starts the alarm
 * service, tries to lock the device and sends a report with the last known location. Android 10
 * and higher use subscription ids; lower versions use ICC ids. Each path branches on whether the
 * phone reports two slots.
 */
package de.melteza.antitheft.theftprevention.simcardprotection

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager

import androidx.annotation.ChecksSdkIntAtLeast

import de.melteza.antitheft.actioncenter.alarm.AlarmPlayerService
import de.melteza.antitheft.actioncenter.business.SimCardChangedReportSender
import de.melteza.antitheft.actioncenter.feedback.ActionCenterEventFeedbackSender
import de.melteza.antitheft.actioncenter.location.AntiTheftLocator
import de.melteza.antitheft.actioncenter.push.PushNotificationHandler
import de.melteza.antitheft.actioncenter.repository.request.EmptyData
import de.melteza.antitheft.actioncenter.repository.request.ExtraData
import de.melteza.antitheft.actioncenter.repository.request.LocationData
import de.melteza.antitheft.actioncenter.repository.request.WrappedLocationData
import de.melteza.antitheft.lockscreen.LockScreen
import de.melteza.antitheft.lockscreen.deviceadmin.DeviceAdminHandler
import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.mobile.buildconfig.BuildVersionAccessor
import de.melteza.mobile.buildconfig.DefaultBuildVersionAccessor
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log

/**
 * The injected defaults can be swapped; buildVersionAccessor alone decides which Android-version
 * path every check and save takes.
 */
class SimCardHandler(
  private var lockScreen: LockScreen = LockScreen(),
  private var feedbackSender: ActionCenterEventFeedbackSender = ActionCenterEventFeedbackSender(),
  private val buildVersionAccessor: BuildVersionAccessor = DefaultBuildVersionAccessor()
) {
    /**
     * Key of the intent extra that handleSimCardChangeEvent reads the SIM state from.
     */
    private val extraSimState = "ss"

    /**
     * Any exception while reading the SIM data yields true, counted as an unchanged SIM, so a
     * failed read never raises the alarm. handleException may still turn protection off.
     */
    @Suppress("TooGenericExceptionCaught", "DEPRECATION")
    private fun isSameSimCardSerial(
        context: Context?,
        preferences: AntiTheftPreferences?,
        preferences2: SecurePreferences
    ): Boolean {
        val telephonyManager = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return try {
            when {
                isAndroid10AndHigher() -> isSameSimCardSerialForAndroid10AndHigher(context, telephonyManager, preferences2)
                isLowerThanAndroid10() -> isSameSimCardSerialForAndroidLowerThan10(context, telephonyManager, preferences2)
                else -> true
            }
        } catch (exception: Exception) {
            handleException(exception, preferences)
            true
        }
    }

    private fun isSameSimCardSerialForAndroid10AndHigher(
        context: Context?,
        telephonyManager: TelephonyManager,
        preferences2: SecurePreferences
    ): Boolean {
        val subscriptionManager = context?.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager

        // Exactly two slots selects the two-slot comparison; any other phoneCount, including zero,
        // falls back to single-slot.
        return if (telephonyManager.phoneCount == 2) {
            isSameSimCardDoubleSlotForAndroidHigher10(preferences2, subscriptionManager)
        } else {
            isSameSimCardSingleSlotForAndroidHigher10(preferences2, subscriptionManager)
        }
    }

    @SuppressLint("HardwareIds", "MissingPermission")
    private fun isSameSimCardDoubleSlotForAndroidHigher10(
        preferences: SecurePreferences,
        subscriptionManager: SubscriptionManager
    ) = if (preferences.getSimSerial().isNullOrEmpty() && preferences.getSimSerialTwo().isNullOrEmpty()) {
        true
    } else if (subscriptionManager.activeSubscriptionInfoList?.isEmpty() != false) {
        // This branch is reached only when at least one stored value is non-empty, so it yields
        // false. A SIM that vanished after being saved counts as a change.
        preferences.getSimSerial() == "" && preferences.getSimSerialTwo() == ""
    } else {
        // Compares by list position. Stored "3" and "" matches active ids [3]. Active ids [3, 4]
        // mismatch because "" is not "4". A swapped order [4, 3] also mismatches.
        preferences.getSimSerial() == subscriptionManager.activeSubscriptionInfoList[0].subscriptionId.toString()
                && preferences.getSimSerialTwo() == (subscriptionManager.activeSubscriptionInfoList.getOrNull(1)?.subscriptionId?.toString() ?: "")
    }

    @SuppressLint("HardwareIds", "MissingPermission")
    private fun isSameSimCardSingleSlotForAndroidHigher10(
        preferences: SecurePreferences,
        subscriptionManager: SubscriptionManager
    ) = if (preferences.getSimSerial().isNullOrEmpty()) {
        true
    } else if (subscriptionManager.activeSubscriptionInfoList?.isEmpty() != false) {
        // Always false here, since the stored value is known to be non-empty.
        preferences.getSimSerial() == ""
    } else {
        preferences.getSimSerial() == subscriptionManager.activeSubscriptionInfoList[0].subscriptionId.toString()
    }

    @Suppress("DEPRECATION")
    private fun isSameSimCardSerialForAndroidLowerThan10(
        context: Context?,
        telephonyManager: TelephonyManager,
        preferences2: SecurePreferences
    ): Boolean {
        val subscriptionManager = context?.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager

        // Same slot split as the Android 10 path, but the comparisons below use ICC ids instead of
        // subscription ids.
        return if (telephonyManager.phoneCount == 2) {
            isSameSimCardOnDoubleSlotForAndroidBetween6And10(preferences2, subscriptionManager)
        } else {
            isSameSimCardSingleSlotForAndroidBetween6And10(preferences2, subscriptionManager)
        }
    }

    @SuppressLint("HardwareIds", "MissingPermission")
    private fun isSameSimCardOnDoubleSlotForAndroidBetween6And10(
        preferences: SecurePreferences,
        subscriptionManager: SubscriptionManager
    ) = if (preferences.getSimSerial().isNullOrEmpty() && preferences.getSimSerialTwo().isNullOrEmpty()) {
        true
    } else if (subscriptionManager.activeSubscriptionInfoList?.isEmpty() != false) {
        preferences.getSimSerial() == "" && preferences.getSimSerialTwo() == ""
    } else {
        // Matches stored values against ICC ids by list position; a missing second subscription
        // compares as "".
        preferences.getSimSerial() == subscriptionManager.activeSubscriptionInfoList[0].iccId
                && preferences.getSimSerialTwo() == (subscriptionManager.activeSubscriptionInfoList.getOrNull(1)?.iccId ?: "")
    }

    @SuppressLint("HardwareIds", "MissingPermission")
    private fun isSameSimCardSingleSlotForAndroidBetween6And10(
        preferences: SecurePreferences,
        subscriptionManager: SubscriptionManager
    ) = if (preferences.getSimSerial().isNullOrEmpty()) {
        true
    } else if (subscriptionManager.activeSubscriptionInfoList?.isEmpty() != false) {
        preferences.getSimSerial() == ""
    } else {
        preferences.getSimSerial() == subscriptionManager.activeSubscriptionInfoList[0].iccId
    }

    /**
     * Both values are written even after an exception. A failed read stores empty strings, and the
     * later checks then treat the SIM as unchanged until the next successful save.
     */
    @Suppress("DEPRECATION", "TooGenericExceptionCaught")
    fun saveSimSerialNumber(
        context: Context?,
        preferences: AntiTheftPreferences?,
        securePreferences: SecurePreferences
    ) {
        val telephonyManager = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var simSerial = ""
        var simSerialTwo = ""

        try {
            // The returned pair holds the second slot's serial first and the first slot's serial second
            when {
                isAndroid10AndHigher() -> saveSimSerialForAndroid10AndHigher(context, telephonyManager).run {
                    simSerialTwo = first
                    simSerial = second
                }
                isLowerThanAndroid10() -> saveSimSerialForAndroidLowerThan10(context, telephonyManager).run {
                    simSerialTwo = first
                    simSerial = second
                }
            }
        } catch (e: Exception) {
            handleException(e, preferences)
        }

        // These writes run after the try block, so they replace any earlier stored identifiers in
        // every case.
        securePreferences.setSimSerial(simSerial)
        securePreferences.setSimSerialTwo(simSerialTwo)
    }

    @SuppressLint("MissingPermission")
    private fun saveSimSerialForAndroid10AndHigher(
        context: Context?,
        telephonyManager: TelephonyManager
    ): Pair<String, String> {
        val subscriptionManager = context?.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager

        var simSerial = ""
        var simSerialTwo = ""

        // With two slots, both ids are taken only when exactly two subscriptions are active;
        // otherwise only the first is taken. With no active subscription, the index access throws,
        // and saveSimSerialNumber catches it.
        if (telephonyManager.phoneCount == 2) {
            if (subscriptionManager.activeSubscriptionInfoList.size == 2) {
                simSerial = subscriptionManager.activeSubscriptionInfoList[0].subscriptionId.toString()
                simSerialTwo = subscriptionManager.activeSubscriptionInfoList[1].subscriptionId.toString()
            } else {
                simSerial = subscriptionManager.activeSubscriptionInfoList[0].subscriptionId.toString()
            }
        } else {
            simSerial = subscriptionManager.activeSubscriptionInfoList[0].subscriptionId.toString()
        }

        // Second slot comes first in the pair; saveSimSerialNumber unpacks it in that order.
        return simSerialTwo to simSerial
    }

    @SuppressLint("MissingPermission")
    private fun saveSimSerialForAndroidLowerThan10(
        context: Context?,
        telephonyManager: TelephonyManager
    ): Pair<String, String> {
        val subscriptionManager = context?.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager

        var simSerial = ""
        var simSerialTwo = ""

        if (telephonyManager.phoneCount == 2) {
            // Mirrors the Android 10 path with ICC ids. An empty list throws here as well, and the
            // caller catches it.
            if (subscriptionManager.activeSubscriptionInfoList.size == 2) {
                simSerial = subscriptionManager.activeSubscriptionInfoList[0].iccId
                simSerialTwo = subscriptionManager.activeSubscriptionInfoList[1].iccId
            } else {
                simSerial = subscriptionManager.activeSubscriptionInfoList[0].iccId
            }
        } else {
            simSerial = subscriptionManager.activeSubscriptionInfoList[0].iccId
        }

        return simSerialTwo to simSerial
    }

    /**
     * Entry point for a SIM state change; the actual comparison happens in
     * handleSimCardChangeAlarm.
     */
    fun handleSimCardChangeEvent(
        context: Context?,
        intent: Intent?,
        preferences: AntiTheftPreferences?,
        securePreferences: SecurePreferences,
        antiTheftLocator: AntiTheftLocator?
    ) {
        val extras = intent?.extras
        // A missing intent or extra gives "", which is not filtered below, so the comparison still
        // runs.
        val state = extras?.getString(extraSimState) ?: ""

        // For these two states the method returns without comparing the SIM or raising any alarm.
        if (state == "NOT_READY"
            || state == "LOCKED"
        ) {
            return
        }

        handleSimCardChangeAlarm(preferences, securePreferences, context, antiTheftLocator)
    }

    private fun handleSimCardChangeAlarm(
        preferences: AntiTheftPreferences?,
        preferences2: SecurePreferences,
        context: Context?,
        gpsLocator: AntiTheftLocator?
    ) {
        // The null and activation checks short-circuit, so the SIM is only read when protection is
        // on. On a SecurityException, isSameSimCardSerial turns protection off, and later events
        // stop here.
        if (preferences != null
            && preferences.isSimCardProtectionActivated()
            && !isSameSimCardSerial(context, preferences, preferences2)
        ) {
            // The alarm starts before locking and reporting, so it plays even if locking or
            // sending fails to do anything.
            startAlarmService(context)
            // The lock result only goes into the push feedback; the MMS report does not include
            // it.
            val locked = lockDevice(context, preferences)

            val extraData = getLocationData(gpsLocator)
            // When connected to MMS, a report is sent only if a location is available; with
            // EmptyData nothing is sent. The feedback path sends even without a location.
            if (preferences.isConnectedToMMS()) {
                if (extraData is WrappedLocationData) {
                    SimCardChangedReportSender.sendSimCardChangedReport(
                        context,
                        extraData.locationData.latitude.toDouble(),
                        extraData.locationData.longitude.toDouble(),
                        extraData.locationData.radius.toFloat()
                    )
                }
            } else {
                feedbackSender.sendFeedback(
                    context,
                    preferences,
                    preferences2,
                    locked,
                    PushNotificationHandler.PushEvent.SIM_CARD,
                    extraData
                )
            }
        }
    }

    /**
     * LocationData gets longitude, latitude, then accuracy. toInt truncates the accuracy toward
     * zero, so 12.7 becomes 12. A null locator or null last location gives EmptyData.
     */
    private fun getLocationData(antiTheftLocator: AntiTheftLocator?): ExtraData =
        antiTheftLocator?.getLastLocationData()?.let {
            WrappedLocationData(
                LocationData(
                    it.longitude.toFloat(), it.latitude.toFloat(), it.accuracy.toInt()
                )
            )
        } ?: EmptyData()

    private fun startAlarmService(context: Context?) {
        val serviceIntent = Intent(context, AlarmPlayerService::class.java)
        // This boolean extra is handed to AlarmPlayerService along with the start intent.
        serviceIntent.putExtra("SIM_CARD_PROTECTION_TRIGGER", true)

        // On API 26 and above the service is started as a foreground service. A null context
        // starts nothing.
        if (isAndroid8AndHigher()) {
            context?.startForegroundService(serviceIntent)
        } else {
            context?.startService(serviceIntent)
        }
    }

    /**
     * Locking is attempted only with a context, granted device admin permission and the lock
     * screen setting on. Otherwise, or when lockScreen refuses, the result is false.
     */
    private fun lockDevice(context: Context?, preferences: AntiTheftPreferences): Boolean {
        if (context != null
            && DeviceAdminHandler().isDeviceAdminPermissionGranted(context)
            && preferences.isDeviceLockScreenEnabled()
        ) {
            return lockScreen.lockDevice(context)
        }
        return false
    }

    /**
     * A SecurityException also switches SIM card protection off, so later SIM events no longer
     * check or alarm. Other exceptions are only logged.
     */
    private fun handleException(e: Exception, preferences: AntiTheftPreferences?) {
        when (e) {
            is SecurityException -> {
                Log.error(Flow.SIM_CARD, SimCardHandler::class.java, "Permission Error: ${e.message}")
                preferences?.setSimCardProtectionActivated(false)
            }
            else -> {
                Log.error(Flow.SIM_CARD, SimCardHandler::class.java, e.message ?: "")
            }
        }
    }

    /**
     * These checks use the injected accessor rather than the platform constant directly, so the
     * accessor controls the branch taken.
     */
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.Q)
    private fun isAndroid10AndHigher() = buildVersionAccessor.getBuildVersionCode() >= Build.VERSION_CODES.Q

    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.O)
    private fun isAndroid8AndHigher() = buildVersionAccessor.getBuildVersionCode() >= Build.VERSION_CODES.O

    /**
     * Exact complement of isAndroid10AndHigher for the same accessor value.
     */
    private fun isLowerThanAndroid10() = buildVersionAccessor.getBuildVersionCode() < Build.VERSION_CODES.Q
}
