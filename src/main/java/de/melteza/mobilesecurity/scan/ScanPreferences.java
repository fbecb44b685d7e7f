/*
 * Wraps the app's default SharedPreferences to read and write scan, periodic scan, signature
 * update and display settings. Each accessor resolves its key from a string resource on every call
 * and supplies its own default when the key is absent. Setters write with apply(), which updates
 * the in-memory values at once and saves them to disk in the background. Scan type, intervals and
 * time unit are stored as strings and parsed on read, while other values are booleans, ints or
 * longs. Each key must always keep one type, since SharedPreferences getters throw
 * ClassCastException on a mismatch. The interval setters read the time-unit setting to enforce a
 * 15-minute floor.
 */
package de.melteza.mobilesecurity.scan;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import de.melteza.mobile.modularlog.api.Flow;
import de.melteza.mobile.modularlog.api.facade.Log;
import de.melteza.mobilesecuritybusiness.R;
import de.melteza.scan.ScanType;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

/**
 * Abstraction for managing scan-related preferences.
 *
 */
public class ScanPreferences {

    /**
     * Used only to resolve preference keys and default values from resources.
     */
    private final Context context;
    /**
     * The app-wide default preferences file, shared with any other code that uses
     * PreferenceManager defaults for this context.
     */
    private final SharedPreferences preferences;

