package de.melteza.antitheft;

public final class R {
    /**
     * Ids must match the compiled resource table, and callers inline each value at compile time.
     */
    public static final class drawable {
        public static final int dialog_background = 2131230919;
        public static final int ic_action_center_event_settings = 2131230930;
        public static final int ic_alarm = 2131230934;
        public static final int ic_expand_less = 2131231003;
        public static final int ic_expand_more = 2131231004;
        public static final int ic_location = 2131231026;
        public static final int ic_lock = 2131231029;
    }

    /**
     * Ids of views declared in this package's layouts. A lookup by one of these ids finds nothing when
     * the currently inflated layout lacks that view.
     */
    public static final class id {
        /**
         * Every field is a static final int constant, so javac copies the number into each class that
         * reads it. If the resource table is regenerated with shifted ids, those classes must be
         * recompiled with it, or they look up stale numbers.
         */
        public static final int btn_connect = 2131361923;
        /**
         * Use the names exactly as they stand; renaming one breaks every reference to it.
         */
        public static final int btn_permission_disclouser_cancel = 2131361932;
        public static final int btn_permission_disclouser_request_permission = 2131361933;
        public static final int button_disconnect_action_center = 2131361969;
        public static final int button_show_history = 2131361988;
        public static final int connection_view = 2131362074;
        public static final int edit_text_activation_code = 2131362185;
        public static final int edit_text_device_name = 2131362187;
        public static final int feature_view = 2131362212;
        public static final int frame_layout_msec = 2131362237;
        public static final int image_view_event_back_icon = 2131362285;
        public static final int image_view_event_history_clear_icon = 2131362286;
        public static final int image_view_event_icon = 2131362287;
        public static final int image_view_icon_expandable_more = 2131362290;
        public static final int image_view_permission_disclouser_request = 2131362293;
        public static final int image_view_progress_circle = 2131362296;
        public static final int image_view_qr_code = 2131362297;
        public static final int image_view_warning = 2131362299;
        public static final int include_card_view_lock_screen = 2131362302;
        public static final int include_card_view_msec = 2131362303;
        public static final int include_card_view_theft_location = 2131362304;
        public static final int include_card_view_theft_prevention = 2131362305;
        public static final int layout_expandable = 2131362362;
        public static final int lock_screen_title = 2131362397;
        public static final int mobile_security_center_title = 2131362444;
        public static final int recycler_view_msec_events = 2131362544;
        public static final int scroll_view_antitheft_fragment = 2131362571;
        public static final int sim_card_attention_warning = 2131362629;
        public static final int switch_activate_headphone_protection = 2131362667;
        public static final int switch_activate_low_battery_protection = 2131362668;
        public static final int switch_activate_sim_card_protection = 2131362669;
        public static final int switch_allow_alarm = 2131362670;
        public static final int switch_allow_location = 2131362671;
        public static final int switch_allow_remote_lock = 2131362672;
        public static final int switch_allow_wipe = 2131362673;
        /**
         * Values rise with the names but are not contiguous: 2131362678 is followed by 2131362683.
         * Code must never derive one id from another by arithmetic.
         */
        public static final int switch_device_admin = 2131362678;
        public static final int switch_lock_screen = 2131362683;
        public static final int text_input_layout_activation_code_msec = 2131362737;
        public static final int text_input_layout_device_name_msec = 2131362740;
        public static final int text_view_allow_alarm_description = 2131362762;
        public static final int text_view_allow_location_description = 2131362763;
        public static final int text_view_allow_lock_description = 2131362764;
        public static final int text_view_allow_wipe_description = 2131362765;
        public static final int text_view_connection_status_description = 2131362786;
        public static final int text_view_connection_status_title = 2131362787;
        public static final int text_view_device_admin = 2131362797;
        public static final int text_view_empty_history = 2131362800;
        public static final int text_view_event_date = 2131362801;
        public static final int text_view_event_name = 2131362802;
        public static final int text_view_event_time = 2131362803;
        public static final int text_view_headphone_protection_description = 2131362808;
        public static final int text_view_lock_screen = 2131362825;
        public static final int text_view_lock_screen_description = 2131362826;
        public static final int text_view_msec_description = 2131362836;
        public static final int text_view_msec_description_guide = 2131362837;
        public static final int text_view_msec_event_history_title = 2131362838;
        public static final int text_view_permission_disclouser_request_description = 2131362844;
        public static final int text_view_permission_disclouser_request_title = 2131362845;
        public static final int text_view_settings_app_version = 2131362867;
        public static final int text_view_settings_engine_version = 2131362869;
        public static final int text_view_sim_card_protection_description = 2131362874;
        public static final int text_view_sim_protection_warning = 2131362875;
        public static final int text_view_theft_location_description = 2131362880;
        public static final int theft_location_title = 2131362894;
        public static final int theft_prevention_title = 2131362896;
        public static final int title_wrapper = 2131362904;
        public static final int top_bar = 2131362911;
        /**
         * Ids run from 2131361923 up to 2131363031. Any new entry belongs inside the same table rather
         * than taking a hand-picked number.
         */
        public static final int view_divider_allow_alarm = 2131363025;
        public static final int view_divider_allow_location = 2131363026;
        public static final int view_divider_allow_lock = 2131363027;
        public static final int view_divider_connection_status = 2131363028;
        public static final int view_divider_expandable = 2131363029;
        public static final int view_divider_headphone = 2131363030;
        public static final int view_divider_lock_screen = 2131363031;
    }

    /**
     * Ids of layout files to inflate. Each one identifies a whole layout, not a view within it.
     */
    public static final class layout {
        public static final int cardview_mobile_security_center_event_item = 2131558456;
        public static final int fragment_antitheft = 2131558485;
        public static final int fragment_mobile_security_center_history = 2131558514;
        public static final int fragment_permission_disclosure = 2131558522;
    }

    /**
     * Ids of string resources. The text behind an id is resolved at runtime and may differ per locale,
     * while the int stays fixed for one build.
     */
    public static final class string {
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
}
