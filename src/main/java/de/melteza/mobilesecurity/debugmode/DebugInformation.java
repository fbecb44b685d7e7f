/*
 * Holds the values shown on the debug screen. DebugModeInteractorImpl.loadGeneralInformation fills
 * it from signature, scheduler, MII, scan and secure preferences, then hands it to the settings
 * listener. That loader sets every field except guid and tmid, so those keep whatever value the
 * caller put there, or null.
 */
package de.melteza.mobilesecurity.debugmode;

import org.joda.time.DateTime;

public class DebugInformation {
    /**
     * Not written by loadGeneralInformation, so callers that need it must set it themselves.
     */
    private String guid;
    private String tmid;
    /**
     * Copied from SignatureDb.getSize as a long; the unit is whatever that call reports.
     */
    private long signatureSize;
    private int signatureVersion;
    /**
     * Built from the signature file date by wrapping the raw value in a DateTime, so it is in the
     * device's default time zone.
     */
    private DateTime signatureDate;
    private DateTime nextPeriodicScanTime;
    private DateTime nextPeriodicSignaturesUpdateTime;
    /**
     * Mirrors the MII preference for deleting reports in debug mode, read at load time; changing
     * it here does not write it back.
     */
    private boolean deleteMiiLogs;
    private boolean sendMiiWithDebug;
    private boolean appendTimestampLogfile;
    private String trialId;
    /**
     * Unlike the other times, this is already text: two lines, "Mobile" and "Wifi", each with a
     * yyyy-MM-dd HH:mm time.
     */
    private String nextPeriodicSyncTime;

    public String getTmid() {
        return tmid;
    }

    public void setTmid(String tmid) {
        this.tmid = tmid;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public int getSignatureVersion() {
        return signatureVersion;
    }

    public void setSignatureVersion(int signatureVersion) {
        this.signatureVersion = signatureVersion;
    }

    public DateTime getSignatureDate() {
        return signatureDate;
    }

    public void setSignatureDate(DateTime signatureDate) {
        this.signatureDate = signatureDate;
    }

    public long getSignatureSize() {
        return signatureSize;
    }

    public void setSignatureSize(long signatureSize) {
        this.signatureSize = signatureSize;
    }

    public DateTime getNextPeriodicScanTime() {
        return nextPeriodicScanTime;
    }

    public void setNextPeriodicScanTime(DateTime nextPeriodicScanTime) {
        this.nextPeriodicScanTime = nextPeriodicScanTime;
    }

    public DateTime getNextPeriodicSignaturesUpdateTime() {
        return nextPeriodicSignaturesUpdateTime;
    }

    public void setNextPeriodicSignaturesUpdateTime(DateTime nextPeriodicSignaturesUpdateTime) {
        this.nextPeriodicSignaturesUpdateTime = nextPeriodicSignaturesUpdateTime;
    }

    public boolean isDeleteMiiLogs() {
        return deleteMiiLogs;
    }

    public void setDeleteMiiLogs(boolean deleteMiiLogs) {
        this.deleteMiiLogs = deleteMiiLogs;
    }

    public boolean isSendMiiWithDebug() {
        return sendMiiWithDebug;
    }

    public void setSendMiiWithDebug(boolean sendMiiWithDebug) {
        this.sendMiiWithDebug = sendMiiWithDebug;
    }

    public boolean isAppendTimestampLogfile() {
        return appendTimestampLogfile;
    }

    public void setAppendTimestampLogfile(boolean appendTimestampLogfile) {
        this.appendTimestampLogfile = appendTimestampLogfile;
    }

    public String getTrialId() {
        return trialId;
    }

    public void setTrialId(String trialId) {
        this.trialId = trialId;
    }

    public String getNextPeriodicSyncTime() {
        return nextPeriodicSyncTime;
    }

    /**
     * The parameter name differs from the field name, but the value is stored unchanged.
     */
    public void setNextPeriodicSyncTime(String nextPeriodicSyncWorkDate) {
        this.nextPeriodicSyncTime = nextPeriodicSyncWorkDate;
    }
}
