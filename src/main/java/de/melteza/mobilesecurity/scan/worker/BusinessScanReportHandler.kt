/*
 * Hands the JSON scan report to ScanReportWorker, which starts a one-time report upload.
 */
package de.melteza.mobilesecurity.scan.worker

import android.content.Context

class BusinessScanReportHandler  {

    fun startOneTimeBusinessScanReportWorker(context: Context, scanReportAsJson: String) {
        ScanReportWorker.startOneTimeScanReportWorker(context, scanReportAsJson)
    }

}
