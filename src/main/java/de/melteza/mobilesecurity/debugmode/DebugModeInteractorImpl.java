/*
 * Backs the debug screen with stored preferences. Setters write single flags straight into engine,
 * MII or scan preferences. The two load methods gather values and push them to the
 * OnSettingsChangedListener: loadGeneralInformation fills a DebugInformation with signature data,
 * next scheduled run times and flags, and loadCheckboxPreferences sends the engine states as a
 * positional array. The listener is the shared output path and must be set first.
 */
package de.melteza.mobilesecurity.debugmode;

import de.melteza.androidscan.EnginePreferences;
import de.melteza.mii.MiiPreferences;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.base.CorePreferences;
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences;
import de.melteza.mobilesecurity.debugmode.view.OnSettingsChangedListener;
import de.melteza.mobilesecurity.scan.ScanPreferences;
import de.melteza.mobilesecurity.scan.periodic.SchedulerPeriodicScan;
import de.melteza.mobilesecurity.scan.signatures.SchedulerPeriodicSignaturesUpdate;
import de.melteza.scan.enums.EngineType;
import de.melteza.um.signatures.SignatureDb;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DebugModeInteractorImpl implements DebugModeInteractor {

    private final EnginePreferences enginePreferences;
    private final MiiPreferences miiPreferences;
    /**
     * Left null until setOnSettingsChangedListener is called; both load methods call it without a
     * check, so loading first throws NullPointerException.
     */
    private OnSettingsChangedListener onSettingsChangedListener;
    private final ScanPreferences scanPreferences;
    private final SecurePreferences securePreferences;

    public DebugModeInteractorImpl(EnginePreferences enginePreferences,
                                   MiiPreferences miiPreferences,
                                   ScanPreferences scanPreferences,
                                   SecurePreferences securePreferences) {
        this.enginePreferences = enginePreferences;
        this.miiPreferences = miiPreferences;
        this.scanPreferences = scanPreferences;
        this.securePreferences = securePreferences;
    }

    @Override
    public void setOnSettingsChangedListener(OnSettingsChangedListener onSettingsChangedListener) {
        this.onSettingsChangedListener = onSettingsChangedListener;
    }

    @Override
    public void loadGeneralInformation(CorePreferences corePreferences, SignatureDb signatureDb, DebugInformation debugInformation, BusinessPreferences businessPreferences) {
        // Signature data goes in first; the object is only passed on at the end, once every field
        // is set.
        setSignatureInformation(debugInformation, signatureDb);

        debugInformation.setNextPeriodicScanTime(SchedulerPeriodicScan.getNextPeriodicWorkDate(scanPreferences));
        debugInformation.setNextPeriodicSignaturesUpdateTime(SchedulerPeriodicSignaturesUpdate
                .getNextPeriodicWorkDate(scanPreferences));
        debugInformation.setNextPeriodicSyncTime(getNextPeriodicSyncWorkDate(businessPreferences));

        debugInformation.setDeleteMiiLogs(miiPreferences.getDeleteMiiReportInDebugMode());
        debugInformation.setSendMiiWithDebug(miiPreferences.getMiiReportInDebugMode());
        debugInformation.setAppendTimestampLogfile(scanPreferences.isAppendTimestampLogFile());
        debugInformation.setTrialId(securePreferences.getTrialId());

        // The same DebugInformation instance the caller passed in is handed on, now filled.
        onSettingsChangedListener.updateGeneralInformation(debugInformation);
    }

    /**
     * Both next times count from the last common-info sync. In periodic-worker debug mode each
     * interval unit counts as 15 minutes, otherwise as one hour. Example: interval 4 with last
     * sync at 10:00 gives 11:00 in debug mode and 14:00 otherwise.
     */
    private String getNextPeriodicSyncWorkDate(BusinessPreferences businessPreferences) {
        int mobileSyncIntervall = businessPreferences.getMmsSyncInterval();
        int wifiSyncIntervall = businessPreferences.getMmsSyncIntervalWifi();
        // The stored timestamp becomes a DateTime in the default time zone, so the printed times
        // are local.
        DateTime lastSync = new DateTime(businessPreferences.getTimeStampLastCommonInfoSync());
        DateTime nextMobileSyncDateTime;
        DateTime nextWifiSyncDateTime;
        if (scanPreferences.getPeriodicWorkerDebugMode()) {
            nextMobileSyncDateTime = lastSync.plusMinutes(mobileSyncIntervall * 15);
            nextWifiSyncDateTime = lastSync.plusMinutes(wifiSyncIntervall * 15);
        } else {
            nextMobileSyncDateTime = lastSync.plusHours(mobileSyncIntervall);
            nextWifiSyncDateTime = lastSync.plusHours(wifiSyncIntervall);
        }
        // Minute precision only; the seconds of the computed times are dropped when printed.
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm");

        return "Mobile " + dateTimeFormatter.print(nextMobileSyncDateTime)
                + "\n"
                + "Wifi " + dateTimeFormatter.print(nextWifiSyncDateTime);
    }

    @Override
    public void loadCheckboxPreferences() {
        // The listener reads this array by position: 0 is offline fallback disabled, then 1 the
        // offline engine, 2 GD and 3 BD disabled, as the check boxes store them (disableEngine).
        // Reordering it mismatches the checkboxes.
        boolean[] disabledEngines = new boolean[]{
                enginePreferences.isOfflineAsFallbackDisabled(),
                !enginePreferences.isEngineEnabled(EngineType.OFFLINE),
                !enginePreferences.isEngineEnabled(EngineType.GD),
                !enginePreferences.isEngineEnabled(EngineType.BD),
        };

        onSettingsChangedListener.showDisabledEngines(disabledEngines);
    }

    /**
     * Writes one engine at a time; loadCheckboxPreferences later reads the result back as enabled
     * or not per engine.
     */
    @Override
    public void disableEngine(boolean disable, EngineType engineType) {
        if (disable) {
            enginePreferences.addDisabledEngine(engineType);
        } else {
            enginePreferences.removeDisabledEngine(engineType);
        }
    }

    @Override
    public void disableOfflineAsFallback(boolean disabled) {
        // The flag is stored as passed and read back by loadCheckboxPreferences through
        // isOfflineAsFallbackDisabled.
        enginePreferences.setOfflineAsFallback(disabled);
    }

    @Override
    public void setSendMiiWithDebug(boolean isSendMiiWithDebugEnabled) {
        miiPreferences.setMiiReportInDebugMode(isSendMiiWithDebugEnabled);
    }

    @Override
    public void setDeleteMiiLogs(boolean isDeleteMiiLogsEnabled) {
        miiPreferences.setDeleteMiiReportInDebugMode(isDeleteMiiLogsEnabled);
    }

    @Override
    public void setAppendTimestampLogfile(boolean isAppendTimestampLogFile) {
        scanPreferences.setAppendTimestampLogFile(isAppendTimestampLogFile);
    }

    /**
     * Only fills the signature fields. Version and size are copied as is; the file date is wrapped
     * in a DateTime.
     */
    private void setSignatureInformation(DebugInformation debugInformation, SignatureDb signatureDb) {
        debugInformation.setSignatureVersion(signatureDb.getSignatureVersion());
        debugInformation.setSignatureDate(new DateTime(signatureDb.getSignatureFileDate()));
        debugInformation.setSignatureSize(signatureDb.getSize());
    }

}
