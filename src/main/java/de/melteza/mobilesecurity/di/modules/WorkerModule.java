package de.melteza.mobilesecurity.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.melteza.mobilesecurity.license.LicenseCheckWorker;

/**
 * The workers that are member-injected through the dispatching android injector. Each nested
 * module is what dagger-android generates for one @ContributesAndroidInjector method: a
 * subcomponent with its factory, bound into the injector map under the injected class.
 */
@Module(includes = {
    WorkerModule.WorkerModule_BindLicenseCheckWorker.class
})
public abstract class WorkerModule {

  @Module(subcomponents = WorkerModule_BindLicenseCheckWorker.LicenseCheckWorkerSubcomponent.class)
  public abstract static class WorkerModule_BindLicenseCheckWorker {
    private WorkerModule_BindLicenseCheckWorker() {
    }

    @Binds
    @IntoMap
    @ClassKey(LicenseCheckWorker.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        LicenseCheckWorkerSubcomponent.Factory builder);

    @Subcomponent
    public interface LicenseCheckWorkerSubcomponent extends AndroidInjector<LicenseCheckWorker> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<LicenseCheckWorker> {
      }
    }
  }
}
