/*
 * Static bridge that hands the four preference stores, unchanged and in order, to
 * DebugModeModule.provideDebugModeInteractor. It then checks the returned interactor for null, so
 * a null from the module fails with a NullPointerException at injection time.
 */
package de.melteza.mobilesecurity.di.modules;

import dagger.internal.Preconditions;

import de.melteza.androidscan.EnginePreferences;
import de.melteza.mii.MiiPreferences;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.debugmode.DebugModeInteractor;
import de.melteza.mobilesecurity.scan.ScanPreferences;

import javax.inject.Provider;

public final class DebugModeModule_ProvideDebugModeInteractorFactory {
  public static DebugModeInteractor provideDebugModeInteractor(DebugModeModule instance,
      EnginePreferences enginePreferences, MiiPreferences miiPreferences,
      ScanPreferences scanPreferences, SecurePreferences securePreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideDebugModeInteractor(enginePreferences, miiPreferences, scanPreferences, securePreferences));
  }
}
