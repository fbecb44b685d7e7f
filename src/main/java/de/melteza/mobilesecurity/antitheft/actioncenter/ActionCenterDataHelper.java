/*
 * Builds the data sent to the action center: a Base64 authorization value and a CommonSettings
 * object. getCommonSettings gathers the shortened signature version, the formatted signature file
 * date, the SDK level and model, and one SettingsItems entry built from scan and web protection
 * preferences. Day-based intervals are multiplied by 24 into hours, and the scan type enum is sent
 * as a number, matching the reverse mapping in CommonSettingsHandler. The date formatter belongs
 * to each instance, and SimpleDateFormat is not thread-safe, so one instance should not format on
 * several threads at once.
 */
package de.melteza.mobilesecurity.antitheft.actioncenter;

import android.os.Build;

import com.google.android.vending.licensing.util.Base64;

import de.melteza.antitheft.actioncenter.repository.request.ClientInfoDao;
import de.melteza.antitheft.actioncenter.repository.request.CommonSettings;
import de.melteza.antitheft.actioncenter.repository.request.DeviceInfoDao;
import de.melteza.antitheft.actioncenter.repository.request.SettingsItems;
import de.melteza.mobile.modularlog.api.Flow;
import de.melteza.mobile.modularlog.api.facade.Log;
import de.melteza.mobilesecurity.scan.ScanPreferences;
import de.melteza.scan.ScanType;
import de.melteza.um.utils.Preferences;
import de.melteza.webprotection.WebProtectionPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ActionCenterDataHelper {

    private final SimpleDateFormat simpleDateFormat;

    public ActionCenterDataHelper() {
        // The pattern gives a four-digit year, millisecond precision and a numeric zone offset
        // such as +0100, formatted with the device's default locale.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
    }

    public String getEncryptedHeader(String accountName, String accountPassword) {
        // Joins name and password with a colon and Base64-encodes the bytes in the platform
        // default charset; a null argument becomes the text "null" inside the value.
        return Base64.encode((accountName + ":" + accountPassword).getBytes());
    }

    public CommonSettings getCommonSettings(Date signatureFileDate, String deviceName, String fireBaseToken, ScanPreferences scanPreferences, WebProtectionPreferences webProtectionPreferences) {
        Preferences preferences = new Preferences();
        String signatureVersionString = "";
        try {
            signatureVersionString = preferences.getSignatureVersion();
            // Versions longer than ten characters are cut to their first ten, so a 14-character
            // value keeps characters 0 to 9; shorter values pass unchanged.
            if (signatureVersionString.length() > 10) {
                signatureVersionString = signatureVersionString.substring(0, 10);
            }
        } catch (StringIndexOutOfBoundsException se) {
            // The failure is only logged at debug level, and the settings are built with whatever
            // version string is held at that point.
            Log.debug(Flow.MSEC, getClass(), "Error caused at signature version string.", se);
        }
        ClientInfoDao clientInfoDao = getClientInfoDao(signatureVersionString, getSignatureDate(signatureFileDate));
        DeviceInfoDao deviceInfoDao = getDeviceInfoDao(Build.VERSION.SDK_INT, Build.MODEL);
        return new CommonSettings(deviceName, null,
                fireBaseToken, clientInfoDao,
                getSettingItems(scanPreferences, webProtectionPreferences), deviceInfoDao);
    }

    DeviceInfoDao getDeviceInfoDao(int versionCode, String deviceModel) {
        // The SDK level is sent as a decimal string, e.g. 33 becomes "33".
        return new DeviceInfoDao(String.valueOf(versionCode), deviceModel);
    }

    String getSignatureDate(final Date signatureFileDate) {
        // signatureFileDate must be non-null, because SimpleDateFormat.format cannot format a null
        // Date.
        String signatureOriginalDate = simpleDateFormat.format(signatureFileDate);
        // A 1970 year in the signature date is reported to the backend as 1985.
        return signatureOriginalDate.contains("1970") ? signatureOriginalDate.replace("1970", "1985") : signatureOriginalDate;
    }

    ClientInfoDao getClientInfoDao(String signatureVersion, String signatureDate) {
        return new ClientInfoDao("27.10.3.f957ee", 0L, signatureVersion, 0L, signatureDate);
    }


    private List<SettingsItems> getSettingItems(ScanPreferences scanPreferences, WebProtectionPreferences webProtectionPreferences) {
        List<SettingsItems> settingsItemsList = new ArrayList<>();

        // The list always holds exactly one entry, built with 0 as its first value and the three
        // settings groups below.
        SettingsItems settingsItems = new SettingsItems(0L,
                getUpdateSettingsFromPreferences(scanPreferences),
                getWebSettingsFromPreferences(webProtectionPreferences),
                getScanSettingsFromPreferences(scanPreferences));

        settingsItemsList.add(settingsItems);


        return settingsItemsList;
    }

    private SettingsItems.UpdateSettings getUpdateSettingsFromPreferences(ScanPreferences scanPreferences) {
        // The stored interval is multiplied by 24 (7 becomes 168), and CommonSettingsHandler
        // divides incoming values by 24, so 168 becomes 7 again.
        return new SettingsItems.UpdateSettings(
                24L * scanPreferences.getPeriodicSignatureUpdateInterval(),
                scanPreferences.isSignaturesUpdateEnabled(),
                scanPreferences.isWifiOnlySiganturesUpdateEnabled()
        );
    }

    private SettingsItems.WebSettings getWebSettingsFromPreferences(WebProtectionPreferences webProtectionPreferences) {
        return new SettingsItems.WebSettings(
                webProtectionPreferences.isWebProtectionEnabled(),
                webProtectionPreferences.isWifiOnly()
        );
    }

    SettingsItems.ScanSettings getScanSettingsFromPreferences(ScanPreferences scanPreferences) {
        // The four flags are copied as stored, the interval is multiplied by 24 in the same way as
        // for updates, and the scan type is sent as a number.
        return new SettingsItems.ScanSettings(
                scanPreferences.isOnInstallScanEnabled(),
                scanPreferences.isPeriodicScanEnabled(),
                scanPreferences.isBatterySavingScanEnabled(),
                scanPreferences.isPeriodicScanOnlyRunWhileCharging(),
                24L * scanPreferences.getPeriodicScanInterval(),
                getScanTypeFromEnum(scanPreferences.getScanType())
        );
    }

    private int getScanTypeFromEnum(ScanType scanTypeEnum) {
        // SCAN_ALL is sent as 2, and any other value, including null, is sent as 1;
        // CommonSettingsHandler maps 2 back to SCAN_ALL and everything else to INSTALLED_APP_SCAN.
        if (scanTypeEnum == ScanType.SCAN_ALL) {
            return 2;
        } else {
            return 1;
        }
    }

}
