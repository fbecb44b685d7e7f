/*
 * Shows the business dashboard's scan button and passes clicks, lifecycle events and permission
 * results to a presenter built in onCreate. In return it implements the view callbacks the
 * presenter uses to drive the button's progress, text and enabled state. The fragment owns the
 * connection to the scan service: bindService creates it once, then starts and binds the service,
 * and the interactor built from the bound service goes to the presenter. onDestroy unbinds it. The
 * preferences are created in onCreate, so onCreateView and the click handler rely on onCreate
 * having run first.
 */
package de.melteza.mobilesecurity.dashboard.view

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.work.WorkManager
import dagger.android.support.DaggerFragment
import de.melteza.androidscan.GDataScanService
import de.melteza.androidscan.ScanParameter
import de.melteza.mobile.debug.DebugPackage
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences
import de.melteza.mobilesecurity.dashboard.IScanDashboardView
import de.melteza.mobilesecurity.databinding.FragmentBusinessDashboardBinding
import de.melteza.mobilesecurity.exception.InterfaceListenerException
import de.melteza.mobilesecurity.navigation.FragmentInteractor
import de.melteza.mobilesecurity.permission.PermissionCallback
import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissions
import de.melteza.mobilesecurity.scan.EngineTypeHandler
import de.melteza.mobilesecurity.scan.ScanInteractorFactory
import de.melteza.mobilesecurity.scan.ScanPreferences
import de.melteza.mobilesecurity.scan.results.infection.Infection
import de.melteza.mobilesecuritybusiness.R
import javax.inject.Inject

class BusinessDashboardFragment : DaggerFragment(), IScanDashboardView, PermissionCallback {

    /**
     * Assigned in onCreateView, so every view callback below assumes the view already exists.
     */
    private lateinit var binding: FragmentBusinessDashboardBinding

    /**
     * Built by hand in onCreate rather than injected, which keeps it usable from onCreateView
     * onward.
     */
    lateinit var presenter: IBusinessDashboardPresenter

    private lateinit var corePreferences: CorePreferences
    private lateinit var scanPreferences: ScanPreferences
    private lateinit var businessPreferences: BusinessPreferences
    /**
     * Filled by Dagger through DaggerFragment's injection in onAttach, which comes before the
     * click handler can read it.
     */
    @Inject
    lateinit var securePreferences: SecurePreferences

    /**
     * Stays non-null from the first bindService call until onDestroy, so each later call,
     * including the one on every resume, does nothing.
     */
    private var serviceConnection: ServiceConnection? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        corePreferences = CorePreferences(requireContext())
        // The first-start flag is cleared each time the dashboard is created.
        corePreferences.setFirstAppStart(false)

        scanPreferences = ScanPreferences(requireContext())

        businessPreferences = BusinessPreferences(requireContext())

