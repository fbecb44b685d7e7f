/*
 * Dagger-Android subcomponent that injects members into a CustomLoginViewModel. The parent
 * component creates it through the nested Factory.
 */
package de.melteza.mobilesecurity.di.modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melteza.mobilesecurity.customlogin.view.CustomLoginViewModel;

@Subcomponent
public interface FlavorViewModule_BindCustomLoginViewModel$CustomLoginViewModelSubcomponent extends AndroidInjector<CustomLoginViewModel> {
  /**
   * Extends AndroidInjector.Factory, so it takes the view model to inject.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CustomLoginViewModel> {}
}
