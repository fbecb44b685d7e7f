/*
 * Coordinates the side-load scan between the view and the scan interactor. It keeps the scan
 * parameter from attemptScan until the service is bound, then starts the scan and maps each result
 * to view actions. Every view call goes through a null-safe reference, so a null view turns them
 * all into no-ops.
 */
package de.melteza.mobilesecurity.scan.sideload.view

import android.content.Context
import de.melteza.androidscan.GDataScanService
import de.melteza.androidscan.ScanParameter
import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissionsScan
import de.melteza.mobilesecurity.scan.IScanInteractor
import de.melteza.mobilesecurity.scan.results.infection.Infection
import de.melteza.scan.ScanResult

class SideLoadPresenter(private val view: ISideLoadView?) : ISideLoadPresenter, IScanInteractor.Callback {

    /**
     * Null until attemptScan runs; onServiceBound passes whatever is stored, so attemptScan must
     * come first.
     */
    private var scanParameter: ScanParameter? = null

    override fun attemptScan(context: Context, scanParameter: ScanParameter) {
        this.scanParameter = scanParameter
        view?.checkPermissions(FeaturePermissionsScan())
    }

    override fun onServiceBound(context: Context, scanInteractor: IScanInteractor) {
        // The callback is registered before initScan and scan so that results from this scan reach
        // the presenter.
        scanInteractor.registerResultCallback(this)
        scanInteractor.initScan(context)
        // Initiate actual scan call
        scanInteractor.scan(scanParameter)
    }

    override fun onServiceUnbound() {
        view?.finishActivity()
    }

    override fun onScanPermissionsGranted(context: Context) {
        view?.bindService(GDataScanService::class.java)
    }

    override fun scanStarted() {
        // no need to do anything
    }

    override fun updateProgress(progress: Float, lastProgressStep: String) {
        view?.run {
            updateScanProgress(progress)
            updateCurrentFileText(lastProgressStep)
        }
    }

    override fun onScanCanceled() {
        view?.run {
            unbindService()
            finishActivity()
        }
    }

    override fun scanFinishedInfected(infectionList: List<Infection>, success: Boolean) {
        // Infected: the result screen opens and the copy is scheduled for deletion before
        // unbinding.
        view?.run {
            showInfection()
            scheduleDeleteInstallationCopyWorker()
            unbindService()
            finishActivity()
        }
    }

    override fun scanFinishedClean(exception: ScanResult.ExceptionTypeEnum, success: Boolean) {
        // Clean: installation is requested while the file path is still set, then the service is
        // released and the screen closes.
        view?.run {
            installSideLoadedApp()
            unbindService()
            finishActivity()
        }
    }
}
