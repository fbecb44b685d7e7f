/*
 * Persists the setup toggles to ScanPreferences, schedules the periodic background jobs they
 * enable, and reads the stored toggles back into a SetupFeatureSettings. saveSettings writes all
 * three flags first and only then calls schedulePeriodicTasks. That method reads the flags back
 * from the preferences to decide what to schedule.
 */
package de.melteza.mobilesecurity.launcher.setup;

import de.melteza.mobilesecurity.scan.ScanPreferences;
import de.melteza.mobilesecurity.scan.periodic.SchedulerPeriodicScan;
import de.melteza.mobilesecurity.scan.signatures.SchedulerPeriodicSignaturesUpdate;

public class SetupInteractor {
    private final SchedulerPeriodicScan schedulerPeriodicScan;

    private ScanPreferences scanPreferences;
    private SchedulerPeriodicSignaturesUpdate schedulerPeriodicSignaturesUpdate;

    public SetupInteractor(ScanPreferences scanPreferences, SchedulerPeriodicScan schedulerPeriodicScan, SchedulerPeriodicSignaturesUpdate schedulerPeriodicSignaturesUpdate) {
        this.scanPreferences = scanPreferences;
        this.schedulerPeriodicScan = schedulerPeriodicScan;
        this.schedulerPeriodicSignaturesUpdate = schedulerPeriodicSignaturesUpdate;
    }

    public void saveSettings(final SetupFeatureSettings setupFeatureSettings) {
        scanPreferences.setOnInstallScanEnabled(setupFeatureSettings.isEnableOnInstallScan());
        scanPreferences.setPeriodicScanEnabled(setupFeatureSettings.isEnablePeriodicScan());
        scanPreferences.setSignaturesUpdateEnabled(setupFeatureSettings.isEnableSignaturesUpdate());
        schedulePeriodicTasks();
    }

    private void schedulePeriodicTasks() {
        // Only enabled jobs get a schedule call; a disabled flag leads to no call on its scheduler
        // here. The on-install scan flag is only stored and schedules nothing.
        if (scanPreferences.isPeriodicScanEnabled()) {
            schedulerPeriodicScan.schedule();
        }
        if (scanPreferences.isSignaturesUpdateEnabled()) {
            schedulerPeriodicSignaturesUpdate.schedule();
        }
    }

    public SetupFeatureSettings readSettings() {
        return new SetupFeatureSettings(scanPreferences.isOnInstallScanEnabled(),
                scanPreferences.isPeriodicScanEnabled(),
                scanPreferences.isSignaturesUpdateEnabled());
    }
}
