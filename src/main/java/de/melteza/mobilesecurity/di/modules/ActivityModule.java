package de.melteza.mobilesecurity.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.melteza.mobilesecurity.antitheft.AntiTheftActivity;
import de.melteza.mobilesecurity.appcontrol.AppControlActivity;
import de.melteza.mobilesecurity.crashreporting.CrashReportActivity;
import de.melteza.mobilesecurity.dashboard.view.DashboardActivity;
import de.melteza.mobilesecurity.debugmode.view.DebugModeActivity;
import de.melteza.mobilesecurity.information.main.view.InformationActivity;
import de.melteza.mobilesecurity.launcher.main.view.LauncherActivityImpl;
import de.melteza.mobilesecurity.license.deleteaccount.DeleteAccountActivity;
import de.melteza.mobilesecurity.purchase.view.PurchaseActivity;
import de.melteza.mobilesecurity.scan.results.view.ScanResultActivity;
import de.melteza.mobilesecurity.scan.sideload.view.SideLoadActivity;
import de.melteza.mobilesecurity.settings.main.view.SettingsActivity;
import de.melteza.mobilesecurity.webprotection.WebProtectionActivity;

/**
 * The activities that are member-injected through the dispatching android injector. Each nested
 * module is what dagger-android generates for one @ContributesAndroidInjector method: a
 * subcomponent with its factory, bound into the injector map under the injected class.
 */
@Module(includes = {
    ActivityModule.ActivityModule_BindAntiTheftActivity.class,
    ActivityModule.ActivityModule_BindAppControlActivity.class,
    ActivityModule.ActivityModule_BindCrashReportActivity.class,
    ActivityModule.ActivityModule_BindDashboardActivity.class,
    ActivityModule.ActivityModule_BindDebugModeActivity.class,
    ActivityModule.ActivityModule_BindDeleteAccountActivity.class,
    ActivityModule.ActivityModule_BindInformationActivity.class,
    ActivityModule.ActivityModule_BindLauncherActivityImpl.class,
    ActivityModule.ActivityModule_BindPurchaseActivity.class,
    ActivityModule.ActivityModule_BindScanResultActivity.class,
    ActivityModule.ActivityModule_BindSettingsActivity.class,
    ActivityModule.ActivityModule_BindSideLoadActivity.class,
    ActivityModule.ActivityModule_BindWebProtectionActivity.class
})
public abstract class ActivityModule {

  @Module(subcomponents = ActivityModule_BindAntiTheftActivity.AntiTheftActivitySubcomponent.class)
  public abstract static class ActivityModule_BindAntiTheftActivity {
    private ActivityModule_BindAntiTheftActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(AntiTheftActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        AntiTheftActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface AntiTheftActivitySubcomponent extends AndroidInjector<AntiTheftActivity> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<AntiTheftActivity> {
      }
    }
  }

  @Module(subcomponents = ActivityModule_BindAppControlActivity.AppControlActivitySubcomponent.class)
  public abstract static class ActivityModule_BindAppControlActivity {
    private ActivityModule_BindAppControlActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(AppControlActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        AppControlActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface AppControlActivitySubcomponent extends AndroidInjector<AppControlActivity> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<AppControlActivity> {
      }
    }
  }

  @Module(subcomponents = ActivityModule_BindCrashReportActivity.CrashReportActivitySubcomponent.class)
  public abstract static class ActivityModule_BindCrashReportActivity {
    private ActivityModule_BindCrashReportActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(CrashReportActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        CrashReportActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface CrashReportActivitySubcomponent extends AndroidInjector<CrashReportActivity> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<CrashReportActivity> {
      }
    }
  }

  @Module(subcomponents = ActivityModule_BindDashboardActivity.DashboardActivitySubcomponent.class)
  public abstract static class ActivityModule_BindDashboardActivity {
    private ActivityModule_BindDashboardActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(DashboardActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        DashboardActivitySubcomponent.Factory builder);

