package de.melteza.mobilesecurity.business;

public final class R {
    /**
     * Integer ids of string resources, read through Context.getString. Each value must match the
     * packaged resource table, or a lookup returns another string or throws
     * Resources.NotFoundException.
     */
    public static final class string {
      public static final int mdm_service_url = 2131952202;

      public static final int mdm_service_url_staging = 2131952203;

      public static final int preference_key_custom_backend_url = 2131952474;

      public static final int preference_key_is_use_live_url = 2131952490;

      public static final int preference_key_login_via_restrictions = 2131952495;

      public static final int preference_key_mdm_sync_mobile_data = 2131952502;

      public static final int preference_key_mdm_sync_time_stamp = 2131952503;

      public static final int preference_key_mdm_sync_wifi = 2131952504;

      public static final int preference_key_mms_sync_interval = 2131952510;

      public static final int preference_key_mms_sync_interval_wifi = 2131952511;

      public static final int preference_key_suggested_wifi_encryption = 2131952531;

      public static final int preference_key_suggested_wifi_passphrase = 2131952532;

      public static final int preference_key_suggested_wifi_ssid = 2131952533;

      public static final int preferences_periodic_worker_debug_business = 2131952543;
    }
}
