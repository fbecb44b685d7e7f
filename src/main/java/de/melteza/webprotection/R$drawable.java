package de.melteza.webprotection;

/**
 * Drawable resource IDs. As static final ints they are compile-time constants, inlined into
 * callers.
 */
public final class R$drawable {
    public static final int ic_check_mark = 2131230981;
    public static final int ic_chrome = 2131230982;
    public static final int ic_download = 2131230995;
    public static final int ic_edge = 2131230997;
    public static final int ic_firefox = 2131231009;
    public static final int ic_opera = 2131231053;
}
