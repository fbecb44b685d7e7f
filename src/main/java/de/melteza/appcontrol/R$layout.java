package de.melteza.appcontrol;

/**
 * Layout resource ids, type byte 0x0d. Each value names one layout, for example lockscreen_overlay
 * is 0x7f0d0096.
 */
public final class R$layout {
  public static final int activity_password_recovery = 0x7f0d0027;

  public static final int app_item_layout = 0x7f0d0029;

  public static final int blockscreen_overlay = 0x7f0d002e;

  public static final int dialog_password_recovery = 0x7f0d004e;

  public static final int dialog_unprotect_app = 0x7f0d0050;

  public static final int fragment_appcontrol = 0x7f0d0056;

  public static final int fragment_detailview = 0x7f0d0065;

  public static final int fragment_setup_appcontrol = 0x7f0d0087;

  public static final int lockscreen_overlay = 0x7f0d0096;

  public static final int permission_group_item_layout = 0x7f0d00da;

  public static final int security_question_item = 0x7f0d00ef;
}
