/*
 * Contract for starting, cancelling and querying a scan, with a single Callback that receives
 * start, progress, cancel and the infected or clean outcome.
 */
package de.melteza.mobilesecurity.scan;

import android.content.Context;

import de.melteza.androidscan.ScanParameter;
import de.melteza.mobilesecurity.scan.results.infection.Infection;
import de.melteza.scan.ScanResult;

import java.util.List;

public interface IScanInteractor {

  void initScan(Context context);

  void scan(final ScanParameter scanParameter);

  void registerResultCallback(final Callback callback);

  void unregisterResultCallback();

  void cancelScan();

  boolean isScanRunning();

  /**
   * Result listener; the isBusiness flag tells the receiver which product variant produced the
   * outcome.
   */
  interface Callback {
    void scanStarted();

    void scanFinishedInfected(List<Infection> allInfectedFiles, final boolean isBusiness);

    void scanFinishedClean(ScanResult.ExceptionTypeEnum worstScanResultType, final boolean isBusiness);

    void updateProgress(final float percentage, final String line);

    void onScanCanceled();
  }
}
