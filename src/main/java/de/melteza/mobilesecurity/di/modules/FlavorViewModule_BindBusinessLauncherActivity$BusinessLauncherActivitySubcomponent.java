/*
 * Dagger-Android subcomponent that injects a BusinessLauncherActivity's members. Instances are
 * created through the nested Factory.
 */
package de.melteza.mobilesecurity.di.modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melteza.mobilesecurity.business.launcher.BusinessLauncherActivity;

@Subcomponent
public interface FlavorViewModule_BindBusinessLauncherActivity$BusinessLauncherActivitySubcomponent extends AndroidInjector<BusinessLauncherActivity> {
  /**
   * Extends AndroidInjector.Factory, so each activity instance gets its own injector.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<BusinessLauncherActivity> {}
}
