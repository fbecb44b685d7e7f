/*
 * Declares a Dagger Android subcomponent that injects dependencies into a
 * BusinessDashboardFragment.
 */
package de.melteza.mobilesecurity.di.modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melteza.mobilesecurity.dashboard.view.BusinessDashboardFragment;

@Subcomponent
public interface FlavorFragmentModule_BindBusinessDashboardFragment$BusinessDashboardFragmentSubcomponent extends AndroidInjector<BusinessDashboardFragment> {
  /**
   * Dagger uses this factory to build one injector for each fragment instance it receives.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<BusinessDashboardFragment> {
  }
}
