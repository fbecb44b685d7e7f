package de.melteza.mobilesecurity.di.modules;

import android.app.Application;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.internal.Preconditions;
import de.melteza.mobilesecurity.WatcherService;
import de.melteza.mobilesecurity.customlogin.CustomPostLoginInteractor;
import de.melteza.mobilesecurity.featuretoggle.FeatureTogglePreferences;
import de.melteza.mobilesecurity.launcher.UpdateManagerId;
import de.melteza.mobilesecurity.launcher.login.LoginInteractor;
import de.melteza.mobilesecurity.launcher.login.view.LoginContract$Presenter;
import de.melteza.mobilesecurity.launcher.login.view.LoginContract$View;
import de.melteza.mobilesecurity.launcher.login.view.LoginDialog;
import de.melteza.mobilesecurity.launcher.login.view.LoginDialog_MembersInjector;
import de.melteza.mobilesecurity.launcher.registration.RegistrationContract$Presenter;
import de.melteza.mobilesecurity.launcher.registration.RegistrationContract$View;
import de.melteza.mobilesecurity.launcher.registration.RegistrationDialog;
import de.melteza.mobilesecurity.launcher.registration.RegistrationDialog_MembersInjector;
import de.melteza.mobilesecurity.launcher.registration.RegistrationInteractor;
import de.melteza.mobilesecurity.license.LicenseCheckWorker;
import de.melteza.mobilesecurity.license.LicenseCheckWorker_MembersInjector;
import de.melteza.mobilesecurity.navigation.view.NavigationActivity_MembersInjector;
import de.melteza.mobilesecurity.purchase.view.PurchaseActivity;
import de.melteza.mobilesecurity.receiver.RestartServiceReceiver;
import de.melteza.mobilesecurity.receiver.RestartServiceReceiver_MembersInjector;
import de.melteza.mobilesecurity.scan.mii.view.MiiDialog;
import de.melteza.mobilesecurity.scan.results.view.ScanResultActivity;
import de.melteza.mobilesecurity.scan.sideload.view.SideLoadActivity;
import de.melteza.mobilesecurity.scan.signatures.ClientIdentifier;
import de.melteza.mobilesecurity.settings.main.view.SettingsActivity;
import de.melteza.mobilesecurity.util.BuildUtilities;
import de.melteza.mobilesecurity.webprotection.WebProtectionActivity;

/**
 * Root of the object graph: one AppComponentImpl per build, plus one small subcomponent per
 * injected activity, dialog, service, receiver or worker. Each subcomponent holds only a
 * back-reference to the app component and reads the shared bindings through it.
 */
