/*
 * Operations the debug screen uses to read and change scan engine, MII report and log file
 * settings. The two load methods report their results to an OnSettingsChangedListener, so that
 * listener must be set before either is called.
 */
package de.melteza.mobilesecurity.debugmode;

import de.melteza.mobilesecurity.base.CorePreferences;
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences;
import de.melteza.mobilesecurity.debugmode.view.OnSettingsChangedListener;
import de.melteza.scan.enums.EngineType;
import de.melteza.um.signatures.SignatureDb;

public interface DebugModeInteractor {

    void setOnSettingsChangedListener(OnSettingsChangedListener onSettingsChangedListener);

    void loadGeneralInformation(CorePreferences corePreferences, SignatureDb signatureDb, DebugInformation debugInformation, BusinessPreferences businessPreferences);

    void loadCheckboxPreferences();

    /**
     * disable true adds the engine to the disabled set, and false removes it.
     */
    void disableEngine(boolean disable, EngineType engineType);

    void disableOfflineAsFallback(boolean disabled);

    void setSendMiiWithDebug(boolean isSendMiiWithDebugDataEnabled);

    void setDeleteMiiLogs(boolean isDeleteMiiLogsEnabled);

    void setAppendTimestampLogfile(boolean isAppendTimestampLogFile);
}
