/*
 * Foreground service that keeps the app's broadcast receivers and usage watchers registered while
 * it lives. onCreate builds the usage statistics handler. It then registers receivers for package
 * changes, anti-theft events (low battery, headset plug, alarm action), app control (uninstall,
 * screen off) and flavor-specific broadcasts, and activates the device lock screen if connected to
 * MDM. onStartCommand shows the task-icon notification and promotes the service to foreground.
 * onDestroy unregisters the receivers in a fixed order and stops the web protection service. Each
 * receiver is held in a nullable field, so teardown only touches instances that were created.
 */
package de.melteza.mobilesecurity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import de.melteza.antitheft.actioncenter.alarm.AlarmBroadcastReceiver
import de.melteza.antitheft.findmydevice.locatelowbattery.LocateOnLowBatteryReceiver
import de.melteza.antitheft.theftprevention.headphoneprotection.HeadPhoneChangeReceiver
import de.melteza.lockdetection.AppControlUsageStatisticsHandler
import de.melteza.mobile.buildconfig.DefaultPackageNameAccessor
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecurity.business.devicelock.DeviceLockScreenHandler
import de.melteza.mobilesecurity.notification.NotificationHandler
import de.melteza.mobilesecurity.notification.Notifications
import de.melteza.mobilesecurity.notification.notifications.NotificationFactory
import de.melteza.mobilesecurity.receiver.FlavorBroadcastReceiver
import de.melteza.mobilesecurity.receiver.FlavorBroadcastReceiverRegistrar
import de.melteza.mobilesecurity.scan.receiver.PackageModifiedBroadcastReceiver
import de.melteza.protection.receiver.AppUninstalledReceiver
import de.melteza.protection.receiver.ScreenOffReceiver
import de.melteza.webprotection.protection.service.WebProtectionService

class WatcherService : LifecycleService() {
    /**
     * Created lazily on first use in activateDeviceLockHandler, which runs in onCreate, after
     * applicationContext is available.
     */
    private val corePreferences by lazy { CorePreferences(applicationContext) }
    /**
     * Created only when connected to MDM; otherwise it stays null.
     */
    private var deviceLockScreenHandler: DeviceLockScreenHandler? = null
    /**
     * Must be set before registerAppControlReceiver runs. Its safe call would otherwise silently
     * skip starting usage observation.
     */
    private var usageStatisticsHandler: AppControlUsageStatisticsHandler? = null
    /**
     * These fields keep the exact registered instances, because unregisterReceiver needs the same
     * object that was registered.
     */
    private var screenOffReceiver: ScreenOffReceiver? = null
    private var appUninstalledReceiver: AppUninstalledReceiver? = null
    private var packageModifiedBroadcastReceiver: PackageModifiedBroadcastReceiver? = null
    private var locateOnLowBatteryReceiver: LocateOnLowBatteryReceiver? = null
    private var headPhoneChangeReceiver: HeadPhoneChangeReceiver? = null
    private var alarmBroadcastReceiver: AlarmBroadcastReceiver? = null
    /**
     * Created on the first registerFlavorReceiver call and reused afterwards.
     */
    private var flavorRegistrar: FlavorBroadcastReceiverRegistrar? = null
    /**
     * The list is kept so the same instances can be unregistered in onDestroy.
     */
    private var flavorReceivers: List<FlavorBroadcastReceiver>? = null

    override fun onCreate() {
        super.onCreate()

        // Built first, because registerAppControlReceiver starts observation through this handler.
        usageStatisticsHandler = AppControlUsageStatisticsHandler(
            this, DefaultPackageNameAccessor(context = this)
        )
        registerPackageModificationBroadcastListener()
        registerAntiTheftReceiver()
        registerAppControlReceiver()
        activateDeviceLockHandler()
        registerFlavorReceiver()
    }

    private fun handleForegroundStart(context: Context) {
        // The task-icon notification is shown before startForeground, so the handler can return it
        // from getTaskIconNotification.
        val notification = NotificationFactory.get(Notifications.TASK_ICON, context)

        val notificationHandler = NotificationHandler.newInstance(applicationContext)
        notificationHandler.show(
            context,
            notification,
            NotificationCompat.Builder(context, notification.channel)
        )

        try {
            val taskIcon = notificationHandler.getTaskIconNotification()
            val taskIconId = Notifications.TASK_ICON.id
            // From API 34, startForeground needs a foreground service type, so special use is
            // passed here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(taskIconId, taskIcon, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
            } else {
                startForeground(taskIconId, taskIcon)
            }
        } catch (e: IllegalStateException) {
            // If startForeground throws IllegalStateException, the failure is only logged and
            // onStartCommand still returns START_STICKY.
            Log.debug(
                Flow.CORE,
                WatcherService::class.java,
                "TaskIcon was not shown, before starting the WatcherService",
                e,
            )
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // Runs on every start command, so repeated starts show the notification and call
        // startForeground again.
        handleForegroundStart(applicationContext)
        // START_STICKY asks the system to recreate the service after it is killed, then deliver a
        // null intent.
        return START_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        // Binding is not offered, so bind requests get no binder.
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // A single try covers every step. If one unregister throws, all later steps are skipped,
        // including stopping web protection, and only an error is logged.
        try {
            unregisterPackageModificationBroadcastListener()
            unregisterAntiTheftReceiver()
            unregisterAppControlReceiver()
            unregisterFlavorReceiver()
            stopWebProtectionService()
        } catch (e: Exception) {
            Log.error(Flow.CORE, WatcherService::class.java, "Could not unregister a receiver within Watcher Service.", e)
        }
    }