        presenter = BusinessDashboardScanPresenter(
            corePreferences, businessPreferences, requireContext(), WorkManager.getInstance(
                requireContext()
            ), this
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBusinessDashboardBinding.inflate(inflater, container, false)

        // The same button starts a scan when none is running and offers cancellation while one
        // runs.
        binding.btnScan.setOnClickListener {
            if (presenter.isScanRunning()) {
                presenter.showCancelDialog()
            } else {
                val engineType = EngineTypeHandler().getEngineTypeForScan(
                    corePreferences, securePreferences
                )
                val scanParameter = ScanParameter(
                    engineType,
                    scanPreferences.scanType,
                    "",
                    true
                )

                // The presenter either runs the scan at once or asks this fragment to request scan
                // permissions first.
                presenter.attemptScan(binding.btnScan.context, scanParameter)
            }
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Called on every start; the presenter enqueues the sync only on the first MDM sync while
        // connected.
        presenter.startMdmSyncWorker()
    }

    override fun onResume() {
        super.onResume()
        // The presenter rebinds the service here and registers its result callback again.
        presenter.onResume(
            requireActivity().application,
            DebugPackage.create(requireContext()).isInstalled
        )

        val activity = requireActivity() as AppCompatActivity
        activity.supportActionBar?.setTitle(R.string._app_name)
    }

    override fun onPause() {
        super.onPause()
        // Unregisters the presenter's result callback, so no scan results reach a paused view.
        presenter.onPause()
    }

    override fun onDestroy() {
        // Unbinds with the same connection object that was bound, then clears it so a new fragment
        // instance binds afresh.
        serviceConnection?.let { requireContext().unbindService(it) }
        serviceConnection = null
        super.onDestroy()
    }

    override fun checkPermissions(permissions: FeaturePermissions) {
        // A host activity that does not implement FragmentInteractor makes this throw instead of
        // silently skipping the request.
        when (val activity = requireActivity()) {
            is FragmentInteractor -> activity.requestPermissions(permissions, this)
            else -> throw InterfaceListenerException(requireContext(), FragmentInteractor::class.java)
        }
    }

    override fun scanFinishedInfected(infectionList: List<Infection>) {
        // Passing false stops the progress without the clean state; the host activity then
        // refreshes its own information about the result.
        binding.btnScan.stopProgress(false)

        val activity = requireActivity()
        if (activity is FragmentInteractor) {
            activity.refreshActivityInformation()
        }

    }

    override fun stopProgress(isClean: Boolean) {
        binding.btnScan.stopProgress(isClean)
    }

    override fun scanCanceled() {
        // The scan has ended, so any cancel dialog still showing is closed.
        binding.btnScan.stopProgress(false)
        presenter.dismissCancelDialog()
    }

    override fun updateScanProgress(progress: Float) {
        binding.btnScan.setProgress(progress)
    }

    override fun updateCurrentFileText(currentFileText: String?) {
        binding.btnScan.setText(currentFileText)
    }

    override fun resetScanButton() {
        binding.btnScan.stopProgress(false)
    }

    override fun onPermissionsResult(context: Context?, isGranted: Boolean, requestCode: Int) {
        Log.debug(
            Flow.MDM,
            BusinessDashboardFragment::class.java,
            "onPermissionResult entered"
        )

        // 101 is the request code of the scan permission request
        if (isGranted && requestCode == 101) {
            // Hands control back to the presenter, which starts the scan worker or binds the
            // service first.
            presenter.onScanPermissionsGranted(requireContext())
        }
    }

    override fun showRunningScan(isRunning: Boolean) {
        binding.btnScan.isEnabled = !isRunning
    }

    override fun bindService(service: Class<*>) {
        // Only the first call creates and binds a connection; it is not recreated after a
        // disconnect.
        if (serviceConnection == null) {
            serviceConnection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, iBinder: IBinder?) {
                    // This cast assumes the service returns its LocalBinder; any other binder
                    // throws ClassCastException here.
                    val svc = (iBinder as GDataScanService.LocalBinder).getService()

                    Log.debug(Flow.MDM, BusinessDashboardFragment::class.java, "Connected to G DATA ScanService.")

                    // The presenter registers itself on this interactor and starts any scan that
                    // was waiting for the binding.
                    presenter.onServiceBound(
                        ScanInteractorFactory.createScanInteractor(
                            svc, "key_business_dashboard_fragment_scan_interactor"
                        )
                    )
                }

                override fun onServiceDisconnected(name: ComponentName?) {
                    Log.debug(Flow.MDM, BusinessDashboardFragment::class.java, "Disconnected from G DATA ScanService.")

                    // The presenter drops its interactor and resets the button, but the connection
                    // field stays set, so no rebind is attempted.
                    presenter.onServiceUnbound()
                }
            }

            val intent = Intent(requireContext(), service)
            // Starting the service before binding keeps it alive after unbindService;
            // BIND_AUTO_CREATE creates it if it is not running.
            requireContext().startService(intent)
            requireContext().bindService(intent, serviceConnection!!, Context.BIND_AUTO_CREATE)
        }
    }

    companion object {
        fun newInstance(): Fragment {
            return BusinessDashboardFragment()
        }
    }
}
