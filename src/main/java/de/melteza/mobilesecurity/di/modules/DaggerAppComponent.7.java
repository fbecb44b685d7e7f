package de.melteza.mobilesecurity.di.modules;

import androidx.fragment.app.Fragment;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;
import de.melteza.mii.MiiPreferences;
import de.melteza.mobilesecurity.customlogin.CustomIntentUriInterpreter;
import de.melteza.mobilesecurity.customlogin.CustomPostLoginInteractor;
import de.melteza.mobilesecurity.debugmode.DebugModeInteractor;
import de.melteza.mobilesecurity.debugmode.view.DebugModeContract$Presenter;
import de.melteza.mobilesecurity.debugmode.view.DebugModeContract$View;
import de.melteza.mobilesecurity.debugmode.view.DebugModeFragment;
import de.melteza.mobilesecurity.debugmode.view.DebugModeFragment_MembersInjector;
import de.melteza.mobilesecurity.di.custom.DaggerPreferenceFragmentCompat_MembersInjector;
import de.melteza.mobilesecurity.featuretoggle.FeatureTogglePreferences;
import de.melteza.mobilesecurity.information.InformationPreferences;
import de.melteza.mobilesecurity.information.main.view.InformationFragment;
import de.melteza.mobilesecurity.information.main.view.InformationFragment_MembersInjector;
import de.melteza.mobilesecurity.launcher.UpdateManagerId;
import de.melteza.mobilesecurity.launcher.legalagreement.view.LegalAgreementContract$Presenter;
import de.melteza.mobilesecurity.launcher.legalagreement.view.LegalAgreementContract$View;
import de.melteza.mobilesecurity.launcher.legalagreement.view.LegalAgreementFragment;
import de.melteza.mobilesecurity.launcher.legalagreement.view.LegalAgreementFragment_MembersInjector;
import de.melteza.mobilesecurity.launcher.login.LoginInteractor;
import de.melteza.mobilesecurity.launcher.registration.RegistrationInteractor;
import de.melteza.mobilesecurity.launcher.tracking.TrackingInteractor;
import de.melteza.mobilesecurity.scan.ScanPreferences;
import de.melteza.mobilesecurity.scan.signatures.ClientIdentifier;
import de.melteza.mobilesecurity.util.BuildUtilities;

import java.util.Collections;

/**
 * Holds the fragment subcomponents and their factories. Variants without a number hang off the
 * application component alone. The "2" variants also keep the dashboard activity subcomponent and
 * take the fragment's android injector from it, so the same fragment class gets a different
 * dispatcher depending on which factory created it.
 */
public final class DaggerAppComponent {
  /**
   * Builds the legal agreement presenter for a fragment opened inside the dashboard activity.
   * Nothing is cached, so every accessor below returns a new object on each call.
   */
  private static final class FM_BLAF2_LegalAgreementFragmentSubcomponentImpl
      implements FragmentModule_BindLegalAggreementFragment$LegalAgreementFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private final FM_BLAF2_LegalAgreementFragmentSubcomponentImpl fM_BLAF2_LegalAgreementFragmentSubcomponentImpl =
        this;

    private final LauncherModule launcherModule;

    /**
     * view() wraps the fragment captured at creation, not the one later passed to inject().
     * Callers must inject that same instance, or the presenter will talk to a different fragment
     * than the one holding it.
     */
    private final LegalAgreementFragment fragment;

