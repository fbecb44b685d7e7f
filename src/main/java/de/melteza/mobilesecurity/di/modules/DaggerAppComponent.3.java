package de.melteza.mobilesecurity.di.modules;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;
import de.melteza.mobilesecurity.customlogin.CustomPostLoginInteractor;
import de.melteza.mobilesecurity.featuretoggle.FeatureTogglePreferences;
import de.melteza.mobilesecurity.launcher.UpdateManagerId;
import de.melteza.mobilesecurity.launcher.login.LoginInteractor;
import de.melteza.mobilesecurity.license.LicenseInteractor;
import de.melteza.mobilesecurity.purchase.AccountSubscriptionInteractor;
import de.melteza.mobilesecurity.scan.ScanPreferences;
import de.melteza.mobilesecurity.scan.signatures.ClientIdentifier;
import de.melteza.mobilesecurity.settings.account.view.AccountSettingsContract$Presenter;
import de.melteza.mobilesecurity.settings.account.view.AccountSettingsContract$View;
import de.melteza.mobilesecurity.settings.account.view.SubSettingsAccountFragment;
import de.melteza.mobilesecurity.settings.account.view.SubSettingsAccountFragment_MembersInjector;
import de.melteza.mobilesecurity.settings.periodicscan.view.SubSettingsPeriodicScanFragment;
import de.melteza.mobilesecurity.settings.periodicscan.view.SubSettingsPeriodicScanFragment_MembersInjector;
import de.melteza.mobilesecurity.settings.scantype.view.SubSettingsScanTypeFragment;
import de.melteza.mobilesecurity.settings.serverregion.view.SubSettingsServerRegionFragment;
import de.melteza.mobilesecurity.settings.serverregion.view.SubSettingsServerRegionFragment_MembersInjector;
import de.melteza.mobilesecurity.submodulesupport.ModulePreferences;
import de.melteza.mobilesecurity.util.BuildUtilities;

