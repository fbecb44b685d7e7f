/*
 * Shows a full-screen PIN pad over other apps until the entered PIN matches the one in
 * SecurePreferences, then clears the lock flag and finishes its task. onCreate builds the
 * preferences, inflates the layout, wires the edge strips and keypad, and sets
 * LockScreenCoordinator.isDeviceLockScreenRunning to true. unlockDevice and onDestroy set that
 * flag back to false, and DeviceLockServiceStarter reads it to avoid launching a second instance.
 * While the lock stays enabled, leaving the activity, touching an edge strip or pressing any key
 * calls turnOffScreen, which locks the device through DevicePolicyManager.
 */
package de.melteza.mobilesecurity.business.devicelock

import android.annotation.SuppressLint
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.os.PowerManager
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import de.melteza.lockscreen.LockScreenCoordinator
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences
import de.melteza.mobilesecurity.databinding.DeviceLockScreenLayoutBinding
import de.melteza.mobilesecuritybusiness.R

@SuppressLint("ClickableViewAccessibility")
class DeviceLockScreenActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate, and later code reaches it through safe calls, so handlers that run
     * without a view do nothing.
     */
    private var binding: DeviceLockScreenLayoutBinding? = null
    /**
     * These lateinit fields are set only by the one-argument onCreate, so onPause and
     * onEnterClicked depend on it having run first.
     */
    lateinit var securePreferences: SecurePreferences
    lateinit var businessPreferences: BusinessPreferences
    lateinit var corePreferences: CorePreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView, because window features can only be requested
        // before content is added.
        activateNoTitleFeature()
        businessPreferences = BusinessPreferences(applicationContext)
        corePreferences = CorePreferences(applicationContext)
        securePreferences = SecurePreferences.getInstance(applicationContext)
        binding = DeviceLockScreenLayoutBinding.inflate(layoutInflater, null, false)
        setContentView(binding!!.root)
        addNotificationBarProtection()
        initView()
        // This is set only after the view is fully wired, and DeviceLockServiceStarter reads it to
        // skip starting another instance.
        LockScreenCoordinator.isDeviceLockScreenRunning.set(true)
        // keyguard window type
        window.setType(2004)
        Log.debug(Flow.MDM, DeviceLockScreenActivity::class.java, "onCreate: view created")
    }

    /**
     * The superclass call delegates to the one-argument onCreate, where the view setup happens;
     * this override only marks the screen as running.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        LockScreenCoordinator.isDeviceLockScreenRunning.set(true)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplying the flags on every focus gain restores full screen after anything that
        // briefly took focus.
        if(hasFocus){
            configureWindow()
        }
    }

    private fun configureWindow(){

        // API 26 and later use TYPE_APPLICATION_OVERLAY, because TYPE_SYSTEM_ALERT is deprecated
        // for apps from that level on.
        val oreoParams = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        }else{
            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }

        window.setFlags(oreoParams or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // With plain IMMERSIVE, a swipe brings the bars back and clears these flags, so they stay
        // off until onWindowFocusChanged sets them again.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    private fun activateNoTitleFeature() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    private fun addNotificationBarProtection() {
        // The strips consume touches by returning true, so a drag starting at the top or bottom
        // edge locks the screen instead of reaching the system bars.
        binding?.topBarProtection?.setOnTouchListener {
            _, _ ->
            turnOffScreen(applicationContext)
            true
        }

        binding?.bottomBarProtection?.setOnTouchListener {
            _, _ ->
            turnOffScreen(applicationContext)
            true
        }
    }

    private fun turnOffScreen(context: Context) {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // The device is locked only while the screen is on, so a device that is already off is not
        // locked a second time.
        if (pm.isInteractive) {
            val devicePolicyManager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
            try {
                devicePolicyManager.lockNow()
            } catch (securityException: SecurityException) {
                Log.error(
                    Flow.MDM,
                    DeviceLockScreenActivity::class.java,
                    "Device admin permission is not available ${securityException.message}",
                    securityException
                )
            }
        }
    }

    private fun initView() {
        binding?.button0?.setOnClickListener { appendText("0") }
        binding?.button1?.setOnClickListener { appendText("1") }
        binding?.button2?.setOnClickListener { appendText("2") }
        binding?.button3?.setOnClickListener { appendText("3") }
        binding?.button4?.setOnClickListener { appendText("4") }
        binding?.button5?.setOnClickListener { appendText("5") }
        binding?.button6?.setOnClickListener { appendText("6") }
        binding?.button7?.setOnClickListener { appendText("7") }
        binding?.button8?.setOnClickListener { appendText("8") }
        binding?.button9?.setOnClickListener { appendText("9") }
        // The soft keyboard is suppressed, so digits come only from the on-screen buttons, and the
        // visible cursor shows where input lands.
        binding?.editTextLockScreenPin?.showSoftInputOnFocus = false
        binding?.editTextLockScreenPin?.isCursorVisible = true
        binding?.buttonEnter?.setOnClickListener { onEnterClicked() }
    }

    private fun onEnterClicked(){
        val inputPin = binding?.editTextLockScreenPin?.text.toString()
        // This is an exact string match, so with a stored PIN of "1234", the entry "01234" fails.
        if(securePreferences.getMmsDeviceLockPin() == inputPin){
            resetTextField()
            unlockDevice()
        }else{
            // A wrong PIN clears the field and shows the error, and any number of retries is
            // allowed.
            handleError(getString(R.string.device_lock_wrong_pin_error))
        }
    }

    private fun unlockDevice(){
        Log.debug(Flow.MDM,DeviceLockScreenActivity::class.java,"Unlocking device. Set Device Lockscreen running to false.")
        // The flag is cleared before finishing, so the onPause that finishAndRemoveTask triggers
        // sees false and does not turn the screen off.
        securePreferences.setMmsDeviceLockEnabled(false)
        LockScreenCoordinator.isDeviceLockScreenRunning.set(false)
        finishAndRemoveTask()
    }

    private fun resetTextField(){
        // Only the error text is cleared here, and the typed digits stay until the activity is
        // gone.
        binding?.textInputLayoutLockScreenPin?.error = null
    }

    private fun handleError(errorMessage: String){
        binding?.textInputLayoutLockScreenPin?.error = errorMessage
        binding?.editTextLockScreenPin?.text?.clear()
    }

    private fun appendText(value: String) {
        binding?.editTextLockScreenPin?.text?.append(value)
    }

    override fun onPause() {
        Log.debug(Flow.MDM,DeviceLockScreenActivity::class.java,"Activity onPause triggered!")
        // A null value skips everything; true means the user left while still locked, so the
        // activity closes and the device locks.
        securePreferences.isMmsDeviceLockEnabled()?.let { isEnabled ->
            if (isEnabled) {
                // Finishing leads to onDestroy, which resets the running flag so a later start is
                // not skipped.
                finishAndRemoveTask()
                val context = applicationContext
                turnOffScreen(context)
            }
        }
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.debug(Flow.MDM,DeviceLockScreenActivity::class.java,"Destroying Device Lockscreen. Set running to false!")
        // Resetting here covers teardown on any path, not only a successful unlock.
        LockScreenCoordinator.isDeviceLockScreenRunning.set(false)
    }

    /**
     * Every key delivered to the activity is consumed and turns the screen off, and onKeyUp also
     * consumes keys so no default handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        turnOffScreen(applicationContext)
        return true
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return true
    }
}
