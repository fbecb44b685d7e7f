/*
 * Static helpers that each write one dependency straight into the matching @Inject field of
 * SubSettingsSignatureUpdateFragment, with no checks; they live in the same package because those
 * fields are package-private.
 */
package de.melteza.mobilesecurity.settings.signatureupdate.view;

import de.melteza.mobilesecurity.launcher.tracking.TrackingInteractor;
import de.melteza.mobilesecurity.scan.ScanPreferences;
import de.melteza.mobilesecurity.scan.signatures.SchedulerPeriodicSignaturesUpdate;

public final class SubSettingsSignatureUpdateFragment_MembersInjector {
  /**
   * The argument is assigned as given, so a null here surfaces only when the fragment uses the
   * field.
   */
  public static void injectScanPreferences(SubSettingsSignatureUpdateFragment instance,
      ScanPreferences scanPreferences) {
    instance.scanPreferences = scanPreferences;
  }

  public static void injectUpdateScheduler(SubSettingsSignatureUpdateFragment instance,
      SchedulerPeriodicSignaturesUpdate updateScheduler) {
    instance.updateScheduler = updateScheduler;
  }

  public static void injectTrackingInteractor(SubSettingsSignatureUpdateFragment instance,
      TrackingInteractor trackingInteractor) {
    instance.trackingInteractor = trackingInteractor;
  }
}
