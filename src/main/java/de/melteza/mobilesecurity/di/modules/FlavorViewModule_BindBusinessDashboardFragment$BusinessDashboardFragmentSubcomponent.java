/*
 * Dagger-Android subcomponent that performs member injection into a BusinessDashboardFragment. The
 * parent component creates it through its Factory.
 */
package de.melteza.mobilesecurity.di.modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melteza.mobilesecurity.dashboard.view.BusinessDashboardFragment;

@Subcomponent
public interface FlavorViewModule_BindBusinessDashboardFragment$BusinessDashboardFragmentSubcomponent extends AndroidInjector<BusinessDashboardFragment> {
  /**
   * Extends AndroidInjector.Factory, so it receives the fragment instance to inject.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<BusinessDashboardFragment> {}
}
