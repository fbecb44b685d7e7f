/*
 * Connects the scan service to one registered view callback. scan registers this object as the
 * service's result callback and then starts the scan; progress events are converted into an
 * overall percentage and a short message. When the scan finishes, a list where every result is
 * canceled is reported as canceled; otherwise the results go through ResultAnalyzer, whose
 * callback decides between an infected and a clean outcome. The callback field is nullable and
 * checked before each use, so events after unregisterResultCallback are dropped, while the last
 * business scan time is still recorded.
 */
package de.melteza.mobilesecurity.scan;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.melteza.androidscan.IGDataScanService;
import de.melteza.androidscan.Init;
import de.melteza.androidscan.ScanParameter;
import de.melteza.androidscan.ScanResultCallback;
import de.melteza.mobile.debug.DebugPackage;
import de.melteza.mobilesecurity.flavor.FlavorDecider;
import de.melteza.mobilesecurity.scan.results.AnalyzedScanResult;
import de.melteza.mobilesecurity.scan.results.infection.Infection;
import de.melteza.mobilesecurity.submodulesupport.ModulePreferences;
import de.melteza.mobilesecurity.util.MSAVersionProvider;
import de.melteza.mobilesecuritybusiness.R;
import de.melteza.scan.FullScanResult;
import de.melteza.scan.ScanResult;
import de.melteza.scan.enums.EngineType;

import java.io.File;
import java.util.List;

public class ScanInteractor implements IScanInteractor, ScanResultCallback {
  private final IGDataScanService scanService;

  private final ScanPreferences scanPreferences;

  private final ResultAnalyzer resultAnalyzer;
  private final String instanceKey;
  private final WorstScanExceptionDecider worstScanExceptionDecider;
  private final AnalyzedResultsInfectionJoiner analyzedResultsInfectionJoiner;
  private final ScanProgressCalculator scanProgressCalculator = new ScanProgressCalculator();
  /**
   * Holds at most one listener; registering another one replaces the previous listener.
   */
  @Nullable
  private IScanInteractor.Callback callback;

  ScanInteractor(@NonNull final IGDataScanService service,
                 @NonNull final ResultAnalyzer resultAnalyzer,
                 final ScanPreferences scanPreferences,
                 final String identifier,
                 final WorstScanExceptionDecider worstScanExceptionDecider,
                 final AnalyzedResultsInfectionJoiner analyzedResultsInfectionJoiner) {
    this.scanService = service;
    this.resultAnalyzer = resultAnalyzer;
    this.scanPreferences = scanPreferences;
    this.instanceKey = identifier;
    this.worstScanExceptionDecider = worstScanExceptionDecider;
    this.analyzedResultsInfectionJoiner = analyzedResultsInfectionJoiner;
  }

  @Override
  public void initScan(final Context context) {
    // Settings read here are passed along with the flavor and debug state into Init.initScan.
    boolean isMiiAllowed = new ScanPreferences(context).isMiiAccepted();
    final boolean isDebug = DebugPackage.create(context).isInstalled();
    final String serverRegion = new ModulePreferences(context).getUpdateServerRegion();
    String msaVersionName = new MSAVersionProvider(context).getMSAVersionName();

    Init.initScan(context, "business", "YOUR_SCANNING_SERVICE_PASSWORD", true, isMiiAllowed, FlavorDecider.isBusiness("business"), isDebug, serverRegion, msaVersionName);
  }


  @Override
  public void scanStarted() {
    if (callback != null) {
      callback.scanStarted();
    }
  }

  @Override
  public void scanFinished(final List<FullScanResult> fullScanResult) {
    // allMatch on an empty list is true, so a scan that returns no results is reported as canceled
    // rather than analyzed.
    final boolean areAllResultsCanceled = fullScanResult.stream().allMatch(FullScanResult::isScanCanceled);
    if (areAllResultsCanceled) {
      if (callback != null) {
        callback.onScanCanceled();
      }
    } else {
      // Analysis runs with the service's context and reports back through onAnalyzeFinished.
      resultAnalyzer.analyze(scanService.getContext(), fullScanResult, scanPreferences, this::onAnalyzeFinished);
    }
  }

  @Override
  public void scan(final ScanParameter scanParameter) {
    // Registering before starting ensures that this instance receives the events of the scan it
    // starts.
    scanService.registerResultCallback(this);
    scanService.scan(scanParameter);
  }

  @Override
  public void cancelScan() {
    scanService.cancelScan();
  }

  @Override
  public boolean isScanRunning() {
    return scanService.isScanRunning();
  }

  @Override
  public void registerResultCallback(final IScanInteractor.Callback callback) {
    this.callback = callback;
  }

  @Override
  public void unregisterResultCallback() {
    this.callback = null;
  }

  @Override
  public void updateProgress(final int percentage, final String phase, String lastProgressStep, EngineType engineType) {
    if (callback != null) {
      // The message is only converted when someone is listening, which avoids a resource lookup
      // for nobody.
      lastProgressStep = getProgressMessage(lastProgressStep);
      callback.updateProgress(scanProgressCalculator.calculateProgress(percentage, getCurrentScanPhase(phase)), lastProgressStep);
    }
  }

  private String getProgressMessage(String lastProgressStep) {
    // The server error key becomes a localized message; any other step is cut to the text after
    // the last separator, so "/sdcard/Download/a.apk" becomes "a.apk", and a step without a
    // separator stays whole because lastIndexOf gives -1 and the substring starts at 0.
    if (lastProgressStep.equals("SERVER_ERROR_PROGRESS_MESSAGE_KEY")) {
      lastProgressStep = scanService.getContext().getString(R.string.server_error_scan_progress_message);
    } else {
      lastProgressStep = lastProgressStep.substring(lastProgressStep.lastIndexOf(File.separator) + 1);
    }
    return lastProgressStep;
  }

  void onAnalyzeFinished(final List<AnalyzedScanResult> analyzedScanResult) {
    if (callback != null) {
      final boolean isBusiness = FlavorDecider.isBusiness("business");
      // The result counts as infected when at least one infection is not ignored; an empty list or
      // only ignored infections lead to the clean branch with the worst scan exception.
      if (analyzedScanResult.stream().anyMatch(result -> result.getInfections().stream().anyMatch(infection -> !infection.isIgnored()))) {
        final List<Infection> allInfectedFiles = analyzedResultsInfectionJoiner.joinInfections(analyzedScanResult);
        callback.scanFinishedInfected(allInfectedFiles, isBusiness);
      } else {
        final ScanResult.ExceptionTypeEnum worstScanResultType = worstScanExceptionDecider.decideWorstScanException(analyzedScanResult);
        callback.scanFinishedClean(worstScanResultType, isBusiness);
      }
    }
    // Recorded even when no callback is registered, so the last scan time stays current for scans
    // finished in the background.
    scanPreferences.setLastScanTimeForBusiness(System.currentTimeMillis());
  }

  // Phase has the form "<x><number>/<total>"; the number between the first character and '/' is the current phase
  private int getCurrentScanPhase(String phase) {
    // For "P12/20" this parses "12" and returns 12; without a '/' indexOf gives -1 and substring
    // throws.
    return Integer.parseInt(phase.substring(1, phase.indexOf('/')));
  }

  @Override
  public String getIdentifier() {
    // Returns the identifier given to the constructor, so several instances can be told apart by
    // the service.
    return instanceKey;
  }
}
