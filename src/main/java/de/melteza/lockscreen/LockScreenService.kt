/*
 * Shows a full-screen PIN-pad overlay above another app and stops itself once the user unlocks,
 * leaves for recovery or biometrics, or the overlay is removed from outside. onCreate builds the
 * overlay and attaches it to the window manager. onStartCommand then fills in the locked app's
 * label and icon, builds the foreground notification and, for other packages, starts
 * LockScreenActivity. Pad clicks append digits to the PIN field, and enter compares the field with
 * the stored PIN; a wrong PIN locks the pad for three seconds. Every exit goes through
 * removeLockScreen, which clears LockScreenCoordinator.isLockScreenRunning and stops the service
 * 500 ms later, and onDestroy then detaches the overlay.
 */
package de.melteza.lockscreen

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.biometric.BiometricManager
import androidx.core.content.ContextCompat

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

import de.melteza.AppControlPreferences
import de.melteza.appcontrol.R
import de.melteza.biometrics.BiometricsActivity
import de.melteza.lockscreen.notification.ProtectionNotification
import de.melteza.lockscreen.passwordrecovery.PasswordRecoveryActivity
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.packagemanager.AndroidPackageManager
import de.melteza.protection.database.b2c.AppControlDataBase

import kotlinx.coroutines.runBlocking

/**
 * Through OverdrawScreenService, other code can close the overlay with removeOverdrawScreen, which
 * counts as an unauthorized attempt.
 */
class LockScreenService : Service(), OverdrawScreenService {

    /**
     * Set after a wrong PIN and cleared by the 3000 ms timer in
     * disablePasswordEditTextAfterWrongAttempt; while it is true, pressedButton ignores digit
     * presses.
     */
    private var pinPadDisabled = false
    /**
     * Limits incrementUnauthorizedAccessAttempt to one count per service instance, however often
     * removeLockScreen(true) is called.
     */
    private var isNavigationButtonAlreadyPressed = false

    private val binder = LockScreenServiceBinder(this)

    private lateinit var windowManager: WindowManager
    private lateinit var layoutInflater: LayoutInflater
    /**
     * Root of the overlay currently attached to the window manager; onConfigurationChanged
     * replaces it and onDestroy removes it, so it must always be the attached view.
     */
    private lateinit var view: View
    private lateinit var textViewAppName: TextView
    private lateinit var imageViewAppIcon: ImageView
    private lateinit var appControlPreferences: AppControlPreferences
    private lateinit var securePreferences: SecurePreferences
    private lateinit var pinEditText: EditText

    /**
     * Filled from the PACKAGE_NAME extra in onStartCommand, or empty when the extra or intent is
     * missing; reading it before onStartCommand throws because it is lateinit.
     */
    lateinit var packageToStart: String

    companion object

