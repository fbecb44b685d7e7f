/*
 * Writes a scan log entry for every analyzed scan result once a scan finishes. scanFinished hands
 * the raw results to the shared ResultAnalyzer. For each analyzed result, writeScanLog packs
 * counts, duration, signature version and per-engine exception counts into a ScanLog.Data, then
 * writes it together with the infections and the debug-package state. Start and progress events
 * are ignored.
 */
package de.melteza.mobilesecurity.scan

import android.content.Context

import de.melteza.androidscan.ScanResultCallback
import de.melteza.mobile.debug.DebugPackage
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.scan.results.AnalyzedScanResult
import de.melteza.mobilesecurity.scan.results.infection.Infection
import de.melteza.scan.FullScanResult
import de.melteza.scan.ScanType
import de.melteza.scan.enums.EngineType

import java.io.IOException

class ScanLogWriterCallback(
        private val scanLog: ScanLog,
        private val resultAnalyzer: ResultAnalyzer,
        private val context: Context,
        private val scanPreferences: ScanPreferences,
        private val debugPackage: DebugPackage
) : ScanResultCallback {

    override fun getIdentifier(): String {
        return SCAN_CALLBACK_IDENTIFIER_SCAN_LOG
    }

    override fun scanStarted() {
        // nothing to do here
    }

    override fun updateProgress(progress: Int, engineTitle: String?, engineMessage: String?, type: EngineType?) {
        // nothing to do here
    }

    override fun scanFinished(fullScanResults: List<FullScanResult>?) {
        // The results, possibly null, are passed straight to the analyzer. Log writing happens
        // only inside the completion lambda, once per analyzed result.
        resultAnalyzer.analyze(context, fullScanResults, scanPreferences) { analyzedScanResults: List<AnalyzedScanResult> ->
            for (analyzedScanResult in analyzedScanResults) {
                val infections = analyzedScanResult.infections
                val fok = analyzedScanResult.fullScanResult
                writeScanLog(infections, fok)
            }
        }
    }

    private fun writeScanLog(infections: List<Infection>, fok: FullScanResult) {
        val scanType: ScanType = fok.scanType
        val scannedApps = fok.scannedAppsCount
        val scannedFiles = fok.scannedFilesCount
        // The duration is converted to Long and the exception counts to Int to fit ScanLog.Data.
        val scanTime = fok.neededTime.toLong()
        val signatureVersion = fok.offlineSignatureVersion.toString()
        // Exceptions are counted separately for the BD, GD and OFFLINE engines, giving three
        // fields in the log entry.
        val bdEngineExceptions = fok.getEngineExceptionsOccurred(EngineType.BD).toInt()
        val gdEngineExceptions = fok.getEngineExceptionsOccurred(EngineType.GD).toInt()
        val offlineEngineExceptions = fok.getEngineExceptionsOccurred(EngineType.OFFLINE).toInt()

        val data = ScanLog.Data(
                scanType,
                scannedApps,
                scannedFiles,
                scanTime,
                signatureVersion,
                bdEngineExceptions,
                gdEngineExceptions,
                offlineEngineExceptions
        )

        // An IOException is logged and swallowed. A failed write therefore does not stop the loop
        // over the remaining results or reach the scan service. Other exception types still
        // propagate.
        try {
            scanLog.write(
                    context,
                    data,
                    infections,
                    debugPackage.isInstalled
            )
        } catch (e: IOException) {
            Log.error(Flow.SCAN, ScanLogWriterCallback::class.java, "Could not create scan log!", e)
        }

    }

    companion object {
        private const val SCAN_CALLBACK_IDENTIFIER_SCAN_LOG = "SCAN_CALLBACK_IDENTIFIER_SCAN_LOG"
    }
}
