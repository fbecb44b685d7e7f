package de.melteza.antitheft;

/**
 * Ids must match the compiled resource table, and callers inline each value at compile time.
 */
public final class R$drawable {
    public static final int dialog_background = 2131230919;
    public static final int ic_action_center_event_settings = 2131230930;
    public static final int ic_alarm = 2131230934;
    public static final int ic_expand_less = 2131231003;
    public static final int ic_expand_more = 2131231004;
    public static final int ic_location = 2131231026;
    public static final int ic_lock = 2131231029;
}
