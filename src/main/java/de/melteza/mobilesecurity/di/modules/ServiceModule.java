package de.melteza.mobilesecurity.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.melteza.mobilesecurity.WatcherService;

/**
 * The services that are member-injected through the dispatching android injector. Each nested
 * module is what dagger-android generates for one @ContributesAndroidInjector method: a
 * subcomponent with its factory, bound into the injector map under the injected class.
 */
@Module(includes = {
    ServiceModule.ServiceModule_BindWatcherService.class
})
public abstract class ServiceModule {

  @Module(subcomponents = ServiceModule_BindWatcherService.WatcherServiceSubcomponent.class)
  public abstract static class ServiceModule_BindWatcherService {
    private ServiceModule_BindWatcherService() {
    }

    @Binds
    @IntoMap
    @ClassKey(WatcherService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        WatcherServiceSubcomponent.Factory builder);

    @Subcomponent
    public interface WatcherServiceSubcomponent extends AndroidInjector<WatcherService> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<WatcherService> {
      }
    }
  }
}
