package de.melteza.appcontrol;

/**
 * Drawable resource ids, type byte 0x08. These are static final ints, so each value is copied into
 * every class that reads it. Changing a value here only takes effect once those classes are
 * rebuilt as well.
 */
public final class R$drawable {
  public static final int dialog_background = 0x7f0800c7;

  public static final int divider = 0x7f0800c8;

  public static final int ic_app_lock = 0x7f0800d9;

  public static final int ic_app_protected = 0x7f0800db;

  public static final int ic_app_unprotected = 0x7f0800dc;

  public static final int ic_baseline_audio_file_24 = 0x7f0800f0;

  public static final int ic_baseline_photo_library_24 = 0x7f0800f3;

  public static final int ic_calendar_black_24dp = 0x7f0800fa;

  public static final int ic_call_log_black_24dp = 0x7f080101;

  public static final int ic_contacts_black_24dp = 0x7f08010d;

  public static final int ic_device_admin_black_24dp = 0x7f080111;

  public static final int ic_location_black_24dp = 0x7f080133;

  public static final int ic_mic_black_24dp = 0x7f080139;

  public static final int ic_notification = 0x7f08013f;

  public static final int ic_overlay_black_24dp = 0x7f08014e;

  public static final int ic_phone_black_24dp = 0x7f080150;

  public static final int ic_photo_camera_black_24dp = 0x7f080151;

  public static final int ic_sensors_black_24dp = 0x7f080163;

  public static final int ic_sms_black_24dp = 0x7f08016b;

  public static final int ic_storage_black_24dp = 0x7f08016c;

  public static final int ic_wifi_black_24dp = 0x7f080172;
}
