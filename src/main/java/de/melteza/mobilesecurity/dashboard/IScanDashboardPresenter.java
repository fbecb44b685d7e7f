package de.melteza.mobilesecurity.dashboard;

import android.app.Application;
import android.content.Context;

import de.melteza.androidscan.ScanParameter;
import de.melteza.mobilesecurity.scan.IScanInteractor;

/**
 * Presenter of a dashboard with a scan button: starts, cancels and follows a scan through the
 * bound scan service.
 */
public interface IScanDashboardPresenter {

    /**
     * Starts a scan with these parameters once the scan permissions are granted.
     */
    void attemptScan(Context context, ScanParameter scanParameter);

    void cancelScan();

    boolean isScanRunning();

    void onServiceBound(IScanInteractor scanInteractor);

    void onServiceUnbound();

    void onScanPermissionsGranted(Context context);

    void onResume(Application application, boolean isDebugPackageInstalled);

    void onPause();
}
