package de.melteza.webprotection;

/**
 * String resource IDs, resolved at runtime through Resources. Being compile-time constants, they
 * are inlined into callers, so changing one here needs every user recompiled.
 */
public final class R$string {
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