    private fun stopWebProtectionService() {
        val webProtectionIntent = Intent(this, WebProtectionService::class.java)
        stopService(webProtectionIntent)
    }

    private fun registerFlavorReceiver() {
        if (flavorRegistrar == null) {
            flavorRegistrar = FlavorBroadcastReceiverRegistrar()
        }
        // Each receiver from the registrar is registered. System broadcasts use the plain
        // overload; all others get an explicit exported flag.
        flavorReceivers = flavorRegistrar?.getFlavorBroadcastReceiver()
        flavorReceivers?.forEach {
            if (it.isSystemBroadcast) registerReceiver(it, it.intentFilter)
            else registerReceiverWithExportedFlag(it, it.intentFilter, it.isExported)
        }
    }

    private fun unregisterFlavorReceiver() {
        // Does nothing if registerFlavorReceiver never set the list.
        flavorReceivers?.forEach { unregisterReceiver(it) }
    }

    private fun activateDeviceLockHandler() {
        // Without an MDM connection, no handler is created and the lock screen is not activated.
        if (corePreferences.isConnectedToMDM()) {
            if (deviceLockScreenHandler == null) {
                deviceLockScreenHandler = DeviceLockScreenHandler(applicationContext, DefaultPackageNameAccessor(applicationContext))
            }
            deviceLockScreenHandler?.activateDeviceLockScreen()
        }
    }

    private fun registerReceiverWithExportedFlag(receiver: BroadcastReceiver, filter: IntentFilter, isExported: Boolean) {
        // The flags exist from API 33. Targeting API 34, registering for non-system broadcasts
        // without RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED throws a SecurityException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val flags = if (isExported) Context.RECEIVER_EXPORTED else Context.RECEIVER_NOT_EXPORTED
            registerReceiver(receiver, filter, flags)
        } else {
            // Below 33 the flags do not exist, so plain registration is used.
            registerReceiver(receiver, filter)
        }
    }

    private fun registerPackageModificationBroadcastListener() {
        // Package broadcasts carry a package: URI as data. Without the package data scheme, the
        // filter would match none of them.
        val intentFilter = IntentFilter(Intent.ACTION_PACKAGE_ADDED).apply {
            addAction(Intent.ACTION_PACKAGE_CHANGED)
            addDataScheme("package")
        }
        packageModifiedBroadcastReceiver = PackageModifiedBroadcastReceiver()
        registerReceiver(packageModifiedBroadcastReceiver, intentFilter)
    }

    private fun unregisterPackageModificationBroadcastListener() {
        packageModifiedBroadcastReceiver?.let {
            unregisterReceiver(it)
        }
    }

    private fun registerAntiTheftReceiver() {
        IntentFilter().also {
            it.addAction(Intent.ACTION_BATTERY_LOW)
            // A new instance is stored on each call, so calling this twice would leave the older
            // receiver unreferenced.
            locateOnLowBatteryReceiver = LocateOnLowBatteryReceiver()
            registerReceiver(locateOnLowBatteryReceiver, it)
        }

        // ACTION_HEADSET_PLUG is a system broadcast, so plain registration is used.
        IntentFilter(Intent.ACTION_HEADSET_PLUG).also {
            headPhoneChangeReceiver = HeadPhoneChangeReceiver()
            registerReceiver(headPhoneChangeReceiver, it)
        }
        IntentFilter().also {
            it.addAction(AlarmBroadcastReceiver.NOTIFICATION_ACTION_ALARM)
            alarmBroadcastReceiver = AlarmBroadcastReceiver()
            // The alarm action is an app-defined action, so it is registered as not exported. This
            // keeps other apps from delivering it.
            registerReceiverWithExportedFlag(alarmBroadcastReceiver!!, it, false)
        }
    }

    private fun registerAppControlReceiver() {
        // The usage statistics handler starts observing here, and unregisterAppControlReceiver
        // stops it.
        usageStatisticsHandler?.startObserveUsageStats()
        this.registerAppUninstalledReceiver()
        this.registerScreenOffReceiver()
    }

    private fun registerScreenOffReceiver() {
        IntentFilter().also {
            it.addAction(Intent.ACTION_SCREEN_OFF)
            screenOffReceiver = ScreenOffReceiver()
            registerReceiver(screenOffReceiver, it)
        }
    }

    private fun registerAppUninstalledReceiver() {
        IntentFilter().also {
            // This fires once the package and its data are fully removed. The package scheme is
            // needed here for the same reason as for package added.
            it.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED)
            it.addDataScheme("package")
            appUninstalledReceiver = AppUninstalledReceiver()
            registerReceiver(appUninstalledReceiver, it)
        }
    }

    private fun unregisterAntiTheftReceiver() {
        // Receivers are released in the same order they were registered in
        // registerAntiTheftReceiver.
        locateOnLowBatteryReceiver?.let {
            unregisterReceiver(it)
        }
        headPhoneChangeReceiver?.let {
            unregisterReceiver(it)
        }
        alarmBroadcastReceiver?.let { unregisterReceiver(it) }
    }

    private fun unregisterAppControlReceiver() {
        screenOffReceiver?.let { unregisterReceiver(it) }
        appUninstalledReceiver?.let {
            unregisterReceiver(it)
        }
        // Observation stops after both receivers are unregistered, mirroring the start order in
        // registerAppControlReceiver.
        usageStatisticsHandler?.stopObservingUsageStats()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, WatcherService::class.java)
            // From Android O, starting a service from the background goes through
            // startForegroundService. The service must then call startForeground soon, which
            // onStartCommand does.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
    }
}
