package de.melteza.mobilesecurity.di.modules;

import androidx.fragment.app.Fragment;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;
import de.melteza.mobilesecurity.di.custom.DaggerPreferenceFragmentCompat_MembersInjector;
import de.melteza.mobilesecurity.launcher.setup.SetupInteractor;
import de.melteza.mobilesecurity.launcher.setup.view.SetupContract$Presenter;
import de.melteza.mobilesecurity.launcher.setup.view.SetupContract$View;
import de.melteza.mobilesecurity.launcher.setup.view.SetupFragment;
import de.melteza.mobilesecurity.launcher.setup.view.SetupFragment_MembersInjector;
import de.melteza.mobilesecurity.permission.view.PermissionFragment;
import de.melteza.mobilesecurity.permission.view.PermissionFragment_MembersInjector;
import de.melteza.mobilesecurity.purchase.AccountSubscriptionInteractor;
import de.melteza.mobilesecurity.purchase.view.PurchaseFragment;
import de.melteza.mobilesecurity.scan.ScanPreferences;
import de.melteza.mobilesecurity.scan.periodic.SchedulerPeriodicScan;
import de.melteza.mobilesecurity.scan.sideload.view.SideLoadFragment;
import de.melteza.mobilesecurity.scan.sideload.view.SideLoadFragment_MembersInjector;
import de.melteza.mobilesecurity.scan.signatures.SchedulerPeriodicSignaturesUpdate;
import de.melteza.mobilesecurity.settings.appcontrol.SubSettingsAppControlPINFragment;
import de.melteza.mobilesecurity.settings.main.view.SettingsFragment;
import de.melteza.mobilesecurity.settings.main.view.SettingsFragment_MembersInjector;

import java.util.Collections;

public final class DaggerAppComponent {

