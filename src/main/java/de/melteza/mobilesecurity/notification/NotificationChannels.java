/*
 * Registers the app's notification channel groups and channels with the system NotificationManager
 * on API 26 and later. create registers every ChannelGroup first and then one NotificationChannel
 * per Channel constant, so the group ids set on channels already exist when the channels are
 * submitted. In each pass, objects equal to ones the manager already reports are left out and the
 * rest go in one batch call.
 */
package de.melteza.mobilesecurity.notification;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;

import de.melteza.mobile.buildconfig.DefaultBuildVersionAccessor;
import de.melteza.mobile.debug.DebugPackage;
import de.melteza.mobilesecuritybusiness.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

@TargetApi(26)
class NotificationChannels {
    private final NotificationManager manager;

    NotificationChannels(NotificationManager manager) {
        this.manager = manager;
    }

    void create(Context context, DefaultBuildVersionAccessor buildVersionAccessor){
        // Returns before any manager call below API 26, the level where NotificationChannel and
        // NotificationChannelGroup were added.
        if(buildVersionAccessor.getBuildVersionCode() < 26){
            return;
        }

        createChannelGroups(context);

        createChannels(context);
    }

    private void createChannels(Context context) {
        Set<NotificationChannel> channelsToAdd = new HashSet<>();
        // HashSet contains() compares whole NotificationChannel objects by equals, not just ids,
        // so a changed title or description makes the target count as missing and it is submitted
        // again.
        Set<NotificationChannel> existingChannels = new HashSet<>(manager.getNotificationChannels());
        for (Channel channel : Channel.values()) {
            if(shouldNotCreateDebugChannel(context, channel)){
                continue;
            }
            NotificationChannel targetChannel = getChannel(context, channel);
            if (!existingChannels.contains(targetChannel)) {
                channelsToAdd.add(targetChannel);
            }
        }
        // Called even when nothing is missing, in which case an empty list is passed.
        manager.createNotificationChannels(new ArrayList<>(channelsToAdd));
    }

    /**
     * True only for QUALITY_ASSURANCE when the debug package is not installed; the match is by key
     * string, not by constant identity.
     */
    private boolean shouldNotCreateDebugChannel(Context context, Channel channel){
        return channel.getKey().equals(Channel.QUALITY_ASSURANCE.getKey())
                && !DebugPackage.create(context).isInstalled();
    }

    private NotificationChannel getChannel(Context context, Channel channelEnum) {
        String brandNameResource = context.getString(R.string._app_name_placeholder);
        String brandName = context.getString(R.string._app_name);

        String id = channelEnum.getKey();
        String name = context.getString(channelEnum.getTitleResource());
        // Replaces every occurrence of the _app_name_placeholder string in the description with
        // the _app_name string.
        String description = context.getString(channelEnum.getDescriptionResource()).replace(brandNameResource, brandName);
        int importance = channelEnum.getImportance();
        NotificationChannel channel = new NotificationChannel(id, name,importance);
        channel.setDescription(description);
        // For example SCAN_RESULT (HIGH) and SIGNATURES_UPDATE (DEFAULT) get a badge, while
        // DEVICE_STATUS and SCAN (LOW) do not.
        channel.setShowBadge(shouldShowBadge(importance));
        channel.setGroup(channelEnum.getChannelGroupKey());

        return channel;
    }

    private void createChannelGroups(Context context) {
        Set<NotificationChannelGroup> channelGroupsToAdd = new HashSet<>();
        // Same equality-based filtering as for channels, applied to group id and name.
        Set<NotificationChannelGroup> existingChannelGroups = new HashSet<>(manager.getNotificationChannelGroups());
        for (ChannelGroup groupEnum : ChannelGroup.values()) {
            NotificationChannelGroup targetGroup = getChannelGroup(context, groupEnum);
            if (!existingChannelGroups.contains(targetGroup)) {
                channelGroupsToAdd.add(targetGroup);
            }
        }
        manager.createNotificationChannelGroups(new ArrayList<>(channelGroupsToAdd));
    }

    private NotificationChannelGroup getChannelGroup(Context context, ChannelGroup groupEnum) {
        String id = groupEnum.getKey();
        String name = context.getString(groupEnum.getNameResource());
        return new NotificationChannelGroup(id, name);
    }

    private boolean shouldShowBadge(int importance) {
        return importance >= NotificationManager.IMPORTANCE_DEFAULT;
    }
}