    public ScanPreferences(final Context context){
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * @return The configured type of scan.
     */
    public ScanType getScanType(){
        final String scanTypeKey = context.getString(R.string.settings_scantype_key);
        final ScanType defaultValue = ScanType.INSTALLED_APP_SCAN;
        // Stored as a decimal string. When the key is unset, the hard-coded "8" is parsed instead.
        final String scanTypeFromPreferences = preferences.getString(scanTypeKey,"8");
        ScanType result = defaultValue;
        // NumberFormatException is an IllegalArgumentException, so a non-numeric string is caught,
        // logged and INSTALLED_APP_SCAN is returned. The same happens for any
        // IllegalArgumentException thrown by getEnum.
        try{
            result = ScanType.getEnum(Integer.parseInt(scanTypeFromPreferences));
        } catch (final IllegalArgumentException e){
            Log.error(Flow.PREFERENCES, ScanPreferences.class,"Could not cast scan type preference.", e);
        }
        return result;
    }


    /**
     * @param scanType Type of new scan
     */
    public void setScanType(ScanType scanType){
        final String scanTypeKey = context.getString(R.string.settings_scantype_key);
        // Stored as the decimal string of the enum's value, the same form that getScanType parses
        // back.
        final String value = String.valueOf(scanType.getValue());
        preferences.edit().putString(scanTypeKey, value).apply();
    }

    public boolean isPeriodicScanEnabled() {
        // Despite the local name, this reads the periodic-scan-enabled key. The default is false.
        final String batterySavingEnabled = context.getString(R.string.settings_periodic_scan_enabled_key);
        return preferences.getBoolean(batterySavingEnabled, false);
    }

    public void setPeriodicScanEnabled(boolean batterySavingEnabled) {
        final String batterySavingEnabledPrefKey = context.getString(R.string.settings_periodic_scan_enabled_key);
        preferences.edit().putBoolean(batterySavingEnabledPrefKey, batterySavingEnabled).apply();
    }

    public int getPeriodicScanInterval(){
        final String batterySavingScanIntervalKey = context.getString(R.string.settings_scaninterval_key);
        final String batterySaveingScanIntervalDefaultValue = context.getString(R.string.settings_scaninterval_defaultvalue);
        // Both the stored value and the resource default must parse as a decimal int, or parseInt
        // throws NumberFormatException to the caller.
        return Integer.parseInt(preferences.getString(batterySavingScanIntervalKey, batterySaveingScanIntervalDefaultValue));
    }

    /**
     * @param interval Given interval will be set in dependency to current time unit chosen by user as minimum value.
     */
    public void setPeriodicScanInterval(int interval){
        final String batterySavingScanIntervalKey = context.getString(R.string.settings_scaninterval_key);
        // The floor applies only in MINUTES: for example, 5 becomes 15 when the unit is MINUTES
        // but stays 5 in DAYS. The unit is read at call time, so a later change of unit does not
        // revisit an already stored value.
        if(getPeriodicTimeUnit() == TimeUnit.MINUTES && interval <15){
            interval = 15;
        }
        preferences.edit().putString(batterySavingScanIntervalKey, String.valueOf(interval)).apply();
    }

    public boolean isBatterySavingScanEnabled(){
        final String batterySavingScanKey = context.getString(R.string.settings_batterysaving_scan_key);
        final String batterySaveingScanDefaultValue = context.getString(R.string.settings_batterysaving_scan_defaultvalue);
        // The resource default is text. Boolean.parseBoolean gives true only for "true" in any
        // letter case, and false for anything else.
        final boolean batteryDefaultBool = Boolean.parseBoolean(batterySaveingScanDefaultValue);
        return preferences.getBoolean(batterySavingScanKey, batteryDefaultBool);
    }
    public void setBatterySavingScanEnabled(boolean batterySaveingEnabled){
        final String batterySavingScanEnabledKey = context.getString(R.string.settings_batterysaving_scan_key);
        preferences.edit().putBoolean(batterySavingScanEnabledKey, batterySaveingEnabled).apply();
    }

    public boolean isAppendTimestampLogFile(){
        final String appenndTimestampKey = context.getString(R.string.settings_append_timestamp_logfile);
        final String appendTimestampDefaultValue = context.getString(R.string.settings_settings_append_timestamp_logfile_defaultvalue);
        final boolean appendTimeStampDefaultBool = Boolean.parseBoolean(appendTimestampDefaultValue);
        return preferences.getBoolean(appenndTimestampKey, appendTimeStampDefaultBool);
    }

    public void setAppendTimestampLogFile(boolean appendTimestamp){
        final String appenndTimestampKey = context.getString(R.string.settings_append_timestamp_logfile);
        preferences.edit().putBoolean(appenndTimestampKey, appendTimestamp).apply();
    }

    public boolean isPeriodicScanOnlyRunWhileCharging() {
        final String periodicOnlyRunWhileChargingEnabledKey = context.getString(R.string.settings_charging_key);
        final String periodicOnlyRunWhileChargingDefaultValue = context.getString(R.string.settings_charging_defaultvalue);
        final boolean periodicOnlyRunWhileChargingEnabledDefaultBool = Boolean.parseBoolean(periodicOnlyRunWhileChargingDefaultValue);
        return preferences.getBoolean(periodicOnlyRunWhileChargingEnabledKey, periodicOnlyRunWhileChargingEnabledDefaultBool);
    }

    public void setPeriodicScanOnlyRunWhileCharging(boolean onlyRunWhileCharging){
        final String periodicOnlyRunWhileChargingEnabledKey = context.getString(R.string.settings_charging_key);
        preferences.edit().putBoolean(periodicOnlyRunWhileChargingEnabledKey, onlyRunWhileCharging).apply();
    }

    public DateTime getLastPeriodicScanDate(){
        final String periodicScanLastScanDateKey = context.getString(R.string.settings_last_periodic_scan_date_key);
        // When no date was stored, the current time is returned, so a first read looks as if a
        // scan had just happened.
        long now = System.currentTimeMillis();
        return new DateTime(preferences.getLong(periodicScanLastScanDateKey, now));
    }

    public void setLastPeriodicScanDate(DateTime lastPeriodicScan){
        final String periodicScanLastScanDateKey = context.getString(R.string.settings_last_periodic_scan_date_key);
        preferences.edit().putLong(periodicScanLastScanDateKey, lastPeriodicScan.getMillis()).apply();
    }

    public TimeUnit getPeriodicTimeUnit(){
        final String timeUnitKey = context.getString(R.string.settings_periodic_scan_timeunit_key);
        final String timeUnitDefaultValue = TimeUnit.DAYS.toString();
        // Stored as the enum constant name. valueOf needs an exact name such as "DAYS" and throws
        // IllegalArgumentException for anything else.
        return TimeUnit.valueOf(preferences.getString(timeUnitKey, timeUnitDefaultValue));
    }


    public boolean isBatterySavingSignaturesUpdateEnabled() {
        final String batterySavingSignaturesUpdateEnabledKey = context.getString(R.string.settings_batterysaving_sigantures_update_key);
        return preferences.getBoolean(batterySavingSignaturesUpdateEnabledKey, false);
    }

    public void setSignaturesUpdateWifiOnly(Boolean newValue) {
        final String periodicSignaturesWifiOnlyKey = context.getString(R.string.settings_wifi_only_sigantures_update_key);
        // The Boolean is unboxed for putBoolean, so passing null throws NullPointerException.
        preferences.edit().putBoolean(periodicSignaturesWifiOnlyKey, newValue).apply();
    }

    public boolean isWifiOnlySiganturesUpdateEnabled() {
        final String periodicSignaturesWifiOnlyKey = context.getString(R.string.settings_wifi_only_sigantures_update_key);
        return preferences.getBoolean(periodicSignaturesWifiOnlyKey, false);
    }

    public int getPeriodicSignatureUpdateInterval() {
        final String updateIntervalKey = context.getString(R.string.settings_signatures_update_interval_key);
        final String defaultValue =context.getString(R.string.settings_signatures_update_interval_defaultvalue);
        return Integer.parseInt(preferences.getString(updateIntervalKey, defaultValue));
    }

    /**
     *
     * @param dayInterval Given interval will be set in dependency to current time unit chosen by user as minimum value.
     */
    public void setPeriodicSignaturesUpdateInterval(int dayInterval) {
        final String updateIntervalKey = context.getString(R.string.settings_signatures_update_interval_key);
        // Same 15 floor as setPeriodicScanInterval: for example, 10 stores 15 when the unit is
        // MINUTES.
        if(getPeriodicTimeUnit() == TimeUnit.MINUTES && dayInterval <15){
            dayInterval = 15;
        }
        preferences.edit().putString(updateIntervalKey, String.valueOf(dayInterval)).apply();
    }

    public DateTime getLastPeriodicSignatureUpdateDate() {
        final String lastUpdateDateKey = context.getString(R.string.settings_last_periodic_signatures_update_date_key);
        // Defaults to the current time when unset, like getLastPeriodicScanDate.
        long now = System.currentTimeMillis();
        return new DateTime(preferences.getLong(lastUpdateDateKey, now));
    }

    public void setLastPeriodicSignatureUpdateDate(DateTime lastPeriodicScan){
        final String lastUpdateDateKey = context.getString(R.string.settings_last_periodic_signatures_update_date_key);
        preferences.edit().putLong(lastUpdateDateKey, lastPeriodicScan.getMillis()).apply();
    }

    public boolean isSignaturesUpdateEnabled() {
        // Despite the local name, this is the enabled flag's key. The default is false.
        final String lastUpdateDateKey = context.getString(R.string.settings_signatures_update_enabled_key);
        return preferences.getBoolean(lastUpdateDateKey, false);
    }

    public void setSignaturesUpdateEnabled(boolean enabled) {
        final String lastUpdateDateKey = context.getString(R.string.settings_signatures_update_enabled_key);
        preferences.edit().putBoolean(lastUpdateDateKey, enabled).apply();
    }

    public boolean isShowMii() {
        final String showMiiKey = context.getString(R.string.preference_key_show_mii);
        // Defaults to true, unlike the other flags in this class.
        return preferences.getBoolean(showMiiKey, true);
    }

    public void setShowMii(boolean shown) {
        final String showMiiKey = context.getString(R.string.preference_key_show_mii);
        preferences.edit().putBoolean(showMiiKey, shown).apply();
    }

    public boolean isShowMiiWithCheckbox() {
        final String showMiiCheckboxKey = context.getString(R.string.preference_key_show_mii_checkbox);
        return preferences.getBoolean(showMiiCheckboxKey, false);
    }

    public void setShowMiiCheckbox(boolean showCheckBox) {
        final String showMiiCheckboxKey = context.getString(R.string.preference_key_show_mii_checkbox);
        preferences.edit().putBoolean(showMiiCheckboxKey, showCheckBox).apply();
    }

    public boolean isMiiAccepted() {
        final String miiAcceptedKey = context.getString(R.string.preference_key_mii_accepted);
        return preferences.getBoolean(miiAcceptedKey, false);
    }

    public void setMiiAccepted(boolean accepted) {
        final String miiAcceptedKey = context.getString(R.string.preference_key_mii_accepted);
        preferences.edit().putBoolean(miiAcceptedKey, accepted).apply();
    }

    public boolean isOnInstallScanEnabled() {
        final String onInstallScanEnabledKey = context.getString(R.string.settings_key_on_install_scan);
        return preferences.getBoolean(onInstallScanEnabledKey, false);
    }

    public void setOnInstallScanEnabled(boolean enable) {
        final String onInstallScanEnabledKey = context.getString(R.string.settings_key_on_install_scan);
        preferences.edit().putBoolean(onInstallScanEnabledKey, enable).apply();
    }

    /**
     * Writes the given time to the shared preference for the last scan date.
     *
     * @param systemTime time of the last scan in milliseconds
     * */
    public void setLastScanTime(long systemTime) {
        final String lastScantimeKey = context.getString(R.string.preferences_last_scan_time);
        preferences.edit().putLong(lastScantimeKey, systemTime).apply();
    }

    public Date getLastScanTime() {
        final String lastScantimeKey = context.getString(R.string.preferences_last_scan_time);
        // Unset gives 0, which becomes a Date at the epoch.
        long nullValue = 0;
        return new Date(preferences.getLong(lastScantimeKey, nullValue));
    }

    public void setLastScanType(ScanType scanType) {
        final String scanTypeKey = context.getString(R.string.preferences_last_scan_type);
        // Stored as an int, unlike the string that setScanType writes under its own key.
        // getLastScanType reads it back with getInt.
        preferences.edit().putInt(scanTypeKey, scanType.getValue()).apply();
    }

    public ScanType getLastScanType() {
        final String scanTypeKey = context.getString(R.string.preferences_last_scan_type);
        // The default int 8 goes straight to getEnum. Unlike getScanType, there is no catch here,
        // so whatever getEnum throws reaches the caller.
        final int defaultValue = 8;
        int scanTypeValue = preferences.getInt(scanTypeKey, defaultValue);
        return ScanType.getEnum(scanTypeValue);
    }

    /**
     * Writes the given time to the shared preference for the last scan date in business.
     *
     * @param systemTime time of the last scan in milliseconds
     * */
    public void setLastScanTimeForBusiness(long systemTime) {
        final String lastScantimeBusinessKey = context.getString(R.string.preferences_last_scan_time_business);
        // Uses a separate key from setLastScanTime, so writing one does not change the other.
        preferences.edit().putLong(lastScantimeBusinessKey, systemTime).apply();
    }

    public void setPeriodicWorkerDebugMode(boolean isChecked) {
        final String PeriodicWorkerDebugMode = context.getString(R.string.preferences_periodic_worker_debug_scan);
        preferences.edit().putBoolean(PeriodicWorkerDebugMode, isChecked).apply();
    }

    public boolean getPeriodicWorkerDebugMode() {
        final String PeriodicWorkerDebugMode = context.getString(R.string.preferences_periodic_worker_debug_scan);
        // Defaults to false when never set.
        return preferences.getBoolean(PeriodicWorkerDebugMode, false);
    }
}