    inner class LockScreenServiceBinder(private val lockScreenService: LockScreenService) : Binder()

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        appControlPreferences = AppControlPreferences(applicationContext)
        securePreferences = SecurePreferences.getInstance(applicationContext)
        layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        // The overlay is visible from here on, and onStartCommand fills in its label and icon
        // afterwards; the text and image views must therefore already be cached by getView.
        windowManager.addView(getView(), getLayoutParams())
        LockScreenCoordinator.isLockScreenRunning.set(true)
        Log.debug(Flow.APP_CONTROL, LockScreenService::class.java, "onCreate: view created")
    }

    /**
     * Inflates the themed overlay into the root from LockScreenViewHelper and stores it in view,
     * caches the PIN, name and icon views, and wires the pad and biometric button.
     */
    private fun getView(): View {
        Log.debug(Flow.APP_CONTROL, LockScreenService::class.java, "Creating lockscreen root view.")
        view = LockScreenViewHelper.getBlockedRootView(applicationContext, this).let { rootView ->
            View.inflate(ContextThemeWrapper(layoutInflater.context, R.style.AppTheme), R.layout.lockscreen_overlay, rootView)
        }

        // Whenever the overlay loses focus it requests focus back, so key input stays on the lock
        // screen.
        view.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                v.requestFocusFromTouch()
                v.requestFocus()
            }
        }
        pinEditText = view.findViewById(R.id.edit_text_lock_screen_pin)
        // The system keyboard stays hidden, so digits come only from the on-screen pad through
        // pressedButton.
        pinEditText.showSoftInputOnFocus = false

        addPadListener(view)
        initBiometricsButton(view)

        textViewAppName = view.findViewById(R.id.text_view_app_name)
        imageViewAppIcon = view.findViewById(R.id.image_view_app_icon)
        return view
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // A START_STICKY restart can deliver a null intent; the empty name that results makes
        // unlockApp skip the relaunch.
        packageToStart = intent?.getStringExtra("PACKAGE_NAME") ?: ""
        val appName = setAppNameAndIcon(applicationContext, packageToStart)


        val protectionNotification = ProtectionNotification(this)
        val notification = protectionNotification.getNotification(
            context = this,
            title = String.format(
                getString(R.string.lockscreen_notification_title),
                appControlPreferences.appName
            ),
            message = getString(R.string.lockscreen_notification_description) + " $appName",
            smallIcon = R.drawable.ic_app_lock
        )
        // LockScreenActivity is started only when the locked package is another app, not this one.
        if (packageToStart != applicationContext.packageName) {
            startLockScreenActivity()
        }
        // startForeground is called only from API 26 on; older versions build the notification but
        // never post it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(1, notification)
        }
        return START_STICKY
    }

    /**
     * NEW_TASK is required for a start from a non-activity context; with CLEAR_TASK, the activity
     * opens in a fresh task and any activities already in it are dropped.
     */
    private fun startLockScreenActivity() {
        val overlayActivityIntent = Intent(applicationContext, LockScreenActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        applicationContext.startActivity(overlayActivityIntent)
    }

    /**
     * Saves the package as the protected one, shows its label plus the suffix string and its icon,
     * and returns the bare label for the notification; a package labelled "Mail" shows "Mail"
     * followed by the suffix and returns "Mail".
     */
    private fun setAppNameAndIcon(context: Context, packageName: String): String {
        appControlPreferences.protectedPackageName = packageName
        var appName = "App"
        val packageManager: PackageManager = context.getPackageManager()
        val applicationInfo: AndroidPackageManager = AndroidPackageManager(packageManager)

        var appIcon = ContextCompat.getDrawable(context, R.drawable.ic_app_lock)

        // If the label lookup throws, "App" and the lock drawable stay; if only the icon lookup
        // throws, the real label is kept with the lock drawable.
        try {
            appName = applicationInfo.getApplicationLabel(packageName)
            appIcon = applicationInfo.getApplicationIcon(packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            Log.error(Flow.APP_CONTROL, LockScreenService::class.java, "Could not find icon or app name for protected app.")
        }

        val finalAppName = appName + context.resources.getString(R.string.protected_by_gdata)
        textViewAppName.text = finalAppName
        imageViewAppIcon.setImageDrawable(appIcon)
        return appName
    }

    /**
     * Rebuilds the overlay so that it picks up the new configuration's resources: the old view is
     * detached first, then a new one is built, refilled with the locked app's label and icon, and
     * attached again. Digits typed before the change are lost, because pinEditText now points to
     * the new field.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        windowManager.removeViewImmediate(view)

        view = getView()
        textViewAppName = view.findViewById(R.id.text_view_app_name)
        imageViewAppIcon = view.findViewById(R.id.image_view_app_icon)
        setAppNameAndIcon(applicationContext, packageToStart)
        addPadListener(view)
        initBiometricsButton(view)

        windowManager.addView(view, getLayoutParams())
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Shows the button only when biometrics are switched on in preferences and the device can
     * authenticate; otherwise it is GONE. A click disables the button before the dialog starts, so
     * a second tap cannot launch it twice.
     */
    private fun initBiometricsButton(view: View?) {
        val biometricsButton: AppCompatImageButton? = view?.findViewById(R.id.image_button_biometric)
        if (appControlPreferences.isBiometricsEnabled && isBiometricsEnrolled()) {
            biometricsButton?.visibility = View.VISIBLE
            biometricsButton?.setOnClickListener {
                biometricsButton.isEnabled = false
                showBiometricsDialog()
            }
        } else {
            biometricsButton?.visibility = View.GONE
        }
    }

    /**
     * BIOMETRIC_WEAK accepts class 2 or stronger biometrics; any other result, such as no hardware
     * or nothing enrolled, yields false.
     */
    private fun isBiometricsEnrolled(): Boolean {
        return BiometricManager.from(this).canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
    }

    private fun addPadListener(view: View?) {
        view?.findViewById<MaterialButton>(R.id.button_1)?.setOnClickListener { pressedButton(view, "1") }
        view?.findViewById<MaterialButton>(R.id.button_2)?.setOnClickListener { pressedButton(view, "2") }
        view?.findViewById<MaterialButton>(R.id.button_3)?.setOnClickListener { pressedButton(view, "3") }
        view?.findViewById<MaterialButton>(R.id.button_4)?.setOnClickListener { pressedButton(view, "4") }
        view?.findViewById<MaterialButton>(R.id.button_5)?.setOnClickListener { pressedButton(view, "5") }
        view?.findViewById<MaterialButton>(R.id.button_6)?.setOnClickListener { pressedButton(view, "6") }
        view?.findViewById<MaterialButton>(R.id.button_7)?.setOnClickListener { pressedButton(view, "7") }
        view?.findViewById<MaterialButton>(R.id.button_8)?.setOnClickListener { pressedButton(view, "8") }
        view?.findViewById<MaterialButton>(R.id.button_9)?.setOnClickListener { pressedButton(view, "9") }
        view?.findViewById<MaterialButton>(R.id.button_0)?.setOnClickListener { pressedButton(view, "0") }
        view?.findViewById<MaterialButton>(R.id.button_enter)?.setOnClickListener { checkEnteredPin(view) }
        view?.findViewById<MaterialButton>(R.id.button_forgot_password)?.setOnClickListener { showSecurityQuestionDialog() }
    }

    /**
     * Leaving for recovery counts as an unauthorized attempt. The recovery activity is posted for
     * 300 ms later with the locked package under EXTRA_KEY_PACKAGE_NAME, so it starts before the
     * 500 ms stopSelf from removeLockScreen.
     */
    private fun showSecurityQuestionDialog() {
        removeLockScreen(true)
        LockScreenCoordinator.isRecoveryRunning.set(true)
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            val passwordRecoveryActivityIntent: Intent = Intent(applicationContext, PasswordRecoveryActivity::class.java)
            passwordRecoveryActivityIntent.putExtra("EXTRA_KEY_PACKAGE_NAME", packageToStart)
            passwordRecoveryActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            applicationContext.startActivity(passwordRecoveryActivityIntent)
        }, 300)

    }

    /**
     * Unlike recovery, this path does not count an attempt. The activity start is posted 300 ms
     * ahead and removeLockScreen runs at once, so the launch still comes before the service stops
     * at 500 ms.
     */
    private fun showBiometricsDialog() {
        Log.debug(Flow.APP_CONTROL, LockScreenService::class.java, "Starting to show biometrics dialog.")
        LockScreenCoordinator.isRecoveryRunning.set(true)
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            val biometricsActivityIntent = Intent(applicationContext, BiometricsActivity::class.java)
            biometricsActivityIntent.putExtra("package_to_open", packageToStart)
            biometricsActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            applicationContext.startActivity(biometricsActivityIntent)
        }, 300)
        removeLockScreen(false)
    }

    /**
     * Compares the field text with the stored PIN as strings. A match unlocks the app; a mismatch
     * locks the pad and clears the field. No count of wrong PINs is kept here.
     */
    private fun checkEnteredPin(view: View?) {
        val enteredPin = pinEditText.text.toString()
        val correctPin = securePreferences.getAppLockScreenPin()
        if (enteredPin == correctPin) {
            unlockApp()
        } else {
            // Set before the timer is posted, so digit presses are ignored at once.
            pinPadDisabled = true
            disablePasswordEditTextAfterWrongAttempt(view)
            view?.findViewById<EditText>(R.id.edit_text_lock_screen_pin)?.text?.clear()
        }
    }

    /**
     * Records the unlock through the DAO, blocking the calling thread until the call returns, and
     * skips this step if the database instance is null. It then relaunches the locked app unless
     * the name is empty or is this app, and closes the overlay without counting an attempt.
     */
    private fun unlockApp() {
        val database = AppControlDataBase.getInstance(applicationContext)
        runBlocking {
            database?.protectedAppsDao()?.updateProtectedAppUnlock(packageToStart)
        }
        if (packageToStart.isNotEmpty()) {
            if (packageToStart != applicationContext.packageName) {
                val packageManager: PackageManager = applicationContext.packageManager
                // getLaunchIntentForPackage returns null for a package with no launcher activity,
                // and then nothing is started.
                val appLaunchIntent: Intent? = packageManager.getLaunchIntentForPackage(packageToStart)
                appLaunchIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                appLaunchIntent?.let { startActivity(it) }
            }
        }
        removeLockScreen(false)
    }

    /**
     * Disables the pad and the PIN field and shows the error text, then after 3000 ms enables them
     * again, clears pinPadDisabled and turns the error display off.
     */
    private fun disablePasswordEditTextAfterWrongAttempt(view: View?) {
        val pinCodeEditText = view?.findViewById<EditText>(R.id.edit_text_lock_screen_pin)

        setNumberPadEnabled(view, false)
        pinCodeEditText?.isEnabled = false
        val inputLayout: TextInputLayout? = view?.findViewById(R.id.text_input_layout_lock_screen_pin)
        inputLayout?.error = getString(R.string.lock_screen_error_message)

        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            setNumberPadEnabled(view, true)
            pinPadDisabled = false
            pinCodeEditText?.isEnabled = true
            inputLayout?.isErrorEnabled = false
        }, 3000)
    }

    /**
     * Covers enter and forgot-password as well as the ten digits, so neither can be used during
     * the lockout.
     */
    private fun setNumberPadEnabled(view: View?, enabled: Boolean) {
        view?.findViewById<MaterialButton>(R.id.button_1)?.isEnabled = enabled
        view?.findViewById<MaterialButton>(R.id.button_2)?.isEnabled = enabled
        view?.findViewById<MaterialButton>(R.id.button_3)?.isEnabled = enabled
        view?.findViewById<MaterialButton>(R.id.button_4)?.isEnabled = enabled
        view?.findViewById<MaterialButton>(R.id.button_5)?.isEnabled = enabled
        view?.findViewById<MaterialButton>(R.id.button_6)?.isEnabled = enabled
        view?.findViewById<MaterialButton>(R.id.button_7)?.isEnabled = enabled
        view?.findViewById<MaterialButton>(R.id.button_8)?.isEnabled = enabled
        view?.findViewById<MaterialButton>(R.id.button_9)?.isEnabled = enabled
        view?.findViewById<MaterialButton>(R.id.button_0)?.isEnabled = enabled
        view?.findViewById<MaterialButton>(R.id.button_enter)?.isEnabled = enabled
        view?.findViewById<MaterialButton>(R.id.button_forgot_password)?.isEnabled = enabled
    }

    /**
     * Finds the PIN field inside the given view instead of using the cached pinEditText, then
     * appends the digit unless a wrong PIN has locked the pad.
     */
    private fun pressedButton(view: View?, number: String) {
        if (!pinPadDisabled) {
            view?.let {
                val pinEditText: EditText? = it.findViewById(R.id.edit_text_lock_screen_pin)
                pinEditText?.text?.append(number)
            }
        }
    }

    /**
     * Uses the default incrementAttempt = true, so removal from outside counts as an unauthorized
     * attempt.
     */
    override fun removeOverdrawScreen() {
        removeLockScreen()
    }

    /**
     * Clears the running flag at once and, if asked, counts one attempt per instance, then stops
     * the service 500 ms later; the overlay itself is detached only in onDestroy.
     */
    private fun removeLockScreen(incrementAttempt: Boolean = true) {
        LockScreenCoordinator.isLockScreenRunning
            .set(false)
        if (incrementAttempt && !isNavigationButtonAlreadyPressed) {
            incrementUnauthorizedAccessAttempt()
            isNavigationButtonAlreadyPressed = true
        }
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            Log.debug(Flow.APP_CONTROL, LockScreenService::class.java, "Stopping Lockscreen service.")
            stopSelf()
        }, 500)
    }

    /**
     * Reads, increments and stores the preference counter: a stored 2 becomes 3, and 3 is logged.
     */
    private fun incrementUnauthorizedAccessAttempt() {
        var attempt = appControlPreferences.unauthorizedLockScreenAttempts
        appControlPreferences.unauthorizedLockScreenAttempts = ++attempt
        Log.error(Flow.APP_CONTROL, LockScreenService::class.java, "Unauthorized access detected: $attempt")
    }

    /**
     * Builds a full-screen, translucent window that dims what is behind it, anchored at the
     * top-left. Without FLAG_NOT_FOCUSABLE the window takes touches and key focus, and
     * SCREEN_ORIENTATION_SENSOR lets it rotate, which triggers onConfigurationChanged.
     */
    private fun getLayoutParams(): WindowManager.LayoutParams {
        // 2038: TYPE_APPLICATION_OVERLAY, used from API level 26 on
        // 2003: TYPE_SYSTEM_ALERT, used below API level 26
        val LAYOUT_FLAG = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }

        val topLayer = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            LAYOUT_FLAG,
            WindowManager.LayoutParams.FLAG_DIM_BEHIND,
            PixelFormat.TRANSLUCENT
        )
        topLayer.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        topLayer.gravity = Gravity.TOP or Gravity.START
        topLayer.x = 0
        topLayer.y = 0
        return topLayer
    }

    override fun onDestroy() {
        // Detaches the overlay synchronously; view must still be the attached instance, which
        // onConfigurationChanged keeps true.
        windowManager.removeViewImmediate(view)
        super.onDestroy()
    }
}
