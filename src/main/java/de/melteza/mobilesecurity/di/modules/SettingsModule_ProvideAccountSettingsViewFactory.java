package de.melteza.mobilesecurity.di.modules;

import dagger.internal.Preconditions;

import de.melteza.mobilesecurity.settings.account.view.AccountSettingsContract$View;
import de.melteza.mobilesecurity.settings.account.view.SubSettingsAccountFragment;

public final class SettingsModule_ProvideAccountSettingsViewFactory {
  public static AccountSettingsContract$View provideAccountSettingsView(SettingsModule instance, SubSettingsAccountFragment subSettingsAccountFragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountSettingsView(subSettingsAccountFragment));
  }
}
