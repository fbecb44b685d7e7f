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

        void updatePeriodicSyncSettings(String nextPeriodicSyncWorkDate);
    }

    interface Presenter {

        void loadGeneralInformation(CorePreferences corePreferences, SignatureDb signatureDb, DebugInformation debugInformation, BusinessPreferences businessPreferences);

        void loadCheckboxPreferences();

        void setOfflineScanEngine(boolean disabled);

        void setGdCloudScanEngine(boolean disabled);

        void setBdCloudScanEngine(boolean disabled);

        void setDeleteMiiLogs(boolean isDeleteMiiLogsEnabled);

        void setSendMiiWithDebug(boolean isSendMiiWithDebugEnabled);

        void setOfflineFallback(boolean disabled);

        void setAppendTimestampLogfile(boolean isAppendTimestampLogFile);
    }
}
