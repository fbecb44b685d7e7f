package de.melteza.webprotection;

/**
 * View IDs looked up by the bind methods of the binding classes. Compile-time constants are copied
 * into calling code, so a changed value reaches only code that is recompiled. Every value here is
 * distinct.
 */
public final class R$id {
    public static final int btn_block = 2131361917;
    public static final int btn_cancel = 2131361918;
    public static final int btn_continue = 2131361924;
    public static final int btn_ok = 2131361930;
    public static final int btn_open_browser = 2131361931;
    public static final int btn_send_phishing_check = 2131361937;
    public static final int card_view_browser = 2131361999;
    public static final int card_view_web_protection_service = 2131362011;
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
