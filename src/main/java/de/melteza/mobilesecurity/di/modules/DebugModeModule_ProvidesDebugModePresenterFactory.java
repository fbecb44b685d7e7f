package de.melteza.mobilesecurity.di.modules;

import dagger.internal.Preconditions;

import de.melteza.mobilesecurity.debugmode.DebugModeInteractor;
import de.melteza.mobilesecurity.debugmode.view.DebugModeContract;

public final class DebugModeModule_ProvidesDebugModePresenterFactory {
  public static DebugModeContract.Presenter providesDebugModePresenter(DebugModeModule instance, DebugModeContract.View view, DebugModeInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.providesDebugModePresenter(view, interactor));
  }
}
