package de.melteza.mobilesecurity.dashboard.view

import android.content.Context
import android.content.Intent

import de.melteza.antitheft.actioncenter.repository.connection.ActionCenterRepository
import de.melteza.antitheft.actioncenter.repository.request.CommonSettings
import de.melteza.mobilesecurity.antitheft.actioncenter.UpdateSettingsHandler
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecurity.base.view.BasePresenter
import de.melteza.mobilesecurity.dashboard.IScanDashboardPresenter
import de.melteza.mobilesecurity.scan.signatures.SignaturesUpdateResult

/**
 * Presenter of the consumer dashboard.
 */
interface IDashboardPresenter : IScanDashboardPresenter, BasePresenter {

    fun onSignaturesUpdateResult(result: SignaturesUpdateResult)

    fun onAppUpdate(corePreferences: CorePreferences?)

    /**
     * Shows the changelogs between the last started version and currentVersionCode, if any.
     */
    fun checkForChangelog(flavor: String, currentVersionCode: Int)

    fun onDestroy()

    /**
     * Starts the scan the launching intent asks for, once the scan service is bound.
     */
    fun triggerScanFromIntent(context: Context, intent: Intent)

    /**
     * Handles the server code the licence check worker returned.
     */
    fun onLicenceCheckCallback(serverStatus: Int, deviceManagementUrl: String?)

    fun onUpdateClicked(
        context: Context?,
        updateSettingsHandler: UpdateSettingsHandler,
        actionCenterRepository: ActionCenterRepository,
        commonSettings: CommonSettings?
    )
}
