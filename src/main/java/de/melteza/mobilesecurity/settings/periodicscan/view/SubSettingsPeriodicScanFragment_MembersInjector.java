/*
 * Hands a ScanPreferences instance to the fragment by assigning it straight to the fragment's
 * package-visible injected field.
 */
package de.melteza.mobilesecurity.settings.periodicscan.view;

import de.melteza.mobilesecurity.scan.ScanPreferences;

public final class SubSettingsPeriodicScanFragment_MembersInjector {
  public static void injectScanPreferences(SubSettingsPeriodicScanFragment instance,
      ScanPreferences scanPreferences) {
    instance.scanPreferences = scanPreferences;
  }
}