    @Subcomponent(modules = FragmentModule.class)
    public interface DashboardActivitySubcomponent extends AndroidInjector<DashboardActivity> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<DashboardActivity> {
      }
    }
  }

  @Module(subcomponents = ActivityModule_BindDebugModeActivity.DebugModeActivitySubcomponent.class)
  public abstract static class ActivityModule_BindDebugModeActivity {
    private ActivityModule_BindDebugModeActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(DebugModeActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        DebugModeActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface DebugModeActivitySubcomponent extends AndroidInjector<DebugModeActivity> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<DebugModeActivity> {
      }
    }
  }

  @Module(subcomponents = ActivityModule_BindDeleteAccountActivity.DeleteAccountActivitySubcomponent.class)
  public abstract static class ActivityModule_BindDeleteAccountActivity {
    private ActivityModule_BindDeleteAccountActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(DeleteAccountActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        DeleteAccountActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface DeleteAccountActivitySubcomponent extends AndroidInjector<DeleteAccountActivity> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<DeleteAccountActivity> {
      }
    }
  }

  @Module(subcomponents = ActivityModule_BindInformationActivity.InformationActivitySubcomponent.class)
  public abstract static class ActivityModule_BindInformationActivity {
    private ActivityModule_BindInformationActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(InformationActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        InformationActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface InformationActivitySubcomponent extends AndroidInjector<InformationActivity> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<InformationActivity> {
      }
    }
  }

  @Module(subcomponents = ActivityModule_BindLauncherActivityImpl.LauncherActivityImplSubcomponent.class)
  public abstract static class ActivityModule_BindLauncherActivityImpl {
    private ActivityModule_BindLauncherActivityImpl() {
    }

    @Binds
    @IntoMap
    @ClassKey(LauncherActivityImpl.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        LauncherActivityImplSubcomponent.Factory builder);

    @Subcomponent
    public interface LauncherActivityImplSubcomponent extends AndroidInjector<LauncherActivityImpl> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<LauncherActivityImpl> {
      }
    }
  }

  @Module(subcomponents = ActivityModule_BindPurchaseActivity.PurchaseActivitySubcomponent.class)
  public abstract static class ActivityModule_BindPurchaseActivity {
    private ActivityModule_BindPurchaseActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(PurchaseActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        PurchaseActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface PurchaseActivitySubcomponent extends AndroidInjector<PurchaseActivity> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<PurchaseActivity> {
      }
    }
  }

  @Module(subcomponents = ActivityModule_BindScanResultActivity.ScanResultActivitySubcomponent.class)
  public abstract static class ActivityModule_BindScanResultActivity {
    private ActivityModule_BindScanResultActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(ScanResultActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        ScanResultActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface ScanResultActivitySubcomponent extends AndroidInjector<ScanResultActivity> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<ScanResultActivity> {
      }
    }
  }

  @Module(subcomponents = ActivityModule_BindSettingsActivity.SettingsActivitySubcomponent.class)
  public abstract static class ActivityModule_BindSettingsActivity {
    private ActivityModule_BindSettingsActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(SettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        SettingsActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<SettingsActivity> {
      }
    }
  }

  @Module(subcomponents = ActivityModule_BindSideLoadActivity.SideLoadActivitySubcomponent.class)
  public abstract static class ActivityModule_BindSideLoadActivity {
    private ActivityModule_BindSideLoadActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(SideLoadActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        SideLoadActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface SideLoadActivitySubcomponent extends AndroidInjector<SideLoadActivity> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<SideLoadActivity> {
      }
    }
  }

  @Module(subcomponents = ActivityModule_BindWebProtectionActivity.WebProtectionActivitySubcomponent.class)
  public abstract static class ActivityModule_BindWebProtectionActivity {
    private ActivityModule_BindWebProtectionActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(WebProtectionActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        WebProtectionActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface WebProtectionActivitySubcomponent extends AndroidInjector<WebProtectionActivity> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<WebProtectionActivity> {
      }
    }
  }
}
