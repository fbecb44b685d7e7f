/*
 * Lists the notification channel groups, each pairing a group id string with a string resource for
 * its visible name. NotificationChannels registers one group per constant, and Channel refers to a
 * group by constant and exposes only its key.
 */
package de.melteza.mobilesecurity.notification;

import androidx.annotation.StringRes;

import de.melteza.mobilesecuritybusiness.R;

enum ChannelGroup {
    STATUS("channel_group_status", R.string.notification_channel_group_status),
    PERMISSION("channel_group_permission", R.string.notification_channel_group_permission),
    UPDATE("channel_group_update", R.string.notification_channel_group_update),
    SCAN("channel_group_scan", R.string.notification_channel_group_scan);

    private final String key;
    private final @StringRes
    int nameResource;

    ChannelGroup(String key, @StringRes int name) {
        this.key = key;
        this.nameResource = name;
    }

    String getKey() {
        return key;
    }

    int getNameResource() {
        return nameResource;
    }
}
