package de.melteza.appcontrol;

/**
 * String resource ids, type byte 0x13. The int is only a handle. The text, which can vary by
 * locale, has to be read through the app's resources.
 */
public final class R$string {
  public static final int account_invalid_snackbar = 0x7f13003c;

  public static final int app_control_setup_biometrics_subtitle = 0x7f130051;

  public static final int app_name = 0x7f13005c;

  public static final int biometrics_unknown_error = 0x7f13006b;

  public static final int block_screen_default_app_name = 0x7f13006c;

  public static final int block_screen_description_text = 0x7f13006d;

  public static final int blockscreen_notification_description = 0x7f130071;

  public static final int blockscreen_notification_title = 0x7f130072;

  public static final int btn_password_recovery_cancel = 0x7f130083;

  public static final int calendar = 0x7f1300a0;

  public static final int calendar_summary = 0x7f1300a1;

  public static final int call_log = 0x7f1300a2;

  public static final int call_log_summary = 0x7f1300a3;

  public static final int camera = 0x7f1300ab;

  public static final int camera_summary = 0x7f1300ac;

  public static final int cancel = 0x7f1300ad;

  public static final int contacts = 0x7f1300ce;

  public static final int contacts_summary = 0x7f1300cf;

  public static final int delete_not_possible_snackbar_action = 0x7f130124;

  public static final int delete_not_possible_snackbar_text = 0x7f130125;

  public static final int device_admin = 0x7f130139;

  public static final int device_admin_summary = 0x7f13013b;

  public static final int dialog_security_question_title = 0x7f13014a;

  public static final int dialog_unprotect_app_title = 0x7f13014f;

  public static final int emptySecurityQuestionError = 0x7f130153;

  public static final int fragment_application_detail_title = 0x7f130172;

  public static final int fragment_application_list_title = 0x7f130173;

  public static final int fragment_setup_title = 0x7f130174;

  public static final int internet = 0x7f1301be;

  public static final int internet_summary = 0x7f1301bf;

  public static final int location = 0x7f130209;

  public static final int location_summary = 0x7f13020a;

  public static final int lock_access = 0x7f13020b;

  public static final int lock_screen_error_message = 0x7f13020c;

  public static final int lockscreen_channel_name = 0x7f130219;

  public static final int lockscreen_notification_description = 0x7f13021a;

  public static final int lockscreen_notification_title = 0x7f13021b;

  public static final int microphone = 0x7f130250;

  public static final int microphone_summary = 0x7f130251;

  public static final int music_audio = 0x7f1302ac;

  public static final int music_audio_summary = 0x7f1302ad;

  public static final int no_setup_snackbar = 0x7f1302b7;

  public static final int notifications = 0x7f1302fb;

  public static final int notifications_summary = 0x7f1302fc;

  public static final int overlay = 0x7f13031e;

  public static final int overlay_summary = 0x7f13031f;

  public static final int password_recovery_answer_error = 0x7f130320;

  public static final int phone_state = 0x7f13033b;

  public static final int phone_state_summary = 0x7f13033c;

  public static final int photo_video = 0x7f13033d;

  public static final int photo_video_summary = 0x7f13033e;

  /**
   * These preference_key_ entries are resource ids, not the key text itself. Resource ids are not
   * guaranteed to stay the same between builds, so only the resolved text is fit to persist as a
   * key, never the number.
   */
  public static final int preference_key_biometrics_enabled = 0x7f130357;

  public static final int preference_key_business_connected_to_mms = 0x7f130358;

  public static final int preference_key_is_first_app_control_start = 0x7f130369;

  public static final int preference_key_lockscreen_setup_completed = 0x7f13036d;

  public static final int preference_key_managed_app_control_active = 0x7f130373;

  public static final int preference_key_protected_app_name = 0x7f130385;

  public static final int preference_key_unauthorized_attempts = 0x7f130397;

  public static final int protected_by_gdata = 0x7f1303ac;

  public static final int recovery_email_input_error = 0x7f1303ba;

  public static final int recovery_email_not_send = 0x7f1303bb;

  public static final int recovery_email_send = 0x7f1303bc;

  public static final int recovery_not_logged_in = 0x7f1303be;

  /**
   * The security question strings are not one contiguous block: security_question_school is
   * 0x...eb and security_question_town_born is 0x...ed. Any list of questions has to name each
   * entry.
   */
  public static final int security_question_first_car = 0x7f1303e8;

  public static final int security_question_first_pet = 0x7f1303e9;

  public static final int security_question_mothers_name = 0x7f1303ea;

  public static final int security_question_school = 0x7f1303eb;

  public static final int security_question_town_born = 0x7f1303ed;

  public static final int sensors = 0x7f1303f4;

  public static final int sensors_summary = 0x7f1303f5;

  public static final int setup_biometrics_activate = 0x7f13045b;

  public static final int setup_biometrics_hw_not_available = 0x7f13045d;

  public static final int setup_empty_answer_error = 0x7f130462;

  public static final int setup_overdraw_permission_description = 0x7f130467;

  public static final int setup_pin_not_matching_error = 0x7f13046c;

  public static final int setup_pin_not_matching_requirements_error = 0x7f13046d;

  public static final int setup_usage_statistics_permission_description = 0x7f130476;

  public static final int sms = 0x7f130480;

  public static final int sms_summary = 0x7f130481;

  public static final int snackbar_setup = 0x7f130484;

  /**
   * storage_summary (0x7f13048a) is three above storage (0x7f130487), while calendar and
   * calendar_summary differ by one. A summary id therefore cannot be derived from its title id and
   * has to be referenced by name.
   */
  public static final int storage = 0x7f130487;

  public static final int storage_summary = 0x7f13048a;

  public static final int system_app = 0x7f130491;

  public static final int system_app_summary = 0x7f130492;

  public static final int unlock_access = 0x7f1304ac;

  public static final int unlock_app_biometric_negative_button = 0x7f1304ad;

  public static final int unlock_app_biometric_subtitle = 0x7f1304ae;

  public static final int unprotect = 0x7f1304af;

  public static final int unprotect_dialog_message_biometrics = 0x7f1304b1;

  public static final int unprotect_dialog_pin_error_message = 0x7f1304b2;
}
