/*
 * A debug screen for the business build that inflates a view binding and then wires a reset
 * button, a scan-start button and a root-detection panel. The root panel shows RootBeer's overall
 * verdict, and tapping it toggles a list built by calling RootBeer's public boolean methods
 * through reflection. The scan button reads the stored scan type and starts a one-time ScanWorker.
 * The reset button builds a BusinessPushNotificationHandler from freshly created collaborators and
 * calls unregisterDevice on it. The binding exists only between onCreateView and onDestroyView, so
 * every access to it goes through safe calls.
 */
package de.melteza.mobilesecurity.debugmode

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar
import com.scottyab.rootbeer.RootBeer

import de.melteza.antitheft.lockscreen.deviceadmin.DeviceAdminHandler
import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.business.devicelock.DeviceLockServiceStarter
import de.melteza.mobilesecurity.business.mdm.MdmRepository
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences
import de.melteza.mobilesecurity.databinding.FragmentDebugFlavorBinding
import de.melteza.mobilesecurity.firebase.BusinessPushNotificationHandler
import de.melteza.mobilesecurity.mdm.MdmWorkerStarter
import de.melteza.mobilesecurity.reports.MdmApiHandler
import de.melteza.mobilesecurity.scan.RemoteInfectionHandler
import de.melteza.mobilesecurity.scan.ScanPreferences
import de.melteza.mobilesecurity.scan.worker.ScanWorker
import de.melteza.mobilesecuritybusiness.R

import java.lang.reflect.Modifier

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Debug fragment for business.
 */
class FlavorDebugFragment : Fragment() {

    companion object {
        /**
         * Creates a new instance of the debug fragment.
         *
         * @return new debug fragment
         */
        fun newInstance(): Fragment = FlavorDebugFragment()

        /**
         * Determines if this debug fragment should be shown.
         *
         * @return always true
         */
        fun shouldShow(): Boolean = true
    }

    /**
     * Nullable because the fragment can outlive its view: it is set in onCreateView and cleared in
     * onDestroyView.
     */
    private var binding: FragmentDebugFlavorBinding? = null

    /**
     * Lazy and backed by requireContext, so the first read must happen while the fragment is
     * attached. In the shown code it is read only inside the reset click handler.
     */
    private val activityManager: ActivityManager by lazy {
        requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    }

    private val businessPreferences by lazy { BusinessPreferences(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDebugFlavorBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Dropping the reference before super keeps the destroyed view hierarchy from being held
        // by the fragment.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These calls run after inflation because each one reads views from the binding that
        // onCreateView just set.
        setupResetAppButton()
        setupScanStartButton()
        setupRootDetectionView()
    }

    @SuppressLint("SetTextI18n")
    private fun setupRootDetectionView() {
        val rootBeer = RootBeer(requireContext())

        // The if expression does two things: each branch sets the text color as a side effect, and
        // the branch's last string becomes the label text.
        binding?.tvRootedState?.text = if (rootBeer.isRooted) {
            binding?.tvRootedState?.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.error)
            )
            "Overall: rooted"
        } else {
            binding?.tvRootedState?.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.success)
            )
            "Overall: not rooted"
        }
        // Each tap flips the detail list between VISIBLE and GONE, so its starting state comes
        // from the layout.
        binding?.tvRootedState?.setOnClickListener {
            if (binding?.llDetailedRootState?.visibility == View.VISIBLE) {
                binding?.llDetailedRootState?.visibility = View.GONE
            } else {
                binding?.llDetailedRootState?.visibility = View.VISIBLE
            }
        }
        // This fills the detail list once for each view creation. Every onViewCreated has a new
        // binding, so rows from an earlier view never pile up.
        setDetailedRootedState()
    }

    /**
     * Runs every public boolean check of RootBeer via reflection and lists each result.
     */
    @SuppressLint("SetTextI18n")
    private fun setDetailedRootedState() {
        val rootBeer = RootBeer(requireContext())
        // getMethods returns public members, including inherited ones, in no set order. The name
        // test on the return type is case-insensitive, so it matches both the primitive boolean
        // and java.lang.Boolean.
        RootBeer::class.java.methods.forEach {
            if (it.returnType.name.contains("boolean", true)) {
                if (Modifier.isPublic(it.modifiers)) {
                    // Any method whose name contains "nativelibrary", in any case, is skipped and
                    // gets no row.
                    if (!it.name.contains("nativelibrary", true)) {
                        Log.debug(Flow.TEST, FlavorDebugFragment::class.java, "Members${it.name}")
                        try {
                            // The method is invoked with no arguments. A matching method that
                            // needs parameters throws here and goes to the catch, so only
                            // no-argument checks produce rows.
                            val result = it.invoke(rootBeer) as Boolean
                            val textView = TextView(requireContext())
                            if (result) {
                                textView.text = it.name + " - rooted"
                                textView.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.error
                                    )
                                )
                            } else {
                                textView.text = it.name + " - not rooted"
                                textView.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.success
                                    )
                                )
                            }
                            // One TextView is appended per successful check, in the order
                            // getMethods returned the methods.
                            binding?.llDetailedRootState?.addView(textView)
                        } catch (e: Exception) {
                            // A failed check is only logged, and the list simply has no row for
                            // it.
                            Log.error(
                                Flow.TEST,
                                FlavorDebugFragment::class.java,
                                "Reflection error for rooted check: ${e.message}"
                            )
                        }
                    }
                }
            }
        }
    }

    private fun setupScanStartButton() {
        binding?.btnScanStart?.setOnClickListener {
            // The scan type is read at click time, so the currently stored preference is always
            // used.
            val scanType = ScanPreferences(requireContext()).getScanType()
            ScanWorker.startOneTimeWorkRequest(context, scanType)
            Snackbar.make(it, "Started scan: ${scanType.name}", Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun setupResetAppButton() {
        binding?.btnDebugBusinessResetApp?.setOnClickListener {
            Log.info(Flow.TEST, FlavorDebugFragment::class.java, "Resetting app on command")
            val preferences = BusinessPreferences(requireContext())
            val encryptedPreferences = SecurePreferences.getInstance(requireContext())

            val devicePolicyManager =
                requireContext().getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
            val adminHandler = DeviceAdminHandler()
            val antiTheftPreferences = AntiTheftPreferences(requireContext())
            val mdmRepository = MdmRepository(preferences)
            // A new scope on the Default dispatcher is created on every click. Nothing in this
            // fragment cancels it.
            val coroutineScope = CoroutineScope(Dispatchers.Default)

            val mdmApiHandler =
                MdmApiHandler(mdmRepository, coroutineScope, encryptedPreferences)
            val mdmWorkerStarter = MdmWorkerStarter(requireContext())
            val deviceLockServiceStarter = DeviceLockServiceStarter(requireContext())
            val remoteInfectionHandler = RemoteInfectionHandler(requireContext())
            val businessPushNotificationHandler = BusinessPushNotificationHandler(
                requireContext(),
                activityManager,
                devicePolicyManager,
                adminHandler,
                antiTheftPreferences,
                mdmApiHandler,
                mdmWorkerStarter,
                deviceLockServiceStarter,
                remoteInfectionHandler
            )
            // All the objects built above exist only to construct this handler for this single
            // call.
            businessPushNotificationHandler.unregisterDevice()
        }
    }
}
