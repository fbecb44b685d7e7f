/*
 * Scans a file handed in by URI and then either requests its installation or opens the infection
 * screen. The fragment is the view of SideLoadPresenter. onCreateView builds a ScanParameter and
 * hands it to the presenter, which asks for permissions through the host activity. A grant leads
 * to bindService, and onServiceConnected gives the presenter a scan interactor whose progress and
 * result callbacks come back into this class. sideLoadedFilePath is set before the scan and read
 * afterwards by installation and by the WorkManager cleanup jobs.
 */
package de.melteza.mobilesecurity.scan.sideload.view

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import dagger.android.support.DaggerFragment
import de.melteza.androidscan.EnginePreferences
import de.melteza.androidscan.GDataScanService
import de.melteza.androidscan.IGDataScanService
import de.melteza.androidscan.ScanParameter
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecurity.dashboard.view.CustomDashboardActivity
import de.melteza.mobilesecurity.databinding.FragmentScanSideloadBinding
import de.melteza.mobilesecurity.exception.InterfaceListenerException
import de.melteza.mobilesecurity.flavor.FlavorDecider
import de.melteza.mobilesecurity.navigation.FragmentInteractor
import de.melteza.mobilesecurity.permission.PermissionCallback
import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissions
import de.melteza.mobilesecurity.scan.EngineTypeHandler
import de.melteza.mobilesecurity.scan.ScanInteractorFactory
import de.melteza.mobilesecurity.scan.results.view.ScanResultActivity
import de.melteza.mobilesecurity.scan.sideload.cleaner.CleanerWorker
import de.melteza.mobilesecurity.util.FileUtilities
import de.melteza.mobilesecurity.util.PackageManagerUtilities
import de.melteza.scan.ScanType
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SideLoadFragment : DaggerFragment(), ISideLoadView, PermissionCallback {

    /**
     * Lazy because requireContext only works once the fragment is attached; it is first read in
     * getScanParameter, which runs after onAttach.
     */
    private val corePreferences by lazy { CorePreferences(requireContext()) }

    @Inject
    lateinit var securePreferences: SecurePreferences

    /**
     * Nullable and cleared in onDestroy; progress updates use safe calls, so callbacks arriving
     * after destruction are dropped.
     */
    private var binding: FragmentScanSideloadBinding? = null
    private lateinit var containingActivity: FragmentInteractor
    /**
     * Assigned only in onServiceConnected; reading it before a connection throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scanService: IGDataScanService
    /**
     * Created in bindService; unbindService passes it to Android, so unbindService must only run
     * after bindService has assigned it.
     */
    private lateinit var scanServiceConnection: ServiceConnection
    /**
     * Set as soon as bindService is issued, not when the connection arrives; onDestroy uses it to
     * decide whether to unbind.
     */
    private var serviceBound = false

    /**
     * Empty until getScanParameter runs; installation and both cleanup schedules read the value it
     * holds at that moment.
     */
    private var sideLoadedFilePath = ""
    private var presenter: ISideLoadPresenter = SideLoadPresenter(this)

    companion object {

        private const val INTENT_URI_STRING_KEY = "argIntentUriString"

        // The URI string goes into the arguments so it survives fragment recreation; null is
        // accepted, and onCreateView then starts no scan.
        fun newInstance(intentUriString: String?): SideLoadFragment {
            return SideLoadFragment().apply {
                arguments = Bundle().apply {
                    putString(INTENT_URI_STRING_KEY, intentUriString)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast when the host does not implement FragmentInteractor, because checkPermissions
        // routes every permission request through it.
        if (context is FragmentInteractor) {
            containingActivity = context
        } else throw InterfaceListenerException(context, FragmentInteractor::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentScanSideloadBinding.inflate(inflater, container, false)

        arguments?.also {
            val uriString = it.getString(INTENT_URI_STRING_KEY)

            // A missing or empty string leaves the screen without starting a scan.
            if (!uriString.isNullOrEmpty()) {
                startSideLoadScan(uriString)
            }
        }

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (serviceBound) {
            unbindService()
        }
        binding = null
    }

    /**
     * Only a grant continues the flow; on denial nothing is bound and the screen stays as it is.
     * The request code is not used.
     */
    override fun onPermissionsResult(applicationContext: Context, granted: Boolean, code: Int) {
        if (granted) {
            presenter.onScanPermissionsGranted(applicationContext)
        }
    }

    override fun bindService(serviceClass: Class<*>) {
        // With no activity, nothing is bound and serviceBound stays false.
        activity?.let { ctx ->
            scanServiceConnection = object : ServiceConnection {

                override fun onServiceConnected(name: ComponentName, service: IBinder) {
                    // The cast works only for the service's local binder, which means the service
                    // runs in this process; any other binder throws ClassCastException.
                    scanService = (service as GDataScanService.LocalBinder).service

                    Log.debug(
                        Flow.SCAN,
                        GDataScanService::class.java,
                        "Connected to G DATA ScanService."
                    )
                    // A new interactor is created on every connection; the presenter registers for
                    // its results and starts the scan on it.
                    val scanInteractor =
                        ScanInteractorFactory.createScanInteractor(
                            scanService,
                            "key_side_load_scan_interactor",
                            true
                        )
                    presenter.onServiceBound(ctx.applicationContext, scanInteractor)
                }

                // Android calls this only when the connection is lost unexpectedly, not after
                // unbindService; the presenter then closes the activity.
                override fun onServiceDisconnected(name: ComponentName) {
                    Log.debug(
                        Flow.SCAN,
                        GDataScanService::class.java,
                        "Disconnected from G DATA ScanService."
                    )
                    presenter.onServiceUnbound()
                }
            }

            val serviceIntent = Intent(ctx, serviceClass)
            // Starting as well as binding means that, under Android's rules, the service keeps
            // running after this fragment unbinds until it is stopped.
            ctx.startService(serviceIntent)
            ctx.bindService(serviceIntent, scanServiceConnection, Context.BIND_AUTO_CREATE)
            serviceBound = true
        }
    }

    override fun unbindService() {
        activity?.unbindService(scanServiceConnection)
        serviceBound = false
    }

    override fun checkPermissions(featurePermissions: FeaturePermissions) {
        // Passing this as the callback makes the result come back through onPermissionsResult.
        containingActivity.requestPermissions(featurePermissions, this)
    }

    override fun finishActivity() {
        activity?.finish()
    }

    override fun installSideLoadedApp() {
        context?.let { ctx ->
            if (FileUtilities.inSideLoadDirectory(sideLoadedFilePath)) {
                val workManager = WorkManager.getInstance(ctx)
                // schedule cleanup worker to clean up after installation
                scheduleCleanerWorker(workManager, delayMinutes = 30)
            }

            try {
                // ensure that a content URI for the file is provided
                val contentURI = FileProvider.getUriForFile(
                    ctx,
                    "de.melteza.mobilesecuritybusiness.provider",
                    File(sideLoadedFilePath)
                )
                PackageManagerUtilities.requestInstallation(ctx, Intent(), contentURI)
            } catch (e: Exception) {
                Log.error(
                    Flow.SCAN,
                    SideLoadFragment::class.java,
                    "Failed to create file cause sideLoad path does not exist.",
                    e
                )
            }
        }
    }

    override fun showInfection() {
        context?.let { ctx ->
            val intent = if (FlavorDecider.isBusiness("business")) {
                Intent(ctx, CustomDashboardActivity::class.java)
            } else {
                Intent(ctx, ScanResultActivity::class.java)
            }

            ctx.startActivity(intent)
        }
    }

    override fun scheduleDeleteInstallationCopyWorker() {
        context?.let {
            // Same directory rule as installSideLoadedApp, but with a 2-minute delay because an
            // infected copy is not installed.
            if (FileUtilities.inSideLoadDirectory(sideLoadedFilePath)) {
                val workManager = WorkManager.getInstance(it)
                // schedule cleanup worker to clean up after a threat has been found
                scheduleCleanerWorker(workManager, delayMinutes = 2)
            }
        }
    }

    override fun updateCurrentFileText(currentProgressText: String) {
        binding?.btnScan?.setText(currentProgressText)
    }

    override fun updateScanProgress(stateProgress: Float) {
        binding?.btnScan?.setProgress(stateProgress)
    }

    private fun startSideLoadScan(intentDataString: String) {
        activity?.let {
            val uri = Uri.parse(intentDataString)
            // A string without a scheme, such as a bare path, is ignored and no scan starts.
            if (!TextUtils.isEmpty(uri.scheme)) {
                val scanParameter = getScanParameter(it.applicationContext, uri)
                presenter.attemptScan(it, scanParameter)
            }
        }
    }

    private fun getScanParameter(context: Context, uri: Uri): ScanParameter {
        // When the URI resolves to no real file path, the content is copied into the side-load
        // directory and that copy is scanned instead.
        sideLoadedFilePath = FileUtilities.getUriRealPath(context, uri)
        if (sideLoadedFilePath.isEmpty()) {
            sideLoadedFilePath = FileUtilities.saveFileToSideLoadDirectory(context, uri)
        }
        val scanType = ScanType.SIDE_LOAD_SCAN
        val engineType =
            EngineTypeHandler().getEngineTypeForScan(corePreferences, securePreferences)
        // The preference is inverted: offline fallback is on unless it has been disabled.
        val enableOfflineAsFallback = !EnginePreferences(context).isOfflineAsFallbackDisabled()
        return ScanParameter(engineType, scanType, sideLoadedFilePath, enableOfflineAsFallback)
    }

    private fun scheduleCleanerWorker(workManager: WorkManager, delayMinutes: Int) {
        // For example, delayMinutes = 30 becomes a 30-minute initial delay. The shared tag lets
        // all side-load cleanup jobs be found together.
        val cleanerWorkRequest = OneTimeWorkRequest.Builder(CleanerWorker::class.java)
            .setInputData(getCleanUpData())
            .setInitialDelay(delayMinutes.toLong(), TimeUnit.MINUTES)
            .addTag("TAG_CLEAN_SIDELOAD")
            .build()
        workManager.enqueue(cleanerWorkRequest)

        Log.debug(
            Flow.SCAN,
            SideLoadFragment::class.java,
            "New side loaded apk clean up scheduled for: " +
                "$sideLoadedFilePath with work ID: ${cleanerWorkRequest.id}"
        )
    }

    private fun getCleanUpData(): Data {
        // The path is captured when the job is scheduled, so a later change to sideLoadedFilePath
        // does not affect jobs already queued.
        return Data.Builder().putString(
            "FILE_PATH_TO_CLEAN_UP_SIDELOAD",
            sideLoadedFilePath
        ).build()
    }
}
