/*
 * Shows the security dashboard: a scan button, a two-column grid of status cards and the dialogs
 * for scan cancellation, changelogs, license errors and app updates. The fragment acts as the view
 * for an injected IDashboardPresenter, which decides when each dialog, snackbar or progress update
 * appears. Data reaches the presenter by three paths: a bound scan service delivered through a
 * ServiceConnection, a local broadcast carrying signature-update results, and a shared-preference
 * listener that reports new app updates. Lifecycle callbacks pair these up: the listener lives
 * from onStart to onStop, the receiver from onResume to onPause, and the service is unbound in
 * onDestroy.
 */
package de.melteza.mobilesecurity.dashboard.view

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ExistingWorkPolicy

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar

import dagger.android.support.DaggerFragment

import de.melteza.androidscan.GDataScanService
import de.melteza.androidscan.IGDataScanService
import de.melteza.androidscan.ScanParameter
import de.melteza.antitheft.actioncenter.repository.connection.ActionCenterRepository
import de.melteza.antitheft.history.repository.db.AntiTheftDataBase
import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.mobile.debug.DebugPackage
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.activitylog.appcontrol.AppControlStateCard
import de.melteza.mobilesecurity.activitylog.base.CardViewBase
import de.melteza.mobilesecurity.activitylog.infections.InfectionStateCard
import de.melteza.mobilesecurity.activitylog.licensestate.LicenseStateCard
import de.melteza.mobilesecurity.activitylog.signatureupdatestate.SignatureUpdateStateCard
import de.melteza.mobilesecurity.activitylog.view.ActivityLogAdapter
import de.melteza.mobilesecurity.antitheft.actioncenter.ActionCenterDataHelper
import de.melteza.mobilesecurity.antitheft.actioncenter.UpdateSettingsHandler
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecurity.changelog.ChangelogPojo
import de.melteza.mobilesecurity.changelog.view.ChangelogDialog
import de.melteza.mobilesecurity.exception.InterfaceListenerException
import de.melteza.mobilesecurity.license.LicenseCheckWorker
import de.melteza.mobilesecurity.license.licensetransfer.view.LicenseErrorDialog
import de.melteza.mobilesecurity.navigation.FragmentInteractor
import de.melteza.mobilesecurity.permission.PermissionCallback
import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissions
import de.melteza.mobilesecurity.scan.EngineTypeHandler
import de.melteza.mobilesecurity.scan.ScanInteractorFactory
import de.melteza.mobilesecurity.scan.ScanPreferences
import de.melteza.mobilesecurity.scan.results.infection.Infection
import de.melteza.mobilesecurity.scan.results.view.ScanResultActivity
import de.melteza.mobilesecurity.scan.scanbutton.ScanButton
import de.melteza.mobilesecurity.scan.signatures.SignaturesUpdateResult
import de.melteza.mobilesecurity.update.AppUpdateDialog
import de.melteza.mobilesecuritybusiness.R
import de.melteza.um.signatures.SignatureDb
import de.melteza.um.utils.Preferences
import de.melteza.webprotection.WebProtectionPreferences

import java.util.ArrayList

import javax.inject.Inject

/**
 * The host context must implement FragmentInteractor, because onAttach rejects any other host;
 * both the toolbar title and permission requests go through it.
 */
