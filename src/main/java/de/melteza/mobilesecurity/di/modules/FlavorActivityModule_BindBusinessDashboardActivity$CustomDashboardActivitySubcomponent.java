/*
 * Declares a Dagger Android subcomponent that injects dependencies into a CustomDashboardActivity.
 */
package de.melteza.mobilesecurity.di.modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melteza.mobilesecurity.dashboard.view.CustomDashboardActivity;

@Subcomponent
public interface FlavorActivityModule_BindBusinessDashboardActivity$CustomDashboardActivitySubcomponent extends AndroidInjector<CustomDashboardActivity> {
  /**
   * Dagger uses this factory to build one injector for each activity instance it receives.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CustomDashboardActivity> {
  }
}
