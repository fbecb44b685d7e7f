package de.melteza.mobilesecurity.dashboard;

import java.util.List;

import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissions;
import de.melteza.mobilesecurity.scan.results.infection.Infection;

/**
 * View of a dashboard with a scan button, as its presenter drives it.
 */
public interface IScanDashboardView {

    void checkPermissions(FeaturePermissions featurePermissions);

    void scanFinishedInfected(List<Infection> infectionList);

    /**
     * Ends the progress display; isClean tells whether the scan found nothing.
     */
    void stopProgress(boolean isClean);

    void scanCanceled();

    void updateScanProgress(float progress);

    void updateCurrentFileText(String currentFileText);

    void resetScanButton();

    void showRunningScan(boolean isRunning);

    /**
     * Starts and binds the scan service of this class.
     */
    void bindService(Class<?> service);
}
