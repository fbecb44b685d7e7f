/*
 * Assigns the presenter and SecurePreferences directly into a DebugModeFragment's injected fields;
 * each method sets exactly one field.
 */
package de.melteza.mobilesecurity.debugmode.view;

import de.melteza.mobile.encryptedpreferences.SecurePreferences;

public final class DebugModeFragment_MembersInjector {
  public static void injectPresenter(DebugModeFragment instance,
      DebugModeContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSecurePreferences(DebugModeFragment instance,
      SecurePreferences securePreferences) {
    instance.securePreferences = securePreferences;
  }
}
