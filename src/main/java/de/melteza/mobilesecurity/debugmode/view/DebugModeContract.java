package de.melteza.mobilesecurity.debugmode.view;

import de.melteza.mobilesecurity.base.CorePreferences;
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences;
import de.melteza.mobilesecurity.debugmode.DebugInformation;
import de.melteza.um.signatures.SignatureDb;

/**
 * The debug screen's contract in the nested form its callers and the Dagger component name
 * (DebugModeContract.View / .Presenter); the members are those of DebugModeContract$View and
 * DebugModeContract$Presenter, whose top-level names clash with these nested ones.
 */
public interface DebugModeContract {

    interface View {

        void updateSignatureInformation(String signatureVersion, String signatureDate, String signatureSize);

        void displayTmid(String tmid);

        void displayGuid(String guid);

        void setGdCloudEngineEnabled(boolean isEnabled);

        void setBdCloudEngineEnabled(boolean isEnabled);

        void setGdOfflineEngineEnabled(boolean isEnabled);

        void setOfflineAsFallbackEnabled(boolean isOfflineAsFallbackEnabled);

        void updatePeriodicScanSettings(String nextPeriodicWorkDate);

        void updatePeriodicSignatureUpdateSettings(String nextPeriodicWorkDate);

        void enableDeleteMiiLogs(boolean isDeleteMiiLogsEnabled);

        void enableMiiWithDebug(boolean isMiiWithDebugEnabled);

        void appendTimestampLogfile(boolean isAppendTimestampLogfileEnabled);

        void displayTrialId(String trialId);

        void updatePeriodicSyncSettings(String nextPeriodicSyncWorkDate);
    }

    interface Presenter {

        void loadGeneralInformation(CorePreferences corePreferences, SignatureDb signatureDb, DebugInformation debugInformation, BusinessPreferences businessPreferences);

        void loadCheckboxPreferences();

        void setOfflineScanEngine(boolean isOfflineScanEnabled);

        void setGdCloudScanEngine(boolean isGdCloudScanEnabled);

        void setBdCloudScanEngine(boolean isBdCloudScanEnabled);

        void setDeleteMiiLogs(boolean isDeleteMiiLogsEnabled);

        void setSendMiiWithDebug(boolean isSendMiiWithDebugEnabled);

        void setOfflineFallback(boolean isOfflineAsFallbackEnabled);

        void setAppendTimestampLogfile(boolean isAppendTimestampLogFile);
    }
}
