package de.melteza.mobilesecurity.di.modules;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;
import de.melteza.mobilesecurity.customlogin.CustomPostLoginInteractor;
import de.melteza.mobilesecurity.featuretoggle.FeatureTogglePreferences;
import de.melteza.mobilesecurity.launcher.UpdateManagerId;
import de.melteza.mobilesecurity.launcher.login.LoginInteractor;
import de.melteza.mobilesecurity.license.LicenseInteractor;
import de.melteza.mobilesecurity.purchase.AccountSubscriptionInteractor;
import de.melteza.mobilesecurity.scan.signatures.ClientIdentifier;
import de.melteza.mobilesecurity.settings.account.view.AccountSettingsContract;
import de.melteza.mobilesecurity.settings.account.view.SubSettingsAccountFragment;
import de.melteza.mobilesecurity.settings.account.view.SubSettingsAccountFragment_MembersInjector;
import de.melteza.mobilesecurity.settings.appcontrol.SubSettingsAppControlPINFragment;
import de.melteza.mobilesecurity.settings.appcontrol.SubSettingsAppControlPINFragment_MembersInjector;
import de.melteza.mobilesecurity.settings.appcontrol.SubSettingsAppControlRecoveryEmailFragment;
import de.melteza.mobilesecurity.settings.appcontrol.SubSettingsAppControlRecoveryEmailFragment_MembersInjector;
import de.melteza.mobilesecurity.settings.appcontrol.SubSettingsAppControlSecurityQuestionFragment;
import de.melteza.mobilesecurity.settings.appcontrol.SubSettingsAppControlSecurityQuestionFragment_MembersInjector;
import de.melteza.mobilesecurity.util.BuildUtilities;

public final class DaggerAppComponent {

