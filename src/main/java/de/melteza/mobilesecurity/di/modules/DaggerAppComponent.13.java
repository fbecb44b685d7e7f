package de.melteza.mobilesecurity.di.modules;

import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;
import de.melteza.mobilesecurity.App;
import de.melteza.mobilesecurity.App_MembersInjector;
import de.melteza.mobilesecurity.antitheft.AntiTheftActivity;
import de.melteza.mobilesecurity.antitheft.AntiTheftActivity_MembersInjector;
import de.melteza.mobilesecurity.navigation.view.NavigationActivity_MembersInjector;

/**
 * Holds the application component and the per-activity subcomponent that injects AntiTheftActivity
 * from the application component's bindings.
 */
public final class DaggerAppComponent {

    private static final class AppComponentImpl implements AppComponent {
        private final CrashReportModule crashReportModule;

        @Override
        public void inject(App app) {
            injectApp(app);
        }

        private App injectApp(App app) {
            // The Android injector is set before the App's own fields, so the framework-level
            // member is in place first.
            DaggerApplication_MembersInjector.injectAndroidInjector(app, dispatchingAndroidInjectorOfObject());
            App_MembersInjector.injectSideLoadScan(app, sideLoadScan());
            App_MembersInjector.injectFeatureToggleInteractor(app, featureToggleInteractor());
            App_MembersInjector.injectCorePreferences(app, corePreferences());
            // The Sentry interactor comes straight from the CrashReportModule instance this
            // component holds, not from a component accessor.
            App_MembersInjector.injectSentryInteractor(app, CrashReportModule_ProvidesSentryInteractorFactory.providesSentryInteractor(crashReportModule));
            App_MembersInjector.injectSecurePreferences(app, securePreferences());
            return app;
        }
    }

    private static final class AntiTheftActivitySubcomponentImpl implements ActivityModule_BindAntiTheftActivity$AntiTheftActivitySubcomponent {
        private final AntiTheftActivitySubcomponentImpl antiTheftActivitySubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        private AntiTheftActivitySubcomponentImpl(AppComponentImpl appComponentImpl, AntiTheftActivity antiTheftActivity) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(AntiTheftActivity antiTheftActivity) {
            injectAntiTheftActivity(antiTheftActivity);
        }

        private AntiTheftActivity injectAntiTheftActivity(AntiTheftActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            // Superclass fields are filled before subclass fields; both the NavigationActivity and
            // AntiTheftActivity secure-preferences fields get a value.
            NavigationActivity_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
            AntiTheftActivity_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
            return instance;
        }
    }

    private static final class AntiTheftActivitySubcomponentFactory implements ActivityModule_BindAntiTheftActivity$AntiTheftActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private AntiTheftActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityModule_BindAntiTheftActivity$AntiTheftActivitySubcomponent create(AntiTheftActivity antiTheftActivity) {
            // A null activity throws NullPointerException here, before any subcomponent exists.
            Preconditions.checkNotNull(antiTheftActivity);
            return new AntiTheftActivitySubcomponentImpl(appComponentImpl, antiTheftActivity);
        }
    }
}
