package de.melteza.mobile.androidcommons;

public final class R {
    /**
     * These are Android resource ids and must match the packaged resources.
     */
    public static final class string {
        public static final int DEFAULT_REGISTRATION_NUMBER = 2131951617;
        public static final int license_state_deactivated = 2131952128;
        public static final int license_state_expired = 2131952129;
        public static final int license_state_on_hold = 2131952130;
        public static final int license_state_registered = 2131952131;
        public static final int license_state_unregistered = 2131952132;
    }
}
