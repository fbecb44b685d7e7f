package de.melteza.mobilesecurity.di.modules;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;
import de.melteza.mobilesecurity.base.view.WebViewFragment;
import de.melteza.mobilesecurity.customlogin.CustomPostLoginInteractor;
import de.melteza.mobilesecurity.featuretoggle.FeatureTogglePreferences;
import de.melteza.mobilesecurity.information.main.view.InformationActivity;
import de.melteza.mobilesecurity.launcher.UpdateManagerId;
import de.melteza.mobilesecurity.launcher.legalagreement.view.LegalAgreementDialog;
import de.melteza.mobilesecurity.launcher.login.LoginInteractor;
import de.melteza.mobilesecurity.launcher.main.view.LauncherActivityImpl;
import de.melteza.mobilesecurity.launcher.main.view.LauncherActivityImpl_MembersInjector;
import de.melteza.mobilesecurity.launcher.tracking.TrackingInteractor;
import de.melteza.mobilesecurity.license.LicenseCheckWorker;
import de.melteza.mobilesecurity.navigation.view.NavigationActivity_MembersInjector;
import de.melteza.mobilesecurity.scan.ScanPreferences;
import de.melteza.mobilesecurity.scan.signatures.ClientIdentifier;
import de.melteza.mobilesecurity.scan.signatures.SchedulerPeriodicSignaturesUpdate;
import de.melteza.mobilesecurity.settings.scantype.view.SubSettingsScanTypeFragment;
import de.melteza.mobilesecurity.settings.signatureupdate.view.SubSettingsSignatureUpdateFragment;
import de.melteza.mobilesecurity.settings.signatureupdate.view.SubSettingsSignatureUpdateFragment_MembersInjector;
import de.melteza.mobilesecurity.util.BuildUtilities;

/**
 * Holds the subcomponent implementations and their factories for the launcher, information and
 * dashboard screens, their fragments and dialogs, and the license check worker. Each factory keeps
 * only references to its parent component or components, and each create call returns a new
 * subcomponent.
 */
public final class DaggerAppComponent {

