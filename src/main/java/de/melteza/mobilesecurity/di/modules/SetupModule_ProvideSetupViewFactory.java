package de.melteza.mobilesecurity.di.modules;

import dagger.internal.Preconditions;

import de.melteza.mobilesecurity.launcher.setup.view.SetupContract$View;
import de.melteza.mobilesecurity.launcher.setup.view.SetupFragment;

public final class SetupModule_ProvideSetupViewFactory {
  public static SetupContract$View provideSetupView(SetupModule instance, SetupFragment setupFragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideSetupView(setupFragment));
  }
}
