/*
 * Immutable holder of the three setup toggles (on-install scan, periodic scan and signatures
 * update). The setup switches pass it through the presenter to SetupInteractor, which persists the
 * toggles and also builds one from ScanPreferences.
 */
package de.melteza.mobilesecurity.launcher.setup;

public class SetupFeatureSettings {
    private final boolean enableOnInstallScan;
    private final boolean enablePeriodicScan;
    private final boolean enableSignaturesUpdate;

    public SetupFeatureSettings(boolean enableOnInstallScan, boolean enablePeriodicScan, boolean enableSignaturesUpdate) {
        this.enableOnInstallScan = enableOnInstallScan;
        this.enablePeriodicScan = enablePeriodicScan;
        this.enableSignaturesUpdate = enableSignaturesUpdate;
    }

    public boolean isEnableOnInstallScan() {
        return enableOnInstallScan;
    }

    public boolean isEnablePeriodicScan() {
        return enablePeriodicScan;
    }

    public boolean isEnableSignaturesUpdate() {
        return enableSignaturesUpdate;
    }
}
