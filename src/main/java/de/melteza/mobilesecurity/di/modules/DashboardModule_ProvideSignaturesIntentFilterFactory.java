package de.melteza.mobilesecurity.di.modules;

import android.content.IntentFilter;

import dagger.internal.Preconditions;

public final class DashboardModule_ProvideSignaturesIntentFilterFactory {
  public static IntentFilter provideSignaturesIntentFilter(DashboardModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSignaturesIntentFilter());
  }
}
