package de.melteza.mobilesecurity.di.modules;

import dagger.internal.Preconditions;

import de.melteza.mobilesecurity.dashboard.view.DashboardFragment;
import de.melteza.mobilesecurity.dashboard.view.IDashboardView;

public final class DashboardModule_ProvideDashboardViewFactory {
  public static IDashboardView provideDashboardView(DashboardModule instance, DashboardFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardView(fragment));
  }
}
