package de.melteza.appcontrol;

/**
 * Style resource ids, type byte 0x14. AppTheme is entry 0x0010.
 */
public final class R$style {
  public static final int AppTheme = 0x7f140010;
}
