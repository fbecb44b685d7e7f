/*
 * Declares the operations a side-load scan screen provides to whatever drives it, covering service
 * binding, progress display, infection reporting, installation, cleanup scheduling and permission
 * checks.
 */
package de.melteza.mobilesecurity.scan.sideload.view;

import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissions;

public interface ISideLoadView {
    void bindService(final Class<?> serviceClass);
    void unbindService();
    void updateScanProgress(float progress);
    void updateCurrentFileText(String filename);
    void finishActivity();
    void showInfection();
    void installSideLoadedApp();
    void scheduleDeleteInstallationCopyWorker();
    void checkPermissions(FeaturePermissions featurePermissions);
}
