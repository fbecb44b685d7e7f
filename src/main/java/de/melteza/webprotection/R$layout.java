package de.melteza.webprotection;

/**
 * Layout resource IDs; the binding classes inflate fragment_accessibility_disclosure and
 * fragment_webprotection.
 */
public final class R$layout {
    public static final int activity_interruption = 2131558435;
    public static final int fragment_accessibility_disclosure = 2131558484;
    public static final int fragment_debug_web_protection = 2131558497;
    public static final int fragment_webprotection = 2131558539;
    public static final int view_holder_browser = 2131558649;
}
