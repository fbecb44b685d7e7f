package de.melteza.mobilesecurity.dashboard.view

import de.melteza.mobilesecurity.dashboard.IScanDashboardPresenter

/**
 * Scan dashboard presenter extended with MDM sync and cancel-dialog control.
 */
interface IBusinessDashboardPresenter : IScanDashboardPresenter {

    /**
     * Starts the MDM sync worker
     */
    fun startMdmSyncWorker()

    /**
     * Shows the cancel dialog
     */
    fun showCancelDialog()

    /**
     * Dismisses the cancel dialog
     */
    fun dismissCancelDialog()
}
