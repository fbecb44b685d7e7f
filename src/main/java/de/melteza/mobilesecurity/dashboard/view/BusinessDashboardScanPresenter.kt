/*
 * Coordinates dashboard scans between the view, a scan interactor from the bound scan service and
 * a one-time scan worker. A scan attempt stores its parameter. It then goes straight to
 * executeScan when the user is logged in via restrictions, or asks the view for scan permissions,
 * whose grant also leads to executeScan. With an interactor, the worker is enqueued at once.
 * Without one, the context is parked in pendingScanContext and the view binds the service;
 * onServiceBound then enqueues the worker unless a scan is already running. Interactor callbacks
 * become view updates, and callback registration follows onResume, onPause and service binding.
 */
package de.melteza.mobilesecurity.dashboard.view

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.work.WorkManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.melteza.androidscan.GDataScanService
import de.melteza.androidscan.ScanParameter
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences
import de.melteza.mobilesecurity.dashboard.IScanDashboardPresenter
import de.melteza.mobilesecurity.dashboard.IScanDashboardView
import de.melteza.mobilesecurity.mdm.MdmWorkerStarter
import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissionsScan
import de.melteza.mobilesecurity.scan.IScanInteractor
import de.melteza.mobilesecurity.scan.ScanPreferences
import de.melteza.mobilesecurity.scan.results.infection.Infection
import de.melteza.mobilesecurity.scan.worker.ScanWorker
import de.melteza.mobilesecuritybusiness.R
import de.melteza.scan.ScanResult

