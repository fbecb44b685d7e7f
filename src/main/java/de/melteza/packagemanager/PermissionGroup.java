package de.melteza.packagemanager;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import de.melteza.appcontrol.R;

/**
 * The permission groups App Control shows and filters by, each with its icon, title and summary.
 * The declaration order is the display order. Java, so Kotlin callers may read the resources both
 * as getters and as properties.
 */
public enum PermissionGroup {
    CALENDAR(R.drawable.ic_calendar_black_24dp, R.string.calendar, R.string.calendar_summary),
    CALL_LOG(R.drawable.ic_call_log_black_24dp, R.string.call_log, R.string.call_log_summary),
    CAMERA(R.drawable.ic_photo_camera_black_24dp, R.string.camera, R.string.camera_summary),
    CONTACTS(R.drawable.ic_contacts_black_24dp, R.string.contacts, R.string.contacts_summary),
    DEVICE_ADMIN(R.drawable.ic_device_admin_black_24dp, R.string.device_admin, R.string.device_admin_summary),
    LOCATION(R.drawable.ic_location_black_24dp, R.string.location, R.string.location_summary),
    MICROPHONE(R.drawable.ic_mic_black_24dp, R.string.microphone, R.string.microphone_summary),
    MUSIC_AUDIO(R.drawable.ic_baseline_audio_file_24, R.string.music_audio, R.string.music_audio_summary),
    NOTIFICATIONS(R.drawable.ic_notification, R.string.notifications, R.string.notifications_summary),
    PHONE(R.drawable.ic_phone_black_24dp, R.string.phone_state, R.string.phone_state_summary),
    PHOTO_VIDEO(R.drawable.ic_baseline_photo_library_24, R.string.photo_video, R.string.photo_video_summary),
    SENSORS(R.drawable.ic_sensors_black_24dp, R.string.sensors, R.string.sensors_summary),
    SMS(R.drawable.ic_sms_black_24dp, R.string.sms, R.string.sms_summary),
    STORAGE(R.drawable.ic_storage_black_24dp, R.string.storage, R.string.storage_summary),
    SYSTEM_APP(R.drawable.ic_app_lock, R.string.system_app, R.string.system_app_summary);

    private final int drawableIconResource;
    private final int headerStringResource;
    private final int summaryStringResource;

    PermissionGroup(@DrawableRes int drawableIconResource, @StringRes int headerStringResource,
                    @StringRes int summaryStringResource) {
        this.drawableIconResource = drawableIconResource;
        this.headerStringResource = headerStringResource;
        this.summaryStringResource = summaryStringResource;
    }

    @DrawableRes
    public int getDrawableIconResource() {
        return drawableIconResource;
    }

    @StringRes
    public int getHeaderStringResource() {
        return headerStringResource;
    }

    @StringRes
    public int getSummaryStringResource() {
        return summaryStringResource;
    }
}
