package de.melteza.webprotection;

public final class R {
    /**
     * Drawable resource IDs. As static final ints they are compile-time constants, inlined into
     * callers.
     */
    public static final class drawable {
        public static final int ic_check_mark = 2131230981;
        public static final int ic_chrome = 2131230982;
        public static final int ic_download = 2131230995;
        public static final int ic_edge = 2131230997;
        public static final int ic_firefox = 2131231009;
        public static final int ic_opera = 2131231053;
    }

    /**
     * View IDs looked up by the bind methods of the binding classes. Compile-time constants are copied
     * into calling code, so a changed value reaches only code that is recompiled. Every value here is
     * distinct.
     */
    public static final class id {
        public static final int bottom_button_bar = 2131361904;
        public static final int btn_block = 2131361917;
        public static final int btn_cancel = 2131361918;
        public static final int btn_continue = 2131361924;
        public static final int btn_ok = 2131361930;
        public static final int btn_open_browser = 2131361931;
        public static final int btn_send_phishing_check = 2131361937;
        public static final int card_view_browser = 2131361999;
        public static final int card_view_web_protection_service = 2131362011;
        public static final int content_container = 2131362112;
        public static final int content_scrollbar = 2131362113;
        public static final int divider6 = 2131362156;
        public static final int divider_bottom = 2131362162;
        public static final int et_web_protection_url = 2131362207;
        public static final int image_view_mark = 2131362291;
        public static final int iv_icon = 2131362325;
        public static final int recycler_view_supported_browser = 2131362546;
        public static final int switch_web_protection = 2131362698;
        public static final int text_view_supported_browser_description = 2131362878;
        public static final int text_view_supported_browser_title = 2131362879;
        public static final int text_view_web_protection_description = 2131362886;
        public static final int tv_browser_name = 2131362942;
        public static final int tv_browser_version = 2131362943;
        public static final int tv_info_data = 2131362957;
        public static final int tv_info_description = 2131362958;
        public static final int tv_info_server = 2131362959;
        public static final int tv_info_title = 2131362960;
        public static final int tv_url = 2131363010;
    }

    /**
     * Layout resource IDs; the binding classes inflate fragment_accessibility_disclosure and
     * fragment_webprotection.
     */
    public static final class layout {
        public static final int activity_interruption = 2131558435;
        public static final int fragment_accessibility_disclosure = 2131558484;
        public static final int fragment_debug_web_protection = 2131558497;
        public static final int fragment_webprotection = 2131558539;
        public static final int view_holder_browser = 2131558649;
    }

    /**
     * String resource IDs, resolved at runtime through Resources. Being compile-time constants, they
     * are inlined into callers, so changing one here needs every user recompiled.
     */
    public static final class string {
        public static final int app_name = 2131951708;
        public static final int blocking_page = 2131951728;
        public static final int information_server = 2131952042;
        public static final int preference_key_app_name = 2131952467;
        public static final int preference_key_business_connected_to_mms = 2131952472;
        public static final int preference_key_play_store_managed = 2131952516;
        public static final int settings_key_web_protection_only_wifi = 2131952672;
        public static final int web_protection_enabled_key = 2131952829;
        public static final int web_protection_explanation = 2131952830;
        public static final int web_protection_help_website_url = 2131952832;
        public static final int web_protection_service_description = 2131952836;
        public static final int web_protection_service_help_description = 2131952837;
        public static final int web_protection_service_help_link_text = 2131952838;
    }
}
