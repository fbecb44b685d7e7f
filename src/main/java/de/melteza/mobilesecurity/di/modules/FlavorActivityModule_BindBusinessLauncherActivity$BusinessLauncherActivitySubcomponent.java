/*
 * Declares a Dagger Android subcomponent that injects dependencies into a
 * BusinessLauncherActivity.
 */
package de.melteza.mobilesecurity.di.modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melteza.mobilesecurity.business.launcher.BusinessLauncherActivity;

@Subcomponent
public interface FlavorActivityModule_BindBusinessLauncherActivity$BusinessLauncherActivitySubcomponent extends AndroidInjector<BusinessLauncherActivity> {
  /**
   * Dagger uses this factory to build one injector for each activity instance it receives.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<BusinessLauncherActivity> {
  }
}
