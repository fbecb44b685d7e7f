/*
 * Dagger-Android subcomponent that injects members into a CustomDashboardActivity. The parent
 * component creates it through the nested Factory.
 */
package de.melteza.mobilesecurity.di.modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melteza.mobilesecurity.dashboard.view.CustomDashboardActivity;

@Subcomponent
public interface FlavorViewModule_BindBusinessDashboardActivity$CustomDashboardActivitySubcomponent extends AndroidInjector<CustomDashboardActivity> {
  /**
   * Extends AndroidInjector.Factory, so it builds one injector per CustomDashboardActivity
   * instance.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CustomDashboardActivity> {}
}
