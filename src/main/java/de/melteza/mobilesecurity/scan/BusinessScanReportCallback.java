/*
 * Turns finished scans into a JSON report for the MDM backend when the device is connected to MDM.
 * scanFinished sends the raw results through ResultAnalyzer, whose asynchronous callback re-checks
 * the MDM connection and then builds one InfectionReport per app or file infection, serializes the
 * list with Gson and hands the string to BusinessScanReportHandler, which starts a one-time
 * worker. Lookup failures for an app label or apk size are logged and replaced by an empty string
 * or 0, so one bad package does not stop the report. Scan start and progress events are ignored.
 */
package de.melteza.mobilesecurity.scan;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.gson.Gson;

import de.melteza.androidscan.ScanResultCallback;
import de.melteza.mobile.crypto.Hashes;
import de.melteza.mobile.modularlog.api.Flow;
import de.melteza.mobile.modularlog.api.facade.Log;
import de.melteza.mobilesecurity.base.CorePreferences;
import de.melteza.mobilesecurity.business.mdm.scanreports.InfectionReport;
import de.melteza.mobilesecurity.business.mdm.scanreports.InfectionType;
import de.melteza.mobilesecurity.business.mdm.scanreports.ReportScanType;
import de.melteza.mobilesecurity.scan.results.AnalyzedScanResult;
import de.melteza.mobilesecurity.scan.results.infection.AppInfection;
import de.melteza.mobilesecurity.scan.results.infection.FileInfection;
import de.melteza.mobilesecurity.scan.results.infection.Infection;
import de.melteza.mobilesecurity.scan.worker.BusinessScanReportHandler;
import de.melteza.mobilesecurity.util.AndroidPackageManager;
import de.melteza.scan.FullScanResult;
import de.melteza.scan.ScanType;
import de.melteza.scan.enums.EngineType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BusinessScanReportCallback implements ScanResultCallback {

  private final Context context;
  private final AndroidPackageManager androidPackageManager;
  private final CorePreferences corePreferences;
  private final ScanPreferences scanPreferences;
  private final ResultAnalyzer resultAnalyzer;
  private final BusinessScanReportHandler businessScanReportHandler;


  public BusinessScanReportCallback(final Context context,
                                    final CorePreferences corePreferences,
                                    final ScanPreferences scanPreferences,
                                    final ResultAnalyzer resultAnalyzer,
                                    final BusinessScanReportHandler businessScanReportHandler,
                                    final AndroidPackageManager androidPackageManager) {
    this.context = context;
    this.corePreferences = corePreferences;
    this.scanPreferences = scanPreferences;
    this.resultAnalyzer = resultAnalyzer;
    this.businessScanReportHandler = businessScanReportHandler;
    this.androidPackageManager = androidPackageManager;
  }

  /**
   * Checked again here because the analysis result arrives asynchronously, so no report is sent if
   * the device is no longer connected to MDM by then.
   */
  private void sendMdmScanReport(final Context context, final List<AnalyzedScanResult> analyzedScanResult) {
    if (corePreferences.isConnectedToMDM()) {
      handleBusinessScanReport(context, businessScanReportHandler, analyzedScanResult);
    }
  }

  @SuppressWarnings("squid:CallToDeprecatedMethod")
  void handleBusinessScanReport(final Context context,
                                final BusinessScanReportHandler businessScanReportHandler,
                                final List<AnalyzedScanResult> fullScanResults) {
    final Gson gson = new Gson();
    final List<InfectionReport> reports = new ArrayList<>();
    for (final AnalyzedScanResult result : fullScanResults) {
      for (final Infection infection : result.getInfections()) {
        // Only ON_INSTALL_SCAN and SIDE_LOAD_SCAN map to ON_INSTALL; any other value, including a
        // null scan type, fails both comparisons and is reported as PERIODIC.
        final ReportScanType scanType = infection.getScanType() != ScanType.ON_INSTALL_SCAN && infection.getScanType() != ScanType.SIDE_LOAD_SCAN ? ReportScanType.PERIODIC : ReportScanType.ON_INSTALL;
        if (infection instanceof AppInfection) {
          final String packageName = ((AppInfection) infection).getPackageName(context);
          // App reports leave the file name empty and fill the app label, apk size and package
          // name; the SHA-256 is taken over the infection path.
          final InfectionReport infectionReport = new InfectionReport(
              InfectionType.APP_INFECTION,
              infection.getPath(),
              "",
              getAppName(packageName),
              getPackageSize(packageName),
              packageName,
              infection.getDetection(),
              Hashes.calculateSHA256(infection.getPath()),
              scanType);
          reports.add(infectionReport);
        } else if (infection instanceof FileInfection) {
          // File reports carry the file name and the size of the file on disk, with empty app name
          // and package name.
          final InfectionReport infectionReport = new InfectionReport(
              InfectionType.FILE_INFECTION,
              infection.getPath(),
              infection.getName(context),
              "",
              getFileSize((FileInfection) infection),
              "",
              infection.getDetection(),
              Hashes.calculateSHA256(infection.getPath()),
              scanType);
          reports.add(infectionReport);
        }
      }
    }
    businessScanReportHandler.startOneTimeBusinessScanReportWorker(context, gson.toJson(reports));
  }

  @Override
  public void scanFinished(final List<FullScanResult> fullScanResult) {
    // Skips analysis entirely when not connected, so unconnected devices do no extra work for this
    // callback.
    if (corePreferences.isConnectedToMDM()) {
      resultAnalyzer.analyze(context, fullScanResult, scanPreferences, analyzedResults -> sendMdmScanReport(this.context, analyzedResults));
    }
  }

  /**
   * Returns an empty string and logs an error when the package manager gives no label, so the
   * report still gets built.
   */
  private String getAppName(String packageName) {
    final String applicationLabel = androidPackageManager.getApplicationLabel(packageName);

    if (applicationLabel != null) {
      return applicationLabel;
    } else {
      Log.error(Flow.MDM, BusinessScanReportCallback.class, "Could not read App label for package: " + packageName);
      return "";
    }
  }

  private long getFileSize(FileInfection fileInfection) {
    // File.length returns 0 when the file no longer exists or cannot be read, so a deleted
    // infection is reported with size 0.
    return new File(fileInfection.getPath()).length();
  }

  /**
   * Size of the installed apk read from publicSourceDir; returns 0 and logs when no
   * ApplicationInfo is found for the package.
   */
  private long getPackageSize(String packageName) {
    final ApplicationInfo applicationInfo = androidPackageManager.getApplicationInfo(packageName);

    if (applicationInfo != null) {
      return new File(applicationInfo.publicSourceDir).length();
    } else {
      Log.error(Flow.MDM, BusinessScanReportCallback.class, "Could not read apk size for package: " + packageName);
      return 0;
    }
  }

  @Override
  public String getIdentifier() {
    // Fixed identifier for this callback, distinct from the per-instance key used by
    // ScanInteractor.
    return "SCAN_CALLBACK_IDENTIFIER_MDM_REPORTS";
  }

  @Override
  public void scanStarted() {
    //Nothing to do here
  }

  @Override
  public void updateProgress(final int percentage, final String phase, String lastProgressStep, EngineType engineType) {
    //Nothing to do here
  }
}
