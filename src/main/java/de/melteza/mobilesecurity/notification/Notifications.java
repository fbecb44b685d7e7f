package de.melteza.mobilesecurity.notification;

/**
 * The app's notifications: each has its own notify id (so showing one again replaces it) and the
 * key of the {@link Channel} it is posted in.
 */
public enum Notifications {
    /** The permanent notification of the WatcherService; used as foreground id, so never 0. */
    TASK_ICON(1, Channel.DEVICE_STATUS),
    DEVICE_CLEAN(2, Channel.SCAN_RESULT),
    DEVICE_INFECTED(3, Channel.SCAN_RESULT),
    SCAN_CANCELED(4, Channel.SCAN_RESULT),
    SCAN_CALCULATION_ERROR(5, Channel.SCAN_RESULT),
    SCAN_CONNECTION_ERROR(6, Channel.SCAN_RESULT),
    SCAN_INIT_ERROR(7, Channel.SCAN_RESULT),
    SCAN_IO_ERROR(8, Channel.SCAN_RESULT),
    SCAN_MEMORY_ERROR(9, Channel.SCAN_RESULT),
    SCAN_GENERAL_EXCEPTION(10, Channel.SCAN_RESULT),
    SCAN_PERMISSION_NOT_GRANTED(11, Channel.MISSING_PERMISSION),
    FEATURE_PERMISSION_NOT_GRANTED(12, Channel.MISSING_PERMISSION),
    SIGNATURES_UPDATED(13, Channel.SIGNATURES_UPDATE),
    QA_SIGNATURES_UPDATE(14, Channel.QUALITY_ASSURANCE),
    MDM_SERVER_ERROR(15, Channel.DEVICE_STATUS),
    MDM_REGISTRATION_FAILED(16, Channel.DEVICE_STATUS),
    MDM_UNREGISTRATION_FAILED(17, Channel.DEVICE_STATUS);

    public final int id;
    public final String channel;

    Notifications(int id, Channel channel) {
        this.id = id;
        this.channel = channel.getKey();
    }
}
