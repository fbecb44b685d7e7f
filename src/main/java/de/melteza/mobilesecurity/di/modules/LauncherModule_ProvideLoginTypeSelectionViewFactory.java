package de.melteza.mobilesecurity.di.modules;

import dagger.internal.Preconditions;

import de.melteza.mobilesecurity.launcher.logintypeselection.view.LoginTypeSelectionContract$View;
import de.melteza.mobilesecurity.launcher.logintypeselection.view.LoginTypeSelectionFragment;

public final class LauncherModule_ProvideLoginTypeSelectionViewFactory {
  public static LoginTypeSelectionContract$View provideLoginTypeSelectionView(LauncherModule instance, LoginTypeSelectionFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginTypeSelectionView(fragment));
  }
}