// Generated Dagger component for the app. These nested subcomponent implementations and
// factories inject the settings fragments from the app and dashboard scopes.
public final class DaggerAppComponent {
  /**
   * Builds one account subcomponent per fragment instance; it holds only the app component, so
   * fragments created through it use app-scoped bindings.
   */
  private static final class FM_BSSAF_SubSettingsAccountFragmentSubcomponentFactory implements FragmentModule_BindSubSettingsAccountFragment$SubSettingsAccountFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BSSAF_SubSettingsAccountFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_BindSubSettingsAccountFragment$SubSettingsAccountFragmentSubcomponent create(
        SubSettingsAccountFragment arg0) {
      // A null fragment fails here with a NullPointerException before any subcomponent or module
      // is built.
      Preconditions.checkNotNull(arg0);
      // Each create call gets a fresh SettingsModule, so two account fragments never share module
      // state.
      return new FM_BSSAF_SubSettingsAccountFragmentSubcomponentImpl(appComponentImpl, new SettingsModule(), arg0);
    }
  }

  /**
   * Per-fragment graph for the account settings screen. It keeps the fragment and the module
   * because view() derives the presenter's view from both.
   */
  private static final class FM_BSSAF_SubSettingsAccountFragmentSubcomponentImpl implements FragmentModule_BindSubSettingsAccountFragment$SubSettingsAccountFragmentSubcomponent {
    private final SettingsModule settingsModule;

    private final SubSettingsAccountFragment arg0;

    private final FM_BSSAF_SubSettingsAccountFragmentSubcomponentImpl fM_BSSAF_SubSettingsAccountFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private FM_BSSAF_SubSettingsAccountFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SettingsModule settingsModuleParam, SubSettingsAccountFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.settingsModule = settingsModuleParam;
      this.arg0 = fragmentParam;
    }

    private AccountSettingsContract$View view() {
      // The view is derived from the stored fragment on every call, so each presenter built by
      // presenter() gets its own view wrapper.
      return SettingsModule_ProvideAccountSettingsViewFactory.provideAccountSettingsView(settingsModule, arg0);
    }

    private CustomPostLoginInteractor customPostLoginInteractor() {
      return new CustomPostLoginInteractor(appComponentImpl.corePreferences());
    }

    private ClientIdentifier clientIdentifier() {
      // Both values come from the app component and are passed by position, so the order must
      // follow the ClientIdentifier constructor.
      return new ClientIdentifier(appComponentImpl.namedString(), appComponentImpl.namedString2());
    }

    private UpdateManagerId updateManagerId() {
      // A new BuildUtilities is built on every call; nothing here shares it between
      // UpdateManagerId instances.
      return new UpdateManagerId(appComponentImpl.contentResolver(), new BuildUtilities());
    }

    /**
     * Each call builds fresh post-login, client-id and update-manager helpers. Only the
     * preferences and the update-manager service come from the app component.
     */
    private LoginInteractor loginInteractor() {
      return new LoginInteractor(customPostLoginInteractor(), clientIdentifier(), updateManagerId(), appComponentImpl.securePreferences(), appComponentImpl.updateManagerService());
    }

    private LicenseInteractor licenseInteractor() {
      return new LicenseInteractor(appComponentImpl.securePreferences());
    }

    private AccountSubscriptionInteractor accountSubscriptionInteractor() {
      // Built from the application object, not the fragment, so the subscription interactor does
      // not depend on the fragment's lifecycle.
      return SettingsModule_ProvidesAccountSubscriptionInteractorFactory.providesAccountSubscriptionInteractor(settingsModule, appComponentImpl.application);
    }

    /**
     * Every call builds a whole new presenter graph: view, login and license interactors, and
     * subscription interactor. Two calls give two independent presenters.
     */
    private AccountSettingsContract$Presenter presenter() {
      return SettingsModule_ProvideAccountSettingsPresenterFactory.provideAccountSettingsPresenter(settingsModule, view(), loginInteractor(), licenseInteractor(), appComponentImpl.securePreferences(), accountSubscriptionInteractor());
    }

    private FeatureTogglePreferences featureTogglePreferences() {
      return new FeatureTogglePreferences(appComponentImpl.application);
    }

    @Override
    public void inject(SubSettingsAccountFragment fragment) {
      injectSubSettingsAccountFragment(fragment);
    }

    /**
     * Members are set in a fixed order: the Android injector, then the presenter, then the
     * preferences. The presenter graph is built here, so a failure while constructing any
     * interactor surfaces during injection.
     */
    private SubSettingsAccountFragment injectSubSettingsAccountFragment(
        SubSettingsAccountFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SubSettingsAccountFragment_MembersInjector.injectPresenter(instance, presenter());
      // Fetched again from the app component. Whether this is the same object the presenter
      // received depends on how the app component scopes it.
      SubSettingsAccountFragment_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      SubSettingsAccountFragment_MembersInjector.injectCorePreferences(instance, appComponentImpl.corePreferences());
      // A new FeatureTogglePreferences is created per injection, built from the application.
      SubSettingsAccountFragment_MembersInjector.injectFeatureTogglePreferences(instance, featureTogglePreferences());
      return instance;
    }
  }

  private static final class FM_BSSPSF_SubSettingsPeriodicScanFragmentSubcomponentFactory implements FragmentModule_BindSubSettingsPeriodicScanFragment$SubSettingsPeriodicScanFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BSSPSF_SubSettingsPeriodicScanFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_BindSubSettingsPeriodicScanFragment$SubSettingsPeriodicScanFragmentSubcomponent create(
        SubSettingsPeriodicScanFragment arg0) {
      // A null fragment is rejected here with a NullPointerException.
      Preconditions.checkNotNull(arg0);
      return new FM_BSSPSF_SubSettingsPeriodicScanFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * App-scoped periodic-scan graph. The fragment argument is accepted but not stored, since no
   * binding here needs it.
   */
  private static final class FM_BSSPSF_SubSettingsPeriodicScanFragmentSubcomponentImpl implements FragmentModule_BindSubSettingsPeriodicScanFragment$SubSettingsPeriodicScanFragmentSubcomponent {
    private final FM_BSSPSF_SubSettingsPeriodicScanFragmentSubcomponentImpl fM_BSSPSF_SubSettingsPeriodicScanFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private FM_BSSPSF_SubSettingsPeriodicScanFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, SubSettingsPeriodicScanFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * A new ScanPreferences is built per call from the application, so each injection gets its own
     * instance.
     */
    private ScanPreferences scanPreferences() {
      return new ScanPreferences(appComponentImpl.application);
    }

    @Override
    public void inject(SubSettingsPeriodicScanFragment fragment) {
      injectSubSettingsPeriodicScanFragment(fragment);
    }

    private SubSettingsPeriodicScanFragment injectSubSettingsPeriodicScanFragment(
        SubSettingsPeriodicScanFragment instance) {
      // Uses the app-level dispatching injector, so fragments nested in this one resolve against
      // app-scoped bindings.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SubSettingsPeriodicScanFragment_MembersInjector.injectScanPreferences(instance, scanPreferences());
      return instance;
    }
  }

  /**
   * Dashboard variant of the periodic-scan factory. It also carries the dashboard activity
   * subcomponent, whose injector is handed to the fragment.
   */
  private static final class FM_BSSPSF2_SubSettingsPeriodicScanFragmentSubcomponentFactory implements FragmentModule_BindSubSettingsPeriodicScanFragment$SubSettingsPeriodicScanFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BSSPSF2_SubSettingsPeriodicScanFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    @Override
    public FragmentModule_BindSubSettingsPeriodicScanFragment$SubSettingsPeriodicScanFragmentSubcomponent create(
        SubSettingsPeriodicScanFragment arg0) {
      // A null fragment is rejected here with a NullPointerException.
      Preconditions.checkNotNull(arg0);
      return new FM_BSSPSF2_SubSettingsPeriodicScanFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, arg0);
    }
  }

  private static final class FM_BSSPSF2_SubSettingsPeriodicScanFragmentSubcomponentImpl implements FragmentModule_BindSubSettingsPeriodicScanFragment$SubSettingsPeriodicScanFragmentSubcomponent {
    private final FM_BSSPSF2_SubSettingsPeriodicScanFragmentSubcomponentImpl fM_BSSPSF2_SubSettingsPeriodicScanFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BSSPSF2_SubSettingsPeriodicScanFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl,
        SubSettingsPeriodicScanFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    private ScanPreferences scanPreferences() {
      return new ScanPreferences(appComponentImpl.application);
    }

    @Override
    public void inject(SubSettingsPeriodicScanFragment fragment) {
      injectSubSettingsPeriodicScanFragment(fragment);
    }

    private SubSettingsPeriodicScanFragment injectSubSettingsPeriodicScanFragment(
        SubSettingsPeriodicScanFragment instance) {
      // Unlike the app-scoped variant, this uses the dashboard activity's dispatching injector.
      // Nested fragments then resolve through the dashboard scope, while the scan preferences
      // still come from the application.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dashboardActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      SubSettingsPeriodicScanFragment_MembersInjector.injectScanPreferences(instance, scanPreferences());
      return instance;
    }
  }

  private static final class FM_BSSSRF_SubSettingsServerRegionFragmentSubcomponentFactory implements FragmentModule_BindSubSettingsServerRegionFragment$SubSettingsServerRegionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BSSSRF_SubSettingsServerRegionFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_BindSubSettingsServerRegionFragment$SubSettingsServerRegionFragmentSubcomponent create(
        SubSettingsServerRegionFragment arg0) {
      // A null fragment is rejected here with a NullPointerException.
      Preconditions.checkNotNull(arg0);
      return new FM_BSSSRF_SubSettingsServerRegionFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * App-scoped server-region graph. The fragment argument is not stored, since only the
   * application is needed.
   */
  private static final class FM_BSSSRF_SubSettingsServerRegionFragmentSubcomponentImpl implements FragmentModule_BindSubSettingsServerRegionFragment$SubSettingsServerRegionFragmentSubcomponent {
    private final FM_BSSSRF_SubSettingsServerRegionFragmentSubcomponentImpl fM_BSSSRF_SubSettingsServerRegionFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private FM_BSSSRF_SubSettingsServerRegionFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, SubSettingsServerRegionFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * A new ModulePreferences is created per call from the application.
     */
    private ModulePreferences modulePreferences() {
      return new ModulePreferences(appComponentImpl.application);
    }

    @Override
    public void inject(SubSettingsServerRegionFragment fragment) {
      injectSubSettingsServerRegionFragment(fragment);
    }

    private SubSettingsServerRegionFragment injectSubSettingsServerRegionFragment(
        SubSettingsServerRegionFragment instance) {
      // Uses the app-level dispatching injector, matching the factory that holds only the app
      // component.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SubSettingsServerRegionFragment_MembersInjector.injectModulePreferences(instance, modulePreferences());
      return instance;
    }
  }

  private static final class FM_BSSSRF2_SubSettingsServerRegionFragmentSubcomponentFactory implements FragmentModule_BindSubSettingsServerRegionFragment$SubSettingsServerRegionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BSSSRF2_SubSettingsServerRegionFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    @Override
    public FragmentModule_BindSubSettingsServerRegionFragment$SubSettingsServerRegionFragmentSubcomponent create(
        SubSettingsServerRegionFragment arg0) {
      // A null fragment is rejected here with a NullPointerException.
      Preconditions.checkNotNull(arg0);
      return new FM_BSSSRF2_SubSettingsServerRegionFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, arg0);
    }
  }

  private static final class FM_BSSSRF2_SubSettingsServerRegionFragmentSubcomponentImpl implements FragmentModule_BindSubSettingsServerRegionFragment$SubSettingsServerRegionFragmentSubcomponent {
    private final FM_BSSSRF2_SubSettingsServerRegionFragmentSubcomponentImpl fM_BSSSRF2_SubSettingsServerRegionFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BSSSRF2_SubSettingsServerRegionFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl,
        SubSettingsServerRegionFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    private ModulePreferences modulePreferences() {
      return new ModulePreferences(appComponentImpl.application);
    }

    @Override
    public void inject(SubSettingsServerRegionFragment fragment) {
      injectSubSettingsServerRegionFragment(fragment);
    }

    private SubSettingsServerRegionFragment injectSubSettingsServerRegionFragment(
        SubSettingsServerRegionFragment instance) {
      // The dashboard activity's dispatching injector is used here instead of the app's. The
      // module preferences are still built from the application.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dashboardActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      SubSettingsServerRegionFragment_MembersInjector.injectModulePreferences(instance, modulePreferences());
      return instance;
    }
  }

  private static final class FM_BSSSTF2_SubSettingsScanTypeFragmentSubcomponentFactory implements FragmentModule_BindSubSettingsScanTypeFragment$SubSettingsScanTypeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BSSSTF2_SubSettingsScanTypeFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    @Override
    public FragmentModule_BindSubSettingsScanTypeFragment$SubSettingsScanTypeFragmentSubcomponent create(
        SubSettingsScanTypeFragment arg0) {
      // A null fragment is rejected here with a NullPointerException.
      Preconditions.checkNotNull(arg0);
      return new FM_BSSSTF2_SubSettingsScanTypeFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, arg0);
    }
  }

  /**
   * Scan-type graph exists only in the dashboard scope here. It carries no bindings of its own
   * beyond the Android injector.
   */
  private static final class FM_BSSSTF2_SubSettingsScanTypeFragmentSubcomponentImpl implements FragmentModule_BindSubSettingsScanTypeFragment$SubSettingsScanTypeFragmentSubcomponent {
    private final FM_BSSSTF2_SubSettingsScanTypeFragmentSubcomponentImpl fM_BSSSTF2_SubSettingsScanTypeFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BSSSTF2_SubSettingsScanTypeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl,
        SubSettingsScanTypeFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    @Override
    public void inject(SubSettingsScanTypeFragment fragment) {
      injectSubSettingsScanTypeFragment(fragment);
    }

    private SubSettingsScanTypeFragment injectSubSettingsScanTypeFragment(
        SubSettingsScanTypeFragment instance) {
      // Only the Android injector is set for this fragment, taken from the dashboard activity
      // subcomponent; no other members are injected.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dashboardActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }
}
