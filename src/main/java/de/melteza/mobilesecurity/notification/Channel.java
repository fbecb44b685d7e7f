/*
 * Defines the fixed set of notification channels the app can register. Each constant carries a
 * channel id string, string resources for its title and description, a NotificationManager
 * importance level and an optional ChannelGroup. NotificationChannels walks all constants to build
 * and register platform channels, using the group's key to place each channel in its group.
 */
package de.melteza.mobilesecurity.notification;

import static android.app.NotificationManager.IMPORTANCE_DEFAULT;
import static android.app.NotificationManager.IMPORTANCE_HIGH;
import static android.app.NotificationManager.IMPORTANCE_LOW;

import android.annotation.TargetApi;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import de.melteza.mobilesecuritybusiness.R;

@TargetApi(Build.VERSION_CODES.O) //ignore this api limit because android version is handled in code
public enum Channel {
    DEVICE_STATUS("channel_device_status",
            R.string.notification_channel_device_status_title,
            R.string.notification_channel_device_status_description,
            IMPORTANCE_LOW,
            ChannelGroup.STATUS),
    SCAN("scan",
            R.string.notification_channel_scan_title,
            R.string.notification_channel_scan_description,
            IMPORTANCE_LOW,
            ChannelGroup.SCAN),
    SCAN_RESULT("scan_result",
            R.string.notification_channel_scan_result_title,
            R.string.notification_channel_scan_result_description,
            IMPORTANCE_HIGH,
            ChannelGroup.SCAN),
    SIGNATURES_UPDATE("channel_signatures_update",
            R.string.notification_channel_signatures_update_title,
            R.string.notification_channel_signatures_update_description,
            IMPORTANCE_DEFAULT,
            ChannelGroup.UPDATE),
    /**
     * The only constant with a null group, so getChannelGroupKey returns null and its channel is
     * registered without a group; NotificationChannels also skips it unless the debug package is
     * installed.
     */
    QUALITY_ASSURANCE("channel_quality_assurance",
            R.string.notification_channel_quality_assurance_title,
            R.string.notification_channel_quality_assurance_description,
            IMPORTANCE_DEFAULT,
            null),
    MISSING_PERMISSION("channel_missing_permission",
            R.string.notification_channel_missing_permission_title,
            R.string.notification_channel_missing_permission_description,
            IMPORTANCE_DEFAULT,
            ChannelGroup.PERMISSION),
    APP_UPDATE("channel_app_update",
            R.string.notification_channel_app_update_title,
            R.string.notification_channel_app_update_description,
            IMPORTANCE_DEFAULT,
            ChannelGroup.UPDATE);

    /**
     * Used as the platform channel id, so it must stay unique across constants; changing it
     * registers a new channel instead of updating the old one.
     */
    private final String key;
    private final int titleResource;
    private final int descriptionResource;
    /**
     * One of the NotificationManager IMPORTANCE_* levels; it also drives badge display, which is
     * shown only at DEFAULT or above.
     */
    private final int importance;
    private final ChannelGroup channelGroup;

    Channel(String key, @StringRes int title, @StringRes int description, int importance, @Nullable ChannelGroup channelGroup){
        this.key = key;
        this.titleResource = title;
        this.descriptionResource = description;
        this.importance = importance;
        this.channelGroup=channelGroup;
    }

    /**
     * Hides the ChannelGroup type from callers by handing out only its key, or null when the
     * channel has no group.
     */
    @Nullable
    public String getChannelGroupKey() {
        return channelGroup == null ? null : channelGroup.getKey();
    }

    public int getTitleResource() {
        return titleResource;
    }

    public int getDescriptionResource() {
        return descriptionResource;
    }

    public int getImportance() {
        return importance;
    }

    public String getKey() {
        return key;
    }
}