public final class DaggerAppComponent {
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null Application is rejected at once with a NullPointerException, not later inside some
      // provider. Calling this again replaces the earlier value.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // build() throws IllegalStateException if application(...) was never called, so the
      // Application is the one input every component needs. The eight modules cannot be supplied
      // from outside: a fresh set is created here for each component built.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new AppComponentImpl(
          new AppModule(),
          new AndroidModule(),
          new FlavorModule(),
          new LegacyCodeModule(),
          new AssetsModule(),
          new CrashReportModule(),
          new UpdateManagerModule(),
          new SecurePreferencesModule(),
          application);
    }
  }

  /**
   * Every call returns a new builder. Components from separate builders share no instances.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  private static final class WebProtectionActivitySubcomponentImpl implements ActivityModule_BindWebProtectionActivity$WebProtectionActivitySubcomponent {
    private final WebProtectionActivitySubcomponentImpl webProtectionActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private WebProtectionActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        WebProtectionActivity webProtectionActivity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(WebProtectionActivity arg0) {
      injectWebProtectionActivity(arg0);
    }

    private WebProtectionActivity injectWebProtectionActivity(WebProtectionActivity instance) {
      // Base-class members are filled first: the inherited android injector, then the
      // NavigationActivity preference. A member added by a subclass belongs after these two calls.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, this.appComponentImpl.dispatchingAndroidInjectorOfObject());
      NavigationActivity_MembersInjector.injectSecurePreferences(instance, this.appComponentImpl.securePreferences());
      return instance;
    }
  }

  /**
   * One factory exists per injectable type, and each holds only the app component. Subcomponents
   * are made on demand, one per create() call.
   */
  private static final class WebProtectionActivitySubcomponentFactory implements ActivityModule_BindWebProtectionActivity$WebProtectionActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WebProtectionActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_BindWebProtectionActivity$WebProtectionActivitySubcomponent create(
        WebProtectionActivity arg0) {
      // A null instance fails here with a NullPointerException. Otherwise every create() call
      // returns a new subcomponent bound to the one shared app component.
      Preconditions.checkNotNull(arg0);
      return new WebProtectionActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  private static final class WatcherServiceSubcomponentImpl implements ServiceModule_BindWatcherService$WatcherServiceSubcomponent {
    private final WatcherServiceSubcomponentImpl watcherServiceSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private WatcherServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        WatcherService watcherService) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * This service has no injected members, so inject() leaves it unchanged. Its factory is still
     * needed: the dispatching injector throws for any type that has no factory bound.
     */
    @Override
    public void inject(WatcherService arg0) {
    }
  }

  private static final class WatcherServiceSubcomponentFactory implements ServiceModule_BindWatcherService$WatcherServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WatcherServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceModule_BindWatcherService$WatcherServiceSubcomponent create(WatcherService arg0) {
      Preconditions.checkNotNull(arg0);
      return new WatcherServiceSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  private static final class SideLoadActivitySubcomponentImpl implements ActivityModule_BindSideLoadActivity$SideLoadActivitySubcomponent {
    private final SideLoadActivitySubcomponentImpl sideLoadActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SideLoadActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SideLoadActivity sideLoadActivity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(SideLoadActivity arg0) {
      injectSideLoadActivity(arg0);
    }

    private SideLoadActivity injectSideLoadActivity(SideLoadActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, this.appComponentImpl.dispatchingAndroidInjectorOfObject());
      NavigationActivity_MembersInjector.injectSecurePreferences(instance, this.appComponentImpl.securePreferences());
      return instance;
    }
  }

  private static final class SideLoadActivitySubcomponentFactory implements ActivityModule_BindSideLoadActivity$SideLoadActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SideLoadActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_BindSideLoadActivity$SideLoadActivitySubcomponent create(
        SideLoadActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SideLoadActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  private static final class SettingsActivitySubcomponentImpl implements ActivityModule_BindSettingsActivity$SettingsActivitySubcomponent {
    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SettingsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SettingsActivity settingsActivity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(SettingsActivity arg0) {
      injectSettingsActivity(arg0);
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, this.appComponentImpl.dispatchingAndroidInjectorOfObject());
      NavigationActivity_MembersInjector.injectSecurePreferences(instance, this.appComponentImpl.securePreferences());
      return instance;
    }
  }

  private static final class SettingsActivitySubcomponentFactory implements ActivityModule_BindSettingsActivity$SettingsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SettingsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_BindSettingsActivity$SettingsActivitySubcomponent create(
        SettingsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingsActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  private static final class ScanResultActivitySubcomponentImpl implements ActivityModule_BindScanResultActivity$ScanResultActivitySubcomponent {
    private final ScanResultActivitySubcomponentImpl scanResultActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ScanResultActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ScanResultActivity scanResultActivity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(ScanResultActivity arg0) {
      injectScanResultActivity(arg0);
    }

    private ScanResultActivity injectScanResultActivity(ScanResultActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, this.appComponentImpl.dispatchingAndroidInjectorOfObject());
      NavigationActivity_MembersInjector.injectSecurePreferences(instance, this.appComponentImpl.securePreferences());
      return instance;
    }
  }

  private static final class ScanResultActivitySubcomponentFactory implements ActivityModule_BindScanResultActivity$ScanResultActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ScanResultActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_BindScanResultActivity$ScanResultActivitySubcomponent create(
        ScanResultActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ScanResultActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  private static final class RestartServiceReceiverSubcomponentImpl implements ReceiverModule_BindsRestartReceiver$RestartServiceReceiverSubcomponent {
    private final RestartServiceReceiverSubcomponentImpl restartServiceReceiverSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private RestartServiceReceiverSubcomponentImpl(AppComponentImpl appComponentImpl,
        RestartServiceReceiver restartServiceReceiver) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(RestartServiceReceiver arg0) {
      injectRestartServiceReceiver(arg0);
    }

    /**
     * The receiver gets no AndroidInjector. Only its three preference collaborators are set, all
     * taken from the app component.
     */
    private RestartServiceReceiver injectRestartServiceReceiver(RestartServiceReceiver instance) {
      RestartServiceReceiver_MembersInjector.injectPreferencesMigrator(instance, this.appComponentImpl.preferencesMigrator());
      RestartServiceReceiver_MembersInjector.injectSecurePreferences(instance, this.appComponentImpl.securePreferences());
      RestartServiceReceiver_MembersInjector.injectCorePreferences(instance, this.appComponentImpl.corePreferences());
      return instance;
    }
  }

  private static final class RestartServiceReceiverSubcomponentFactory implements ReceiverModule_BindsRestartReceiver$RestartServiceReceiverSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RestartServiceReceiverSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ReceiverModule_BindsRestartReceiver$RestartServiceReceiverSubcomponent create(
        RestartServiceReceiver arg0) {
      Preconditions.checkNotNull(arg0);
      return new RestartServiceReceiverSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  private static final class RegistrationDialogSubcomponentImpl implements DialogModule_BindRegistrationDialog$RegistrationDialogSubcomponent {
    private final RegistrationDialogSubcomponentImpl registrationDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final LauncherModule launcherModule;

    /**
     * Kept because view() passes this exact dialog to the LauncherModule. The presenter's view is
     * therefore always the instance being injected.
     */
    private final RegistrationDialog registrationDialog;

    private RegistrationDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        LauncherModule launcherModuleParam, RegistrationDialog registrationDialogParam) {
      this.appComponentImpl = appComponentImpl;
      this.launcherModule = launcherModuleParam;
      this.registrationDialog = registrationDialogParam;

    }

    private RegistrationContract$View view() {
      return LauncherModule_ProvideRegistrationViewFactory.provideRegistrationView(launcherModule, registrationDialog);
    }

    /**
     * Creates a new UpdateManagerId on every call, from the application's ContentResolver. The
     * login and license-worker subcomponents have their own copies of this method, so no two
     * injected objects ever hold the same UpdateManagerId instance.
     */
    private UpdateManagerId updateManagerId() {
      return new UpdateManagerId(appComponentImpl.contentResolver(), new BuildUtilities());
    }

    private RegistrationInteractor registrationInteractor() {
      return new RegistrationInteractor(appComponentImpl.corePreferences(), updateManagerId(), appComponentImpl.securePreferences());
    }

    /**
     * Each call builds a new view, a new interactor and a new UpdateManagerId. Nothing in this
     * subcomponent is cached, so calling presenter() twice gives two separate presenter graphs
     * that share only the app-level bindings.
     */
    private RegistrationContract$Presenter presenter() {
      return LauncherModule_ProvideRegistrationPresenterFactory.provideRegistrationPresenter(launcherModule, view(), registrationInteractor(), appComponentImpl.featureToggleInteractor(), appComponentImpl.securePreferences());
    }

    @Override
    public void inject(RegistrationDialog arg0) {
      injectRegistrationDialog(arg0);
    }

    private RegistrationDialog injectRegistrationDialog(RegistrationDialog instance) {
      // The base-class injector is set before the presenter. Building the presenter creates its
      // whole graph at this point, during injection.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, this.appComponentImpl.dispatchingAndroidInjectorOfObject());
      RegistrationDialog_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  private static final class RegistrationDialogSubcomponentFactory implements DialogModule_BindRegistrationDialog$RegistrationDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RegistrationDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public DialogModule_BindRegistrationDialog$RegistrationDialogSubcomponent create(
        RegistrationDialog arg0) {
      Preconditions.checkNotNull(arg0);
      // Each dialog gets a new LauncherModule, so module state never carries over from one dialog
      // to the next.
      return new RegistrationDialogSubcomponentImpl(appComponentImpl, new LauncherModule(), arg0);
    }
  }

  private static final class PurchaseActivitySubcomponentImpl implements ActivityModule_BindPurchaseActivity$PurchaseActivitySubcomponent {
    private final PurchaseActivitySubcomponentImpl purchaseActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PurchaseActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PurchaseActivity purchaseActivity) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * The activity has nothing to receive, so this is a no-op. Its factory is still required so
     * that the activity's injection call finds a binding instead of failing.
     */
    @Override
    public void inject(PurchaseActivity arg0) {
    }
  }

  private static final class PurchaseActivitySubcomponentFactory implements ActivityModule_BindPurchaseActivity$PurchaseActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PurchaseActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_BindPurchaseActivity$PurchaseActivitySubcomponent create(
        PurchaseActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PurchaseActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  private static final class MiiDialogSubcomponentImpl implements DialogModule_BindMiiDialog$MiiDialogSubcomponent {
    private final MiiDialogSubcomponentImpl miiDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private MiiDialogSubcomponentImpl(AppComponentImpl appComponentImpl, MiiDialog miiDialog) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(MiiDialog arg0) {
      injectMiiDialog(arg0);
    }

    /**
     * Only the android injector is set, which the dialog uses to inject its own child fragments.
     * No presenter is bound for this dialog.
     */
    private MiiDialog injectMiiDialog(MiiDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, this.appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private static final class MiiDialogSubcomponentFactory implements DialogModule_BindMiiDialog$MiiDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MiiDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public DialogModule_BindMiiDialog$MiiDialogSubcomponent create(MiiDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new MiiDialogSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  private static final class LoginDialogSubcomponentImpl implements DialogModule_BindLoginDialog$LoginDialogSubcomponent {
    private final LoginDialogSubcomponentImpl loginDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final LauncherModule launcherModule;

    private final LoginDialog loginDialog;

    private LoginDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        LauncherModule launcherModuleParam, LoginDialog loginDialogParam) {
      this.appComponentImpl = appComponentImpl;
      this.launcherModule = launcherModuleParam;
      this.loginDialog = loginDialogParam;

    }

    private LoginContract$View view() {
      return LauncherModule_ProvideLoginViewFactory.provideLoginView(launcherModule, loginDialog);
    }

    private CustomPostLoginInteractor customPostLoginInteractor() {
      return new CustomPostLoginInteractor(appComponentImpl.corePreferences());
    }

    /**
     * The two app-level values are matched to ClientIdentifier's parameters only by position.
     * Swapping them would change which value fills which role.
     */
    private ClientIdentifier clientIdentifier() {
      return new ClientIdentifier(appComponentImpl.namedString(), appComponentImpl.namedString2());
    }

    private UpdateManagerId updateManagerId() {
      return new UpdateManagerId(appComponentImpl.contentResolver(), new BuildUtilities());
    }

    private LoginInteractor loginInteractor() {
      return new LoginInteractor(customPostLoginInteractor(), clientIdentifier(), updateManagerId(), appComponentImpl.securePreferences(), appComponentImpl.updateManagerService());
    }

    /**
     * Like the registration presenter, this builds a new view, LoginInteractor, ClientIdentifier
     * and UpdateManagerId on every call. The dialog and its presenter never share these with any
     * other dialog.
     */
    private LoginContract$Presenter presenter() {
      return LauncherModule_ProvideLoginPresenterFactory.provideLoginPresenter(launcherModule, view(), loginInteractor(), appComponentImpl.featureToggleInteractor());
    }

    /**
     * Built from the Application rather than the dialog, and created again on every injection.
     */
    private FeatureTogglePreferences featureTogglePreferences() {
      return new FeatureTogglePreferences(appComponentImpl.application);
    }

    @Override
    public void inject(LoginDialog arg0) {
      injectLoginDialog(arg0);
    }

    private LoginDialog injectLoginDialog(LoginDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, this.appComponentImpl.dispatchingAndroidInjectorOfObject());
      LoginDialog_MembersInjector.injectPresenter(instance, presenter());
      LoginDialog_MembersInjector.injectFeatureTogglePreferences(instance, featureTogglePreferences());
      return instance;
    }
  }

  private static final class LoginDialogSubcomponentFactory implements DialogModule_BindLoginDialog$LoginDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LoginDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public DialogModule_BindLoginDialog$LoginDialogSubcomponent create(LoginDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginDialogSubcomponentImpl(appComponentImpl, new LauncherModule(), arg0);
    }
  }

  /**
   * Built per worker injection. Nothing from an earlier worker run is reused except what the app
   * component itself hands out.
   */
  private static final class LicenseCheckWorkerSubcomponentImpl implements WorkerModule_BindLicenseCheckWorker$LicenseCheckWorkerSubcomponent {
    private final LicenseCheckWorkerSubcomponentImpl licenseCheckWorkerSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private LicenseCheckWorkerSubcomponentImpl(AppComponentImpl appComponentImpl,
        LicenseCheckWorker licenseCheckWorker) {
      this.appComponentImpl = appComponentImpl;

    }

    private UpdateManagerId updateManagerId() {
      return new UpdateManagerId(appComponentImpl.contentResolver(), new BuildUtilities());
    }

    @Override
    public void inject(LicenseCheckWorker arg0) {
      injectLicenseCheckWorker(arg0);
    }

    /**
     * The worker is not injected through the android injector, so it gets no AndroidInjector. Its
     * four members come straight from the app component, plus an UpdateManagerId built just for
     * this injection.
     */
    private LicenseCheckWorker injectLicenseCheckWorker(LicenseCheckWorker instance) {
      LicenseCheckWorker_MembersInjector.injectUpdateManagerId(instance, updateManagerId());
      LicenseCheckWorker_MembersInjector.injectUpdateManagerApi(instance, appComponentImpl.updateManagerApi());
      LicenseCheckWorker_MembersInjector.injectUrlFactory(instance, appComponentImpl.urlFactory());
      LicenseCheckWorker_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      return instance;
    }
  }
}
