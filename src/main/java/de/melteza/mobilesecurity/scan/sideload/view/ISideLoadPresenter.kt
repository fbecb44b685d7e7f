package de.melteza.mobilesecurity.scan.sideload.view

import android.content.Context
import de.melteza.androidscan.ScanParameter
import de.melteza.mobilesecurity.scan.IScanInteractor

/**
 * Drives a side-load scan: permission check, service binding, then the scan of the received file.
 */
interface ISideLoadPresenter {

    fun attemptScan(context: Context, scanParameter: ScanParameter)

    fun onScanPermissionsGranted(context: Context)

    fun onServiceBound(context: Context, scanInteractor: IScanInteractor)

    fun onServiceUnbound()
}