class BusinessDashboardScanPresenter(
    private val corePreferences : CorePreferences?,
    private val businessPreferences : BusinessPreferences,
    private val context : Context?,
    private val workManager : WorkManager?,
    private val view : IScanDashboardView?
) : IScanDashboardPresenter, IBusinessDashboardPresenter, IScanInteractor.Callback {

    /**
     * Null until onServiceBound and again after onServiceUnbound; while null, isScanRunning
     * reports false and cancelScan does nothing.
     */
    private var scanInteractor : IScanInteractor? = null
    private var currentScanParameter: ScanParameter? = null
    /**
     * Keeps the last dialog shown, so dismissCancelDialog can close it when a cancel arrives from
     * the interactor.
     */
    private var cancelDialog: AlertDialog? = null
    /**
     * Set only when a scan is requested before the service is bound, and cleared once
     * onServiceBound uses it.
     */
    private var pendingScanContext: Context? = null

    override fun startMdmSyncWorker() {
        context?.also {
            // The == true check covers a null corePreferences; clearing the flag afterwards means
            // the one-time sync is enqueued only once.
            if (corePreferences?.isConnectedToMDM() == true && corePreferences.isFirstMDMSync()) {
                val mdmWorkerStarter = MdmWorkerStarter(it)
                mdmWorkerStarter.startOneTimeMdmSyncWorker()

                corePreferences.setFirstMDMSync(false)
            }
        }
    }

    override fun attemptScan(context: Context?, scanParameter: ScanParameter?) {
        // With a null context nothing happens and the previous scan parameter is kept.
        context?.also { ctx ->
            currentScanParameter = scanParameter

            if (businessPreferences.isLoggedInViaRestrictions()) {
                executeScan(ctx)
            } else {
                view?.checkPermissions(FeaturePermissionsScan())
            }
        }
    }

    override fun cancelScan() {
        scanInteractor?.also {
            // The parameter is cleared before the cancel request goes out.
            currentScanParameter = null
            it.cancelScan()
        }
    }

    override fun isScanRunning(): Boolean {
        return scanInteractor?.isScanRunning() == true
    }

    override fun onServiceBound(scanInteractor: IScanInteractor) {
        this.scanInteractor = scanInteractor?.also { interactor ->
            if (!interactor.isScanRunning()) {
                view?.resetScanButton()
            }
            interactor.registerResultCallback(this)
            pendingScanContext?.also { ctx ->
                pendingScanContext = null
                // Rechecked so that a scan already running in the service does not get a second
                // worker.
                if (!interactor.isScanRunning()) {
                    ScanWorker.startOneTimeWorkRequest(ctx, ScanPreferences(ctx).scanType)
                }
            }
        }
    }

    override fun updateProgress(progress: Float, currentFile: String?) {
        // Each progress update also marks the scan as running, so the button is disabled even if
        // scanStarted was missed.
        view?.also {
            it.showRunningScan(true)
            it.updateCurrentFileText(currentFile)
            it.updateScanProgress(progress)
        }
    }

    override fun dismissCancelDialog() {
        cancelDialog?.dismiss()
    }

    override fun showCancelDialog() {
        // A null context makes this throw. The dialog cannot be dismissed from outside, so only
        // OK, which cancels the scan, or Cancel closes it.
        cancelDialog = MaterialAlertDialogBuilder(context!!)
            .setTitle(R.string.scan_finished_dialog_title)
            .setBackground(AppCompatResources.getDrawable(context, R.drawable.dialog_background))
            .setMessage(R.string.scan_dialog_cancel_scan)
            .setCancelable(false)
            .setPositiveButton(R.string._ok) { _, _ -> cancelScan() }
            .setNegativeButton(R.string._cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun onScanCanceled() {
        view?.showRunningScan(false)
        view?.scanCanceled()
    }

    override fun scanFinishedInfected(infectionList: MutableList<Infection>, other: Boolean) {
        view?.also {
            it.showRunningScan(false)
            it.scanFinishedInfected(infectionList)
        }

        currentScanParameter = null
    }

    override fun scanFinishedClean(exceptionTypeEnum: ScanResult.ExceptionTypeEnum?, other: Boolean) {
        view?.also {
            it.showRunningScan(false)

            // Only error exceptions that report showError are logged; in every case the button
            // still stops in the clean state.
            exceptionTypeEnum?.also {
                if (exceptionTypeEnum.isError) {
                    if (exceptionTypeEnum.showError()) {
                        Log.error(
                            Flow.SCAN,
                            BusinessDashboardScanPresenter::class.java,
                            "Scan engine terminated clean with the following exception: $exceptionTypeEnum"
                        )
                    }
                }
            }

            view.stopProgress(true)
        }

        currentScanParameter = null
    }

    override fun scanStarted() {
        view?.showRunningScan(true)
    }

    override fun onServiceUnbound() {
        // Unregisters before dropping the reference so the old interactor no longer calls this
        // presenter.
        scanInteractor?.unregisterResultCallback()
        view?.resetScanButton()
        scanInteractor = null
    }

    override fun onScanPermissionsGranted(context: Context?) {
        context?.also { ctx ->
            executeScan(ctx)
        }
    }

    private fun executeScan(context: Context) {
        // Without an interactor this call binds the service and the worker is enqueued once it is
        // bound. The worker reads the scan type from ScanPreferences, not from currentScanParameter.
        if (scanInteractor != null) {
            Log.debug(
                Flow.SCAN,
                BusinessDashboardScanPresenter::class.java,
                "Before scan worker start, scan interactor set"
            )
            ScanWorker.startOneTimeWorkRequest(context, ScanPreferences(context).scanType)
        } else {
            Log.debug(
                Flow.SCAN,
                BusinessDashboardScanPresenter::class.java,
                "No scan interactor, binding service new."
            )
            pendingScanContext = context
            view?.bindService(GDataScanService::class.java)
        }
    }

    override fun onResume(application: Application?, isDebugPackageInstalled: Boolean) {
        // Runs on every resume; after the first time the fragment's bindService does nothing.
        view?.bindService(GDataScanService::class.java)
        // Re-registers the callback that onPause removed; before the first binding the interactor
        // is null and this is skipped.
        scanInteractor?.registerResultCallback(this)
    }

    override fun onPause() {
        scanInteractor?.unregisterResultCallback()
    }

}