  /**
   * This factory creates account-settings subcomponents parented to the dashboard activity. It
   * keeps both parent components so each subcomponent can draw app-wide and activity-level
   * bindings.
   */
  private static final class FM_BSSAF2_SubSettingsAccountFragmentSubcomponentFactory implements FragmentModule_BindSubSettingsAccountFragment.SubSettingsAccountFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BSSAF2_SubSettingsAccountFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    @Override
    public FragmentModule_BindSubSettingsAccountFragment.SubSettingsAccountFragmentSubcomponent create(
        SubSettingsAccountFragment arg0) {
      // A null fragment fails here with a NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(arg0);
      // A new SettingsModule is created for every fragment instance, so module-level providers
      // never share state between two account fragments.
      return new FM_BSSAF2_SubSettingsAccountFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, new SettingsModule(), arg0);
    }
  }

  /**
   * This subcomponent injects one SubSettingsAccountFragment. It holds the module and the fragment
   * for the lifetime of the subcomponent.
   */
  private static final class FM_BSSAF2_SubSettingsAccountFragmentSubcomponentImpl implements FragmentModule_BindSubSettingsAccountFragment.SubSettingsAccountFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private final FM_BSSAF2_SubSettingsAccountFragmentSubcomponentImpl subcomponentImpl = this;

    private final SettingsModule settingsModule;

    private final SubSettingsAccountFragment fragment;

    private FM_BSSAF2_SubSettingsAccountFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl,
        SettingsModule settingsModuleParam, SubSettingsAccountFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
      this.settingsModule = settingsModuleParam;
      this.fragment = fragmentParam;

    }

    /**
     * The view is obtained from the fragment this subcomponent was created for. If inject is
     * called with a different fragment, the presenter still talks to the original one.
     */
    private AccountSettingsContract.View view() {
      return SettingsModule_ProvideAccountSettingsViewFactory.provideAccountSettingsView(settingsModule, fragment);
    }

    private CustomPostLoginInteractor customPostLoginInteractor() {
      return new CustomPostLoginInteractor(appComponentImpl.corePreferences());
    }

    /**
     * namedString() and namedString2() are two distinct qualified strings from the app component.
     * Swapping them compiles but passes the values to the wrong parameters.
     */
    private ClientIdentifier clientIdentifier() {
      return new ClientIdentifier(appComponentImpl.namedString(), appComponentImpl.namedString2());
    }

    /**
     * A new BuildUtilities is created each time, so UpdateManagerId keeps no shared instance of
     * it.
     */
    private UpdateManagerId updateManagerId() {
      return new UpdateManagerId(appComponentImpl.contentResolver(), new BuildUtilities());
    }

    /**
     * The argument order must match the LoginInteractor constructor. The ClientIdentifier and
     * UpdateManagerId built here are fresh on each call.
     */
    private LoginInteractor loginInteractor() {
      return new LoginInteractor(customPostLoginInteractor(), clientIdentifier(), updateManagerId(), appComponentImpl.securePreferences(), appComponentImpl.updateManagerService());
    }

    private LicenseInteractor licenseInteractor() {
      return new LicenseInteractor(appComponentImpl.securePreferences());
    }

    /**
     * The interactor is built from the application, not the fragment, so it does not hold the
     * fragment.
     */
    private AccountSubscriptionInteractor accountSubscriptionInteractor() {
      return SettingsModule_ProvidesAccountSubscriptionInteractorFactory.providesAccountSubscriptionInteractor(settingsModule, appComponentImpl.application);
    }

    /**
     * Every call builds a new presenter with a new view adapter, login interactor, license
     * interactor and subscription interactor. Nothing here is cached, so each inject gives the
     * fragment its own object graph.
     */
    private AccountSettingsContract.Presenter presenter() {
      return SettingsModule_ProvideAccountSettingsPresenterFactory.provideAccountSettingsPresenter(settingsModule, view(), loginInteractor(), licenseInteractor(), appComponentImpl.securePreferences(), accountSubscriptionInteractor());
    }

    /**
     * This is built from the application context and is recreated on every injection.
     */
    private FeatureTogglePreferences featureTogglePreferences() {
      return new FeatureTogglePreferences(appComponentImpl.application);
    }

    @Override
    public void inject(SubSettingsAccountFragment arg0) {
      injectSubSettingsAccountFragment(arg0);
    }

    /**
     * The fields are assigned in a fixed sequence: the Android injector first, then the presenter,
     * then the three preference objects. The same instance is returned so callers can chain calls.
     */
    private SubSettingsAccountFragment injectSubSettingsAccountFragment(SubSettingsAccountFragment instance) {
      // This injector comes from the dashboard activity subcomponent, not the app component, so
      // child fragments of this fragment resolve against the bindings the dashboard activity adds.
      // The variants without the "2" suffix pass the app-wide injector instead.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dashboardActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // presenter() runs before the preference fields below are assigned. Anything the presenter
      // reads from the fragment through view() during construction will still find those fields
      // unset.
      SubSettingsAccountFragment_MembersInjector.injectPresenter(instance, presenter());
      // Secure and core preferences come straight from the app component. Whether repeated calls
      // return one shared instance is decided there, not here.
      SubSettingsAccountFragment_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      SubSettingsAccountFragment_MembersInjector.injectCorePreferences(instance, appComponentImpl.corePreferences());
      SubSettingsAccountFragment_MembersInjector.injectFeatureTogglePreferences(instance, featureTogglePreferences());
      return instance;
    }
  }

  /**
   * This is the PIN fragment subcomponent under the dashboard activity. It injects only the
   * Android injector and the secure preferences.
   */
  private static final class FM_BSSACPINF2_SubSettingsAppControlPINFragmentSubcomponentImpl implements FragmentModule_BindSubSettingsAppControlPINFragment.SubSettingsAppControlPINFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private final FM_BSSACPINF2_SubSettingsAppControlPINFragmentSubcomponentImpl subcomponentImpl = this;

    private FM_BSSACPINF2_SubSettingsAppControlPINFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl,
        SubSettingsAppControlPINFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;

    }

    @Override
    public void inject(SubSettingsAppControlPINFragment arg0) {
      injectSubSettingsAppControlPINFragment(arg0);
    }

    private SubSettingsAppControlPINFragment injectSubSettingsAppControlPINFragment(
        SubSettingsAppControlPINFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dashboardActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      SubSettingsAppControlPINFragment_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  /**
   * This factory creates recovery-email subcomponents parented to the dashboard activity.
   */
  private static final class FM_BSSACREF2_SubSettingsAppControlRecoveryEmailFragmentSubcomponentFactory implements FragmentModule_BindSubSettingsAppControlRecoveryEmailFragment.SubSettingsAppControlRecoveryEmailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BSSACREF2_SubSettingsAppControlRecoveryEmailFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    @Override
    public FragmentModule_BindSubSettingsAppControlRecoveryEmailFragment.SubSettingsAppControlRecoveryEmailFragmentSubcomponent create(
        SubSettingsAppControlRecoveryEmailFragment arg0) {
      // A null fragment fails here with a NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(arg0);
      return new FM_BSSACREF2_SubSettingsAppControlRecoveryEmailFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, arg0);
    }
  }

  private static final class FM_BSSACREF2_SubSettingsAppControlRecoveryEmailFragmentSubcomponentImpl implements FragmentModule_BindSubSettingsAppControlRecoveryEmailFragment.SubSettingsAppControlRecoveryEmailFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private final FM_BSSACREF2_SubSettingsAppControlRecoveryEmailFragmentSubcomponentImpl subcomponentImpl = this;

    private FM_BSSACREF2_SubSettingsAppControlRecoveryEmailFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl,
        SubSettingsAppControlRecoveryEmailFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;

    }

    @Override
    public void inject(SubSettingsAppControlRecoveryEmailFragment arg0) {
      injectSubSettingsAppControlRecoveryEmailFragment(arg0);
    }

    private SubSettingsAppControlRecoveryEmailFragment injectSubSettingsAppControlRecoveryEmailFragment(
        SubSettingsAppControlRecoveryEmailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dashboardActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      SubSettingsAppControlRecoveryEmailFragment_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  /**
   * This factory creates security-question subcomponents parented to the dashboard activity.
   */
  private static final class FM_BSSACSQF2_SubSettingsAppControlSecurityQuestionFragmentSubcomponentFactory implements FragmentModule_BindSubSettingsAppControlSecurityQuestionFragment.SubSettingsAppControlSecurityQuestionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BSSACSQF2_SubSettingsAppControlSecurityQuestionFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    @Override
    public FragmentModule_BindSubSettingsAppControlSecurityQuestionFragment.SubSettingsAppControlSecurityQuestionFragmentSubcomponent create(
        SubSettingsAppControlSecurityQuestionFragment arg0) {
      // A null fragment fails here with a NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(arg0);
      return new FM_BSSACSQF2_SubSettingsAppControlSecurityQuestionFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, arg0);
    }
  }

  private static final class FM_BSSACSQF2_SubSettingsAppControlSecurityQuestionFragmentSubcomponentImpl implements FragmentModule_BindSubSettingsAppControlSecurityQuestionFragment.SubSettingsAppControlSecurityQuestionFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private final FM_BSSACSQF2_SubSettingsAppControlSecurityQuestionFragmentSubcomponentImpl subcomponentImpl = this;

    private FM_BSSACSQF2_SubSettingsAppControlSecurityQuestionFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl,
        SubSettingsAppControlSecurityQuestionFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;

    }

    @Override
    public void inject(SubSettingsAppControlSecurityQuestionFragment arg0) {
      injectSubSettingsAppControlSecurityQuestionFragment(arg0);
    }

    private SubSettingsAppControlSecurityQuestionFragment injectSubSettingsAppControlSecurityQuestionFragment(
        SubSettingsAppControlSecurityQuestionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dashboardActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      SubSettingsAppControlSecurityQuestionFragment_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  /**
   * This factory creates security-question subcomponents parented directly to the app component,
   * with no activity in between.
   */
  private static final class FM_BSSACSQF_SubSettingsAppControlSecurityQuestionFragmentSubcomponentFactory implements FragmentModule_BindSubSettingsAppControlSecurityQuestionFragment.SubSettingsAppControlSecurityQuestionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BSSACSQF_SubSettingsAppControlSecurityQuestionFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_BindSubSettingsAppControlSecurityQuestionFragment.SubSettingsAppControlSecurityQuestionFragmentSubcomponent create(
        SubSettingsAppControlSecurityQuestionFragment arg0) {
      // A null fragment fails here with a NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(arg0);
      return new FM_BSSACSQF_SubSettingsAppControlSecurityQuestionFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  private static final class FM_BSSACSQF_SubSettingsAppControlSecurityQuestionFragmentSubcomponentImpl implements FragmentModule_BindSubSettingsAppControlSecurityQuestionFragment.SubSettingsAppControlSecurityQuestionFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final FM_BSSACSQF_SubSettingsAppControlSecurityQuestionFragmentSubcomponentImpl subcomponentImpl = this;

    private FM_BSSACSQF_SubSettingsAppControlSecurityQuestionFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        SubSettingsAppControlSecurityQuestionFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(SubSettingsAppControlSecurityQuestionFragment arg0) {
      injectSubSettingsAppControlSecurityQuestionFragment(arg0);
    }

    private SubSettingsAppControlSecurityQuestionFragment injectSubSettingsAppControlSecurityQuestionFragment(
        SubSettingsAppControlSecurityQuestionFragment instance) {
      // Unlike the "2" variant, this one hands the fragment the app-wide dispatching injector, so
      // its children never see dashboard activity bindings.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SubSettingsAppControlSecurityQuestionFragment_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  private static final class FM_BSSACREF_SubSettingsAppControlRecoveryEmailFragmentSubcomponentImpl implements FragmentModule_BindSubSettingsAppControlRecoveryEmailFragment.SubSettingsAppControlRecoveryEmailFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final FM_BSSACREF_SubSettingsAppControlRecoveryEmailFragmentSubcomponentImpl subcomponentImpl = this;

    private FM_BSSACREF_SubSettingsAppControlRecoveryEmailFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        SubSettingsAppControlRecoveryEmailFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(SubSettingsAppControlRecoveryEmailFragment arg0) {
      injectSubSettingsAppControlRecoveryEmailFragment(arg0);
    }

    private SubSettingsAppControlRecoveryEmailFragment injectSubSettingsAppControlRecoveryEmailFragment(
        SubSettingsAppControlRecoveryEmailFragment instance) {
      // This is the app-wide dispatching injector; the "2" variant of this subcomponent uses the
      // dashboard activity's injector instead.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SubSettingsAppControlRecoveryEmailFragment_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  /**
   * This factory creates recovery-email subcomponents parented directly to the app component.
   */
  private static final class FM_BSSACREF_SubSettingsAppControlRecoveryEmailFragmentSubcomponentFactory implements FragmentModule_BindSubSettingsAppControlRecoveryEmailFragment.SubSettingsAppControlRecoveryEmailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BSSACREF_SubSettingsAppControlRecoveryEmailFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_BindSubSettingsAppControlRecoveryEmailFragment.SubSettingsAppControlRecoveryEmailFragmentSubcomponent create(
        SubSettingsAppControlRecoveryEmailFragment arg0) {
      // A null fragment fails here with a NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(arg0);
      return new FM_BSSACREF_SubSettingsAppControlRecoveryEmailFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * This factory creates PIN subcomponents parented directly to the app component.
   */
  private static final class FM_BSSACPINF_SubSettingsAppControlPINFragmentSubcomponentFactory implements FragmentModule_BindSubSettingsAppControlPINFragment.SubSettingsAppControlPINFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BSSACPINF_SubSettingsAppControlPINFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_BindSubSettingsAppControlPINFragment.SubSettingsAppControlPINFragmentSubcomponent create(
        SubSettingsAppControlPINFragment arg0) {
      // A null fragment fails here with a NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(arg0);
      return new FM_BSSACPINF_SubSettingsAppControlPINFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  private static final class FM_BSSACPINF_SubSettingsAppControlPINFragmentSubcomponentImpl implements FragmentModule_BindSubSettingsAppControlPINFragment.SubSettingsAppControlPINFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final FM_BSSACPINF_SubSettingsAppControlPINFragmentSubcomponentImpl subcomponentImpl = this;

    private FM_BSSACPINF_SubSettingsAppControlPINFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        SubSettingsAppControlPINFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(SubSettingsAppControlPINFragment arg0) {
      injectSubSettingsAppControlPINFragment(arg0);
    }

    private SubSettingsAppControlPINFragment injectSubSettingsAppControlPINFragment(
        SubSettingsAppControlPINFragment instance) {
      // This is the app-wide dispatching injector; the "2" variant of this subcomponent uses the
      // dashboard activity's injector instead.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SubSettingsAppControlPINFragment_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      return instance;
    }
  }
}
