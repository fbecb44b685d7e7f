/*
 * Sits between the debug screen and DebugModeInteractor: load and checkbox requests from the view
 * go to the interactor, and results come back through OnSettingsChangedListener, which this class
 * implements. The constructor registers this object as the interactor's listener, so callbacks can
 * reach it as soon as it is built. Incoming results are turned into strings or checkbox states and
 * pushed to the view.
 */
package de.melteza.mobilesecurity.debugmode.view;

import de.melteza.mobilesecurity.base.CorePreferences;
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences;
import de.melteza.mobilesecurity.debugmode.DebugInformation;
import de.melteza.mobilesecurity.debugmode.DebugModeInteractor;
import de.melteza.scan.enums.EngineType;
import de.melteza.um.signatures.SignatureDb;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Presenter for coordinating between {@link DebugModeInteractor} and the View.
 */
public class DebugModePresenter implements DebugModeContract.Presenter, OnSettingsChangedListener {
    private final DebugModeContract.View view;
    private final DebugModeInteractor interactor;

    public DebugModePresenter(DebugModeContract.View view, DebugModeInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
        this.interactor.setOnSettingsChangedListener(this);
    }

    @Override
    public void updateGeneralInformation(DebugInformation debugInformation) {
        view.displayTmid(debugInformation.getTmid());
        view.displayGuid(debugInformation.getGuid());
        view.displayTrialId(debugInformation.getTrialId());

        // Times are shown to the minute on a 24-hour clock; the same formatter serves the
        // signature date and the next scan and signature-update times.
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm");
        final String signatureVersion = String.valueOf(debugInformation.getSignatureVersion());
        // Unlike the two scheduled times below, the signature date is printed without a null
        // check.
        final String signatureDate = formatter.print(debugInformation.getSignatureDate());
        // The size gets a unit suffix, so a size of 2048 becomes "2048 bytes".
        final String signatureSize = debugInformation.getSignatureSize() + " bytes";
        view.updateSignatureInformation(signatureVersion, signatureDate, signatureSize);

        final DateTime nextPeriodicScanTime = debugInformation.getNextPeriodicScanTime();
        // A null time means no scan is scheduled, and fixed text is shown instead of a date.
        final String nextPeriodicScanTimeString = nextPeriodicScanTime != null ? formatter.print(nextPeriodicScanTime)
                : "Periodic scan is disabled";
        view.updatePeriodicScanSettings(nextPeriodicScanTimeString);

        // The sync time already arrives as text and is passed on without formatting.
        String nextPeriodicSyncTimeString = debugInformation.getNextPeriodicSyncTime();
        view.updatePeriodicSyncSettings(nextPeriodicSyncTimeString);


        final DateTime nextPeriodicSignaturesUpdateTime = debugInformation.getNextPeriodicSignaturesUpdateTime();
        final String nextPeriodicSignaturesUpdateTimeString = nextPeriodicSignaturesUpdateTime != null ? formatter.print(nextPeriodicSignaturesUpdateTime)
                : "Periodic signatures update is disabled";
        view.updatePeriodicSignatureUpdateSettings(nextPeriodicSignaturesUpdateTimeString);

        view.enableMiiWithDebug(debugInformation.isSendMiiWithDebug());
        view.enableDeleteMiiLogs(debugInformation.isDeleteMiiLogs());

        view.appendTimestampLogfile(debugInformation.isAppendTimestampLogfile());
    }

    @Override
    public void showDisabledEngines(boolean[] disabledEngines) {
        view.setOfflineAsFallbackDisabled(disabledEngines[0]);
        view.setGdOfflineEngineDisabled(disabledEngines[1]);
        view.setGdCloudEngineDisabled(disabledEngines[2]);
        view.setBdCloudEngineDisabled(disabledEngines[3]);
    }

    @Override
    public void loadGeneralInformation(CorePreferences corePreferences, SignatureDb signatureDb, DebugInformation debugInformation, BusinessPreferences businessPreferences) {
        interactor.loadGeneralInformation(corePreferences, signatureDb, debugInformation, businessPreferences);
    }

    @Override
    public void setOfflineFallback(boolean disabled) {
        interactor.disableOfflineAsFallback(disabled);
    }

    /**
     * The three engine setters share disableEngine and differ only in the EngineType passed; the
     * boolean is the checkbox's checked state, read as disabled.
     */
    @Override
    public void setOfflineScanEngine(boolean disable) {
        interactor.disableEngine(disable, EngineType.OFFLINE);
    }

    @Override
    public void setGdCloudScanEngine(boolean disabled) {
        interactor.disableEngine(disabled, EngineType.GD);
    }

    @Override
    public void setBdCloudScanEngine(boolean disabled) {
        interactor.disableEngine(disabled, EngineType.BD);
    }

    @Override
    public void setAppendTimestampLogfile(boolean append) {
        interactor.setAppendTimestampLogfile(append);
    }

    @Override
    public void loadCheckboxPreferences() {
        interactor.loadCheckboxPreferences();
    }

    @Override
    public void setSendMiiWithDebug(boolean sendDebug) {
        interactor.setSendMiiWithDebug(sendDebug);
    }

    @Override
    public void setDeleteMiiLogs(boolean deleteLogs) {
        interactor.setDeleteMiiLogs(deleteLogs);
    }
}
