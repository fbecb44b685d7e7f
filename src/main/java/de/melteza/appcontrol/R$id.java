package de.melteza.appcontrol;

/**
 * View and menu item ids, type byte 0x0a. Each value splits as 0xPPTTEEEE. For app_item_container,
 * 0x7f0a0060 is package 0x7f, type 0x0a and entry 0x0060. Resources of other types can reuse the
 * same entry number, so only the whole int identifies one resource.
 */
public final class R$id {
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
