package de.melteza.mobilesecurity.di.modules;

import dagger.internal.Preconditions;

import de.melteza.mobilesecurity.launcher.logintypeselection.view.LoginTypeSelectionContract$Presenter;
import de.melteza.mobilesecurity.launcher.logintypeselection.view.LoginTypeSelectionContract$View;

public final class LauncherModule_ProvideLoginTypeSelectionPresenterFactory {
  public static LoginTypeSelectionContract$Presenter provideLoginTypeSelectionPresenter(LauncherModule instance, LoginTypeSelectionContract$View view) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginTypeSelectionPresenter(view));
  }
}
