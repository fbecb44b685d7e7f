/*
 * Shows a full-screen overlay window that tells the user a protected app is blocked, and runs as a
 * foreground service. onCreate inflates the overlay, adds it to the window manager and raises the
 * coordinator's block-screen flag. Each onStartCommand reads the target package, fills in that
 * app's label and icon, builds the protection notification and starts BlockScreenActivity unless
 * the target is this app itself. removeOverdrawScreen clears the flag and stops the service half a
 * second later, and onDestroy then takes the overlay down. onCreate must run before
 * onStartCommand, because the text and image views written there are bound in getView.
 */
package de.melteza.blockscreen

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import de.melteza.AppControlPreferences
import de.melteza.lockscreen.LockScreenCoordinator
import de.melteza.lockscreen.LockScreenViewHelper
import de.melteza.lockscreen.OverdrawScreenService
import de.melteza.lockscreen.notification.ProtectionNotification
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.packagemanager.AndroidPackageManager

class BlockScreenService : Service(), OverdrawScreenService {

    private lateinit var layoutInflater: LayoutInflater
    private lateinit var windowManager: WindowManager

    private lateinit var view: View
    private lateinit var textViewAppName: TextView
    private lateinit var textViewMSAName: TextView
    private lateinit var imageViewAppIcon: ImageView

    /**
     * Replaced on every start command, and empty when the intent or its PACKAGE_NAME extra is
     * missing.
     */
    private lateinit var packageToStart: String

    override fun onCreate() {
        super.onCreate()
        layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Adding the window here also runs getView, which binds the lateinit views that
        // setAppNameAndIcon fills in later.
        windowManager.addView(getView(), getLayoutParams())
        LockScreenCoordinator.isBlockScreenRunning.set(true)
        Log.debug(Flow.APP_CONTROL, BlockScreenService::class.java, "onCreate: view created")
    }

    private fun getView(): View {
        Log.debug(Flow.APP_CONTROL, BlockScreenService::class.java, "Creating block screen root view.")
        val root = LockScreenViewHelper.getBlockedRootView(applicationContext, this)
        // With a non-null root, View.inflate attaches the layout to root and returns root, so view
        // then refers to the root container.
        view =
            View.inflate(
                ContextThemeWrapper(layoutInflater.context, de.melteza.appcontrol.R.style.AppTheme),
                de.melteza.appcontrol.R.layout.blockscreen_overlay,
                root
            )
        // Each loss of focus triggers an immediate request to take it back, so the overlay tries
        // to keep input focus while it is shown.
        view.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                v.requestFocusFromTouch()
                v.requestFocus()
            }
        }

        textViewAppName = view.findViewById(de.melteza.appcontrol.R.id.text_view_block_screen_description)
        textViewMSAName = view.findViewById(de.melteza.appcontrol.R.id.text_view_block_screen_title)
        imageViewAppIcon = view.findViewById(de.melteza.appcontrol.R.id.image_view_block_screen_app_icon)
        return view
    }

    override fun removeOverdrawScreen() {

        removeBlockScreen()

    }

    /**
     * The window fills the screen and dims what lies behind it. Its type is
     * TYPE_APPLICATION_OVERLAY on API 26 and above and TYPE_SYSTEM_ALERT below. FLAG_NOT_FOCUSABLE
     * is not set, so the window can take focus and key input.
     */
    private fun getLayoutParams(): WindowManager.LayoutParams = WindowManager.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
        WindowManager.LayoutParams.FLAG_DIM_BEHIND,
        PixelFormat.TRANSLUCENT
    ).apply {
        screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        gravity = Gravity.TOP or Gravity.START
        x = 0
        y = 0
    }

    private fun removeBlockScreen() {
        // The flag drops at once, while the overlay stays visible for 500 ms. After that, stopSelf
        // leads to onDestroy, which removes the view.
        LockScreenCoordinator.isBlockScreenRunning.set(false)
        Handler(Looper.getMainLooper()).postDelayed({
            Log.debug(Flow.APP_CONTROL, BlockScreenService::class.java, "Stopping block screen service.")
            stopSelf()
        }, 500)
    }

    /**
     * Returns a plain Binder that has no interface for clients to call.
     */
    override fun onBind(intent: Intent?): IBinder {
        return Binder()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        packageToStart = intent?.getStringExtra("PACKAGE_NAME") ?: ""
        val appName = setAppNameAndIcon(applicationContext, packageToStart)
        val protectionNotification = ProtectionNotification(this)
        val notification = protectionNotification.getNotification(
            this,
            String.format(
                this.getString(de.melteza.appcontrol.R.string.blockscreen_notification_title),
                AppControlPreferences(applicationContext).appName
            ),
            getString(de.melteza.appcontrol.R.string.blockscreen_notification_description) + " " + appName,
            de.melteza.appcontrol.R.drawable.ic_app_lock
        )
        // When the target is this app's own package, no activity is launched. An empty package
        // never equals it, so a missing extra still starts the activity.
        if (packageToStart != applicationContext.packageName) {
            startBlockScreenActivity()
        }
        // Notification id 1 is used. Below API 26 the notification is built but never posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForeground(1, notification)
        return START_STICKY
    }

    /**
     * Starts from the default name and lock icon and replaces them from the package manager. If
     * the label lookup succeeds but the icon lookup throws, the real name is kept with the default
     * icon.
     */
    private fun setAppNameAndIcon(context: Context, targetPackage: String): String {
        val packageManager = context.packageManager
        val androidPackageManager = AndroidPackageManager(packageManager)
        var appName = context.getString(de.melteza.appcontrol.R.string.block_screen_default_app_name)
        var appIcon = ContextCompat.getDrawable(context, de.melteza.appcontrol.R.drawable.ic_app_lock)
        try {
            appName = androidPackageManager.getApplicationLabel(targetPackage)
            appIcon = androidPackageManager.getApplicationIcon(targetPackage)
        } catch (exception: PackageManager.NameNotFoundException) {
            Log.error(
                Flow.APP_CONTROL,
                BlockScreenService::class.java,
                "Could not find icon or app name for protected app.",
                exception
            )
        }
        // The format string gets the blocked app's name first and this app's configured name
        // second.
        textViewAppName.text = String.format(
            getString(de.melteza.appcontrol.R.string.block_screen_description_text), appName,
            AppControlPreferences(applicationContext).appName
        )
        textViewMSAName.text = AppControlPreferences(applicationContext).appName
        imageViewAppIcon.setImageDrawable(appIcon)

        return appName
    }

    private fun startBlockScreenActivity() {
        // NEW_TASK is required when starting an activity from a service context. Combined with
        // CLEAR_TASK, it clears any existing task first, so a fresh instance appears.
        val i = Intent(applicationContext, BlockScreenActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        applicationContext.startActivity(i)
    }


    override fun onDestroy() {
        // Removes the overlay added in onCreate right away rather than asynchronously.
        windowManager.removeViewImmediate(view)
        super.onDestroy()
    }
}
