package de.melteza.mobilesecurity.di.modules;

import dagger.internal.Preconditions;

import de.melteza.mobilesecurity.debugmode.view.DebugModeContract;
import de.melteza.mobilesecurity.debugmode.view.DebugModeFragment;

public final class DebugModeModule_ProvideDebugModeViewFactory {
  public static DebugModeContract.View provideDebugModeView(DebugModeModule instance, DebugModeFragment debugModeFragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideDebugModeView(debugModeFragment));
  }
}
