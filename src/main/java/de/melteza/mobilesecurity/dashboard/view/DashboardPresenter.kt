package de.melteza.mobilesecurity.dashboard.view

import android.app.Application
import android.content.Context
import android.content.Intent

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import de.melteza.androidscan.GDataScanService
import de.melteza.androidscan.ScanParameter
import de.melteza.antitheft.actioncenter.repository.connection.ActionCenterRepository
import de.melteza.antitheft.actioncenter.repository.request.CommonSettings
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.antitheft.actioncenter.UpdateSettingsHandler
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecurity.changelog.AppUpdateInteractor
import de.melteza.mobilesecurity.changelog.ChangelogPojo
import de.melteza.mobilesecurity.license.LicenseInteractor
import de.melteza.mobilesecurity.mdm.MdmWorkerStarter
import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissionsScan
import de.melteza.mobilesecurity.scan.EngineTypeHandler
import de.melteza.mobilesecurity.scan.IScanInteractor
import de.melteza.mobilesecurity.scan.ScanPreferences
import de.melteza.mobilesecurity.scan.results.infection.Infection
import de.melteza.mobilesecurity.scan.signatures.SignaturesUpdateResult
import de.melteza.mobilesecurity.scan.signatures.SignaturesUpdateWorker
import de.melteza.scan.ScanResult

/**
 * Presenter of the consumer dashboard: the scan through the bound scan service, the signature
 * update, the changelog, the app update and the answers of the licence check.
 */
class DashboardPresenter(
    private var view: IDashboardView?,
    private val appUpdateInteractor: AppUpdateInteractor,
    private val licenseInteractor: LicenseInteractor,
    private val workManager: WorkManager,
    private val corePreferences: CorePreferences,
    private val mdmWorkerStarter: MdmWorkerStarter
) : IDashboardPresenter, IScanInteractor.Callback {

    private var scanInteractor: IScanInteractor? = null
    private var currentScanParameter: ScanParameter? = null

    override fun attemptScan(context: Context?, scanParameter: ScanParameter?) {
        currentScanParameter = scanParameter
        // The scan goes on in onScanPermissionsGranted once the permissions are there.
        view?.checkPermissions(FeaturePermissionsScan())
    }

    override fun onScanPermissionsGranted(context: Context?) {
        val parameter = currentScanParameter ?: return
        val interactor = scanInteractor
        if (interactor == null) {
            // Without a bound scan service it is bound first; the parameter is kept for the
            // next attempt.
            view?.bindService(GDataScanService::class.java)
        } else {
            interactor.scan(parameter)
        }
    }

    override fun cancelScan() {
        scanInteractor?.also {
            currentScanParameter = null
            it.cancelScan()
        }
    }

    override fun isScanRunning(): Boolean = scanInteractor?.isScanRunning() == true

    override fun onServiceBound(scanInteractor: IScanInteractor) {
        this.scanInteractor = scanInteractor
        if (!scanInteractor.isScanRunning()) {
            view?.resetScanButton()
        }
        scanInteractor.registerResultCallback(this)
    }

    override fun onServiceUnbound() {
        scanInteractor?.unregisterResultCallback()
        scanInteractor = null
        view?.resetScanButton()
    }

    /**
     * A launching intent with the boolean extra START_SCAN (e.g. from a shortcut) attempts the last
     * attempted scan once, or without one the scan the scan button starts; the extra is removed so
     * a recreation does not scan again.
     */
    override fun triggerScanFromIntent(context: Context, intent: Intent) {
        if (intent.getBooleanExtra(START_SCAN, false)) {
            intent.removeExtra(START_SCAN)
            attemptScan(context, currentScanParameter ?: ScanParameter(
                EngineTypeHandler().getEngineTypeForScan(corePreferences, SecurePreferences.getInstance(context)),
                ScanPreferences(context).scanType, "", true
            ))
        }
    }

    override fun onResume(application: Application?, isDebugPackageInstalled: Boolean) {
        view?.bindService(GDataScanService::class.java)
        scanInteractor?.registerResultCallback(this)
        // A device connected to MDM syncs once after its first start.
        if (corePreferences.isConnectedToMDM() && corePreferences.isFirstMDMSync()) {
            mdmWorkerStarter.startOneTimeMdmSyncWorker()
            corePreferences.setFirstMDMSync(false)
        }
    }

    override fun onPause() {
        scanInteractor?.unregisterResultCallback()
    }

    override fun onSignaturesUpdateResult(result: SignaturesUpdateResult) {
        view?.shownSignatureUpdateResultSnackBar(result)
        view?.updateCards()
    }

    /**
     * The flag is cleared before the dialog is shown, so the dialog comes once per update.
     */
    override fun onAppUpdate(corePreferences: CorePreferences?) {
        corePreferences?.isNewUpdateAvailable = false
        view?.showAppUpdateDialog()
    }

    override fun checkForChangelog(flavor: String, currentVersionCode: Int) {
        appUpdateInteractor.shouldShowChangelog(flavor, currentVersionCode, object : AppUpdateInteractor.ChangeLogsFoundCallback {
            override fun onNewChangeLogsFound(changelogs: List<ChangelogPojo>) {
                view?.showChangeLogs(changelogs)
            }
        })
    }

    /**
     * A licence fault leads to the device-management page, an invalid login to the support
     * contact; every other code only refreshes the cards.
     */
    override fun onLicenceCheckCallback(serverStatus: Int, deviceManagementUrl: String?) {
        when (serverStatus) {
            LICENSE_FAULT -> view?.showMyGDataDialog(deviceManagementUrl ?: "")
            INVALID_LOGIN -> view?.showContactSupport()
        }
        view?.updateCards()
    }

    /**
     * Starts a signature update now and sends the current settings to the action center.
     */
    override fun onUpdateClicked(
        context: Context?,
        updateSettingsHandler: UpdateSettingsHandler,
        actionCenterRepository: ActionCenterRepository,
        commonSettings: CommonSettings?
    ) {
        workManager.enqueueUniqueWork(
            SIGNATURES_UPDATE_WORK,
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest.Builder(SignaturesUpdateWorker::class.java).build()
        )
        commonSettings?.let { updateSettingsHandler.handleSendSettingsToActionCenter(actionCenterRepository, it) }
    }

    override fun onDestroy() {
        scanInteractor?.unregisterResultCallback()
    }

    override fun detachView() {
        view = null
    }

    override fun scanStarted() {
        view?.showRunningScan(true)
    }

    override fun updateProgress(percentage: Float, line: String?) {
        view?.also {
            it.showRunningScan(true)
            it.updateCurrentFileText(line)
            it.updateScanProgress(percentage)
        }
    }

    override fun scanFinishedInfected(allInfectedFiles: MutableList<Infection>, isBusiness: Boolean) {
        currentScanParameter = null
        view?.also {
            it.showRunningScan(false)
            it.scanFinishedInfected(allInfectedFiles)
            it.updateCards()
        }
    }

    override fun scanFinishedClean(worstScanResultType: ScanResult.ExceptionTypeEnum?, isBusiness: Boolean) {
        currentScanParameter = null
        view?.also {
            it.showRunningScan(false)
            it.stopProgress(true)
            it.updateCards()
        }
    }

    override fun onScanCanceled() {
        currentScanParameter = null
        view?.also {
            it.showRunningScan(false)
            it.scanCanceled()
        }
    }

    companion object {
        const val START_SCAN = "START_SCAN"
        private const val SIGNATURES_UPDATE_WORK = "DASHBOARD_SIGNATURES_UPDATE"
        private const val INVALID_LOGIN = 5703
        private const val LICENSE_FAULT = 5725
    }
}