class DashboardFragment : DaggerFragment(), IDashboardView, PermissionCallback,
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Matches the local broadcasts handled by signaturesUpdateBroadcastReceiver; it is used only
     * while the fragment is resumed.
     */
    @Inject
    lateinit var signaturesUpdateFilter: IntentFilter

    @Inject
    lateinit var dashboardPresenter: IDashboardPresenter

    @Inject
    lateinit var securePreferences: SecurePreferences

    private var scanPreferences: ScanPreferences? = null
    private var fragmentInteractor: FragmentInteractor? = null
    /**
     * Holds the parent passed to onCreateView so that onConfigurationChanged can inflate a new
     * layout into it and snackbars have a view to anchor to; it stays null if no parent was given.
     */
    private var container: ViewGroup? = null
    private var activityLogAdapter: ActivityLogAdapter? = null
    private var preferences: Preferences? = null

    private var corePreferences: CorePreferences? = null

    private var scanButton: ScanButton? = null
    private var serviceConnection: ServiceConnection? = null
    /**
     * Kept so that a configuration change can dismiss and re-show the dialog, and so that
     * scanCanceled can close it.
     */
    private var cancelScanDialog: AlertDialog? = null

    /**
     * Turns the integer extra into an enum by ordinal, so the sender must put
     * SignaturesUpdateResult ordinals in it. For example, 0 maps to the first declared constant,
     * and a value outside the enum's range throws ArrayIndexOutOfBoundsException. Intents without
     * extras or without that key are ignored.
     */
    private val signaturesUpdateBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.extras?.let { bundle ->
                if (intent.hasExtra("SIGNATURES_UPDATE_RESULT")) {
                    val signatureUpdateStatusValue =
                        bundle.getInt("SIGNATURES_UPDATE_RESULT")
                    val signaturesUpdateResult =
                        SignaturesUpdateResult.values()[signatureUpdateStatusValue]
                    dashboardPresenter.onSignaturesUpdateResult(signaturesUpdateResult)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister call in onStop, so update-available changes are only observed
        // while the fragment is started.
        corePreferences?.registerPreferenceChangedListener(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement FragmentInteractor fails right away with
        // InterfaceListenerException, so fragmentInteractor is never a wrong type.
        if (context is FragmentInteractor) {
            fragmentInteractor = context
        } else {
            throw InterfaceListenerException(context, FragmentInteractor::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before corePreferences and preferences are set. That works only because the
        // observer reads preferences later, when the work has finished, and skips the callback if
        // preferences is still null.
        scheduleLicenceCheckWorker()
        val context = requireContext()
        corePreferences = CorePreferences(context)
        preferences = Preferences()
        scanPreferences = ScanPreferences(context)
        // Checks a stored update flag once at creation. Flags set later reach the presenter
        // through onSharedPreferenceChanged.
        if (corePreferences?.isNewUpdateAvailable == true) {
            dashboardPresenter.onAppUpdate(corePreferences)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no parent container, nothing is inflated and null is returned, so the scan button
        // and the stored container both stay unset.
        val view = container?.let {
            inflateFragmentView(inflater, it).also {
                initScanButton(it)
                this.container = container
            }
        }
        return view
    }

    private fun inflateFragmentView(inflater: LayoutInflater, container: ViewGroup): View {
        // Clears any earlier dashboard view from the container. The new view is inflated without
        // attaching, so the caller decides whether to add it; onConfigurationChanged adds it by
        // hand.
        if (container.childCount > 0) {
            container.removeAllViews()
        }
        return inflater.inflate(R.layout.fragment_scan_dashboard, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The card grid is built before the superclass call, so the adapter exists by the time
        // onResume calls updateCards.
        initializeActivityLogs(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        fragmentInteractor?.setToolbarTitle(R.string._app_name)
        dashboardPresenter.onResume(requireActivity().application, DebugPackage.create(requireContext()).isInstalled)
        // Hands the presenter a fixed product key and number; the presenter decides whether there
        // is a changelog to show.
        dashboardPresenter.checkForChangelog("business", 322)

        context?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(signaturesUpdateBroadcastReceiver, signaturesUpdateFilter)
        }

        // Refreshes every card each time the fragment resumes, so states changed in other screens
        // show up again.
        updateCards()
        fragmentInteractor?.refreshActivityInformation()
    }

    /**
     * Rebuilds the dashboard in place: inflateFragmentView empties the stored container, then a
     * fresh view with a new scan button and card adapter is added. Each open changelog,
     * license-error or app-update dialog is removed and shown again from its own arguments, and an
     * open cancel-scan dialog is re-created with the new context.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        container?.let { viewGroup ->
            val view = inflateFragmentView(layoutInflater, viewGroup).also {
                initScanButton(it)
                initializeActivityLogs(it)
            }

            viewGroup.addView(view)
        }

        val fragFragmentManager = requireActivity().supportFragmentManager
        fragFragmentManager.fragments.forEach {
            when (it) {
                is ChangelogDialog -> {
                    fragFragmentManager.beginTransaction().remove(it).commit()
                    // From API 33 (TIRAMISU) the typed getParcelableArrayList overload is used;
                    // older releases need the deprecated untyped call.
                    val messages = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.arguments?.getParcelableArrayList(
                            "CHANGES",
                            ChangelogPojo::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        it.arguments?.getParcelableArrayList("CHANGES")
                    }
                    // A changelog dialog without messages is removed and not shown again.
                    if (!messages.isNullOrEmpty()) {
                        showChangeLogs(messages)
                    }
                }
                is LicenseErrorDialog -> {
                    fragFragmentManager.beginTransaction().remove(it).commit()
                    recreateLicenseDialogByArgs(it.arguments)
                }
                is AppUpdateDialog -> {
                    fragFragmentManager.beginTransaction().remove(it).commit()
                    showAppUpdateDialog()
                }
            }
        }

        if (cancelScanDialog?.isShowing == true) {
            cancelScanDialog?.dismiss()
            showScanCancelledDialog(requireContext())
        }
    }

    /**
     * Only the arguments contain the information for which type of dialog should be shown.
     */
    private fun recreateLicenseDialogByArgs(args: Bundle?) {
        if (args?.getBoolean(
                "CONTACT_SUPPORT", false
            ) == true
        ) {
            showContactSupport()
        } else if (args?.getString("TRANSFER_USERNAME", null) != null) {
            showTransferLicenseDialog()
        } else if (args?.getString("SHOW_MY_GDATA", null) != null) {
            showMyGDataDialog(preferences?.deviceManagementUrl ?: "")
        }
    }

    override fun onPause() {
        super.onPause()
        // Mirrors the registration in onResume, so signature results that arrive while paused are
        // not delivered to this fragment.
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(signaturesUpdateBroadcastReceiver)
    }

    override fun onStop() {
        corePreferences?.unregisterPreferenceChangedListener(this)
        super.onStop()
    }

    /**
     * Tells the presenter to clean up and detach before the service is unbound, so it does not
     * keep using the view once the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        dashboardPresenter.onDestroy()
        dashboardPresenter.detachView()
        unbindService()
    }

    override fun onDetach() {
        super.onDetach()
        fragmentInteractor = null
    }

    private fun initScanButton(dashboardView: View?) {
        // Looks up the button in the newly inflated view, so after a configuration change progress
        // updates go to the new button.
        scanButton = dashboardView?.findViewById(R.id.btn_scan)
        scanButton?.setOnClickListener { toggleScan() }
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        key: String
    ) {
        // Only the update-available key is handled, and only a change to true. A false value, a
        // missing value or a null preferences object are all treated as false.
        if (key == getString(R.string.preference_key_update_available)) {
            val updateAvailable = sharedPreferences?.getBoolean(key, false) ?: false
            if (updateAvailable) {
                dashboardPresenter.onAppUpdate(corePreferences)
            }
        }
    }

    override fun stopProgress(bool: Boolean) {
        scanButton?.stopProgress(bool)
    }

    /**
     * A second tap during a scan does not start a new scan; it asks the user to confirm cancelling
     * the running one. If scanPreferences is null, nothing happens.
     */
    private fun toggleScan() {
        if (dashboardPresenter.isScanRunning()) {
            showScanCancelledDialog(requireContext())
        } else {
            val context = scanButton?.context

            scanPreferences?.let { prefs ->
                val optimizePreferences = EngineTypeHandler().getEngineTypeForScan(
                    corePreferences, securePreferences
                )
                val scanParameter = ScanParameter(
                    optimizePreferences, prefs.scanType,
                    "", true
                )
                dashboardPresenter.attemptScan(context, scanParameter)
            }
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, so the user must choose. OK asks the
     * presenter to cancel the scan, and Cancel only closes the dialog and lets the scan go on.
     * Storing it lets onConfigurationChanged and scanCanceled reach it later.
     */
    private fun showScanCancelledDialog(context: Context) {
        cancelScanDialog = MaterialAlertDialogBuilder(context)
            .setTitle(R.string.scan_finished_dialog_title)
            .setBackground(
            AppCompatResources.getDrawable(context,
            R.drawable.dialog_background)
        )

            .setMessage(R.string.scan_dialog_cancel_scan)
            .setCancelable(false)
            .setPositiveButton(R.string._ok) { _, _ -> dashboardPresenter.cancelScan() }
            .setNegativeButton(R.string._cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun updateCurrentFileText(currentFileText: String) {
        scanButton?.setText(currentFileText)
    }

    override fun scanFinishedInfected(infectionList: List<Infection>) {
        scanButton?.stopProgress(false)
        val intent = Intent(requireContext(), ScanResultActivity::class.java)
        // FLAG_ACTIVITY_NEW_TASK launches the result screen in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        requireActivity().startActivity(intent)
    }

    override fun scanCanceled() {
        scanButton?.stopProgress(false)
        cancelScanDialog?.dismiss()
        showSnackBar(requireContext().getString(R.string.scan_status_canceled))
    }

    /**
     * Returns early when the fragment is not attached. The service is first started and then bound
     * with BIND_AUTO_CREATE. Starting it keeps it running independently of this binding, as far as
     * the platform's started-service rules go.
     */
    override fun bindService(serviceClass: Class<*>) {
        val activity = activity ?: return
        val connection: ServiceConnection = object : ServiceConnection {
            var scanService: IGDataScanService? = null
            override fun onServiceConnected(className: ComponentName, binder: IBinder) {
                // The cast requires that the service returns GDataScanService.LocalBinder; any
                // other binder type throws ClassCastException.
                scanService = (binder as GDataScanService.LocalBinder).service
                Log.debug(
                    Flow.CORE,
                    DashboardFragment::class.java,
                    "Connected to G DATA ScanService."
                )
                scanService?.let {
                    val scanInteractor = ScanInteractorFactory.createScanInteractor(
                        it,
                        "key_b2c_dashboard_scan_interactor"
                    )
                    dashboardPresenter.onServiceBound(scanInteractor)
                }

                // Once the presenter has a scan interactor, the host activity's intent is passed
                // on so that a scan requested by the launching intent can begin.
                val intent = requireActivity().intent
                dashboardPresenter.triggerScanFromIntent(requireContext(), intent)
            }

            override fun onServiceDisconnected(name: ComponentName) {
                Log.debug(
                    Flow.CORE,
                    DashboardFragment::class.java,
                    "Disconnected from G DATA ScanService."
                )
                // Called by the platform when the service connection is lost unexpectedly. The
                // presenter is told so that it stops using the interactor.
                dashboardPresenter.onServiceUnbound()
                scanService = null
            }
        }

        // Start and bind to Service
        serviceConnection = connection
        val intent = Intent(activity, serviceClass)

        activity.startService(intent)
        activity.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    override fun checkPermissions(featurePermissions: FeaturePermissions) {
        fragmentInteractor?.requestPermissions(featurePermissions, this)
    }

    /**
     * Only a granted result with request code 101 is acted on, and it resumes the scan flow.
     * Denials and other codes are ignored here.
     */
    override fun onPermissionsResult(context: Context, granted: Boolean, code: Int) {
        if (granted) {
            when (code) {
                101 -> {
                    dashboardPresenter.onScanPermissionsGranted(context)
                }
            }
        }
    }

    override fun updateScanProgress(progress: Float) {
        scanButton?.setProgress(progress)
    }

    override fun showRunningScan(isRunning: Boolean) {
        // The button is disabled while a scan runs and enabled again when it stops.
        scanButton?.isEnabled = !isRunning
    }

    override fun showChangeLogs(changeLogs: List<ChangelogPojo>) {
        val fragmentManager = requireActivity().supportFragmentManager

        // A list that is already an ArrayList is passed as it is; any other List is copied into
        // one, because newInstance takes an ArrayList.
        val dialog = if (changeLogs is ArrayList<ChangelogPojo>) {
            ChangelogDialog.newInstance(changeLogs)
        } else {
            ChangelogDialog.newInstance(ArrayList(changeLogs))
        }

        dialog.show(
            fragmentManager, "Changelog"
        )
    }

    override fun shownSignatureUpdateResultSnackBar(result: SignaturesUpdateResult) {
        // The when covers every SignaturesUpdateResult constant, so it needs no else branch;
        // adding a constant means adding a message here.
        val message =
            when (result) {
                SignaturesUpdateResult.ERROR_NO_CONNECTION ->
                    getString(R.string.signatures_update_error_no_connection)

                SignaturesUpdateResult.ERROR_UNKNOWN ->
                    getString(R.string.signatures_update_error_unkown)

                SignaturesUpdateResult.ALREADY_UPDATED ->
                    getString(R.string.signatures_update_message_already_updated)

                SignaturesUpdateResult.SUCCEED ->
                    getString(R.string.signatures_update_message_succeed)

                SignaturesUpdateResult.LICENSE_FAULT ->
                    getString(R.string.signature_license_fault)

            }
        showSnackBar(message)
    }

    override fun showMyGDataDialog(url: String) {
        val args = Bundle()
        args.putString("SHOW_MY_GDATA", url)
        val transferDialog = LicenseErrorDialog()
        transferDialog.arguments = args
        transferDialog.show(requireActivity().supportFragmentManager, null)
    }

    override fun showContactSupport() {
        val args = Bundle()
        args.putBoolean("CONTACT_SUPPORT", true)
        val transferDialog = LicenseErrorDialog()
        transferDialog.arguments = args
        transferDialog.show(requireActivity().supportFragmentManager, null)
    }

    override fun showTransferLicenseDialog() {
        val transferDialog = LicenseErrorDialog()
        val args = Bundle()
        // Passes the stored account name and password to the dialog. The presence of the user name
        // is what recreateLicenseDialogByArgs uses to pick this dialog again.
        args.putString("TRANSFER_USERNAME", securePreferences.getAccountName())
        args.putString(
            "TRANSFER_PASSWORD", securePreferences.getAccountPassword()
        )
        transferDialog.arguments = args
        transferDialog.show(requireActivity().supportFragmentManager, null)
    }

    override fun updateCards() {
        activityLogAdapter?.updateAllCards()
    }

    private fun unbindService() {
        serviceConnection?.let {
            requireActivity().unbindService(it)
        }
    }

    override fun resetScanButton() {
        scanButton?.stopProgress(false)
    }

    /**
     * Any earlier dialog with the same tag is removed in the same transaction that shows the new
     * one, so at most one update dialog is open. The transaction is also put on the back stack.
     * Exceptions from show, which commits the transaction, are logged rather than rethrown.
     */
    override fun showAppUpdateDialog() {
        val fragmentManager = requireActivity().supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        val prev = fragmentManager.findFragmentByTag("APP_UPDATE_DIALOG")
        if (prev != null) {
            fragmentTransaction.remove(prev)
        }
        fragmentTransaction.addToBackStack(null)

        try {
            val dialog = AppUpdateDialog()
            dialog.show(fragmentTransaction, "APP_UPDATE_DIALOG")
        } catch (e: Exception) {
            Log.error(Flow.CORE, DashboardFragment::class.java, "Failed to show update dialog.", e)
        }
    }

    /**
     * Passes ExistingWorkPolicy.REPLACE, WorkManager's policy for replacing unfinished unique work
     * of the same name, and observes the returned LiveData with the activity as lifecycle owner.
     * Updates that are not yet finished are ignored.
     */
    override fun scheduleLicenceCheckWorker() {
        val workInfoLiveData = LicenseCheckWorker.scheduleInstantLicenceCheckWorker(
            ExistingWorkPolicy.REPLACE, requireContext()
        )
        workInfoLiveData.observe(requireActivity(), { workInfo ->
            if (workInfo?.state?.isFinished == true) {
                // A missing ServerStatus output reads as 0. The code is passed on together with
                // the device-management URL, and the cards are refreshed so the license state
                // shows the result.
                val response = workInfo.outputData.getInt(
                    "ServerStatus", 0
                )
                Log.debug(
                    Flow.AUTH,
                    DashboardFragment::class.java,
                    "LicenseCheckWorker returned with code: $response"
                )
                preferences?.let {
                    dashboardPresenter.onLicenceCheckCallback(response, it.deviceManagementUrl)
                }
                activityLogAdapter?.updateAllCards()
            }
        })
    }

    private fun initializeActivityLogs(dashboardView: View) {
        val activityLogs = dashboardView.findViewById<RecyclerView>(R.id.recycler_view_activity_log)
        // Four cards in a two-column grid give two rows. Each call builds a new adapter and
        // replaces the stored one, so updateCards always reaches the grid that is currently shown.
        val activityCardViews = arrayOf<CardViewBase>(LicenseStateCard(requireContext()),
            InfectionStateCard(requireContext()),
            SignatureUpdateStateCard(requireContext()),
            AppControlStateCard(requireContext()))
        activityLogAdapter = ActivityLogAdapter(requireActivity(), activityCardViews)

        val layoutManager = GridLayoutManager(requireContext(), 2)
        // The fixed size is passed to RecyclerView.setHasFixedSize. All RecyclerView calls are
        // null-safe, so a layout without the recycler view leaves the adapter unattached.
        activityLogs?.setHasFixedSize(true)
        activityLogs?.layoutManager = layoutManager
        activityLogs?.adapter = activityLogAdapter
    }

    /**
     * Resolves the resource to text and sends it to the string overload.
     */
    override fun showSnackBar(stringRessourceId: Int) = showSnackBar(requireContext().getString(stringRessourceId))

    private fun showSnackBar(message: String) {
        container?.let {
            // The duration 8000 is a custom Snackbar duration in milliseconds, so the message
            // stays for eight seconds. When no container was stored, no snackbar appears.
            Snackbar.make(
                it, message, 8000
            ).show()
        }
    }

    /**
     * Builds the anti-theft preferences, database, update-settings handler and action-center
     * repository, plus a set of common settings. Those settings combine the signature file date,
     * device name, push token, scan preferences and web-protection preferences. All of these go to
     * the presenter, which handles the update request.
     */
    fun onSignaturesUpdateClicked() {
        val antiTheftPreferences = AntiTheftPreferences(requireContext())
        val antiTheftDB = AntiTheftDataBase.getInstance(requireContext())
        val updateSettingsHandler = UpdateSettingsHandler(antiTheftPreferences, securePreferences)
        val actionCenterRepository = ActionCenterRepository(
            antiTheftPreferences, securePreferences, antiTheftDB, null
        )
        val actionCenterDataHelper = ActionCenterDataHelper()
        val antiTheftCommonFeatureSettings = actionCenterDataHelper.getCommonSettings(
            SignatureDb().signatureFileDate,
            securePreferences.getDeviceName(),
            securePreferences.getFirebaseToken(),
            scanPreferences,
            WebProtectionPreferences(requireContext())
        )

        dashboardPresenter.onUpdateClicked(
            context, updateSettingsHandler, actionCenterRepository,
            antiTheftCommonFeatureSettings
        )
    }

    companion object {

        fun newInstance() = DashboardFragment()
    }

}
