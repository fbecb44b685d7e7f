package de.melteza.antitheft;

/**
 * Ids of views declared in this package's layouts. A lookup by one of these ids finds nothing when
 * the currently inflated layout lacks that view.
 */
public final class R$id {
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
