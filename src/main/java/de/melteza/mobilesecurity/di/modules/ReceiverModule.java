package de.melteza.mobilesecurity.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.melteza.mobilesecurity.receiver.RestartServiceReceiver;

/**
 * The receivers that are member-injected through the dispatching android injector. Each nested
 * module is what dagger-android generates for one @ContributesAndroidInjector method: a
 * subcomponent with its factory, bound into the injector map under the injected class.
 */
@Module(includes = {
    ReceiverModule.ReceiverModule_BindsRestartReceiver.class
})
public abstract class ReceiverModule {

  @Module(subcomponents = ReceiverModule_BindsRestartReceiver.RestartServiceReceiverSubcomponent.class)
  public abstract static class ReceiverModule_BindsRestartReceiver {
    private ReceiverModule_BindsRestartReceiver() {
    }

    @Binds
    @IntoMap
    @ClassKey(RestartServiceReceiver.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        RestartServiceReceiverSubcomponent.Factory builder);

    @Subcomponent
    public interface RestartServiceReceiverSubcomponent extends AndroidInjector<RestartServiceReceiver> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<RestartServiceReceiver> {
      }
    }
  }
}
