package de.melteza.mobilesecurity.debugmode.view;

import de.melteza.mobilesecurity.base.CorePreferences;
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences;
import de.melteza.mobilesecurity.debugmode.DebugInformation;
import de.melteza.um.signatures.SignatureDb;

/**
 * Actions the debug screen's view can ask for: loading the general information and checkbox
 * states, and changing single settings.
 */
public interface DebugModeContract$Presenter {

    void loadGeneralInformation(CorePreferences corePreferences, SignatureDb signatureDb, DebugInformation debugInformation, BusinessPreferences businessPreferences);

    void loadCheckboxPreferences();

    /**
     * For the three engine setters, true means the engine is turned off, not on.
     */
    void setOfflineScanEngine(boolean disabled);

    void setGdCloudScanEngine(boolean disabled);

    void setBdCloudScanEngine(boolean disabled);

    void setDeleteMiiLogs(boolean isDeleteMiiLogsEnabled);

    void setSendMiiWithDebug(boolean isSendMiiWithDebugEnabled);

    /**
     * true disables the offline fallback, matching the other disabled flags.
     */
    void setOfflineFallback(boolean disabled);

    void setAppendTimestampLogfile(boolean isAppendTimestampLogFile);
}