  /**
   * Each LicenseCheckWorker instance gets its own subcomponent, created from the application
   * component.
   */
  private static final class LicenseCheckWorkerSubcomponentFactory
      implements WorkerModule_BindLicenseCheckWorker$LicenseCheckWorkerSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LicenseCheckWorkerSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public WorkerModule_BindLicenseCheckWorker$LicenseCheckWorkerSubcomponent create(
        LicenseCheckWorker arg0) {
      // A null worker fails here with a NullPointerException before any subcomponent is built. The
      // same rule holds in every create method below.
      Preconditions.checkNotNull(arg0);
      return new LicenseCheckWorkerSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  private static final class LegalAgreementDialogSubcomponentImpl
      implements
          DialogModule_BindLegalAgreementDialog$LegalAgreementDialogSubcomponent {
    /**
     * A subcomponent is created per dialog instance. Only the parent component is kept, and the
     * dialog itself is not stored.
     */
    private final LegalAgreementDialogSubcomponentImpl
        legalAgreementDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private LegalAgreementDialogSubcomponentImpl(
        AppComponentImpl appComponentImpl, LegalAgreementDialog arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(LegalAgreementDialog arg0) {
      injectLegalAgreementDialog(arg0);
    }

    private LegalAgreementDialog injectLegalAgreementDialog(
        LegalAgreementDialog instance) {
      // The dialog's injector comes from the application component, so dialogs nested under it
      // resolve through the app-wide map.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private static final class LegalAgreementDialogSubcomponentFactory
      implements
          DialogModule_BindLegalAgreementDialog$LegalAgreementDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LegalAgreementDialogSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public DialogModule_BindLegalAgreementDialog$LegalAgreementDialogSubcomponent create(
        LegalAgreementDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new LegalAgreementDialogSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  private static final class LauncherActivityImplSubcomponentImpl
      implements
          ActivityModule_BindLauncherActivityImpl$LauncherActivityImplSubcomponent {
    private final LauncherActivityImplSubcomponentImpl
        launcherActivityImplSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private LauncherActivityImplSubcomponentImpl(
        AppComponentImpl appComponentImpl, LauncherActivityImpl arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * No caching in this subcomponent. Each call gives a new interactor wrapping the application's
     * core preferences.
     */
    private CustomPostLoginInteractor customPostLoginInteractor() {
      return new CustomPostLoginInteractor(appComponentImpl.corePreferences());
    }

    /**
     * The two named strings are passed positionally. Swapping the arguments would compile but give
     * ClientIdentifier its values in the wrong order.
     */
    private ClientIdentifier clientIdentifier() {
      return new ClientIdentifier(
          appComponentImpl.namedString(), appComponentImpl.namedString2());
    }

    private UpdateManagerId updateManagerId() {
      return new UpdateManagerId(
          appComponentImpl.contentResolver(), new BuildUtilities());
    }

    /**
     * Builds the whole login graph anew on every call. CustomPostLoginInteractor,
     * ClientIdentifier, UpdateManagerId and a new BuildUtilities are all created here. The secure
     * preferences and update manager service come from the application component.
     */
    private LoginInteractor loginInteractor() {
      return new LoginInteractor(
          customPostLoginInteractor(),
          clientIdentifier(),
          updateManagerId(),
          appComponentImpl.securePreferences(),
          appComponentImpl.updateManagerService());
    }

    /**
     * This is a new object per injection. The feature toggle interactor injected next to it comes
     * from the application component instead.
     */
    private FeatureTogglePreferences featureTogglePreferences() {
      return new FeatureTogglePreferences(appComponentImpl.application);
    }

    @Override
    public void inject(LauncherActivityImpl arg0) {
      injectLauncherActivityImpl(arg0);
    }

    /**
     * The base class's android injector is set first, then the fields of LauncherActivityImpl. All
     * of them are set before the instance is returned, so the activity must not read them until
     * its injection has run.
     */
    private LauncherActivityImpl injectLauncherActivityImpl(
        LauncherActivityImpl instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      LauncherActivityImpl_MembersInjector.injectCorePreferences(
          instance, appComponentImpl.corePreferences());
      LauncherActivityImpl_MembersInjector.injectSecurePreferences(
          instance, appComponentImpl.securePreferences());
      LauncherActivityImpl_MembersInjector.injectLoginInteractor(
          instance, loginInteractor());
      LauncherActivityImpl_MembersInjector.injectFeatureToggleInteractor(
          instance, appComponentImpl.featureToggleInteractor());
      LauncherActivityImpl_MembersInjector.injectFeatureTogglePreferences(
          instance, featureTogglePreferences());
      return instance;
    }
  }

  private static final class LauncherActivityImplSubcomponentFactory
      implements
          ActivityModule_BindLauncherActivityImpl$LauncherActivityImplSubcomponent
              .Factory {
    private final AppComponentImpl appComponentImpl;

    private LauncherActivityImplSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_BindLauncherActivityImpl$LauncherActivityImplSubcomponent create(
        LauncherActivityImpl arg0) {
      // A null activity fails here and no subcomponent is created.
      Preconditions.checkNotNull(arg0);
      return new LauncherActivityImplSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  private static final class InformationActivitySubcomponentImpl
      implements
          ActivityModule_BindInformationActivity$InformationActivitySubcomponent {
    private final InformationActivitySubcomponentImpl
        informationActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private InformationActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, InformationActivity arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(InformationActivity arg0) {
      injectInformationActivity(arg0);
    }

    /**
     * InformationActivity receives only the android injector and the secure preferences. The
     * preferences field is set through NavigationActivity's members injector, so it belongs to
     * that type's part of the activity.
     */
    private InformationActivity injectInformationActivity(
        InformationActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      NavigationActivity_MembersInjector.injectSecurePreferences(
          instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  private static final class InformationActivitySubcomponentFactory
      implements
          ActivityModule_BindInformationActivity$InformationActivitySubcomponent
              .Factory {
    private final AppComponentImpl appComponentImpl;

    private InformationActivitySubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_BindInformationActivity$InformationActivitySubcomponent create(
        InformationActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new InformationActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * This is the app-level WebViewFragment subcomponent. Its fragment resolves children through the
   * application's dispatching injector.
   */
  private static final class FM_BWVF_WebViewFragmentSubcomponentImpl
      implements
          FragmentModule_BindWebViewFragment$WebViewFragmentSubcomponent {
    private final FM_BWVF_WebViewFragmentSubcomponentImpl
        fM_BWVF_WebViewFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private FM_BWVF_WebViewFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, WebViewFragment arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(WebViewFragment arg0) {
      injectWebViewFragment(arg0);
    }

    /**
     * The dialog-fragment members injector is used, so WebViewFragment must remain a
     * DaggerAppCompatDialogFragment for this call to compile.
     */
    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private static final class FM_BWVF_WebViewFragmentSubcomponentFactory
      implements FragmentModule_BindWebViewFragment$WebViewFragmentSubcomponent
          .Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BWVF_WebViewFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_BindWebViewFragment$WebViewFragmentSubcomponent create(
        WebViewFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FM_BWVF_WebViewFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  private static final class FM_BWVF2_WebViewFragmentSubcomponentImpl
      implements
          FragmentModule_BindWebViewFragment$WebViewFragmentSubcomponent {
    private final FM_BWVF2_WebViewFragmentSubcomponentImpl
        fM_BWVF2_WebViewFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * This variant is created under the dashboard activity's subcomponent. It keeps that parent so
     * the fragment's own injector comes from the dashboard rather than from the application.
     */
    private final DashboardActivitySubcomponentImpl
        dashboardActivitySubcomponentImpl;

    private FM_BWVF2_WebViewFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl,
        WebViewFragment arg0) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl =
          dashboardActivitySubcomponentImpl;
    }

    @Override
    public void inject(WebViewFragment arg0) {
      injectWebViewFragment(arg0);
    }

    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
      // This is the only difference from FM_BWVF_WebViewFragmentSubcomponentImpl. Children of this
      // fragment are resolved through the dashboard's dispatching injector, so bindings that only
      // the dashboard's map provides are reachable here but not from the app-level variant.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
          instance,
          dashboardActivitySubcomponentImpl
              .dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Both factory variants implement the same Factory interface. Which one a WebViewFragment gets
   * depends on which parent's injector map dispatches it, the application's or the dashboard's.
   */
  private static final class FM_BWVF2_WebViewFragmentSubcomponentFactory
      implements FragmentModule_BindWebViewFragment$WebViewFragmentSubcomponent
          .Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl
        dashboardActivitySubcomponentImpl;

    private FM_BWVF2_WebViewFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl =
          dashboardActivitySubcomponentImpl;
    }

    @Override
    public FragmentModule_BindWebViewFragment$WebViewFragmentSubcomponent create(
        WebViewFragment arg0) {
      // The dashboard subcomponent captured at construction is passed on to every WebViewFragment
      // subcomponent this factory creates.
      Preconditions.checkNotNull(arg0);
      return new FM_BWVF2_WebViewFragmentSubcomponentImpl(
          appComponentImpl, dashboardActivitySubcomponentImpl, arg0);
    }
  }

  /**
   * This is the app-level variant for the signature update settings fragment. It mirrors
   * FM_BSSSUF2 except for which parent supplies the android injector.
   */
  private static final class FM_BSSSUF_SubSettingsSignatureUpdateFragmentSubcomponentImpl
      implements
          FragmentModule_BindSubSettingsSignatureUpdateFragment$SubSettingsSignatureUpdateFragmentSubcomponent {
    private final FM_BSSSUF_SubSettingsSignatureUpdateFragmentSubcomponentImpl
        fM_BSSSUF_SubSettingsSignatureUpdateFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private FM_BSSSUF_SubSettingsSignatureUpdateFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        SubSettingsSignatureUpdateFragment arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Each call returns a new ScanPreferences bound to the application.
     */
    private ScanPreferences scanPreferences() {
      return new ScanPreferences(appComponentImpl.application);
    }

    /**
     * The scheduler gets its own ScanPreferences and the application's WorkManager.
     */
    private SchedulerPeriodicSignaturesUpdate
        schedulerPeriodicSignaturesUpdate() {
      return new SchedulerPeriodicSignaturesUpdate(
          scanPreferences(), appComponentImpl.workManager());
    }

    /**
     * Each call creates a new tracking interactor from the application and its secure preferences.
     */
    private TrackingInteractor trackingInteractor() {
      return new TrackingInteractor(
          appComponentImpl.application, appComponentImpl.securePreferences());
    }

    @Override
    public void inject(SubSettingsSignatureUpdateFragment arg0) {
      injectSubSettingsSignatureUpdateFragment(arg0);
    }

    private SubSettingsSignatureUpdateFragment
        injectSubSettingsSignatureUpdateFragment(
            SubSettingsSignatureUpdateFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // scanPreferences() is called here and again inside schedulerPeriodicSignaturesUpdate(). The
      // fragment and its scheduler therefore hold two separate ScanPreferences objects, both built
      // on the same application.
      SubSettingsSignatureUpdateFragment_MembersInjector.injectScanPreferences(
          instance, scanPreferences());
      SubSettingsSignatureUpdateFragment_MembersInjector.injectUpdateScheduler(
          instance, schedulerPeriodicSignaturesUpdate());
      SubSettingsSignatureUpdateFragment_MembersInjector
          .injectTrackingInteractor(instance, trackingInteractor());
      return instance;
    }
  }

  private static final class FM_BSSSUF_SubSettingsSignatureUpdateFragmentSubcomponentFactory
      implements
          FragmentModule_BindSubSettingsSignatureUpdateFragment$SubSettingsSignatureUpdateFragmentSubcomponent
              .Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BSSSUF_SubSettingsSignatureUpdateFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_BindSubSettingsSignatureUpdateFragment$SubSettingsSignatureUpdateFragmentSubcomponent create(
            SubSettingsSignatureUpdateFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FM_BSSSUF_SubSettingsSignatureUpdateFragmentSubcomponentImpl(
          appComponentImpl, arg0);
    }
  }

  /**
   * This is the dashboard-hosted variant. Its helper methods duplicate the app-level ones, so a
   * change to how scan preferences, the scheduler or tracking are built must be made in both
   * classes.
   */
  private static final class FM_BSSSUF2_SubSettingsSignatureUpdateFragmentSubcomponentImpl
      implements
          FragmentModule_BindSubSettingsSignatureUpdateFragment$SubSettingsSignatureUpdateFragmentSubcomponent {
    private final FM_BSSSUF2_SubSettingsSignatureUpdateFragmentSubcomponentImpl
        fM_BSSSUF2_SubSettingsSignatureUpdateFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl
        dashboardActivitySubcomponentImpl;

    private FM_BSSSUF2_SubSettingsSignatureUpdateFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl,
        SubSettingsSignatureUpdateFragment arg0) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl =
          dashboardActivitySubcomponentImpl;
    }

    private ScanPreferences scanPreferences() {
      return new ScanPreferences(appComponentImpl.application);
    }

    private SchedulerPeriodicSignaturesUpdate
        schedulerPeriodicSignaturesUpdate() {
      return new SchedulerPeriodicSignaturesUpdate(
          scanPreferences(), appComponentImpl.workManager());
    }

    private TrackingInteractor trackingInteractor() {
      return new TrackingInteractor(
          appComponentImpl.application, appComponentImpl.securePreferences());
    }

    @Override
    public void inject(SubSettingsSignatureUpdateFragment arg0) {
      injectSubSettingsSignatureUpdateFragment(arg0);
    }

    private SubSettingsSignatureUpdateFragment
        injectSubSettingsSignatureUpdateFragment(
            SubSettingsSignatureUpdateFragment instance) {
      // As in the WebView variant, the android injector comes from the dashboard subcomponent. The
      // preference, scheduler and tracking objects below are still built from application-level
      // parts.
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance,
          dashboardActivitySubcomponentImpl
              .dispatchingAndroidInjectorOfObject());
      // As in the app-level variant, this ScanPreferences is a different object from the one
      // passed to the scheduler below.
      SubSettingsSignatureUpdateFragment_MembersInjector.injectScanPreferences(
          instance, scanPreferences());
      SubSettingsSignatureUpdateFragment_MembersInjector.injectUpdateScheduler(
          instance, schedulerPeriodicSignaturesUpdate());
      SubSettingsSignatureUpdateFragment_MembersInjector
          .injectTrackingInteractor(instance, trackingInteractor());
      return instance;
    }
  }

  private static final class FM_BSSSUF2_SubSettingsSignatureUpdateFragmentSubcomponentFactory
      implements
          FragmentModule_BindSubSettingsSignatureUpdateFragment$SubSettingsSignatureUpdateFragmentSubcomponent
              .Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl
        dashboardActivitySubcomponentImpl;

    private FM_BSSSUF2_SubSettingsSignatureUpdateFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl =
          dashboardActivitySubcomponentImpl;
    }

    @Override
    public FragmentModule_BindSubSettingsSignatureUpdateFragment$SubSettingsSignatureUpdateFragmentSubcomponent create(
            SubSettingsSignatureUpdateFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // The dashboard parent is passed through as well, so each created subcomponent injects from
      // the dashboard's dispatcher.
      return new FM_BSSSUF2_SubSettingsSignatureUpdateFragmentSubcomponentImpl(
          appComponentImpl, dashboardActivitySubcomponentImpl, arg0);
    }
  }

  /**
   * The scan type fragment needs nothing beyond the android injector, so this subcomponent builds
   * no other objects.
   */
  private static final class FM_BSSSTF_SubSettingsScanTypeFragmentSubcomponentImpl
      implements
          FragmentModule_BindSubSettingsScanTypeFragment$SubSettingsScanTypeFragmentSubcomponent {
    private final FM_BSSSTF_SubSettingsScanTypeFragmentSubcomponentImpl
        fM_BSSSTF_SubSettingsScanTypeFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private FM_BSSSTF_SubSettingsScanTypeFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, SubSettingsScanTypeFragment arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SubSettingsScanTypeFragment arg0) {
      injectSubSettingsScanTypeFragment(arg0);
    }

    private SubSettingsScanTypeFragment injectSubSettingsScanTypeFragment(
        SubSettingsScanTypeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private static final class FM_BSSSTF_SubSettingsScanTypeFragmentSubcomponentFactory
      implements
          FragmentModule_BindSubSettingsScanTypeFragment$SubSettingsScanTypeFragmentSubcomponent
              .Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BSSSTF_SubSettingsScanTypeFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_BindSubSettingsScanTypeFragment$SubSettingsScanTypeFragmentSubcomponent create(
            SubSettingsScanTypeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FM_BSSSTF_SubSettingsScanTypeFragmentSubcomponentImpl(
          appComponentImpl, arg0);
    }
  }
}
