/*
 * Maps a push action string to the matching BusinessPushNotificationHandler command. Each instance
 * builds all of its collaborators itself from the Context, so its preferences, repository and
 * report handler are its own instances rather than injected ones. One MdmApiHandler is shared, so
 * the dispatcher and the business handler report through the same object. Actions that match
 * nothing are logged and dropped.
 */
package de.melteza.mobilesecurity.firebase

import android.app.ActivityManager
import android.app.admin.DevicePolicyManager
import android.content.Context
import de.melteza.antitheft.actioncenter.push.PushNotificationHandler
import de.melteza.antitheft.lockscreen.deviceadmin.DeviceAdminHandler
import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.business.devicelock.DeviceLockServiceStarter
import de.melteza.mobilesecurity.business.mdm.MdmRepository
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences
import de.melteza.mobilesecurity.mdm.MdmWorkerStarter
import de.melteza.mobilesecurity.reports.MdmApiHandler
import de.melteza.mobilesecurity.scan.RemoteInfectionHandler
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class CustomPushNotificationHandler(private val context: Context) : ICustomPushNotificationHandler {

    /**
     * Action codes specific to the business build, compared to the incoming action by string
     * equality alongside the PushNotificationHandler.PushEvent codes.
     */
    enum class BusinessPushEvent(val value: String) {
        DELETE_FILE("50"),
        UNINSTALL_APP("51"),
    }

    private val mdmWorkerStarter = MdmWorkerStarter(context)
    private val businessPreferences = BusinessPreferences(context)
    private val mdmRepository = MdmRepository(businessPreferences)
    private val deviceLockServiceStarter = DeviceLockServiceStarter(context)
    private val securePreferences = SecurePreferences.getInstance(context)
    /**
     * The report handler gets its own new CoroutineScope on Dispatchers.Default and the
     * process-wide SecurePreferences instance. This same object is handed to businessHandler
     * below.
     */
    private val sendReportHandler = MdmApiHandler(mdmRepository, CoroutineScope(Dispatchers.Default), securePreferences)

    private val businessHandler: BusinessPushNotificationHandler

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block therefore
     * sees mdmWorkerStarter, deviceLockServiceStarter and sendReportHandler already built, and
     * moving it above them would pass nulls.
     */
    init {
        val activityManager: ActivityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val devicePolicyManager: DevicePolicyManager =
            context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        val adminHandler = DeviceAdminHandler()
        val antiTheftPreferences = AntiTheftPreferences(context)
        val remoteInfectionHandler = RemoteInfectionHandler(context)
        businessHandler = BusinessPushNotificationHandler(
            context,
            activityManager,
            devicePolicyManager,
            adminHandler,
            antiTheftPreferences,
            sendReportHandler,
            mdmWorkerStarter,
            deviceLockServiceStarter,
            remoteInfectionHandler
        )
    }

    /**
     * The cast is not checked at runtime. The same map object is reused, and only lookups into it
     * would see an unexpected null.
     */
    @Throws(InterruptedException::class)
    override fun handlePushMessage(
        action: String,
        correlationId: UUID?,
        data: Map<String?, String?>
    ) {
        // Push data carries no null keys or values.
        @Suppress("UNCHECKED_CAST", "NAME_SHADOWING") val data = data as Map<String, String>
        // The chain stops at the first match, comparing by string equality. For example, an action
        // of "50" reaches deleteFileInfection and "51" reaches uninstallAppInfection. Only the
        // lock and infection branches use the data map.
        if (action == PushNotificationHandler.PushEvent.LOAD.value) {
            businessHandler.triggerCommonInfoSync()
        } else if (action == PushNotificationHandler.PushEvent.LOCATE.value) {
            businessHandler.locateDevice(correlationId)
        } else if (action == PushNotificationHandler.PushEvent.ALARM.value) {
            businessHandler.startAlarmService(correlationId)
        } else if (action == PushNotificationHandler.PushEvent.LOCK.value) {
            businessHandler.startDeviceLockScreen(
                context, correlationId, data
            )
        } else if (action == PushNotificationHandler.PushEvent.WIPE.value) {
            businessHandler.wipeDevice(correlationId)
        } else if (action == PushNotificationHandler.PushEvent.DISCONNECT.value) {
            businessHandler.unregisterDevice()
        } else if (action == BusinessPushEvent.DELETE_FILE.value) {
            businessHandler.deleteFileInfection(data)
        } else if (action == BusinessPushEvent.UNINSTALL_APP.value) {
            businessHandler.uninstallAppInfection(data)
        } else {
            // Unknown actions get no report, even when a correlation id is present.
            Log.debug(Flow.PUSH, CustomPushNotificationHandler::class.java, "Could not find action for message: $action")
        }
    }
}
