package de.melteza.appcontrol;

public final class R {
    /**
     * Color resource ids, all with type byte 0x06, as in 0x7f060094.
     */
    public static final class color {
      public static final int detail_app_permission_not_granted = 0x7f060094;

      public static final int material_chip_background_color = 0x7f060263;

      public static final int paper = 0x7f060356;

      public static final int primaryLight = 0x7f060363;

      public static final int snackbar_action_color = 0x7f060386;
    }

    /**
     * Drawable resource ids, type byte 0x08. These are static final ints, so each value is copied into
     * every class that reads it. Changing a value here only takes effect once those classes are
     * rebuilt as well.
     */
    public static final class drawable {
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

    /**
     * View and menu item ids, type byte 0x0a. Each value splits as 0xPPTTEEEE. For app_item_container,
     * 0x7f0a0060 is package 0x7f, type 0x0a and entry 0x0060. Resources of other types can reuse the
     * same entry number, so only the whole int identifies one resource.
     */
    public static final class id {
      public static final int app_item_container = 0x7f0a0060;

      public static final int app_view_progress = 0x7f0a0062;

      /**
       * button_0 to button_9 run consecutively from 0x7f0a00a2 to 0x7f0a00ab. That holds only as long
       * as no other id lands between them. Code that maps a digit to a button by adding it to button_0
       * depends on this, so a name lookup does not.
       */
      public static final int button_0 = 0x7f0a00a2;

      public static final int button_1 = 0x7f0a00a3;

      public static final int button_2 = 0x7f0a00a4;

      public static final int button_3 = 0x7f0a00a5;

      public static final int button_4 = 0x7f0a00a6;

      public static final int button_5 = 0x7f0a00a7;

      public static final int button_6 = 0x7f0a00a8;

      public static final int button_7 = 0x7f0a00a9;

      public static final int button_8 = 0x7f0a00aa;

      public static final int button_9 = 0x7f0a00ab;

      public static final int button_cancel = 0x7f0a00ac;

      public static final int button_confirm_security_answer = 0x7f0a00ad;

      /**
       * Entry numbers skip values: button_confirm_security_answer is 0x00ad and button_delete is
       * 0x00af. The numbers are therefore not a dense index and cannot serve as array positions.
       */
      public static final int button_delete = 0x7f0a00af;

      public static final int button_enter = 0x7f0a00b2;

      public static final int button_forgot_password = 0x7f0a00b3;

      public static final int button_lock_unlock_access = 0x7f0a00b7;

      public static final int button_manage_permissions = 0x7f0a00b8;

      public static final int button_send_pin_forgot_email = 0x7f0a00bd;

      public static final int button_settings_confirm = 0x7f0a00c2;

      public static final int button_settings_skip = 0x7f0a00c3;

      public static final int cardView_biometrics = 0x7f0a00c9;

      public static final int cardView_permissions = 0x7f0a00ca;

      public static final int cardView_pin = 0x7f0a00cb;

      public static final int cardView_recoveryEmail = 0x7f0a00cc;

      public static final int cardView_security_question = 0x7f0a00cd;

      public static final int checkbox_view_app_item_selection = 0x7f0a00fd;

      /**
       * The values follow name order, with upper-case letters sorting first. That is why chip_SMS
       * (0x7f0a00ff) comes before chip_calendar (0x7f0a0100). Renaming an id can therefore shift the
       * values of its neighbours.
       */
      public static final int chip_SMS = 0x7f0a00ff;

      public static final int chip_calendar = 0x7f0a0100;

      public static final int chip_call_log = 0x7f0a0101;

      public static final int chip_camera = 0x7f0a0102;

      public static final int chip_contacts = 0x7f0a0103;

      /**
       * chip_group_choice is the group holding the chips and sits among them only by name. Code
       * walking the chip_ ids as a range would pick up the group as well.
       */
      public static final int chip_group_choice = 0x7f0a0104;

      public static final int chip_location = 0x7f0a0105;

      public static final int chip_microphone = 0x7f0a0106;

      public static final int chip_music_audio = 0x7f0a0107;

      public static final int chip_notifications = 0x7f0a0108;

      public static final int chip_phone_state = 0x7f0a0109;

      public static final int chip_photo_video = 0x7f0a010a;

      public static final int chip_selected_filter = 0x7f0a010b;

      public static final int chip_sensors = 0x7f0a010c;

      public static final int chip_storage = 0x7f0a010d;

      public static final int chip_system_app = 0x7f0a010e;

      public static final int container_buttons_settings = 0x7f0a0122;

      public static final int container_unprotect_app_dialog = 0x7f0a0128;

      public static final int edit_text_confirm_pin = 0x7f0a018a;

      public static final int edit_text_dialog_unprotect_pin = 0x7f0a018c;

      public static final int edit_text_enter_pin = 0x7f0a0191;

      public static final int edit_text_enter_security_answer = 0x7f0a0192;

      public static final int edit_text_lock_screen_pin = 0x7f0a0193;

      public static final int edit_text_recovery_email = 0x7f0a0196;

      public static final int edit_text_security_answer = 0x7f0a0197;

      public static final int filled_exposed_dropdown = 0x7f0a01a9;

      public static final int granted_permission_section = 0x7f0a01c4;

      public static final int image_button_biometric = 0x7f0a01df;

      public static final int image_view_app_icon = 0x7f0a01e3;

      public static final int image_view_app_item_icon = 0x7f0a01e4;

      public static final int image_view_app_item_lock_badge = 0x7f0a01e5;

      public static final int image_view_block_screen_app_icon = 0x7f0a01e7;

