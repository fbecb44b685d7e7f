package de.melteza.mobilesecurity.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.melteza.mobilesecurity.business.launcher.BusinessLauncherActivity;
import de.melteza.mobilesecurity.customlogin.view.CustomLoginViewModel;
import de.melteza.mobilesecurity.dashboard.view.BusinessDashboardFragment;
import de.melteza.mobilesecurity.dashboard.view.CustomDashboardActivity;

/**
 * The flavor's own screens and view model. Each nested module binds the subcomponent factory of
 * one injected class (the FlavorViewModule_BindX$YSubcomponent interfaces) into the injector map.
 */
@Module(includes = {
    FlavorViewModule.FlavorViewModule_BindBusinessDashboardActivity.class,
    FlavorViewModule.FlavorViewModule_BindBusinessDashboardFragment.class,
    FlavorViewModule.FlavorViewModule_BindBusinessLauncherActivity.class,
    FlavorViewModule.FlavorViewModule_BindCustomLoginViewModel.class
})
public abstract class FlavorViewModule {

  @Module(subcomponents = FlavorViewModule_BindBusinessDashboardActivity$CustomDashboardActivitySubcomponent.class)
  public abstract static class FlavorViewModule_BindBusinessDashboardActivity {
    private FlavorViewModule_BindBusinessDashboardActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(CustomDashboardActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        FlavorViewModule_BindBusinessDashboardActivity$CustomDashboardActivitySubcomponent.Factory builder);
  }

  @Module(subcomponents = FlavorViewModule_BindBusinessDashboardFragment$BusinessDashboardFragmentSubcomponent.class)
  public abstract static class FlavorViewModule_BindBusinessDashboardFragment {
    private FlavorViewModule_BindBusinessDashboardFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(BusinessDashboardFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        FlavorViewModule_BindBusinessDashboardFragment$BusinessDashboardFragmentSubcomponent.Factory builder);
  }

  @Module(subcomponents = FlavorViewModule_BindBusinessLauncherActivity$BusinessLauncherActivitySubcomponent.class)
  public abstract static class FlavorViewModule_BindBusinessLauncherActivity {
    private FlavorViewModule_BindBusinessLauncherActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(BusinessLauncherActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        FlavorViewModule_BindBusinessLauncherActivity$BusinessLauncherActivitySubcomponent.Factory builder);
  }

  @Module(subcomponents = FlavorViewModule_BindCustomLoginViewModel$CustomLoginViewModelSubcomponent.class)
  public abstract static class FlavorViewModule_BindCustomLoginViewModel {
    private FlavorViewModule_BindCustomLoginViewModel() {
    }

    @Binds
    @IntoMap
    @ClassKey(CustomLoginViewModel.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        FlavorViewModule_BindCustomLoginViewModel$CustomLoginViewModelSubcomponent.Factory builder);
  }
}
