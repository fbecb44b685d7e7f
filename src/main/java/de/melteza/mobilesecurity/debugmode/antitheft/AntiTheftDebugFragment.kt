/*
 * A debug screen for inspecting and changing anti-theft settings and for firing anti-theft events
 * by hand. onCreateView inflates the view binding, fills its fields from the preference stores and
 * wires each button to a private trigger method. onResume refreshes the action center URL field,
 * and onDestroyView clears the binding, so later view access goes through binding?. and is skipped
 * once the view is gone. The preference helpers are built lazily with requireContext(), so they
 * must first be touched while the fragment is attached. The trigger methods build intents or
 * stored values themselves and call the handlers directly instead of waiting for system events.
 */
package de.melteza.mobilesecurity.debugmode.antitheft

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import de.melteza.antitheft.actioncenter.feedback.ActionCenterEventFeedbackSender
import de.melteza.antitheft.actioncenter.location.AntiTheftLocator
import de.melteza.antitheft.findmydevice.locatelowbattery.LocateOnLowBatteryReceiver
import de.melteza.antitheft.lockscreen.LockScreen
import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.antitheft.theftprevention.simcardprotection.SimCardHandler
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecurity.business.devicelock.DeviceLockServiceStarter
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences
import de.melteza.mobilesecurity.databinding.FragmentDebugAntiTheftBinding
import de.melteza.mobilesecurity.permission.OverdrawPermissionChecker
import de.melteza.mobilesecuritybusiness.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AntiTheftDebugFragment : Fragment() {

    companion object {
        /**
         * Attaches an empty argument Bundle, so arguments is non-null for a fragment created here.
         */
        fun newInstance(): AntiTheftDebugFragment {
            val fragment = AntiTheftDebugFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    private val securePreferences: SecurePreferences by lazy {
        SecurePreferences.getInstance(requireContext())
    }

    private val corePreferences: CorePreferences by lazy {
        CorePreferences(requireContext())
    }

    private val antiTheftPreferences: AntiTheftPreferences by lazy {
        AntiTheftPreferences(requireContext())
    }

    private val businessPreferences: BusinessPreferences by lazy {
        BusinessPreferences(requireContext())
    }

    private val overdrawPermissionChecker: OverdrawPermissionChecker by lazy {
        OverdrawPermissionChecker(requireContext())
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: FragmentDebugAntiTheftBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDebugAntiTheftBinding.inflate(inflater, container, false)
        // Local copy gives one stable reference for the setup below and for the returned root
        // view.
        val binding = this.binding
        binding?.let { viewBinding ->
            val url = viewBinding.editTextAcUrl
            viewBinding.btnChangeAcUrl.setOnClickListener {
                // Empty input is ignored: nothing is stored and no snackbar is shown.
                if (url != null && url.text?.isNotEmpty() == true) {
                    val newURL = url.text.toString()
                    corePreferences.setActionCenterURL(newURL)
                    showSnackbar(getString(R.string.debug_snackbar_url) + newURL)
                }
            }

            // Filled once when the view is created; deleteFirebaseToken clears and later refills
            // these two fields.
            viewBinding.editTextPushSenderId.setText(antiTheftPreferences.getFireBaseSenderId())
            viewBinding.editTextPushToken.setText(securePreferences.getFirebaseToken())

            viewBinding.buttonDeleteFbToken.setOnClickListener {
                deleteFirebaseToken()
            }

            viewBinding.cbLowBatteryInterval.isChecked = antiTheftPreferences.isShortLocateOnLowBatteryInterval()

            viewBinding.btnTriggerDeviceLockScreen.setOnClickListener {
                triggerLockScreen()
            }

            viewBinding.btnTriggerSimCardProtection.setOnClickListener {
                triggerSimCardProtection()
            }

            viewBinding.btnSimulateLowBattery.setOnClickListener {
                triggerLowBatteryEvent()
            }

            // Attached after isChecked is set above, so restoring the stored state does not write
            // it back to the preferences.
            viewBinding.cbLowBatteryInterval.setOnCheckedChangeListener { _, b ->
                setShorterLowBatteryInterval(b)
            }
        }
        return binding?.root
    }

    private fun deleteFirebaseToken() {
        // Taken before the asynchronous call because the completion callback may run after the
        // fragment is detached, when requireContext() would throw.
        val appContext = requireContext().applicationContext
        FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener {
            // showSnackbar uses requireView(), which throws once the view is destroyed.
            if (view != null) {
                showSnackbar("Firebase token deleted, waiting for 10 sec for new tokens")
            }
            // Deletes and reinitialises the default FirebaseApp, then blanks both fields until new
            // values can be read.
            FirebaseApp.getInstance().delete()
            FirebaseApp.initializeApp(appContext)
            binding?.editTextPushSenderId?.setText("")
            binding?.editTextPushToken?.setText("")
            // lifecycleScope cancels the 10-second wait if the fragment is destroyed, and
            // binding?. skips the refill if only the view is gone.
            lifecycleScope.launch(Dispatchers.IO) {
                delay(TimeUnit.SECONDS.toMillis(10))
                // Views may only be touched on the main thread
                withContext(Dispatchers.Main) {
                    binding?.editTextPushSenderId?.setText(antiTheftPreferences.getFireBaseSenderId())
                    binding?.editTextPushToken?.setText(securePreferences.getFirebaseToken())
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume, so a URL changed elsewhere is shown when the screen returns.
        binding?.editTextAcUrl?.setText(corePreferences.getActionCenterURL())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun showSnackbar(text: String) {
        Snackbar.make(requireView(), text, Snackbar.LENGTH_LONG).show()
    }

    private fun triggerLockScreen() {
        // Without the overdraw permission no lock activity is started; the enabled flag and the
        // fixed PIN are stored first so the lock activity can read them.
        if (overdrawPermissionChecker.isOverdrawPermissionGranted) {
            securePreferences.setMmsDeviceLockEnabled(true)
            securePreferences.setMmsDeviceLockPin("1337")
            DeviceLockServiceStarter(requireContext()).startDeviceLockActivity(null)
        } else {
            showSnackbar("Overdraw permission is not granted!")
        }
    }

    private fun triggerSimCardProtection() {
        // The intent carries only an "ss" extra; together with the two stored serial values it is
        // passed to handleSimCardChangeEvent, along with a new LockScreen, feedback sender and a
        // locator built on the system LocationManager.
        val intent = Intent()
        intent.putExtra("ss", "")

        securePreferences.setSimSerial("randomSerial")
        securePreferences.setSimSerialTwo("secondRandomSerial")

        val simCardChecker = SimCardHandler(LockScreen(), ActionCenterEventFeedbackSender())

        simCardChecker.handleSimCardChangeEvent(
                requireContext(), intent, antiTheftPreferences,
                securePreferences,
                AntiTheftLocator(antiTheftPreferences, requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager))
    }

    private fun triggerLowBatteryEvent() {
        // The intent is handed straight to LocateOnLowBatteryReceiver.onReceive instead of being
        // broadcast; the action center connection is checked first, so the snackbar names the
        // first failed condition.
        val batteryRVIntent = Intent()
        batteryRVIntent.action = Intent.ACTION_BATTERY_LOW

        if (antiTheftPreferences.isDeviceConnectedToActionCenter()) {
            if (antiTheftPreferences.isBatteryLocationActivated()) {
                LocateOnLowBatteryReceiver().onReceive(requireContext(), batteryRVIntent)
            } else {
                showSnackbar("Locate on low battery is not activated!")
            }
        } else {
            showSnackbar("Device is not connected to ActionCenter!")
        }
    }

    /**
     * Persists the checkbox state so that isShortLocateOnLowBatteryInterval returns it the next
     * time the view is created.
     */
    private fun setShorterLowBatteryInterval(b: Boolean) {
        antiTheftPreferences.setShortLocateOnLowBatteryInterval(b)
    }
}
