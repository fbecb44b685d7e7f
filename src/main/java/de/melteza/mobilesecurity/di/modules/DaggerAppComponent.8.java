package de.melteza.mobilesecurity.di.modules;

import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;
import de.melteza.mobilesecurity.changelog.AppUpdateInteractor;
import de.melteza.mobilesecurity.changelog.ChangelogFilter;
import de.melteza.mobilesecurity.changelog.ChangelogPreferences;
import de.melteza.mobilesecurity.changelog.ChangelogReader;
import de.melteza.mobilesecurity.changelog.migration.PreferenceMigrator;
import de.melteza.mobilesecurity.customlogin.view.CustomLoginFragment;
import de.melteza.mobilesecurity.dashboard.view.DashboardFragment;
import de.melteza.mobilesecurity.dashboard.view.DashboardFragment_MembersInjector;
import de.melteza.mobilesecurity.dashboard.view.IDashboardPresenter;
import de.melteza.mobilesecurity.dashboard.view.IDashboardView;
import de.melteza.mobilesecurity.debugmode.view.DebugModeFragment;
import de.melteza.mobilesecurity.featuretoggle.FeatureTogglePreferences;
import de.melteza.mobilesecurity.information.dependencies.json.Report;
import de.melteza.mobilesecurity.information.dependencies.view.DependencyLicenseFragment;
import de.melteza.mobilesecurity.information.dependencies.view.DependencyLicenseFragment_MembersInjector;
import de.melteza.mobilesecurity.launcher.tracking.TrackingInteractor;
import de.melteza.mobilesecurity.license.LicenseInteractor;
import de.melteza.mobilesecurity.license.deleteaccount.DeleteAccountFragment;
import de.melteza.mobilesecurity.license.deleteaccount.DeleteAccountFragment_MembersInjector;
import de.melteza.mobilesecurity.mdm.MdmWorkerStarter;