  /**
   * Factory for the PIN-settings fragment's subcomponent inside the dashboard activity. Every
   * subcomponent it builds shares the same application-level and dashboard-level parents.
   */
  private static final class FM_BSSACPINF2_SubSettingsAppControlPINFragmentSubcomponentFactory implements FragmentModule_BindSubSettingsAppControlPINFragment$SubSettingsAppControlPINFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BSSACPINF2_SubSettingsAppControlPINFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    @Override
    public FragmentModule_BindSubSettingsAppControlPINFragment$SubSettingsAppControlPINFragmentSubcomponent create(
        SubSettingsAppControlPINFragment instance) {
      // A null fragment fails here with a NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new FM_BSSACPINF2_SubSettingsAppControlPINFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Injector for SideLoadFragment at application level. Its child injector comes from the
   * application, not from an activity subcomponent.
   */
  private static final class FM_BSLF_SideLoadFragmentSubcomponentImpl implements FragmentModule_BindSideLoadFragment$SideLoadFragmentSubcomponent {
    private final FM_BSLF_SideLoadFragmentSubcomponentImpl fM_BSLF_SideLoadFragmentSubcomponentImpl =this;

    private final AppComponentImpl appComponentImpl;

    private FM_BSLF_SideLoadFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SideLoadFragment instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SideLoadFragment fragment) {
      injectSideLoadFragment(fragment);
    }

    /**
     * Sets the members in a fixed order and returns the same instance it was given.
     */
    private SideLoadFragment injectSideLoadFragment(SideLoadFragment instance) {
      // Fragments of this subcomponent look up their own children through the application-wide
      // injector map.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SideLoadFragment_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  private static final class FM_BSLF_SideLoadFragmentSubcomponentFactory implements FragmentModule_BindSideLoadFragment$SideLoadFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BSLF_SideLoadFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_BindSideLoadFragment$SideLoadFragmentSubcomponent create(
        SideLoadFragment instance) {
      // Rejects a null fragment before the subcomponent captures it.
      Preconditions.checkNotNull(instance);
      return new FM_BSLF_SideLoadFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Dashboard-scoped twin of the SideLoadFragment injector above. It differs only in which parent
   * supplies the child injector.
   */
  private static final class FM_BSLF2_SideLoadFragmentSubcomponentImpl implements FragmentModule_BindSideLoadFragment$SideLoadFragmentSubcomponent {
    private final FM_BSLF2_SideLoadFragmentSubcomponentImpl fM_BSLF2_SideLoadFragmentSubcomponentImpl =this;

    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BSLF2_SideLoadFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl,
        SideLoadFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    @Override
    public void inject(SideLoadFragment fragment) {
      injectSideLoadFragment(fragment);
    }

    private SideLoadFragment injectSideLoadFragment(SideLoadFragment instance) {
      // Uses the dashboard activity's injector map, so child fragments can be bound through
      // dashboard-level factories as well as application-level ones.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dashboardActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      SideLoadFragment_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  private static final class FM_BSLF2_SideLoadFragmentSubcomponentFactory implements FragmentModule_BindSideLoadFragment$SideLoadFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BSLF2_SideLoadFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    @Override
    public FragmentModule_BindSideLoadFragment$SideLoadFragmentSubcomponent create(
        SideLoadFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_BSLF2_SideLoadFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Application-level injector for SetupFragment. It keeps the fragment itself because the view
   * binding is built from it.
   */
  private static final class FM_BSF_SetupFragmentSubcomponentImpl implements FragmentModule_BindSetupFragment$SetupFragmentSubcomponent {
    private final FM_BSF_SetupFragmentSubcomponentImpl fM_BSF_SetupFragmentSubcomponentImpl =this;

    private final AppComponentImpl appComponentImpl;

    private final SetupModule setupModule;

    /**
     * Kept only for view(). Unlike the settings and side-load subcomponents, this one needs the
     * injected instance after construction.
     */
    private final SetupFragment arg0;

    private FM_BSF_SetupFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SetupModule setupModuleParam, SetupFragment instance) {
      this.appComponentImpl = appComponentImpl;
      setupModule = setupModuleParam;
      arg0 = instance;
    }

    private SetupContract$View view() {
      return SetupModule_ProvideSetupViewFactory.provideSetupView(setupModule, arg0);
    }

    /**
     * Each call builds a new ScanPreferences, so callers never share one instance.
     */
    private ScanPreferences scanPreferences() {
      return new ScanPreferences(appComponentImpl.application);
    }

    private SchedulerPeriodicScan schedulerPeriodicScan() {
      return new SchedulerPeriodicScan(scanPreferences(), appComponentImpl.workManager());
    }

    private SchedulerPeriodicSignaturesUpdate schedulerPeriodicSignaturesUpdate() {
      return new SchedulerPeriodicSignaturesUpdate(scanPreferences(), appComponentImpl.workManager());
    }

    /**
     * Builds three separate ScanPreferences: one passed directly and one inside each scheduler.
     */
    private SetupInteractor setupInteractor() {
      return new SetupInteractor(scanPreferences(), schedulerPeriodicScan(), schedulerPeriodicSignaturesUpdate());
    }

    /**
     * Each call creates a new view binding, a new interactor and a new presenter. Call it once per
     * injection, or the fragment and its collaborators end up with different objects.
     */
    private SetupContract$Presenter presenter() {
      return SetupModule_ProvideSetupPresenterFactory.provideSetupPresenter(setupModule, view(), setupInteractor());
    }

    @Override
    public void inject(SetupFragment fragment) {
      injectSetupFragment(fragment);
    }

    /**
     * Sets the child injector before the presenter. That order matches the steps below, and both
     * are set before the method returns.
     */
    private SetupFragment injectSetupFragment(SetupFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SetupFragment_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  private static final class FM_BSF_SetupFragmentSubcomponentFactory implements FragmentModule_BindSetupFragment$SetupFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BSF_SetupFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_BindSetupFragment$SetupFragmentSubcomponent create(SetupFragment instance) {
      Preconditions.checkNotNull(instance);
      // A new SetupModule for every fragment instance, so module state is never shared between two
      // SetupFragments.
      return new FM_BSF_SetupFragmentSubcomponentImpl(appComponentImpl, new SetupModule(), instance);
    }
  }

  /**
   * Application-level injector for SettingsFragment, which extends the preference-fragment base
   * rather than DaggerFragment. That is why it receives a child injector of type Fragment instead
   * of Object.
   */
  private static final class FM_BSF_SettingsFragmentSubcomponentImpl implements FragmentModule_BindSettingsFragment$SettingsFragmentSubcomponent {
    private final FM_BSF_SettingsFragmentSubcomponentImpl fM_BSF_SettingsFragmentSubcomponentImpl =this;

    private final AppComponentImpl appComponentImpl;

    private final SettingsModule settingsModule;

    private FM_BSF_SettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SettingsModule settingsModuleParam, SettingsFragment instance) {
      this.appComponentImpl = appComponentImpl;
      settingsModule = settingsModuleParam;
    }

    /**
     * Builds a new DispatchingAndroidInjector on every call from the application's class-keyed
     * factory map. The string-keyed map is left empty, so children can only be matched by class.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(appComponentImpl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Not shared with any other subcomponent. Each injection gets its own preferences object built
     * on the application.
     */
    private ScanPreferences scanPreferences() {
      return new ScanPreferences(appComponentImpl.application);
    }

    private AccountSubscriptionInteractor accountSubscriptionInteractor() {
      // The module decides how the interactor is made. This subcomponent only passes the module
      // instance and the application to it.
      return SettingsModule_ProvidesAccountSubscriptionInteractorFactory.providesAccountSubscriptionInteractor(settingsModule, appComponentImpl.application);
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    /**
     * Injects the child injector first, then the two settings collaborators. Each value is freshly
     * built for this one call.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      DaggerPreferenceFragmentCompat_MembersInjector.injectChildFragmentInjector(instance, dispatchingAndroidInjectorOfFragment());
      SettingsFragment_MembersInjector.injectScanPreferences(instance, scanPreferences());
      SettingsFragment_MembersInjector.injectSubscriptionInteractor(instance, accountSubscriptionInteractor());
      return instance;
    }
  }

  private static final class FM_BSF_SettingsFragmentSubcomponentFactory implements FragmentModule_BindSettingsFragment$SettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BSF_SettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_BindSettingsFragment$SettingsFragmentSubcomponent create(
        SettingsFragment instance) {
      Preconditions.checkNotNull(instance);
      // A new SettingsModule per created subcomponent.
      return new FM_BSF_SettingsFragmentSubcomponentImpl(appComponentImpl, new SettingsModule(), instance);
    }
  }

  /**
   * Dashboard-scoped twin of the SetupFragment injector. The object graph is the same, but the
   * child injector is taken from the dashboard activity.
   */
  private static final class FM_BSF2_SetupFragmentSubcomponentImpl implements FragmentModule_BindSetupFragment$SetupFragmentSubcomponent {
    private final FM_BSF2_SetupFragmentSubcomponentImpl fM_BSF2_SetupFragmentSubcomponentImpl =this;

    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private final SetupModule setupModule;

    private final SetupFragment arg0;

    private FM_BSF2_SetupFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl,
        SetupModule setupModuleParam, SetupFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
      setupModule = setupModuleParam;
      arg0 = instance;
    }

    /**
     * Same binding as at application level. The view is derived from the fragment stored at
     * construction.
     */
    private SetupContract$View view() {
      return SetupModule_ProvideSetupViewFactory.provideSetupView(setupModule, arg0);
    }

    private ScanPreferences scanPreferences() {
      return new ScanPreferences(appComponentImpl.application);
    }

    private SchedulerPeriodicScan schedulerPeriodicScan() {
      return new SchedulerPeriodicScan(scanPreferences(), appComponentImpl.workManager());
    }

    private SchedulerPeriodicSignaturesUpdate schedulerPeriodicSignaturesUpdate() {
      return new SchedulerPeriodicSignaturesUpdate(scanPreferences(), appComponentImpl.workManager());
    }

    /**
     * As above, one interactor built here holds three distinct ScanPreferences instances.
     */
    private SetupInteractor setupInteractor() {
      return new SetupInteractor(scanPreferences(), schedulerPeriodicScan(), schedulerPeriodicSignaturesUpdate());
    }

    private SetupContract$Presenter presenter() {
      return SetupModule_ProvideSetupPresenterFactory.provideSetupPresenter(setupModule, view(), setupInteractor());
    }

    @Override
    public void inject(SetupFragment fragment) {
      injectSetupFragment(fragment);
    }

    private SetupFragment injectSetupFragment(SetupFragment instance) {
      // Child fragments of this SetupFragment resolve through the dashboard's injector map, not
      // the application's.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dashboardActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      SetupFragment_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  private static final class FM_BSF2_SetupFragmentSubcomponentFactory implements FragmentModule_BindSetupFragment$SetupFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BSF2_SetupFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    @Override
    public FragmentModule_BindSetupFragment$SetupFragmentSubcomponent create(SetupFragment instance) {
      Preconditions.checkNotNull(instance);
      // Pairs the dashboard parent with a fresh SetupModule for each fragment.
      return new FM_BSF2_SetupFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, new SetupModule(), instance);
    }
  }

  /**
   * Dashboard-scoped twin of the SettingsFragment injector.
   */
  private static final class FM_BSF2_SettingsFragmentSubcomponentImpl implements FragmentModule_BindSettingsFragment$SettingsFragmentSubcomponent {
    private final FM_BSF2_SettingsFragmentSubcomponentImpl fM_BSF2_SettingsFragmentSubcomponentImpl =this;

    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private final SettingsModule settingsModule;

    private FM_BSF2_SettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl,
        SettingsModule settingsModuleParam, SettingsFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
      settingsModule = settingsModuleParam;
    }

    private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
      // The class-keyed map comes from the dashboard subcomponent, so child fragments can use
      // bindings declared for that activity. The string-keyed map is again empty.
      return DispatchingAndroidInjector_Factory.newInstance(dashboardActivitySubcomponentImpl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    private ScanPreferences scanPreferences() {
      return new ScanPreferences(appComponentImpl.application);
    }

    private AccountSubscriptionInteractor accountSubscriptionInteractor() {
      return SettingsModule_ProvidesAccountSubscriptionInteractorFactory.providesAccountSubscriptionInteractor(settingsModule, appComponentImpl.application);
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      DaggerPreferenceFragmentCompat_MembersInjector.injectChildFragmentInjector(instance, dispatchingAndroidInjectorOfFragment());
      SettingsFragment_MembersInjector.injectScanPreferences(instance, scanPreferences());
      SettingsFragment_MembersInjector.injectSubscriptionInteractor(instance, accountSubscriptionInteractor());
      return instance;
    }
  }

  private static final class FM_BSF2_SettingsFragmentSubcomponentFactory implements FragmentModule_BindSettingsFragment$SettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BSF2_SettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    @Override
    public FragmentModule_BindSettingsFragment$SettingsFragmentSubcomponent create(
        SettingsFragment instance) {
      Preconditions.checkNotNull(instance);
      // Each SettingsFragment under the dashboard gets its own SettingsModule.
      return new FM_BSF2_SettingsFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, new SettingsModule(), instance);
    }
  }

  private static final class FM_BPF_PurchaseFragmentSubcomponentImpl implements FragmentModule_BindPurchaseFragment$PurchaseFragmentSubcomponent {
    private final FM_BPF_PurchaseFragmentSubcomponentImpl fM_BPF_PurchaseFragmentSubcomponentImpl =this;

    private final AppComponentImpl appComponentImpl;

    private FM_BPF_PurchaseFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PurchaseFragment instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(PurchaseFragment fragment) {
    }
  }

  private static final class FM_BPF_PurchaseFragmentSubcomponentFactory implements FragmentModule_BindPurchaseFragment$PurchaseFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BPF_PurchaseFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_BindPurchaseFragment$PurchaseFragmentSubcomponent create(
        PurchaseFragment instance) {
      // A null PurchaseFragment is rejected here even though the subcomponent never reads it.
      Preconditions.checkNotNull(instance);
      return new FM_BPF_PurchaseFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Application-level injector for PermissionFragment. The fragment instance is not kept; only the
   * module is.
   */
  private static final class FM_BPF_PermissionFragmentSubcomponentImpl implements FragmentModule_BindPermissionFragment$PermissionFragmentSubcomponent {
    private final FM_BPF_PermissionFragmentSubcomponentImpl fM_BPF_PermissionFragmentSubcomponentImpl =this;

    private final AppComponentImpl appComponentImpl;

    private final PermissionModule permissionModule;

    private FM_BPF_PermissionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PermissionModule permissionModuleParam, PermissionFragment instance) {
      this.appComponentImpl = appComponentImpl;
      permissionModule = permissionModuleParam;
    }

    @Override
    public void inject(PermissionFragment fragment) {
      injectPermissionFragment(fragment);
    }

    private PermissionFragment injectPermissionFragment(PermissionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Asks the module for the permission mapper on every injection. Whether instances are shared
      // is up to the module, not to this subcomponent.
      PermissionFragment_MembersInjector.injectPermissionMapper(instance, PermissionModule_ProvidePermissionMapperFactory.providePermissionMapper(permissionModule));
      return instance;
    }
  }
}
