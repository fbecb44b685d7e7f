package de.melteza.antitheft;

/**
 * Ids of layout files to inflate. Each one identifies a whole layout, not a view within it.
 */
public final class R$layout {
    public static final int cardview_mobile_security_center_event_item = 2131558456;
    public static final int fragment_antitheft = 2131558485;
    public static final int fragment_mobile_security_center_history = 2131558514;
    public static final int fragment_permission_disclosure = 2131558522;
}