      public static final int image_view_error_sign = 0x7f0a01ec;

      public static final int image_view_password_recovery_logo = 0x7f0a01f4;

      public static final int image_view_permission_group = 0x7f0a01f6;

      public static final int information_container = 0x7f0a0207;

      public static final int linear_error = 0x7f0a0252;

      /**
       * Menu item ids share type 0x0a with view ids, so each must stay distinct from every view id in
       * this class.
       */
      public static final int menu_action_protect = 0x7f0a0283;

      public static final int menu_action_select_all = 0x7f0a0284;

      public static final int menu_action_unprotect = 0x7f0a0285;

      public static final int menu_action_unselect_all = 0x7f0a0286;

      public static final int not_granted_permission_section = 0x7f0a02bf;

      public static final int permissions_section = 0x7f0a02dc;

      public static final int recycler_view_app_list = 0x7f0a02ee;

      public static final int recycler_view_granted_permissions = 0x7f0a02ef;

      public static final int recycler_view_not_granted_permissions = 0x7f0a02f1;

      public static final int remove_selected_chips = 0x7f0a02f3;

      public static final int scroll_container = 0x7f0a030a;

      public static final int scrollview_settings = 0x7f0a030f;

      public static final int switch_settings_biometrics = 0x7f0a0384;

      public static final int switch_settings_overdraw_permission = 0x7f0a0385;

      public static final int switch_settings_usage_statistics_permission = 0x7f0a0386;

      public static final int text_input_layout_lock_screen_pin = 0x7f0a03ba;

      public static final int text_input_layout_recovery_email = 0x7f0a03be;

      public static final int text_input_layout_security_answer = 0x7f0a03bf;

      public static final int text_input_layout_security_questions = 0x7f0a03c0;

      public static final int text_input_layout_settings_confirm_pin = 0x7f0a03c3;

      public static final int text_input_layout_settings_pin = 0x7f0a03c6;

      public static final int text_view_app_item_name = 0x7f0a03d2;

      public static final int text_view_app_item_package = 0x7f0a03d3;

      public static final int text_view_app_name = 0x7f0a03d4;

      public static final int text_view_biometrics_description = 0x7f0a03da;

      public static final int text_view_biometrics_title = 0x7f0a03db;

      public static final int text_view_block_screen_description = 0x7f0a03dc;

      public static final int text_view_block_screen_title = 0x7f0a03dd;

      public static final int text_view_detail_fragment_app_item_name = 0x7f0a03eb;

      public static final int text_view_detail_fragment_app_item_package = 0x7f0a03ec;

      public static final int text_view_granted = 0x7f0a03f7;

      public static final int text_view_installation_date = 0x7f0a03fe;

      public static final int text_view_last_update = 0x7f0a0403;

      public static final int text_view_last_update_header = 0x7f0a0404;

      public static final int text_view_message = 0x7f0a0412;

      public static final int text_view_not_granted = 0x7f0a0417;

      public static final int text_view_overdraw_permission_description = 0x7f0a0419;

      public static final int text_view_password_recovery_gdata = 0x7f0a041a;

      public static final int text_view_password_recovery_message = 0x7f0a041b;

      public static final int text_view_permission_group_header = 0x7f0a041e;

      public static final int text_view_permission_group_summary = 0x7f0a041f;

      public static final int text_view_permission_title = 0x7f0a0420;

      public static final int text_view_permissions = 0x7f0a0421;

      public static final int text_view_pin_title = 0x7f0a0423;

      public static final int text_view_recovery_email_description = 0x7f0a042b;

      public static final int text_view_recovery_email_title = 0x7f0a042c;

      public static final int text_view_security_question = 0x7f0a042d;

      public static final int text_view_security_question_description = 0x7f0a042e;

      public static final int text_view_security_question_title = 0x7f0a042f;

      public static final int text_view_settings_description = 0x7f0a0434;

      public static final int text_view_usage_statistic_permission_description = 0x7f0a0443;

      public static final int text_view_version = 0x7f0a0445;

      public static final int wrapper_installation_date = 0x7f0a04ee;

      public static final int wrapper_last_update_date = 0x7f0a04ef;
    }

    /**
     * Layout resource ids, type byte 0x0d. Each value names one layout, for example lockscreen_overlay
     * is 0x7f0d0096.
     */
    public static final class layout {
      public static final int activity_password_recovery = 0x7f0d0027;

      public static final int app_item_layout = 0x7f0d0029;

      public static final int blockscreen_overlay = 0x7f0d002e;

      public static final int dialog_password_recovery = 0x7f0d004e;

      public static final int dialog_unprotect_app = 0x7f0d0050;

      public static final int fragment_appcontrol = 0x7f0d0056;

      public static final int fragment_detailview = 0x7f0d0065;

      public static final int fragment_setup_appcontrol = 0x7f0d0087;

      public static final int lockscreen_overlay = 0x7f0d0096;

      public static final int permission_group_item_layout = 0x7f0d00da;

      public static final int security_question_item = 0x7f0d00ef;
    }

    /**
     * Menu resource ids, type byte 0x11.
     */
    public static final class menu {
      public static final int action_mode_menu_items = 0x7f110000;
    }

    /**
     * String resource ids, type byte 0x13. The int is only a handle. The text, which can vary by
     * locale, has to be read through the app's resources.
     */
    public static final class string {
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

    /**
     * Style resource ids, type byte 0x14. AppTheme is entry 0x0010.
     */
    public static final class style {
      public static final int AppTheme = 0x7f140010;
    }
}