public final class DaggerAppComponent {
  /**
   * Factory for the debug mode fragment when it is injected within the dashboard activity. It
   * passes the activity subcomponent on so that the fragment is wired with the activity's
   * bindings.
   */
  private static final class FM_BDMF2_DebugModeFragmentSubcomponentFactory implements FragmentModule_BindDebugModeFragment.DebugModeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BDMF2_DebugModeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    @Override
    public FragmentModule_BindDebugModeFragment.DebugModeFragmentSubcomponent create(
        DebugModeFragment instance) {
      Preconditions.checkNotNull(instance);
      // Each subcomponent gets its own new module instance, so no module state is shared between
      // fragment instances.
      return new FM_BDMF2_DebugModeFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, new DebugModeModule(), instance);
    }
  }

  private static final class FM_BDLF_DependencyLicenseFragmentSubcomponentImpl implements FragmentModule_BindDependencyLicenseFragment.DependencyLicenseFragmentSubcomponent {
    private final DependencyModule dependencyModule;

    private final AppComponentImpl appComponentImpl;

    private final FM_BDLF_DependencyLicenseFragmentSubcomponentImpl fM_BDLF_DependencyLicenseFragmentSubcomponentImpl = this;

    private FM_BDLF_DependencyLicenseFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DependencyModule dependencyModuleParam, DependencyLicenseFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.dependencyModule = dependencyModuleParam;


    }

    /**
     * No caching here. The asset file is read and a report is built each time the fragment is
     * injected, so a second injection of the same subcomponent reads it again.
     */
    private Report report() {
      return DependencyModule_ProvideReportFactory.provideReport(dependencyModule, appComponentImpl.assetFileReader(), AssetsModule_ProvideGsonFactory.provideGson(appComponentImpl.assetsModule));
    }

    @Override
    public void inject(DependencyLicenseFragment arg0) {
      injectDependencyLicenseFragment(arg0);
    }

    private DependencyLicenseFragment injectDependencyLicenseFragment(DependencyLicenseFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      DependencyLicenseFragment_MembersInjector.injectDependencyReport(instance, report());
      return instance;
    }
  }

  /**
   * Factory for the application-level license fragment subcomponent. It holds only the application
   * component because this variant needs nothing from an activity.
   */
  private static final class FM_BDLF_DependencyLicenseFragmentSubcomponentFactory implements FragmentModule_BindDependencyLicenseFragment.DependencyLicenseFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BDLF_DependencyLicenseFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_BindDependencyLicenseFragment.DependencyLicenseFragmentSubcomponent create(
        DependencyLicenseFragment instance) {
      // Rejects a null fragment with a NullPointerException at creation, before any module is
      // built.
      Preconditions.checkNotNull(instance);
      return new FM_BDLF_DependencyLicenseFragmentSubcomponentImpl(appComponentImpl, new DependencyModule(), instance);
    }
  }

  /**
   * License fragment subcomponent created from within the dashboard activity. Its report provider
   * is the same as in the application-level variant, so a change to one must be made in both.
   */
  private static final class FM_BDLF2_DependencyLicenseFragmentSubcomponentImpl implements FragmentModule_BindDependencyLicenseFragment.DependencyLicenseFragmentSubcomponent {
    private final DependencyModule dependencyModule;

    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private final FM_BDLF2_DependencyLicenseFragmentSubcomponentImpl fM_BDLF2_DependencyLicenseFragmentSubcomponentImpl = this;

    private FM_BDLF2_DependencyLicenseFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl,
        DependencyModule dependencyModuleParam, DependencyLicenseFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
      this.dependencyModule = dependencyModuleParam;


    }

    private Report report() {
      return DependencyModule_ProvideReportFactory.provideReport(dependencyModule, appComponentImpl.assetFileReader(), AssetsModule_ProvideGsonFactory.provideGson(appComponentImpl.assetsModule));
    }

    @Override
    public void inject(DependencyLicenseFragment arg0) {
      injectDependencyLicenseFragment(arg0);
    }

    private DependencyLicenseFragment injectDependencyLicenseFragment(DependencyLicenseFragment instance) {
      // Unlike the application-level variant, this uses the dashboard activity's dispatching
      // injector, so fragments nested inside this one are resolved through the activity
      // subcomponent and its bindings rather than the application-wide ones.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dashboardActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DependencyLicenseFragment_MembersInjector.injectDependencyReport(instance, report());
      return instance;
    }
  }

  /**
   * Factory for the activity-level license fragment subcomponent. It keeps the activity
   * subcomponent so that the fragment's child injector is the activity's.
   */
  private static final class FM_BDLF2_DependencyLicenseFragmentSubcomponentFactory implements FragmentModule_BindDependencyLicenseFragment.DependencyLicenseFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BDLF2_DependencyLicenseFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    @Override
    public FragmentModule_BindDependencyLicenseFragment.DependencyLicenseFragmentSubcomponent create(
        DependencyLicenseFragment instance) {
      // Rejects a null fragment with a NullPointerException at creation, before any module is
      // built.
      Preconditions.checkNotNull(instance);
      return new FM_BDLF2_DependencyLicenseFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, new DependencyModule(), instance);
    }
  }

  /**
   * Dashboard fragment subcomponent reached from the application component. Nothing here is
   * cached: every provider method builds a new object on each call, so each injection gets its own
   * presenter and interactor graph.
   */
  private static final class FM_BDF_DashboardFragmentSubcomponentImpl implements FragmentModule_BindDashboardFragment.DashboardFragmentSubcomponent {
    private final DashboardModule dashboardModule;

    private final AppComponentImpl appComponentImpl;

    private final DashboardFragment fragment;

    private final FM_BDF_DashboardFragmentSubcomponentImpl fM_BDF_DashboardFragmentSubcomponentImpl = this;

    private FM_BDF_DashboardFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DashboardModule dashboardModuleParam, DashboardFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardModule = dashboardModuleParam;
      this.fragment = instance;


    }

    /**
     * The fragment stored by the constructor is kept only for this provider. The other
     * subcomponents drop their instance argument because none of their providers need it.
     */
    private IDashboardView iDashboardView() {
      return DashboardModule_ProvideDashboardViewFactory.provideDashboardView(dashboardModule, fragment);
    }

    private ChangelogReader changelogReader() {
      return new ChangelogReader(new ChangelogFilter(), appComponentImpl.assetFileReader());
    }

    private ChangelogPreferences changelogPreferences() {
      return new ChangelogPreferences(appComponentImpl.application);
    }

    private TrackingInteractor trackingInteractor() {
      return new TrackingInteractor(appComponentImpl.application, appComponentImpl.securePreferences());
    }

    private PreferenceMigrator preferenceMigrator() {
      return new PreferenceMigrator(appComponentImpl.application);
    }

    /**
     * Every argument is a new instance. The changelog reader, preferences and tracking interactor
     * built here are not shared with the license interactor or any other consumer.
     */
    private AppUpdateInteractor appUpdateInteractor() {
      return new AppUpdateInteractor(changelogReader(), changelogPreferences(), trackingInteractor(), preferenceMigrator(), appComponentImpl.preferencesMigrator());
    }

    private LicenseInteractor licenseInteractor() {
      return new LicenseInteractor(appComponentImpl.securePreferences());
    }

    private MdmWorkerStarter mdmWorkerStarter() {
      return DashboardModule_ProvideMmsSyncStarterFactory.provideMmsSyncStarter(dashboardModule, appComponentImpl.application);
    }

    /**
     * Builds the view, update interactor, license interactor and worker starter anew on every
     * call. The view wraps the fragment captured at creation, so the presenter is tied to that
     * fragment, and inject should receive the same instance that was passed to create.
     */
    private IDashboardPresenter iDashboardPresenter() {
      return DashboardModule_ProvideDashboardPresenterFactory.provideDashboardPresenter(dashboardModule, iDashboardView(), appUpdateInteractor(), licenseInteractor(), appComponentImpl.workManager(), appComponentImpl.corePreferences(), mdmWorkerStarter());
    }

    @Override
    public void inject(DashboardFragment arg0) {
      injectDashboardFragment(arg0);
    }

    /**
     * Superclass members are injected before the fragment's own fields.
     */
    private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // A new intent filter is taken from this subcomponent's module instance on each injection.
      DashboardFragment_MembersInjector.injectSignaturesUpdateFilter(instance, DashboardModule_ProvideSignaturesIntentFilterFactory.provideSignaturesIntentFilter(dashboardModule));
      DashboardFragment_MembersInjector.injectDashboardPresenter(instance, iDashboardPresenter());
      DashboardFragment_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  private static final class FM_BDF_DashboardFragmentSubcomponentFactory implements FragmentModule_BindDashboardFragment.DashboardFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BDF_DashboardFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_BindDashboardFragment.DashboardFragmentSubcomponent create(
        DashboardFragment instance) {
      // Rejects a null fragment with a NullPointerException at creation, before any module is
      // built.
      Preconditions.checkNotNull(instance);
      return new FM_BDF_DashboardFragmentSubcomponentImpl(appComponentImpl, new DashboardModule(), instance);
    }
  }

  /**
   * Dashboard fragment subcomponent reached through the dashboard activity. Its providers match
   * the application-level variant line for line, so any change to the presenter's dependencies has
   * to be repeated there.
   */
  private static final class FM_BDF2_DashboardFragmentSubcomponentImpl implements FragmentModule_BindDashboardFragment.DashboardFragmentSubcomponent {
    private final DashboardModule dashboardModule;

    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private final DashboardFragment fragment;

    private final FM_BDF2_DashboardFragmentSubcomponentImpl fM_BDF2_DashboardFragmentSubcomponentImpl = this;

    private FM_BDF2_DashboardFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl,
        DashboardModule dashboardModuleParam, DashboardFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
      this.dashboardModule = dashboardModuleParam;
      this.fragment = instance;


    }

    private IDashboardView iDashboardView() {
      return DashboardModule_ProvideDashboardViewFactory.provideDashboardView(dashboardModule, fragment);
    }

    private ChangelogReader changelogReader() {
      return new ChangelogReader(new ChangelogFilter(), appComponentImpl.assetFileReader());
    }

    private ChangelogPreferences changelogPreferences() {
      return new ChangelogPreferences(appComponentImpl.application);
    }

    private TrackingInteractor trackingInteractor() {
      return new TrackingInteractor(appComponentImpl.application, appComponentImpl.securePreferences());
    }

    private PreferenceMigrator preferenceMigrator() {
      return new PreferenceMigrator(appComponentImpl.application);
    }

    private AppUpdateInteractor appUpdateInteractor() {
      return new AppUpdateInteractor(changelogReader(), changelogPreferences(), trackingInteractor(), preferenceMigrator(), appComponentImpl.preferencesMigrator());
    }

    private LicenseInteractor licenseInteractor() {
      return new LicenseInteractor(appComponentImpl.securePreferences());
    }

    private MdmWorkerStarter mdmWorkerStarter() {
      return DashboardModule_ProvideMmsSyncStarterFactory.provideMmsSyncStarter(dashboardModule, appComponentImpl.application);
    }

    private IDashboardPresenter iDashboardPresenter() {
      return DashboardModule_ProvideDashboardPresenterFactory.provideDashboardPresenter(dashboardModule, iDashboardView(), appUpdateInteractor(), licenseInteractor(), appComponentImpl.workManager(), appComponentImpl.corePreferences(), mdmWorkerStarter());
    }

    @Override
    public void inject(DashboardFragment arg0) {
      injectDashboardFragment(arg0);
    }

    private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
      // The child injector comes from the dashboard activity, not the application. This is the
      // only line that differs from the application-level dashboard subcomponent.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dashboardActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DashboardFragment_MembersInjector.injectSignaturesUpdateFilter(instance, DashboardModule_ProvideSignaturesIntentFilterFactory.provideSignaturesIntentFilter(dashboardModule));
      DashboardFragment_MembersInjector.injectDashboardPresenter(instance, iDashboardPresenter());
      DashboardFragment_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  /**
   * Factory for the activity-level dashboard fragment subcomponent. A fresh dashboard module is
   * made for every fragment instance.
   */
  private static final class FM_BDF2_DashboardFragmentSubcomponentFactory implements FragmentModule_BindDashboardFragment.DashboardFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BDF2_DashboardFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    @Override
    public FragmentModule_BindDashboardFragment.DashboardFragmentSubcomponent create(
        DashboardFragment instance) {
      // Rejects a null fragment with a NullPointerException at creation, before any module is
      // built.
      Preconditions.checkNotNull(instance);
      return new FM_BDF2_DashboardFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, new DashboardModule(), instance);
    }
  }

  /**
   * Application-level delete-account subcomponent. Feature toggle preferences are built anew for
   * each injection, while the update manager service and secure preferences are obtained from the
   * application component.
   */
  private static final class FM_BDAF_DeleteAccountFragmentSubcomponentImpl implements FragmentModule_BindDeleteAccountFragment.DeleteAccountFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final FM_BDAF_DeleteAccountFragmentSubcomponentImpl fM_BDAF_DeleteAccountFragmentSubcomponentImpl = this;

    private FM_BDAF_DeleteAccountFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DeleteAccountFragment instance) {
      this.appComponentImpl = appComponentImpl;


    }

    private FeatureTogglePreferences featureTogglePreferences() {
      return new FeatureTogglePreferences(appComponentImpl.application);
    }

    @Override
    public void inject(DeleteAccountFragment arg0) {
      injectDeleteAccountFragment(arg0);
    }

    private DeleteAccountFragment injectDeleteAccountFragment(DeleteAccountFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      DeleteAccountFragment_MembersInjector.injectUpdateManagerService(instance, appComponentImpl.updateManagerService());
      DeleteAccountFragment_MembersInjector.injectFeatureTogglePreferences(instance, featureTogglePreferences());
      DeleteAccountFragment_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  private static final class FM_BDAF_DeleteAccountFragmentSubcomponentFactory implements FragmentModule_BindDeleteAccountFragment.DeleteAccountFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BDAF_DeleteAccountFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_BindDeleteAccountFragment.DeleteAccountFragmentSubcomponent create(
        DeleteAccountFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_BDAF_DeleteAccountFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class FM_BDAF2_DeleteAccountFragmentSubcomponentImpl implements FragmentModule_BindDeleteAccountFragment.DeleteAccountFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private final FM_BDAF2_DeleteAccountFragmentSubcomponentImpl fM_BDAF2_DeleteAccountFragmentSubcomponentImpl = this;

    private FM_BDAF2_DeleteAccountFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl,
        DeleteAccountFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;


    }

    private FeatureTogglePreferences featureTogglePreferences() {
      return new FeatureTogglePreferences(appComponentImpl.application);
    }

    @Override
    public void inject(DeleteAccountFragment arg0) {
      injectDeleteAccountFragment(arg0);
    }

    private DeleteAccountFragment injectDeleteAccountFragment(DeleteAccountFragment instance) {
      // The child injector comes from the dashboard activity. Apart from this line, injection
      // matches the application-level delete-account subcomponent.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dashboardActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DeleteAccountFragment_MembersInjector.injectUpdateManagerService(instance, appComponentImpl.updateManagerService());
      DeleteAccountFragment_MembersInjector.injectFeatureTogglePreferences(instance, featureTogglePreferences());
      DeleteAccountFragment_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  /**
   * Factory for the activity-level delete-account subcomponent. No module is needed, so only the
   * two parent components are passed on.
   */
  private static final class FM_BDAF2_DeleteAccountFragmentSubcomponentFactory implements FragmentModule_BindDeleteAccountFragment.DeleteAccountFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BDAF2_DeleteAccountFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    @Override
    public FragmentModule_BindDeleteAccountFragment.DeleteAccountFragmentSubcomponent create(
        DeleteAccountFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_BDAF2_DeleteAccountFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, instance);
    }
  }

  /**
   * The custom login fragment has nothing to inject, but the subcomponent still has to exist.
   * Without it, the dispatching injector would find no factory for this class and would throw when
   * the fragment asks to be injected.
   */
  private static final class FM_BCLF_CustomLoginFragmentSubcomponentImpl implements FragmentModule_BindCustomLoginFragment.CustomLoginFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final FM_BCLF_CustomLoginFragmentSubcomponentImpl fM_BCLF_CustomLoginFragmentSubcomponentImpl = this;

    private FM_BCLF_CustomLoginFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        CustomLoginFragment instance) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(CustomLoginFragment arg0) {
      // The fragment has no members to inject.
    }
  }
}
