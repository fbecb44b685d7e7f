/*
 * Places the package-modified broadcast receiver and the core preferences into an existing
 * WatcherService by writing its fields directly, one static method per field.
 */
package de.melteza.mobilesecurity;

import de.melteza.mobilesecurity.base.CorePreferences;
import de.melteza.mobilesecurity.scan.receiver.PackageModifiedBroadcastReceiver;

public final class WatcherService_MembersInjector {
  /**
   * The fields must be reachable from this package; these methods assign without checking for
   * null.
   */
  public static void injectPackageModifiedBroadcastReceiver(WatcherService instance,
      PackageModifiedBroadcastReceiver packageModifiedBroadcastReceiver) {
    instance.packageModifiedBroadcastReceiver = packageModifiedBroadcastReceiver;
  }

  public static void injectCorePreferences(WatcherService instance, CorePreferences corePreferences) {
    instance.corePreferences = corePreferences;
  }
}
