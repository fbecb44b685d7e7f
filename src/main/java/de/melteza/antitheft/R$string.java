package de.melteza.antitheft;

/**
 * Ids of string resources. The text behind an id is resolved at runtime and may differ per locale,
 * while the int stays fixed for one build.
 */
public final class R$string {
    /**
     * Values span 2131951667 to 2131952805 and rise with the names. They are not contiguous, so no
     * id may be computed from a neighbour.
     */
    public static final int ac_qr_code_ident = 2131951667;
    public static final int ac_qr_code_value = 2131951668;
    public static final int alarm_media_name = 2131951692;
    public static final int app_name = 2131951708;
    public static final int device_admin_permission_text = 2131951930;
    public static final int dialog_cancel = 2131951941;
    public static final int dialog_logout = 2131951944;
    public static final int dialog_okay = 2131951945;
    public static final int dialog_settings = 2131951947;
    public static final int logout_from_msec_text = 2131952163;
    public static final int logout_from_msec_title = 2131952164;
    public static final int mobile_security_center_events_history_alarm_title = 2131952210;
    public static final int mobile_security_center_events_history_locate_title = 2131952211;
    public static final int mobile_security_center_events_history_lock_title = 2131952212;
    public static final int mobile_security_center_events_history_settings_app_version = 2131952213;
    public static final int mobile_security_center_events_history_settings_engine_version = 2131952214;
    public static final int mobile_security_center_events_history_settings_title = 2131952215;
    public static final int mobile_security_center_state_green = 2131952217;
    public static final int mobile_security_center_state_red = 2131952218;
    public static final int mobile_security_center_state_yellow = 2131952219;
    public static final int msec_connect = 2131952220;
    public static final int msec_description = 2131952221;
    public static final int msec_description_guide = 2131952222;
    public static final int msec_description_guide_link = 2131952223;
    /**
     * Entries are resolved independently. A string meant to be inserted into another is not
     * combined with it by this class.
     */
    public static final int msec_description_guide_placeholder = 2131952224;
    public static final int msec_enter_activationcode_error = 2131952225;
    public static final int msec_enter_connection_code = 2131952226;
    public static final int msec_enter_devicename_error = 2131952227;
    public static final int msec_error_message = 2131952228;
    public static final int msec_error_token_invalid = 2131952229;
    public static final int msec_error_token_used = 2131952230;
    public static final int msec_link = 2131952231;
    public static final int msec_login_description_guide_url = 2131952232;
    public static final int msec_permission_for_location = 2131952233;
    public static final int msec_permission_for_location_always = 2131952234;
    public static final int msec_permission_for_precise_location = 2131952235;
    public static final int msec_qr_code_error_message = 2131952236;
    public static final int msec_url = 2131952237;
    public static final int notification_action_stop_signal_tone = 2131952327;
    public static final int notification_alarm_title = 2131952328;
    public static final int permission_camera = 2131952424;
    public static final int permission_denied = 2131952425;
    public static final int permission_phone_state = 2131952439;
    /**
     * For the preference_ entries, only the id is held here. Any key text comes from resolving the
     * string, so two ids never compare equal to the text itself.
     */
    public static final int preference_is_device_connected = 2131952452;
    public static final int preference_is_remote_alarm_allowed = 2131952453;
    public static final int preference_is_remote_location_allowed = 2131952454;
    /**
     * Changing the resolved text of a key-like entry while keeping its id would make earlier
     * stored values unreachable under the new text.
     */
    public static final int preference_key_app_name = 2131952467;
    public static final int preference_key_base_url = 2131952470;
    public static final int preference_key_business_connected_to_mms = 2131952472;
    public static final int preference_key_device_admin_granted = 2131952478;
    public static final int preference_key_device_lock_screen_enabled = 2131952480;
    public static final int preference_key_header = 2131952486;
    public static final int preference_key_headphone_plugged = 2131952487;
    public static final int preference_key_headphone_protection = 2131952488;
    public static final int preference_key_last_low_battery_event = 2131952491;
    public static final int preference_key_lowBattery_location = 2131952496;
    public static final int preference_key_machine_name = 2131952497;
    public static final int preference_key_remote_lock_allowed = 2131952519;
    public static final int preference_key_remote_wipe_allowed = 2131952520;
    public static final int preference_key_sender_id = 2131952524;
    public static final int preference_key_short_low_battery_cooldown = 2131952525;
    public static final int preference_key_sim_card_protection = 2131952529;
    public static final int snackbar_location_permission = 2131952771;
    public static final int text_view_lock_screen_description = 2131952805;
}
