package de.melteza.mobilesecurity.debugmode.view;

/**
 * Display calls the debug screen accepts. Most take ready-made text or single flags, so formatting
 * happens before these are called.
 */
public interface DebugModeContract$View {


    /**
     * Takes all three signature values as already-formatted strings, not numbers or dates.
     */
    void updateSignatureInformation(String signatureVersion, String signatureDate, String signatureSize);

    void displayTmid(String tmid);

    void displayGuid(String guid);

    void setGdCloudEngineDisabled(boolean disabled);

    void setBdCloudEngineDisabled(boolean disabled);

    void setGdOfflineEngineDisabled(boolean disabled);

    void setOfflineAsFallbackDisabled(boolean disabled);

    void updatePeriodicScanSettings(String nextPeriodicWorkDate);

    void updatePeriodicSignatureUpdateSettings(String nextPeriodicWorkDate);

    void enableDeleteMiiLogs(boolean isDeleteMiiLogsEnabled);

    void enableMiiWithDebug(boolean isMiiWithDebugEnabled);

    void appendTimestampLogfile(boolean isAppendTimestampLogfileEnabled);

    void displayTrialId(String trialId);

    /**
     * The text may hold two lines, one for mobile and one for wifi, as built by the interactor.
     */
    void updatePeriodicSyncSettings(String nextPeriodicSyncWorkDate);
}
