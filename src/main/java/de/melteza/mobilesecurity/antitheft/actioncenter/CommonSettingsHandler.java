/*
 * Fetches the action center's common settings and applies them to local preferences.
 * updateCommonSettings asks PushNotificationHandler to update the settings; on success it opens
 * the anti-theft database and reads the update, web and scan settings through the settings DAO.
 * Each read uses a hand-written Continuation with an empty coroutine context whose resumeWith
 * copies the values into ScanPreferences or WebProtectionPreferences. Hour intervals become days,
 * and the numeric scan type becomes the enum. Turning web protection on while the accessibility
 * service is off also posts a notification that opens WebProtectionActivity. The three reads start
 * one after another, and their results may arrive in any order.
 */
package de.melteza.mobilesecurity.antitheft.actioncenter;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import de.melteza.antitheft.actioncenter.push.PushNotificationHandler;
import de.melteza.antitheft.actioncenter.repository.db.entities.ScanSettings;
import de.melteza.antitheft.actioncenter.repository.db.entities.UpdateSettings;
import de.melteza.antitheft.actioncenter.repository.db.entities.WebSettings;
import de.melteza.antitheft.actioncenter.settings.CommonSettingsUpdatedCallback;
import de.melteza.antitheft.history.repository.db.AntiTheftDataBase;
import de.melteza.mobile.modularlog.api.Flow;
import de.melteza.mobile.modularlog.api.facade.Log;
import de.melteza.mobilesecurity.notification.NotificationHandler;
import de.melteza.mobilesecurity.notification.Notifications;
import de.melteza.mobilesecurity.notification.notifications.BaseNotification;
import de.melteza.mobilesecurity.notification.notifications.NotificationFactory;
import de.melteza.mobilesecurity.scan.ScanPreferences;
import de.melteza.mobilesecurity.webprotection.WebProtectionActivity;
import de.melteza.scan.ScanType;
import de.melteza.webprotection.AccessibilityChecker;
import de.melteza.webprotection.AccessibilityInformation;
import de.melteza.webprotection.WebProtectionPreferences;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public class CommonSettingsHandler {
    private final Context context;

    public CommonSettingsHandler(final Context context) {
        this.context = context;
    }

    public void updateCommonSettings() {
        // On failure the error is only logged, and the local preferences stay as they were.
        new PushNotificationHandler(context).updateCommonSettings(new CommonSettingsUpdatedCallback() {
            @Override
            public void onError() {
                Log.error(Flow.MSEC, CommonSettingsHandler.class, "Could not update Common settings with MSEC");
            }

            @Override
            public void onSuccess() {
                AntiTheftDataBase antiTheftDataBase = AntiTheftDataBase.Companion.getInstance(context);
                ScanPreferences scanPreferences = new ScanPreferences(context);
                WebProtectionPreferences webProtectionPreferences = new WebProtectionPreferences(context);
                // When no database instance is available, none of the three settings groups is
                // applied.
                if(antiTheftDataBase != null) {
                    updateSignatureUpdatesSettings(antiTheftDataBase, scanPreferences);
                    updateWebSettings(antiTheftDataBase, webProtectionPreferences);
                    updateScanSettings(antiTheftDataBase, scanPreferences);
                }
            }
        });
    }

    private void updateSignatureUpdatesSettings(final AntiTheftDataBase antiTheftDataBase, final ScanPreferences scanPreferences) {
        // The DAO's suspend function is called from Java with this Continuation; resumeWith
        // receives either the value or a failure wrapper, and the instanceof check drops failures
        // and nulls.
        antiTheftDataBase.actionCenterSettingsDao().getUpdateSettings(new Continuation<UpdateSettings>() {
            @NonNull
            @Override
            public CoroutineContext getContext() {
                // An empty context names no dispatcher, so resumeWith runs on whatever thread the
                // DAO resumes on.
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(@NonNull Object updateSettings) {
                if (updateSettings instanceof UpdateSettings) {
                    UpdateSettings reportedUpdateSettings = (UpdateSettings) updateSettings;
                    // The cast binds before the division: the interval is cast to int, then
                    // divided as an integer, so 168 gives 7 and 30 gives 1 with the remainder
                    // dropped.
                    scanPreferences.setPeriodicSignaturesUpdateInterval((int) reportedUpdateSettings.getInterval() / 24);
                    scanPreferences.setSignaturesUpdateEnabled(reportedUpdateSettings.getAutoUpdate());
                    scanPreferences.setSignaturesUpdateWifiOnly(reportedUpdateSettings.getAutoUpdateOnlyWlan());
                }
            }
        });

    }

    private void updateWebSettings(final AntiTheftDataBase antiTheftDataBase, final WebProtectionPreferences webProtectionPreferences) {
        antiTheftDataBase.actionCenterSettingsDao().getWebSettings(new Continuation<WebSettings>() {
            @NonNull
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(@NonNull Object webSettings) {
                if (webSettings instanceof WebSettings) {
                    WebSettings reportedWebSettings = ((WebSettings) webSettings);
                    // The notification is shown only when the incoming settings enable protection
                    // and the accessibility service is off; the preference is still set to enabled
                    // afterwards.
                    if (reportedWebSettings.getEnableGuard()) {
                        AccessibilityInformation accessibilityInformation = new AccessibilityInformation(context);
                        AccessibilityChecker accessibilityChecker = new AccessibilityChecker();
                        if (!accessibilityChecker.isServiceEnabled(accessibilityInformation)) {
                            showWebProtectionPermissionMissingNotification();
                        }
                    }
                    webProtectionPreferences.setWebProtectionEnabled(reportedWebSettings.getEnableGuard());
                    webProtectionPreferences.setWifiOnly(reportedWebSettings.getEnableGuardOnlyWlan());
                }
            }

        });
    }

    private void showWebProtectionPermissionMissingNotification() {
        NotificationHandler handler = NotificationHandler.newInstance(context);
        Intent intent = new Intent(context, WebProtectionActivity.class);
        intent.putExtra(WebProtectionActivity.INTENT_MISSING_WEB_PROTECTION_SERVICE_PERMISSION, true);
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With request code 0 and the same target, an existing PendingIntent is reused, and
        // FLAG_UPDATE_CURRENT replaces its extras rather than creating a second one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, getPendingIntentFlag());
        BaseNotification baseNotification = NotificationFactory.get(Notifications.FEATURE_PERMISSION_NOT_GRANTED, pendingIntent);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, baseNotification.getChannel());
        handler.show(context, baseNotification, builder);
    }

    private static int getPendingIntentFlag() {
        int pendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT;
        // From Android S on, a mutability flag is required, so the result is UPDATE_CURRENT |
        // IMMUTABLE there and UPDATE_CURRENT alone on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntentFlag |= PendingIntent.FLAG_IMMUTABLE;
        }
        return pendingIntentFlag;
    }

    private void updateScanSettings(final AntiTheftDataBase antiTheftDataBase, final ScanPreferences scanPreferences) {
        antiTheftDataBase.actionCenterSettingsDao().getScanSettings(new Continuation<ScanSettings>() {
            @NonNull
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(@NonNull Object scanSettings) {
                if (scanSettings instanceof ScanSettings) {
                    ScanSettings reportedScanSettings = ((ScanSettings) scanSettings);
                    scanPreferences.setOnInstallScanEnabled(reportedScanSettings.getAutoScan());
                    scanPreferences.setPeriodicScanEnabled(reportedScanSettings.getPeriodicScan());
                    // The meaning is inverted: the remote flag allows scanning on low battery,
                    // while the local one enables battery saving, so true remotely turns battery
                    // saving off.
                    scanPreferences.setBatterySavingScanEnabled(!reportedScanSettings.getScanOnLowBattery());
                    scanPreferences.setPeriodicScanOnlyRunWhileCharging(reportedScanSettings.getScanOnCharging());
                    // Same integer conversion as for updates: 72 hours becomes 3 days, and 23
                    // becomes 0.
                    scanPreferences.setPeriodicScanInterval((int) reportedScanSettings.getScanInterval() / 24);
                    scanPreferences.setScanType(getScanTypeFromValue(reportedScanSettings.getScanType()));
                }
            }

        });
    }

    private ScanType getScanTypeFromValue(final long incomingValue) {
        // Only 2 maps to SCAN_ALL; 1, 0 or any other value becomes INSTALLED_APP_SCAN, which
        // mirrors the 2/1 encoding in ActionCenterDataHelper.
        if (incomingValue == 2) {
            return ScanType.SCAN_ALL;
        }
        return ScanType.INSTALLED_APP_SCAN;
    }
}
