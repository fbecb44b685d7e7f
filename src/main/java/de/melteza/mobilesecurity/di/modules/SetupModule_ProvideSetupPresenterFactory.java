package de.melteza.mobilesecurity.di.modules;

import dagger.internal.Preconditions;

import de.melteza.mobilesecurity.launcher.setup.SetupInteractor;
import de.melteza.mobilesecurity.launcher.setup.view.SetupContract$Presenter;
import de.melteza.mobilesecurity.launcher.setup.view.SetupContract$View;

public final class SetupModule_ProvideSetupPresenterFactory {
  public static SetupContract$Presenter provideSetupPresenter(SetupModule instance, SetupContract$View view, SetupInteractor setupInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideSetupPresenter(view, setupInteractor));
  }
}