    private FM_BLAF2_LegalAgreementFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl,
        LauncherModule launcherModule,
        LegalAgreementFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
      this.launcherModule = launcherModule;
      this.fragment = fragmentParam;


    }

    private LegalAgreementContract$View view() {
      return LauncherModule_ProvideLegalAgreementViewFactory.provideLegalAgreementView(launcherModule, fragment);
    }

    private TrackingInteractor trackingInteractor() {
      return new TrackingInteractor(appComponentImpl.application, appComponentImpl.securePreferences());
    }

    private CustomPostLoginInteractor customPostLoginInteractor() {
      return new CustomPostLoginInteractor(appComponentImpl.corePreferences());
    }

    private ClientIdentifier clientIdentifier() {
      return new ClientIdentifier(appComponentImpl.namedString(), appComponentImpl.namedString2());
    }

    /**
     * A new UpdateManagerId is created per call. One presenter() call builds two of them, one
     * inside loginInteractor and one inside registrationInteractor, so those two interactors never
     * share an instance.
     */
    private UpdateManagerId updateManagerId() {
      return new UpdateManagerId(appComponentImpl.contentResolver(), new BuildUtilities());
    }

    private LoginInteractor loginInteractor() {
      return new LoginInteractor(customPostLoginInteractor(), clientIdentifier(), updateManagerId(), appComponentImpl.securePreferences(), appComponentImpl.updateManagerService());
    }

    private RegistrationInteractor registrationInteractor() {
      return new RegistrationInteractor(appComponentImpl.corePreferences(), updateManagerId(), appComponentImpl.securePreferences());
    }

    private FeatureTogglePreferences featureTogglePreferences() {
      return new FeatureTogglePreferences(appComponentImpl.application);
    }

    /**
     * Runs once per inject, so each injection yields a new presenter with its own view,
     * interactors, URI interpreter and feature toggle preferences.
     */
    private LegalAgreementContract$Presenter presenter() {
      return LauncherModule_ProvideLegalAgreementPresenterFactory.provideLegalAgreementPresenter(launcherModule, view(), trackingInteractor(), loginInteractor(), registrationInteractor(), new CustomIntentUriInterpreter(), featureTogglePreferences(), appComponentImpl.featureToggleInteractor());
    }

    @Override
    public void inject(LegalAgreementFragment fragment) {
      injectLegalAgreementFragment(fragment);
    }

    private LegalAgreementFragment injectLegalAgreementFragment(LegalAgreementFragment instance) {
      // Takes the dashboard's dispatcher rather than the application's, so android injection from
      // this fragment resolves through the activity's bindings.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dashboardActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      LegalAgreementFragment_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Every subcomponent created here shares the application and dashboard components passed in at
   * construction.
   */
  private static final class FM_BLAF2_LegalAgreementFragmentSubcomponentFactory
      implements FragmentModule_BindLegalAggreementFragment$LegalAgreementFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BLAF2_LegalAgreementFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    @Override
    public FragmentModule_BindLegalAggreementFragment$LegalAgreementFragmentSubcomponent create(
        LegalAgreementFragment fragment) {
      // A null fragment fails here with a NullPointerException before any subcomponent exists.
      Preconditions.checkNotNull(fragment);
      // Each fragment gets its own LauncherModule, so module state is never shared between
      // fragments.
      return new FM_BLAF2_LegalAgreementFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, new LauncherModule(), fragment);
    }
  }

  /**
   * Debug mode subcomponent attached to the application component only. Like the others, it caches
   * nothing and rebuilds the presenter chain per injection.
   */
  private static final class FM_BDMF_DebugModeFragmentSubcomponentImpl
      implements FragmentModule_BindDebugModeFragment$DebugModeFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final FM_BDMF_DebugModeFragmentSubcomponentImpl fM_BDMF_DebugModeFragmentSubcomponentImpl =
        this;

    private final DebugModeModule debugModeModule;

    private final DebugModeFragment fragment;

    private FM_BDMF_DebugModeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DebugModeModule debugModeModule, DebugModeFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.debugModeModule = debugModeModule;
      this.fragment = fragmentParam;


    }

    /**
     * The view wraps the fragment given to create(), so inject() has to receive that same
     * fragment.
     */
    private DebugModeContract$View view() {
      return DebugModeModule_ProvideDebugModeViewFactory.provideDebugModeView(debugModeModule, fragment);
    }

    private MiiPreferences miiPreferences() {
      return DebugModeModule_ProvideMiiPreferencesFactory.provideMiiPreferences(debugModeModule, appComponentImpl.application);
    }

    private ScanPreferences scanPreferences() {
      return new ScanPreferences(appComponentImpl.application);
    }

    private DebugModeInteractor debugModeInteractor() {
      return DebugModeModule_ProvideDebugModeInteractorFactory.provideDebugModeInteractor(debugModeModule, appComponentImpl.enginePreferences(), miiPreferences(), scanPreferences(), appComponentImpl.securePreferences());
    }

    private DebugModeContract$Presenter presenter() {
      // The presenter is built from a fresh view and a fresh interactor on every call.
      return DebugModeModule_ProvidesDebugModePresenterFactory.providesDebugModePresenter(debugModeModule, view(), debugModeInteractor());
    }

    @Override
    public void inject(DebugModeFragment fragment) {
      injectDebugModeFragment(fragment);
    }

    private DebugModeFragment injectDebugModeFragment(DebugModeFragment instance) {
      // Uses the application-level dispatcher, so only bindings registered on the application
      // component are reachable from this fragment.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      DebugModeFragment_MembersInjector.injectPresenter(instance, presenter());
      // Secure preferences reach the fragment directly as well as through the interactor built for
      // the presenter.
      DebugModeFragment_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  private static final class FM_BDMF_DebugModeFragmentSubcomponentFactory
      implements FragmentModule_BindDebugModeFragment$DebugModeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BDMF_DebugModeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_BindDebugModeFragment$DebugModeFragmentSubcomponent create(
        DebugModeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A new DebugModeModule per fragment keeps module state per subcomponent.
      return new FM_BDMF_DebugModeFragmentSubcomponentImpl(appComponentImpl, new DebugModeModule(), fragment);
    }
  }

  /**
   * Same object graph as the application-level debug mode subcomponent. The one difference is that
   * the fragment's android injector comes from the dashboard activity.
   */
  private static final class FM_BDMF2_DebugModeFragmentSubcomponentImpl
      implements FragmentModule_BindDebugModeFragment$DebugModeFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private final FM_BDMF2_DebugModeFragmentSubcomponentImpl fM_BDMF2_DebugModeFragmentSubcomponentImpl =
        this;

    private final DebugModeModule debugModeModule;

    private final DebugModeFragment fragment;

    private FM_BDMF2_DebugModeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl,
        DebugModeModule debugModeModule, DebugModeFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
      this.debugModeModule = debugModeModule;
      this.fragment = fragmentParam;


    }

    private DebugModeContract$View view() {
      return DebugModeModule_ProvideDebugModeViewFactory.provideDebugModeView(debugModeModule, fragment);
    }

    private MiiPreferences miiPreferences() {
      return DebugModeModule_ProvideMiiPreferencesFactory.provideMiiPreferences(debugModeModule, appComponentImpl.application);
    }

    private ScanPreferences scanPreferences() {
      return new ScanPreferences(appComponentImpl.application);
    }

    private DebugModeInteractor debugModeInteractor() {
      return DebugModeModule_ProvideDebugModeInteractorFactory.provideDebugModeInteractor(debugModeModule, appComponentImpl.enginePreferences(), miiPreferences(), scanPreferences(), appComponentImpl.securePreferences());
    }

    private DebugModeContract$Presenter presenter() {
      return DebugModeModule_ProvidesDebugModePresenterFactory.providesDebugModePresenter(debugModeModule, view(), debugModeInteractor());
    }

    @Override
    public void inject(DebugModeFragment fragment) {
      injectDebugModeFragment(fragment);
    }

    private DebugModeFragment injectDebugModeFragment(DebugModeFragment instance) {
      // This line is the only difference from the application-level version. It uses the
      // dashboard's dispatcher.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dashboardActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DebugModeFragment_MembersInjector.injectPresenter(instance, presenter());
      DebugModeFragment_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  /**
   * Information screen subcomponent on the application component. Nothing here reads the fragment
   * instance; every dependency comes from the application component or is built fresh per call.
   */
  private static final class FM_BIF_InformationFragmentSubcomponentImpl
      implements FragmentModule_BindInformationFragment$InformationFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final FM_BIF_InformationFragmentSubcomponentImpl fM_BIF_InformationFragmentSubcomponentImpl =
        this;

    private FM_BIF_InformationFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        InformationFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Builds a new child-fragment dispatcher on every call from the application's class-keyed
     * factory map. The empty second map means no string-keyed factories exist, so lookup is by
     * class only.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(appComponentImpl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    private InformationPreferences informationPreferences() {
      return new InformationPreferences(appComponentImpl.application);
    }

    private TrackingInteractor trackingInteractor() {
      return new TrackingInteractor(appComponentImpl.application, appComponentImpl.securePreferences());
    }

    private FeatureTogglePreferences featureTogglePreferences() {
      return new FeatureTogglePreferences(appComponentImpl.application);
    }

    @Override
    public void inject(InformationFragment fragment) {
      injectInformationFragment(fragment);
    }

    /**
     * This fragment receives a child-fragment injector through the preference-fragment base rather
     * than DaggerFragment's android injector. Its other dependencies are set field by field.
     */
    private InformationFragment injectInformationFragment(InformationFragment instance) {
      DaggerPreferenceFragmentCompat_MembersInjector.injectChildFragmentInjector(instance, dispatchingAndroidInjectorOfFragment());
      InformationFragment_MembersInjector.injectInformationPreferences(instance, informationPreferences());
      InformationFragment_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      InformationFragment_MembersInjector.injectTrackingInteractor(instance, trackingInteractor());
      InformationFragment_MembersInjector.injectFeatureTogglePreferences(instance, featureTogglePreferences());
      InformationFragment_MembersInjector.injectUpdateManagerService(instance, appComponentImpl.updateManagerService());
      return instance;
    }
  }

  private static final class FM_BIF_InformationFragmentSubcomponentFactory
      implements FragmentModule_BindInformationFragment$InformationFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BIF_InformationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_BindInformationFragment$InformationFragmentSubcomponent create(
        InformationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FM_BIF_InformationFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Same object graph as the application-level information subcomponent. The one difference is
   * that child fragments resolve through the dashboard activity's factory map.
   */
  private static final class FM_BIF2_InformationFragmentSubcomponentImpl
      implements FragmentModule_BindInformationFragment$InformationFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private final FM_BIF2_InformationFragmentSubcomponentImpl fM_BIF2_InformationFragmentSubcomponentImpl =
        this;

    private FM_BIF2_InformationFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl,
        InformationFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;


    }

    /**
     * Keyed off the dashboard's factory map, so child fragments of this screen can reach bindings
     * registered for that activity as well. As above, no string-keyed factories are supplied.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(dashboardActivitySubcomponentImpl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    private InformationPreferences informationPreferences() {
      return new InformationPreferences(appComponentImpl.application);
    }

    private TrackingInteractor trackingInteractor() {
      return new TrackingInteractor(appComponentImpl.application, appComponentImpl.securePreferences());
    }

    private FeatureTogglePreferences featureTogglePreferences() {
      return new FeatureTogglePreferences(appComponentImpl.application);
    }

    @Override
    public void inject(InformationFragment fragment) {
      injectInformationFragment(fragment);
    }

    private InformationFragment injectInformationFragment(InformationFragment instance) {
      DaggerPreferenceFragmentCompat_MembersInjector.injectChildFragmentInjector(instance, dispatchingAndroidInjectorOfFragment());
      InformationFragment_MembersInjector.injectInformationPreferences(instance, informationPreferences());
      InformationFragment_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      InformationFragment_MembersInjector.injectTrackingInteractor(instance, trackingInteractor());
      InformationFragment_MembersInjector.injectFeatureTogglePreferences(instance, featureTogglePreferences());
      InformationFragment_MembersInjector.injectUpdateManagerService(instance, appComponentImpl.updateManagerService());
      return instance;
    }
  }

  /**
   * Every subcomponent created here shares the application and dashboard components passed in at
   * construction.
   */
  private static final class FM_BIF2_InformationFragmentSubcomponentFactory
      implements FragmentModule_BindInformationFragment$InformationFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BIF2_InformationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    @Override
    public FragmentModule_BindInformationFragment$InformationFragmentSubcomponent create(
        InformationFragment fragment) {
      // A null fragment fails here with a NullPointerException before any subcomponent exists.
      Preconditions.checkNotNull(fragment);
      return new FM_BIF2_InformationFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Legal agreement subcomponent attached to the application component only. Apart from the
   * dispatcher used in injection, its object graph matches the dashboard variant.
   */
  private static final class FM_BLAF_LegalAgreementFragmentSubcomponentImpl
      implements FragmentModule_BindLegalAggreementFragment$LegalAgreementFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final FM_BLAF_LegalAgreementFragmentSubcomponentImpl fM_BLAF_LegalAgreementFragmentSubcomponentImpl =
        this;

    private final LauncherModule launcherModule;

    /**
     * view() wraps this creation-time fragment, so inject() must be called with the same instance.
     */
    private final LegalAgreementFragment fragment;

    private FM_BLAF_LegalAgreementFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        LauncherModule launcherModule, LegalAgreementFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.launcherModule = launcherModule;
      this.fragment = fragmentParam;


    }

    private LegalAgreementContract$View view() {
      return LauncherModule_ProvideLegalAgreementViewFactory.provideLegalAgreementView(launcherModule, fragment);
    }

    private TrackingInteractor trackingInteractor() {
      return new TrackingInteractor(appComponentImpl.application, appComponentImpl.securePreferences());
    }

    private CustomPostLoginInteractor customPostLoginInteractor() {
      return new CustomPostLoginInteractor(appComponentImpl.corePreferences());
    }

    private ClientIdentifier clientIdentifier() {
      return new ClientIdentifier(appComponentImpl.namedString(), appComponentImpl.namedString2());
    }

    /**
     * Each call creates a new UpdateManagerId, so the login and registration interactors built for
     * one presenter get separate instances.
     */
    private UpdateManagerId updateManagerId() {
      return new UpdateManagerId(appComponentImpl.contentResolver(), new BuildUtilities());
    }

    private LoginInteractor loginInteractor() {
      return new LoginInteractor(customPostLoginInteractor(), clientIdentifier(), updateManagerId(), appComponentImpl.securePreferences(), appComponentImpl.updateManagerService());
    }

    private RegistrationInteractor registrationInteractor() {
      return new RegistrationInteractor(appComponentImpl.corePreferences(), updateManagerId(), appComponentImpl.securePreferences());
    }

    private FeatureTogglePreferences featureTogglePreferences() {
      return new FeatureTogglePreferences(appComponentImpl.application);
    }

    /**
     * Rebuilt on every call, so each injection gets a new presenter and a new interactor chain.
     */
    private LegalAgreementContract$Presenter presenter() {
      return LauncherModule_ProvideLegalAgreementPresenterFactory.provideLegalAgreementPresenter(launcherModule, view(), trackingInteractor(), loginInteractor(), registrationInteractor(), new CustomIntentUriInterpreter(), featureTogglePreferences(), appComponentImpl.featureToggleInteractor());
    }

    @Override
    public void inject(LegalAgreementFragment fragment) {
      injectLegalAgreementFragment(fragment);
    }

    private LegalAgreementFragment injectLegalAgreementFragment(LegalAgreementFragment instance) {
      // Uses the application-level dispatcher, so bindings that exist only on the dashboard
      // activity are not reachable from here.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      LegalAgreementFragment_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  private static final class FM_BLAF_LegalAgreementFragmentSubcomponentFactory
      implements FragmentModule_BindLegalAggreementFragment$LegalAgreementFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BLAF_LegalAgreementFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_BindLegalAggreementFragment$LegalAgreementFragmentSubcomponent create(
        LegalAgreementFragment fragment) {
      // A null fragment fails here with a NullPointerException before a LauncherModule is created.
      Preconditions.checkNotNull(fragment);
      // A new LauncherModule per fragment means no module state carries over between fragments.
      return new FM_BLAF_LegalAgreementFragmentSubcomponentImpl(appComponentImpl, new LauncherModule(), fragment);
    }
  }
}
