package de.melteza.mobilesecurity.dashboard.view

import androidx.annotation.StringRes

import de.melteza.mobilesecurity.changelog.ChangelogPojo
import de.melteza.mobilesecurity.dashboard.IScanDashboardView
import de.melteza.mobilesecurity.scan.signatures.SignaturesUpdateResult

/**
 * The consumer dashboard: the scan view plus activity-log cards, changelog, app-update and
 * licence dialogs.
 */
interface IDashboardView : IScanDashboardView {

    fun showChangeLogs(changeLogs: List<ChangelogPojo>)

    fun shownSignatureUpdateResultSnackBar(result: SignaturesUpdateResult)

    fun showMyGDataDialog(url: String)

    fun showContactSupport()

    fun showTransferLicenseDialog()

    fun updateCards()

    fun showAppUpdateDialog()

    fun scheduleLicenceCheckWorker()

    fun showSnackBar(@StringRes stringRessourceId: Int)
}
