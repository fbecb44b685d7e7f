package de.melteza.mobilesecurity.di.modules;

import dagger.internal.Preconditions;

import de.melteza.mobilesecurity.launcher.login.view.LoginContract;
import de.melteza.mobilesecurity.launcher.login.view.LoginDialog;

public final class LauncherModule_ProvideLoginViewFactory {
  public static LoginContract.View provideLoginView(LauncherModule instance, LoginDialog loginDialog) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginView(loginDialog));
  }
}
