package de.melteza.appcontrol;

/**
 * Color resource ids, all with type byte 0x06, as in 0x7f060094.
 */
public final class R$color {
  public static final int detail_app_permission_not_granted = 0x7f060094;

  public static final int material_chip_background_color = 0x7f060263;

  public static final int paper = 0x7f060356;

  public static final int primaryLight = 0x7f060363;

  public static final int snackbar_action_color = 0x7f060386;
}
