package de.melteza.mobilesecurity.di.modules;

import android.app.Application;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import de.melteza.mobilesecurity.App;

import javax.inject.Singleton;

/**
 * The application's object graph. The Application given to the builder is the one instance
 * every module receives where it asks for a Context.
 */
@Singleton
@Component(modules = {
    AndroidSupportInjectionModule.class,
    AppModule.class,
    AndroidModule.class,
    FlavorModule.class,
    LegacyCodeModule.class,
    AssetsModule.class,
    CrashReportModule.class,
    UpdateManagerModule.class,
    SecurePreferencesModule.class,
    ActivityModule.class,
    FragmentModule.class,
    DialogModule.class,
    ServiceModule.class,
    ReceiverModule.class,
    WorkerModule.class,
    FlavorViewModule.class
})
public interface AppComponent extends AndroidInjector<App> {
  @Override
  void inject(App app);

  @Component.Builder
  interface Builder {
    @BindsInstance
    Builder application(Application application);

    AppComponent build();
  }
}
