package de.melteza.mobilesecurity.di.modules;

import dagger.internal.Preconditions;

import de.melteza.mobilesecurity.launcher.registration.RegistrationContract$View;
import de.melteza.mobilesecurity.launcher.registration.RegistrationDialog;

public final class LauncherModule_ProvideRegistrationViewFactory {
  public static RegistrationContract$View provideRegistrationView(LauncherModule instance, RegistrationDialog registrationDialog) {
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationView(registrationDialog));
  }
}
