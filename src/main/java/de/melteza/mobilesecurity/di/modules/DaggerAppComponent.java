/*
 * Wires the app's object graph for dagger.android. builder() leads to a root AppComponentImpl that
 * holds one Provider per injectable class and builds a class-keyed map of injector factories.
 * DispatchingAndroidInjector uses that map to pick a subcomponent, whose inject method pushes
 * collaborators into an activity, fragment, dialog, service, worker, receiver or view model.
 * Nothing here caches: each accessor rebuilds its object or calls its module again, and each
 * Provider.get() returns a new factory. The dashboard activity builds its own map, whose fragment
 * entries point to the variants ending in 2.
 */
package de.melteza.mobilesecurity.di.modules;

import android.app.Application;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import androidx.fragment.app.Fragment;
import androidx.work.WorkManager;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import de.melteza.androidscan.EnginePreferences;
import de.melteza.mii.MiiPreferences;
import de.melteza.mobile.encryptedpreferences.PreferencesMigrator;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.App;
import de.melteza.mobilesecurity.App_MembersInjector;
import de.melteza.mobilesecurity.WatcherService;
import de.melteza.mobilesecurity.antitheft.AntiTheftActivity;
import de.melteza.mobilesecurity.antitheft.AntiTheftActivity_MembersInjector;
import de.melteza.mobilesecurity.appcontrol.AppControlActivity;
import de.melteza.mobilesecurity.base.CorePreferences;
import de.melteza.mobilesecurity.base.view.WebViewFragment;
import de.melteza.mobilesecurity.business.launcher.BusinessLauncherActivity;
import de.melteza.mobilesecurity.business.launcher.BusinessLauncherActivity_MembersInjector;
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences;
import de.melteza.mobilesecurity.changelog.AppUpdateInteractor;
import de.melteza.mobilesecurity.changelog.ChangelogFilter;
import de.melteza.mobilesecurity.changelog.ChangelogPreferences;
import de.melteza.mobilesecurity.changelog.ChangelogReader;
import de.melteza.mobilesecurity.changelog.migration.PreferenceMigrator;
import de.melteza.mobilesecurity.changelog.view.ChangelogDialog;
import de.melteza.mobilesecurity.crashreporting.CrashReportActivity;
import de.melteza.mobilesecurity.customlogin.CustomIntentUriInterpreter;
import de.melteza.mobilesecurity.customlogin.CustomLoginInteractor;
import de.melteza.mobilesecurity.customlogin.CustomPostLoginInteractor;
import de.melteza.mobilesecurity.customlogin.LoginValidator;
import de.melteza.mobilesecurity.customlogin.view.CustomLoginFragment;
import de.melteza.mobilesecurity.customlogin.view.CustomLoginViewModel;
import de.melteza.mobilesecurity.customlogin.view.CustomLoginViewModel_MembersInjector;
import de.melteza.mobilesecurity.dashboard.view.BusinessDashboardFragment;
import de.melteza.mobilesecurity.dashboard.view.BusinessDashboardFragment_MembersInjector;
import de.melteza.mobilesecurity.dashboard.view.CustomDashboardActivity;
import de.melteza.mobilesecurity.dashboard.view.DashboardActivity;
import de.melteza.mobilesecurity.dashboard.view.DashboardFragment;
import de.melteza.mobilesecurity.dashboard.view.DashboardFragment_MembersInjector;
import de.melteza.mobilesecurity.dashboard.view.IDashboardPresenter;
import de.melteza.mobilesecurity.dashboard.view.IDashboardView;
import de.melteza.mobilesecurity.debugmode.DebugModeInteractor;
import de.melteza.mobilesecurity.debugmode.view.DebugModeActivity;
import de.melteza.mobilesecurity.debugmode.view.DebugModeActivity_MembersInjector;
import de.melteza.mobilesecurity.debugmode.view.DebugModeContract;
import de.melteza.mobilesecurity.debugmode.view.DebugModeFragment;
import de.melteza.mobilesecurity.debugmode.view.DebugModeFragment_MembersInjector;
import de.melteza.mobilesecurity.di.custom.DaggerPreferenceFragmentCompat_MembersInjector;
import de.melteza.mobilesecurity.di.modules.ActivityModule.ActivityModule_BindAntiTheftActivity;
import de.melteza.mobilesecurity.di.modules.ActivityModule.ActivityModule_BindAppControlActivity;
import de.melteza.mobilesecurity.di.modules.ActivityModule.ActivityModule_BindCrashReportActivity;
import de.melteza.mobilesecurity.di.modules.ActivityModule.ActivityModule_BindDashboardActivity;
import de.melteza.mobilesecurity.di.modules.ActivityModule.ActivityModule_BindDebugModeActivity;
import de.melteza.mobilesecurity.di.modules.ActivityModule.ActivityModule_BindDeleteAccountActivity;
import de.melteza.mobilesecurity.di.modules.ActivityModule.ActivityModule_BindInformationActivity;
import de.melteza.mobilesecurity.di.modules.ActivityModule.ActivityModule_BindLauncherActivityImpl;
import de.melteza.mobilesecurity.di.modules.ActivityModule.ActivityModule_BindPurchaseActivity;
import de.melteza.mobilesecurity.di.modules.ActivityModule.ActivityModule_BindScanResultActivity;
import de.melteza.mobilesecurity.di.modules.ActivityModule.ActivityModule_BindSettingsActivity;
import de.melteza.mobilesecurity.di.modules.ActivityModule.ActivityModule_BindSideLoadActivity;
import de.melteza.mobilesecurity.di.modules.ActivityModule.ActivityModule_BindWebProtectionActivity;
import de.melteza.mobilesecurity.di.modules.DialogModule.DialogModule_BindChangelogDialog;
import de.melteza.mobilesecurity.di.modules.DialogModule.DialogModule_BindLegalAgreementDialog;
import de.melteza.mobilesecurity.di.modules.DialogModule.DialogModule_BindLoginDialog;
import de.melteza.mobilesecurity.di.modules.DialogModule.DialogModule_BindMiiDialog;
import de.melteza.mobilesecurity.di.modules.DialogModule.DialogModule_BindRegistrationDialog;
import de.melteza.mobilesecurity.di.modules.FragmentModule.FragmentModule_BindCustomLoginFragment;
import de.melteza.mobilesecurity.di.modules.FragmentModule.FragmentModule_BindDashboardFragment;
import de.melteza.mobilesecurity.di.modules.FragmentModule.FragmentModule_BindDebugModeFragment;
import de.melteza.mobilesecurity.di.modules.FragmentModule.FragmentModule_BindDeleteAccountFragment;
import de.melteza.mobilesecurity.di.modules.FragmentModule.FragmentModule_BindDependencyLicenseFragment;
import de.melteza.mobilesecurity.di.modules.FragmentModule.FragmentModule_BindInformationFragment;
import de.melteza.mobilesecurity.di.modules.FragmentModule.FragmentModule_BindLegalAggreementFragment;
import de.melteza.mobilesecurity.di.modules.FragmentModule.FragmentModule_BindLicenseTransferFragment;
import de.melteza.mobilesecurity.di.modules.FragmentModule.FragmentModule_BindLoginTypeSelectionFragment;
import de.melteza.mobilesecurity.di.modules.FragmentModule.FragmentModule_BindPermissionFragment;
import de.melteza.mobilesecurity.di.modules.FragmentModule.FragmentModule_BindPurchaseFragment;
import de.melteza.mobilesecurity.di.modules.FragmentModule.FragmentModule_BindSettingsFragment;
import de.melteza.mobilesecurity.di.modules.FragmentModule.FragmentModule_BindSetupFragment;
import de.melteza.mobilesecurity.di.modules.FragmentModule.FragmentModule_BindSideLoadFragment;
import de.melteza.mobilesecurity.di.modules.FragmentModule.FragmentModule_BindSubSettingsAccountFragment;
import de.melteza.mobilesecurity.di.modules.FragmentModule.FragmentModule_BindSubSettingsAppControlPINFragment;
import de.melteza.mobilesecurity.di.modules.FragmentModule.FragmentModule_BindSubSettingsAppControlRecoveryEmailFragment;
import de.melteza.mobilesecurity.di.modules.FragmentModule.FragmentModule_BindSubSettingsAppControlSecurityQuestionFragment;
import de.melteza.mobilesecurity.di.modules.FragmentModule.FragmentModule_BindSubSettingsPeriodicScanFragment;
import de.melteza.mobilesecurity.di.modules.FragmentModule.FragmentModule_BindSubSettingsScanTypeFragment;
import de.melteza.mobilesecurity.di.modules.FragmentModule.FragmentModule_BindSubSettingsServerRegionFragment;
import de.melteza.mobilesecurity.di.modules.FragmentModule.FragmentModule_BindSubSettingsSignatureUpdateFragment;
import de.melteza.mobilesecurity.di.modules.FragmentModule.FragmentModule_BindWebViewFragment;
import de.melteza.mobilesecurity.di.modules.ReceiverModule.ReceiverModule_BindsRestartReceiver;
import de.melteza.mobilesecurity.di.modules.ServiceModule.ServiceModule_BindWatcherService;
import de.melteza.mobilesecurity.di.modules.WorkerModule.WorkerModule_BindLicenseCheckWorker;
import de.melteza.mobilesecurity.featuretoggle.FeatureToggleInteractor;
import de.melteza.mobilesecurity.featuretoggle.FeatureTogglePreferences;
import de.melteza.mobilesecurity.information.InformationPreferences;
import de.melteza.mobilesecurity.information.dependencies.json.Report;
import de.melteza.mobilesecurity.information.dependencies.view.DependencyLicenseFragment;
import de.melteza.mobilesecurity.information.dependencies.view.DependencyLicenseFragment_MembersInjector;
import de.melteza.mobilesecurity.information.main.view.InformationActivity;
import de.melteza.mobilesecurity.information.main.view.InformationFragment;
import de.melteza.mobilesecurity.information.main.view.InformationFragment_MembersInjector;
import de.melteza.mobilesecurity.io.AssetFileReader;
import de.melteza.mobilesecurity.launcher.UpdateManagerId;
import de.melteza.mobilesecurity.launcher.legalagreement.view.LegalAgreementContract;
import de.melteza.mobilesecurity.launcher.legalagreement.view.LegalAgreementDialog;
import de.melteza.mobilesecurity.launcher.legalagreement.view.LegalAgreementFragment;
import de.melteza.mobilesecurity.launcher.legalagreement.view.LegalAgreementFragment_MembersInjector;
import de.melteza.mobilesecurity.launcher.login.LoginInteractor;
import de.melteza.mobilesecurity.launcher.login.view.LoginContract;
import de.melteza.mobilesecurity.launcher.login.view.LoginDialog;
import de.melteza.mobilesecurity.launcher.login.view.LoginDialog_MembersInjector;
import de.melteza.mobilesecurity.launcher.logintypeselection.view.LoginTypeSelectionContract$Presenter;
import de.melteza.mobilesecurity.launcher.logintypeselection.view.LoginTypeSelectionContract$View;
import de.melteza.mobilesecurity.launcher.logintypeselection.view.LoginTypeSelectionFragment;
import de.melteza.mobilesecurity.launcher.logintypeselection.view.LoginTypeSelectionFragment_MembersInjector;
import de.melteza.mobilesecurity.launcher.main.view.LauncherActivityImpl;
import de.melteza.mobilesecurity.launcher.main.view.LauncherActivityImpl_MembersInjector;
import de.melteza.mobilesecurity.launcher.registration.RegistrationContract$Presenter;
import de.melteza.mobilesecurity.launcher.registration.RegistrationContract$View;
import de.melteza.mobilesecurity.launcher.registration.RegistrationDialog;
import de.melteza.mobilesecurity.launcher.registration.RegistrationDialog_MembersInjector;
import de.melteza.mobilesecurity.launcher.registration.RegistrationInteractor;
import de.melteza.mobilesecurity.launcher.setup.SetupInteractor;
import de.melteza.mobilesecurity.launcher.setup.view.SetupContract$Presenter;
import de.melteza.mobilesecurity.launcher.setup.view.SetupContract$View;
import de.melteza.mobilesecurity.launcher.setup.view.SetupFragment;
import de.melteza.mobilesecurity.launcher.setup.view.SetupFragment_MembersInjector;
import de.melteza.mobilesecurity.launcher.tracking.TrackingInteractor;
import de.melteza.mobilesecurity.license.LicenseCheckWorker;
import de.melteza.mobilesecurity.license.LicenseCheckWorker_MembersInjector;
import de.melteza.mobilesecurity.license.LicenseInteractor;
import de.melteza.mobilesecurity.license.deleteaccount.DeleteAccountActivity;
import de.melteza.mobilesecurity.license.deleteaccount.DeleteAccountFragment;
import de.melteza.mobilesecurity.license.deleteaccount.DeleteAccountFragment_MembersInjector;
import de.melteza.mobilesecurity.license.licensetransfer.view.LicenseErrorDialog;
import de.melteza.mobilesecurity.license.licensetransfer.view.LicenseErrorDialog_MembersInjector;
import de.melteza.mobilesecurity.license.licensetransfer.view.LicenseTransferContract;
import de.melteza.mobilesecurity.mdm.MdmWorkerStarter;
import de.melteza.mobilesecurity.navigation.view.NavigationActivity_MembersInjector;
import de.melteza.mobilesecurity.permission.view.PermissionFragment;
import de.melteza.mobilesecurity.permission.view.PermissionFragment_MembersInjector;
import de.melteza.mobilesecurity.purchase.AccountSubscriptionInteractor;
import de.melteza.mobilesecurity.purchase.view.PurchaseActivity;
import de.melteza.mobilesecurity.purchase.view.PurchaseFragment;
import de.melteza.mobilesecurity.receiver.RestartServiceReceiver;
import de.melteza.mobilesecurity.receiver.RestartServiceReceiver_MembersInjector;
import de.melteza.mobilesecurity.scan.ScanPreferences;
import de.melteza.mobilesecurity.scan.mii.view.MiiDialog;
import de.melteza.mobilesecurity.scan.periodic.SchedulerPeriodicScan;
import de.melteza.mobilesecurity.scan.results.view.ScanResultActivity;
import de.melteza.mobilesecurity.scan.sideload.SideLoadScan;
import de.melteza.mobilesecurity.scan.sideload.view.SideLoadActivity;
import de.melteza.mobilesecurity.scan.sideload.view.SideLoadFragment;
import de.melteza.mobilesecurity.scan.sideload.view.SideLoadFragment_MembersInjector;
import de.melteza.mobilesecurity.scan.signatures.ClientIdentifier;
import de.melteza.mobilesecurity.scan.signatures.SchedulerPeriodicSignaturesUpdate;
import de.melteza.mobilesecurity.settings.account.view.AccountSettingsContract$Presenter;
import de.melteza.mobilesecurity.settings.account.view.AccountSettingsContract$View;
import de.melteza.mobilesecurity.settings.account.view.SubSettingsAccountFragment;
import de.melteza.mobilesecurity.settings.account.view.SubSettingsAccountFragment_MembersInjector;
import de.melteza.mobilesecurity.settings.appcontrol.SubSettingsAppControlPINFragment;
import de.melteza.mobilesecurity.settings.appcontrol.SubSettingsAppControlPINFragment_MembersInjector;
import de.melteza.mobilesecurity.settings.appcontrol.SubSettingsAppControlRecoveryEmailFragment;
import de.melteza.mobilesecurity.settings.appcontrol.SubSettingsAppControlRecoveryEmailFragment_MembersInjector;
import de.melteza.mobilesecurity.settings.appcontrol.SubSettingsAppControlSecurityQuestionFragment;
import de.melteza.mobilesecurity.settings.appcontrol.SubSettingsAppControlSecurityQuestionFragment_MembersInjector;
import de.melteza.mobilesecurity.settings.main.view.SettingsActivity;
import de.melteza.mobilesecurity.settings.main.view.SettingsFragment;
import de.melteza.mobilesecurity.settings.main.view.SettingsFragment_MembersInjector;
import de.melteza.mobilesecurity.settings.periodicscan.view.SubSettingsPeriodicScanFragment;
import de.melteza.mobilesecurity.settings.periodicscan.view.SubSettingsPeriodicScanFragment_MembersInjector;
import de.melteza.mobilesecurity.settings.scantype.view.SubSettingsScanTypeFragment;
import de.melteza.mobilesecurity.settings.serverregion.view.SubSettingsServerRegionFragment;
import de.melteza.mobilesecurity.settings.serverregion.view.SubSettingsServerRegionFragment_MembersInjector;
import de.melteza.mobilesecurity.settings.signatureupdate.view.SubSettingsSignatureUpdateFragment;
import de.melteza.mobilesecurity.settings.signatureupdate.view.SubSettingsSignatureUpdateFragment_MembersInjector;
import de.melteza.mobilesecurity.submodulesupport.ModulePreferences;
import de.melteza.mobilesecurity.util.BuildUtilities;
import de.melteza.mobilesecurity.webprotection.WebProtectionActivity;
import de.melteza.updatemanager.api.UpdateManagerApi;
import de.melteza.updatemanager.api.UpdateManagerApiV2;
import de.melteza.updatemanager.domain.gateway.UpdateManagerGateway;
import de.melteza.updatemanager.domain.service.UpdateManagerService;
import de.melteza.updatemanager.network.UrlFactory;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * The suppressions cover the raw (Provider) casts used when the injector maps are filled, since
 * each typed factory provider is stored under the wildcard value type
 * Provider<AndroidInjector.Factory<?>>.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppComponent {
  // Collects the one required input, the Application; every module is created inside build() with
  // its no-argument constructor, so a caller of this builder cannot supply or replace module
  // instances.
  private static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until application(...) is called; build() refuses to continue while it is still
     * null.
     */
    private Application application;

    /**
     * Rejects a null Application at once through Preconditions.checkNotNull, which throws
     * NullPointerException, and returns this so the call can be chained straight into build().
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Throws IllegalStateException from checkBuilderRequirement if application(...) was never
     * called; otherwise creates a fresh set of module objects, so two build() calls give two
     * independent graphs that share only the Application.
     */
    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      // The argument order has to match the AppComponentImpl constructor: the eight modules first,
      // in this exact order, and the Application last.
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

  // Each call returns a new, empty Builder; the expected chain is
  // builder().application(app).build(), after which the resulting component can inject the App
  // instance.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Injects a WebProtectionActivity with the root injector and the secure preferences; the
  // activity passed to the constructor is not stored, so inject works only on the instance it is
  // handed.
  private static final class WebProtectionActivitySubcomponentImpl implements ActivityModule_BindWebProtectionActivity.WebProtectionActivitySubcomponent {
    private final WebProtectionActivitySubcomponentImpl webProtectionActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private WebProtectionActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        WebProtectionActivity webProtectionActivity) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Delegates to injectWebProtectionActivity and discards its return value, because the members
     * are set on the passed instance in place.
     */
    @Override
    public void inject(WebProtectionActivity arg0) {
      injectWebProtectionActivity(arg0);
    }

    /**
     * Sets the activity's androidInjector first, from a new root DispatchingAndroidInjector, so
     * fragments later attached to this activity resolve through the root map; then fills the
     * NavigationActivity secure-preferences member.
     */
    private WebProtectionActivity injectWebProtectionActivity(WebProtectionActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, this.appComponentImpl.dispatchingAndroidInjectorOfObject());
      NavigationActivity_MembersInjector.injectSecurePreferences(instance, this.appComponentImpl.securePreferences());
      return instance;
    }
  }

  // A new factory is built by the root provider on every get(); it only carries the parent graph
  // into each subcomponent it creates.
  private static final class WebProtectionActivitySubcomponentFactory implements ActivityModule_BindWebProtectionActivity.WebProtectionActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WebProtectionActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Throws NullPointerException for a null activity before any subcomponent exists, so inject
     * never receives a null target through this path.
     */
    @Override
    public ActivityModule_BindWebProtectionActivity.WebProtectionActivitySubcomponent create(
        WebProtectionActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new WebProtectionActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Backs the WatcherService entry in both injector maps; it stores only the parent graph and has
  // no collaborators of its own to build.
  private static final class WatcherServiceSubcomponentImpl implements ServiceModule_BindWatcherService.WatcherServiceSubcomponent {
    private final WatcherServiceSubcomponentImpl watcherServiceSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private WatcherServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        WatcherService watcherService) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Sets no members on the service; the call returns with the instance exactly as it was passed
     * in.
     */
    @Override
    public void inject(WatcherService arg0) {
    }
  }

  // Looked up through the root provider for WatcherService.class; each instance simply forwards
  // the parent graph into new subcomponents.
  private static final class WatcherServiceSubcomponentFactory implements ServiceModule_BindWatcherService.WatcherServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WatcherServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Null services are rejected with NullPointerException before a subcomponent is built.
     */
    @Override
    public ServiceModule_BindWatcherService.WatcherServiceSubcomponent create(WatcherService arg0) {
      Preconditions.checkNotNull(arg0);
      return new WatcherServiceSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Same shape as the other navigation activities: one subcomponent per SideLoadActivity,
  // injecting the root injector and the secure preferences.
  private static final class SideLoadActivitySubcomponentImpl implements ActivityModule_BindSideLoadActivity.SideLoadActivitySubcomponent {
    private final SideLoadActivitySubcomponentImpl sideLoadActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SideLoadActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SideLoadActivity sideLoadActivity) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Forwards to the private injector method; the activity is changed in place, nothing is
     * returned to the caller.
     */
    @Override
    public void inject(SideLoadActivity arg0) {
      injectSideLoadActivity(arg0);
    }

    /**
     * The androidInjector comes from a root DispatchingAndroidInjector built for this one call, so
     * its map is assembled anew every time a SideLoadActivity is injected.
     */
    private SideLoadActivity injectSideLoadActivity(SideLoadActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, this.appComponentImpl.dispatchingAndroidInjectorOfObject());
      NavigationActivity_MembersInjector.injectSecurePreferences(instance, this.appComponentImpl.securePreferences());
      return instance;
    }
  }

  // Factory registered under SideLoadActivity.class in both maps; the dashboard map reuses the
  // root's provider for this key.
  private static final class SideLoadActivitySubcomponentFactory implements ActivityModule_BindSideLoadActivity.SideLoadActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SideLoadActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Null check first, so a missing activity fails before anything in the graph is touched.
     */
    @Override
    public ActivityModule_BindSideLoadActivity.SideLoadActivitySubcomponent create(
        SideLoadActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SideLoadActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Subcomponent for SettingsActivity; unlike SettingsFragment, the activity receives only the two
  // navigation members.
  private static final class SettingsActivitySubcomponentImpl implements ActivityModule_BindSettingsActivity.SettingsActivitySubcomponent {
    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SettingsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SettingsActivity settingsActivity) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Forwards to injectSettingsActivity, which mutates the activity in place.
     */
    @Override
    public void inject(SettingsActivity arg0) {
      injectSettingsActivity(arg0);
    }

    /**
     * The root injector set here is what SettingsFragment instances attached to this activity will
     * later be resolved with, so they get the root variant of the settings-fragment subcomponent.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, this.appComponentImpl.dispatchingAndroidInjectorOfObject());
      NavigationActivity_MembersInjector.injectSecurePreferences(instance, this.appComponentImpl.securePreferences());
      return instance;
    }
  }

  // Returned fresh by the root provider on each get(); it holds the parent graph only.
  private static final class SettingsActivitySubcomponentFactory implements ActivityModule_BindSettingsActivity.SettingsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SettingsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Throws NullPointerException on a null activity, before creating the subcomponent.
     */
    @Override
    public ActivityModule_BindSettingsActivity.SettingsActivitySubcomponent create(
        SettingsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingsActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Subcomponent for ScanResultActivity, injecting the root injector and secure preferences like
  // the other navigation activities.
  private static final class ScanResultActivitySubcomponentImpl implements ActivityModule_BindScanResultActivity.ScanResultActivitySubcomponent {
    private final ScanResultActivitySubcomponentImpl scanResultActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ScanResultActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ScanResultActivity scanResultActivity) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Delegates to the private injector; the return value is dropped.
     */
    @Override
    public void inject(ScanResultActivity arg0) {
      injectScanResultActivity(arg0);
    }

    /**
     * First the androidInjector, then the NavigationActivity secure preferences; each member comes
     * from its own call into the parent graph.
     */
    private ScanResultActivity injectScanResultActivity(ScanResultActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, this.appComponentImpl.dispatchingAndroidInjectorOfObject());
      NavigationActivity_MembersInjector.injectSecurePreferences(instance, this.appComponentImpl.securePreferences());
      return instance;
    }
  }

  // Created per provider get(); passes the parent graph to each new ScanResultActivity
  // subcomponent.
  private static final class ScanResultActivitySubcomponentFactory implements ActivityModule_BindScanResultActivity.ScanResultActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ScanResultActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Null activities are refused with NullPointerException.
     */
    @Override
    public ActivityModule_BindScanResultActivity.ScanResultActivitySubcomponent create(
        ScanResultActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ScanResultActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Subcomponent for the restart broadcast receiver; it gets no androidInjector member, only three
  // preference-related collaborators.
  private static final class RestartServiceReceiverSubcomponentImpl implements ReceiverModule_BindsRestartReceiver.RestartServiceReceiverSubcomponent {
    private final RestartServiceReceiverSubcomponentImpl restartServiceReceiverSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private RestartServiceReceiverSubcomponentImpl(AppComponentImpl appComponentImpl,
        RestartServiceReceiver restartServiceReceiver) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Delegates to injectRestartServiceReceiver, which sets the receiver's members in place.
     */
    @Override
    public void inject(RestartServiceReceiver arg0) {
      injectRestartServiceReceiver(arg0);
    }

    /**
     * Receives the preferences migrator, the secure store and the core preferences; because
     * preferencesMigrator() itself calls sharedPreferences() and securePreferences(), this
     * injection reaches the secure-preferences provide method twice.
     */
    private RestartServiceReceiver injectRestartServiceReceiver(RestartServiceReceiver instance) {
      RestartServiceReceiver_MembersInjector.injectPreferencesMigrator(instance, this.appComponentImpl.preferencesMigrator());
      RestartServiceReceiver_MembersInjector.injectSecurePreferences(instance, this.appComponentImpl.securePreferences());
      RestartServiceReceiver_MembersInjector.injectCorePreferences(instance, this.appComponentImpl.corePreferences());
      return instance;
    }
  }

  // Factory behind the RestartServiceReceiver key; a new one is built each time the root provider
  // is asked.
  private static final class RestartServiceReceiverSubcomponentFactory implements ReceiverModule_BindsRestartReceiver.RestartServiceReceiverSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RestartServiceReceiverSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Rejects a null receiver with NullPointerException before building the subcomponent.
     */
    @Override
    public ReceiverModule_BindsRestartReceiver.RestartServiceReceiverSubcomponent create(
        RestartServiceReceiver arg0) {
      Preconditions.checkNotNull(arg0);
      return new RestartServiceReceiverSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Unlike the plain activity subcomponents, keeps the dialog and a LauncherModule so the module
  // can expose that dialog as the registration view contract when the presenter is assembled.
  private static final class RegistrationDialogSubcomponentImpl implements DialogModule_BindRegistrationDialog.RegistrationDialogSubcomponent {
    private final RegistrationDialogSubcomponentImpl registrationDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * A LauncherModule created by the factory for this one dialog; its provide methods build the
     * view and presenter below.
     */
    private final LauncherModule launcherModule;

    /**
     * The dialog given to create(); view() always wraps this stored dialog, not the instance later
     * passed to inject.
     */
    private final RegistrationDialog registrationDialog;

    private RegistrationDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        LauncherModule launcherModuleParam, RegistrationDialog registrationDialogParam) {
      this.appComponentImpl = appComponentImpl;
      this.launcherModule = launcherModuleParam;
      this.registrationDialog = registrationDialogParam;

    }

    /**
     * Lets the module turn the stored dialog into the RegistrationContract$View the presenter
     * talks to.
     */
    private RegistrationContract$View view() {
      return LauncherModule_ProvideRegistrationViewFactory.provideRegistrationView(launcherModule, registrationDialog);
    }

    /**
     * Builds a new UpdateManagerId on every call from the content resolver and a new
     * BuildUtilities; nothing is shared between calls.
     */
    private UpdateManagerId updateManagerId() {
      return new UpdateManagerId(appComponentImpl.contentResolver(), new BuildUtilities());
    }

    /**
     * A new RegistrationInteractor per call, combining core preferences, a fresh UpdateManagerId
     * and the secure store.
     */
    private RegistrationInteractor registrationInteractor() {
      return new RegistrationInteractor(appComponentImpl.corePreferences(), updateManagerId(), appComponentImpl.securePreferences());
    }

    /**
     * Assembles the presenter through the module from the view, a new RegistrationInteractor, the
     * root FeatureToggleInteractor and SecurePreferences; securePreferences() is reached three
     * times here: inside the interactor, inside featureToggleInteractor() and directly.
     */
    private RegistrationContract$Presenter presenter() {
      return LauncherModule_ProvideRegistrationPresenterFactory.provideRegistrationPresenter(launcherModule, view(), registrationInteractor(), appComponentImpl.featureToggleInteractor(), appComponentImpl.securePreferences());
    }

    /**
     * Delegates to injectRegistrationDialog; the dialog is modified in place.
     */
    @Override
    public void inject(RegistrationDialog arg0) {
      injectRegistrationDialog(arg0);
    }

    /**
     * Installs the root injector for the dialog's own children before setting the presenter;
     * presenter() builds its whole object chain again every time inject runs.
     */
    private RegistrationDialog injectRegistrationDialog(RegistrationDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, this.appComponentImpl.dispatchingAndroidInjectorOfObject());
      RegistrationDialog_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  // Factory for RegistrationDialog; each create() call supplies its own LauncherModule.
  private static final class RegistrationDialogSubcomponentFactory implements DialogModule_BindRegistrationDialog.RegistrationDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RegistrationDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Creates a new LauncherModule for every dialog, so no module state is shared between two
     * registration dialogs.
     */
    @Override
    public DialogModule_BindRegistrationDialog.RegistrationDialogSubcomponent create(
        RegistrationDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new RegistrationDialogSubcomponentImpl(appComponentImpl, new LauncherModule(), arg0);
    }
  }

  // Subcomponent for PurchaseActivity; it keeps only the parent graph and builds no collaborators.
  private static final class PurchaseActivitySubcomponentImpl implements ActivityModule_BindPurchaseActivity.PurchaseActivitySubcomponent {
    private final PurchaseActivitySubcomponentImpl purchaseActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PurchaseActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PurchaseActivity purchaseActivity) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Sets no members; the activity is returned to its caller untouched.
     */
    @Override
    public void inject(PurchaseActivity arg0) {
    }
  }

  // Factory behind the PurchaseActivity key in both maps; a new instance per provider get().
  private static final class PurchaseActivitySubcomponentFactory implements ActivityModule_BindPurchaseActivity.PurchaseActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PurchaseActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Null check first; a missing activity fails with NullPointerException.
     */
    @Override
    public ActivityModule_BindPurchaseActivity.PurchaseActivitySubcomponent create(
        PurchaseActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PurchaseActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Subcomponent for MiiDialog; the only member it provides is the injector for the dialog's own
  // children.
  private static final class MiiDialogSubcomponentImpl implements DialogModule_BindMiiDialog.MiiDialogSubcomponent {
    private final MiiDialogSubcomponentImpl miiDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private MiiDialogSubcomponentImpl(AppComponentImpl appComponentImpl, MiiDialog miiDialog) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Forwards to injectMiiDialog, which sets the member in place.
     */
    @Override
    public void inject(MiiDialog arg0) {
      injectMiiDialog(arg0);
    }

    /**
     * The dialog's injector comes from the root map even when the dialog is shown over a
     * dashboard, because the dashboard map points this key at the root provider.
     */
    private MiiDialog injectMiiDialog(MiiDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, this.appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Created per get() by the root provider for MiiDialog.
  private static final class MiiDialogSubcomponentFactory implements DialogModule_BindMiiDialog.MiiDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MiiDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Null dialogs are rejected before a subcomponent is built.
     */
    @Override
    public DialogModule_BindMiiDialog.MiiDialogSubcomponent create(MiiDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new MiiDialogSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Subcomponent for LoginDialog; like the registration dialog, it keeps a LauncherModule and the
  // dialog so the module can build the view and presenter.
  private static final class LoginDialogSubcomponentImpl implements DialogModule_BindLoginDialog.LoginDialogSubcomponent {
    private final LoginDialogSubcomponentImpl loginDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Fresh module supplied by the factory; used by view() and presenter().
     */
    private final LauncherModule launcherModule;

    /**
     * The dialog from create(); view() always wraps this stored instance.
     */
    private final LoginDialog loginDialog;

    private LoginDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        LauncherModule launcherModuleParam, LoginDialog loginDialogParam) {
      this.appComponentImpl = appComponentImpl;
      this.launcherModule = launcherModuleParam;
      this.loginDialog = loginDialogParam;

    }

    /**
     * The module turns the stored dialog into the LoginContract.View handed to the presenter.
     */
    private LoginContract.View view() {
      return LauncherModule_ProvideLoginViewFactory.provideLoginView(launcherModule, loginDialog);
    }

    /**
     * A new post-login interactor per call, backed by new core preferences.
     */
    private CustomPostLoginInteractor customPostLoginInteractor() {
      return new CustomPostLoginInteractor(appComponentImpl.corePreferences());
    }

    /**
     * Pairs the GUID, which is read through securePreferences(), with the app version name; both
     * strings are fetched anew on every call.
     */
    private ClientIdentifier clientIdentifier() {
      return new ClientIdentifier(appComponentImpl.namedString(), appComponentImpl.namedString2());
    }

    /**
     * New UpdateManagerId from the content resolver and a new BuildUtilities.
     */
    private UpdateManagerId updateManagerId() {
      return new UpdateManagerId(appComponentImpl.contentResolver(), new BuildUtilities());
    }

    /**
     * updateManagerService() builds the whole update-manager stack each time: three urlFactory()
     * calls, two Retrofit instances and both API versions come before the gateway and the service
     * exist.
     */
    private LoginInteractor loginInteractor() {
      return new LoginInteractor(customPostLoginInteractor(), clientIdentifier(), updateManagerId(), appComponentImpl.securePreferences(), appComponentImpl.updateManagerService());
    }

    /**
     * The presenter gets the view, a complete new LoginInteractor and the root
     * FeatureToggleInteractor; one presenter() call therefore rebuilds the network stack described
     * above.
     */
    private LoginContract.Presenter presenter() {
      return LauncherModule_ProvideLoginPresenterFactory.provideLoginPresenter(launcherModule, view(), loginInteractor(), appComponentImpl.featureToggleInteractor());
    }

    /**
     * Built straight from the Application held by the root graph; a new instance per call.
     */
    private FeatureTogglePreferences featureTogglePreferences() {
      return new FeatureTogglePreferences(appComponentImpl.application);
    }

    /**
     * Delegates to injectLoginDialog; the dialog is changed in place.
     */
    @Override
    public void inject(LoginDialog arg0) {
      injectLoginDialog(arg0);
    }

    /**
     * Order: root child injector, then the presenter with its whole dependency chain, then
     * feature-toggle preferences; each member is a new object graph, not shared with the dialog's
     * previous injection.
     */
    private LoginDialog injectLoginDialog(LoginDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, this.appComponentImpl.dispatchingAndroidInjectorOfObject());
      LoginDialog_MembersInjector.injectPresenter(instance, presenter());
      LoginDialog_MembersInjector.injectFeatureTogglePreferences(instance, featureTogglePreferences());
      return instance;
    }
  }

  // Factory behind the LoginDialog key; the dashboard map reuses this root provider too.
  private static final class LoginDialogSubcomponentFactory implements DialogModule_BindLoginDialog.LoginDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LoginDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Creates a new LauncherModule per dialog after rejecting a null dialog.
     */
    @Override
    public DialogModule_BindLoginDialog.LoginDialogSubcomponent create(LoginDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginDialogSubcomponentImpl(appComponentImpl, new LauncherModule(), arg0);
    }
  }

  // Subcomponent for the license-check worker; no androidInjector member is set here, only
  // identity, API, URL and secure-preferences members.
  private static final class LicenseCheckWorkerSubcomponentImpl implements WorkerModule_BindLicenseCheckWorker.LicenseCheckWorkerSubcomponent {
    private final LicenseCheckWorkerSubcomponentImpl licenseCheckWorkerSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private LicenseCheckWorkerSubcomponentImpl(AppComponentImpl appComponentImpl,
        LicenseCheckWorker licenseCheckWorker) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * New UpdateManagerId per call, built from the content resolver and a new BuildUtilities.
     */
    private UpdateManagerId updateManagerId() {
      return new UpdateManagerId(appComponentImpl.contentResolver(), new BuildUtilities());
    }

    /**
     * Forwards to injectLicenseCheckWorker, which fills the worker's members in place.
     */
    @Override
    public void inject(LicenseCheckWorker arg0) {
      injectLicenseCheckWorker(arg0);
    }

    /**
     * The worker's API and its URL factory come from separate calls: updateManagerApi() reaches
     * urlFactory() through namedRetrofit(), and the injectUrlFactory line calls urlFactory()
     * again, so two separate UrlFactory provide calls feed one worker.
     */
    private LicenseCheckWorker injectLicenseCheckWorker(LicenseCheckWorker instance) {
      LicenseCheckWorker_MembersInjector.injectUpdateManagerId(instance, updateManagerId());
      LicenseCheckWorker_MembersInjector.injectUpdateManagerApi(instance, appComponentImpl.updateManagerApi());
      LicenseCheckWorker_MembersInjector.injectUrlFactory(instance, appComponentImpl.urlFactory());
      LicenseCheckWorker_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  // Factory behind the LicenseCheckWorker key; new per root provider get().
  private static final class LicenseCheckWorkerSubcomponentFactory
      implements WorkerModule_BindLicenseCheckWorker.LicenseCheckWorkerSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LicenseCheckWorkerSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Rejects a null worker with NullPointerException before creating the subcomponent.
     */
    @Override
    public WorkerModule_BindLicenseCheckWorker.LicenseCheckWorkerSubcomponent create(
        LicenseCheckWorker arg0) {
      Preconditions.checkNotNull(arg0);
      return new LicenseCheckWorkerSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Subcomponent for LegalAgreementDialog; it provides only the injector for the dialog's
  // children.
  private static final class LegalAgreementDialogSubcomponentImpl
      implements
          DialogModule_BindLegalAgreementDialog.LegalAgreementDialogSubcomponent {
    private final LegalAgreementDialogSubcomponentImpl
        legalAgreementDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private LegalAgreementDialogSubcomponentImpl(
        AppComponentImpl appComponentImpl, LegalAgreementDialog arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Delegates to the private injector; the dialog is modified in place.
     */
    @Override
    public void inject(LegalAgreementDialog arg0) {
      injectLegalAgreementDialog(arg0);
    }

    /**
     * Installs a root DispatchingAndroidInjector built for this call; no other members are set.
     */
    private LegalAgreementDialog injectLegalAgreementDialog(
        LegalAgreementDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Factory behind LegalAgreementDialog.class; not to be confused with the fragment-level legal
  // agreement subcomponents below.
  private static final class LegalAgreementDialogSubcomponentFactory
      implements
          DialogModule_BindLegalAgreementDialog.LegalAgreementDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LegalAgreementDialogSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Null dialogs are refused with NullPointerException.
     */
    @Override
    public DialogModule_BindLegalAgreementDialog.LegalAgreementDialogSubcomponent create(
        LegalAgreementDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new LegalAgreementDialogSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Supplies the launcher activity with core and secure preferences, a login interactor and both
  // feature-toggle objects, besides the usual root injector.
  private static final class LauncherActivityImplSubcomponentImpl
      implements
          ActivityModule_BindLauncherActivityImpl.LauncherActivityImplSubcomponent {
    private final LauncherActivityImplSubcomponentImpl
        launcherActivityImplSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private LauncherActivityImplSubcomponentImpl(
        AppComponentImpl appComponentImpl, LauncherActivityImpl arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * New post-login interactor per call, wrapping new core preferences.
     */
    private CustomPostLoginInteractor customPostLoginInteractor() {
      return new CustomPostLoginInteractor(appComponentImpl.corePreferences());
    }

    /**
     * Combines the GUID, read through the secure store, with the app version name.
     */
    private ClientIdentifier clientIdentifier() {
      return new ClientIdentifier(
          appComponentImpl.namedString(), appComponentImpl.namedString2());
    }

    /**
     * New UpdateManagerId per call; the activity's login interactor gets its own copy.
     */
    private UpdateManagerId updateManagerId() {
      return new UpdateManagerId(
          appComponentImpl.contentResolver(), new BuildUtilities());
    }

    /**
     * A new LoginInteractor whose update-manager service is built from scratch, including the URL
     * factory and Retrofit chain.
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
     * New feature-toggle preferences from the Application for each call.
     */
    private FeatureTogglePreferences featureTogglePreferences() {
      return new FeatureTogglePreferences(appComponentImpl.application);
    }

    /**
     * Forwards to injectLauncherActivityImpl; the activity is modified in place.
     */
    @Override
    public void inject(LauncherActivityImpl arg0) {
      injectLauncherActivityImpl(arg0);
    }

    /**
     * Worked count: one injection reaches securePreferences() four times, once directly, twice
     * inside loginInteractor() (the GUID and the direct argument) and once inside
     * featureToggleInteractor(); corePreferences is built twice as well, directly and inside the
     * post-login interactor.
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

  // Factory behind the LauncherActivityImpl key; the dashboard map points at this same root
  // provider.
  private static final class LauncherActivityImplSubcomponentFactory
      implements
          ActivityModule_BindLauncherActivityImpl.LauncherActivityImplSubcomponent
              .Factory {
    private final AppComponentImpl appComponentImpl;

    private LauncherActivityImplSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * A null activity fails here, before any of the login chain is built.
     */
    @Override
    public ActivityModule_BindLauncherActivityImpl.LauncherActivityImplSubcomponent create(
        LauncherActivityImpl arg0) {
      Preconditions.checkNotNull(arg0);
      return new LauncherActivityImplSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Subcomponent for InformationActivity, injecting the root injector and secure preferences.
  private static final class InformationActivitySubcomponentImpl
      implements
          ActivityModule_BindInformationActivity.InformationActivitySubcomponent {
    private final InformationActivitySubcomponentImpl
        informationActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private InformationActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, InformationActivity arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Delegates to the private injector method.
     */
    @Override
    public void inject(InformationActivity arg0) {
      injectInformationActivity(arg0);
    }

    /**
     * The root injector set here decides which InformationFragment subcomponent its fragments get:
     * the root variant, not the dashboard one.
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

  // Factory behind the InformationActivity key; created per root provider get().
  private static final class InformationActivitySubcomponentFactory
      implements
          ActivityModule_BindInformationActivity.InformationActivitySubcomponent
              .Factory {
    private final AppComponentImpl appComponentImpl;

    private InformationActivitySubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Rejects a null activity with NullPointerException.
     */
    @Override
    public ActivityModule_BindInformationActivity.InformationActivitySubcomponent create(
        InformationActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new InformationActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Root variant of the WebViewFragment subcomponent, used when the fragment is resolved through
  // the root map; it passes the root injector on.
  private static final class FM_BWVF_WebViewFragmentSubcomponentImpl
      implements
          FragmentModule_BindWebViewFragment.WebViewFragmentSubcomponent {
    private final FM_BWVF_WebViewFragmentSubcomponentImpl
        fM_BWVF_WebViewFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private FM_BWVF_WebViewFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, WebViewFragment arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Forwards to injectWebViewFragment, which sets the member in place.
     */
    @Override
    public void inject(WebViewFragment arg0) {
      injectWebViewFragment(arg0);
    }

    /**
     * The fragment is injected through the DaggerAppCompatDialogFragment members injector, so the
     * androidInjector is its only member.
     */
    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Root factory for WebViewFragment; holds the parent graph only.
  private static final class FM_BWVF_WebViewFragmentSubcomponentFactory
      implements FragmentModule_BindWebViewFragment.WebViewFragmentSubcomponent
          .Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BWVF_WebViewFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Null fragments fail before the subcomponent is built.
     */
    @Override
    public FragmentModule_BindWebViewFragment.WebViewFragmentSubcomponent create(
        WebViewFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FM_BWVF_WebViewFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Dashboard variant: same single member, but the injector handed to the fragment is the
  // dashboard subcomponent's, so children of this fragment keep resolving through the dashboard
  // map.
  private static final class FM_BWVF2_WebViewFragmentSubcomponentImpl
      implements
          FragmentModule_BindWebViewFragment.WebViewFragmentSubcomponent {
    private final FM_BWVF2_WebViewFragmentSubcomponentImpl
        fM_BWVF2_WebViewFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Parent activity subcomponent whose map supplies the injector; fixed for the life of this
     * subcomponent.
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

    /**
     * Delegates to injectWebViewFragment; the fragment is modified in place.
     */
    @Override
    public void inject(WebViewFragment arg0) {
      injectWebViewFragment(arg0);
    }

    /**
     * Asks the dashboard subcomponent for a fresh DispatchingAndroidInjector, which rebuilds the
     * dashboard's 48-entry map for this call.
     */
    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
          instance,
          dashboardActivitySubcomponentImpl
              .dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Built by the dashboard's provider on each get(); carries both the root graph and the dashboard
  // subcomponent into each new fragment subcomponent.
  private static final class FM_BWVF2_WebViewFragmentSubcomponentFactory
      implements FragmentModule_BindWebViewFragment.WebViewFragmentSubcomponent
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

    /**
     * Null check first, then a subcomponent bound to the same dashboard as this factory.
     */
    @Override
    public FragmentModule_BindWebViewFragment.WebViewFragmentSubcomponent create(
        WebViewFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FM_BWVF2_WebViewFragmentSubcomponentImpl(
          appComponentImpl, dashboardActivitySubcomponentImpl, arg0);
    }
  }

  // Root variant for the signature-update settings screen: scan preferences, a signatures update
  // scheduler and a tracking interactor.
  private static final class FM_BSSSUF_SubSettingsSignatureUpdateFragmentSubcomponentImpl
      implements
          FragmentModule_BindSubSettingsSignatureUpdateFragment.SubSettingsSignatureUpdateFragmentSubcomponent {
    private final FM_BSSSUF_SubSettingsSignatureUpdateFragmentSubcomponentImpl
        fM_BSSSUF_SubSettingsSignatureUpdateFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private FM_BSSSUF_SubSettingsSignatureUpdateFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        SubSettingsSignatureUpdateFragment arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * New ScanPreferences from the Application on each call; the fragment and the scheduler each
     * receive a separate instance.
     */
    private ScanPreferences scanPreferences() {
      return new ScanPreferences(appComponentImpl.application);
    }

    /**
     * The scheduler gets its own ScanPreferences plus the WorkManager from the Android module.
     */
    private SchedulerPeriodicSignaturesUpdate
        schedulerPeriodicSignaturesUpdate() {
      return new SchedulerPeriodicSignaturesUpdate(
          scanPreferences(), appComponentImpl.workManager());
    }

    /**
     * New TrackingInteractor per call, built from the Application and the secure store.
     */
    private TrackingInteractor trackingInteractor() {
      return new TrackingInteractor(
          appComponentImpl.application, appComponentImpl.securePreferences());
    }

    /**
     * Forwards to the private injector, which mutates the fragment in place.
     */
    @Override
    public void inject(SubSettingsSignatureUpdateFragment arg0) {
      injectSubSettingsSignatureUpdateFragment(arg0);
    }

    /**
     * Worked example: one injection creates two ScanPreferences objects, one injected directly and
     * one inside the scheduler; both read from the same Application, so they are separate objects
     * over the same backing store only if ScanPreferences reads it that way.
     */
    private SubSettingsSignatureUpdateFragment
        injectSubSettingsSignatureUpdateFragment(
            SubSettingsSignatureUpdateFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SubSettingsSignatureUpdateFragment_MembersInjector.injectScanPreferences(
          instance, scanPreferences());
      SubSettingsSignatureUpdateFragment_MembersInjector.injectUpdateScheduler(
          instance, schedulerPeriodicSignaturesUpdate());
      SubSettingsSignatureUpdateFragment_MembersInjector
          .injectTrackingInteractor(instance, trackingInteractor());
      return instance;
    }
  }

  // Root factory for the signature-update fragment, returned fresh by the root provider.
  private static final class FM_BSSSUF_SubSettingsSignatureUpdateFragmentSubcomponentFactory
      implements
          FragmentModule_BindSubSettingsSignatureUpdateFragment.SubSettingsSignatureUpdateFragmentSubcomponent
              .Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BSSSUF_SubSettingsSignatureUpdateFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Rejects a null fragment before constructing the subcomponent.
     */
    @Override
    public FragmentModule_BindSubSettingsSignatureUpdateFragment.SubSettingsSignatureUpdateFragmentSubcomponent create(
            SubSettingsSignatureUpdateFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FM_BSSSUF_SubSettingsSignatureUpdateFragmentSubcomponentImpl(
          appComponentImpl, arg0);
    }
  }

  // Dashboard variant of the signature-update subcomponent; only the injector source differs from
  // the root variant.
  private static final class FM_BSSSUF2_SubSettingsSignatureUpdateFragmentSubcomponentImpl
      implements
          FragmentModule_BindSubSettingsSignatureUpdateFragment.SubSettingsSignatureUpdateFragmentSubcomponent {
    private final FM_BSSSUF2_SubSettingsSignatureUpdateFragmentSubcomponentImpl
        fM_BSSSUF2_SubSettingsSignatureUpdateFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Dashboard subcomponent whose map supplies this fragment's injector.
     */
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

    /**
     * New ScanPreferences per call, exactly as in the root variant.
     */
    private ScanPreferences scanPreferences() {
      return new ScanPreferences(appComponentImpl.application);
    }

    /**
     * Scheduler with its own ScanPreferences and the WorkManager.
     */
    private SchedulerPeriodicSignaturesUpdate
        schedulerPeriodicSignaturesUpdate() {
      return new SchedulerPeriodicSignaturesUpdate(
          scanPreferences(), appComponentImpl.workManager());
    }

    /**
     * New TrackingInteractor over the Application and secure store.
     */
    private TrackingInteractor trackingInteractor() {
      return new TrackingInteractor(
          appComponentImpl.application, appComponentImpl.securePreferences());
    }

    /**
     * Delegates to injectSubSettingsSignatureUpdateFragment.
     */
    @Override
    public void inject(SubSettingsSignatureUpdateFragment arg0) {
      injectSubSettingsSignatureUpdateFragment(arg0);
    }

    /**
     * The injector comes from the dashboard subcomponent; the other three members are built from
     * the root graph, the same way the root variant builds them.
     */
    private SubSettingsSignatureUpdateFragment
        injectSubSettingsSignatureUpdateFragment(
            SubSettingsSignatureUpdateFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance,
          dashboardActivitySubcomponentImpl
              .dispatchingAndroidInjectorOfObject());
      SubSettingsSignatureUpdateFragment_MembersInjector.injectScanPreferences(
          instance, scanPreferences());
      SubSettingsSignatureUpdateFragment_MembersInjector.injectUpdateScheduler(
          instance, schedulerPeriodicSignaturesUpdate());
      SubSettingsSignatureUpdateFragment_MembersInjector
          .injectTrackingInteractor(instance, trackingInteractor());
      return instance;
    }
  }

  // Dashboard factory for the signature-update fragment, created by the dashboard's provider.
  private static final class FM_BSSSUF2_SubSettingsSignatureUpdateFragmentSubcomponentFactory
      implements
          FragmentModule_BindSubSettingsSignatureUpdateFragment.SubSettingsSignatureUpdateFragmentSubcomponent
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

    /**
     * Null check first; the subcomponent is tied to this factory's dashboard.
     */
    @Override
    public FragmentModule_BindSubSettingsSignatureUpdateFragment.SubSettingsSignatureUpdateFragmentSubcomponent create(
            SubSettingsSignatureUpdateFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FM_BSSSUF2_SubSettingsSignatureUpdateFragmentSubcomponentImpl(
          appComponentImpl, dashboardActivitySubcomponentImpl, arg0);
    }
  }

  // Root variant for the scan-type settings screen; its only member is the androidInjector.
  private static final class FM_BSSSTF_SubSettingsScanTypeFragmentSubcomponentImpl
      implements
          FragmentModule_BindSubSettingsScanTypeFragment.SubSettingsScanTypeFragmentSubcomponent {
    private final FM_BSSSTF_SubSettingsScanTypeFragmentSubcomponentImpl
        fM_BSSSTF_SubSettingsScanTypeFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private FM_BSSSTF_SubSettingsScanTypeFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, SubSettingsScanTypeFragment arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Forwards to the private injector.
     */
    @Override
    public void inject(SubSettingsScanTypeFragment arg0) {
      injectSubSettingsScanTypeFragment(arg0);
    }

    /**
     * Sets the DaggerFragment androidInjector from a root injector built for this call and nothing
     * else.
     */
    private SubSettingsScanTypeFragment injectSubSettingsScanTypeFragment(
        SubSettingsScanTypeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Root factory for SubSettingsScanTypeFragment.
  private static final class FM_BSSSTF_SubSettingsScanTypeFragmentSubcomponentFactory
      implements
          FragmentModule_BindSubSettingsScanTypeFragment.SubSettingsScanTypeFragmentSubcomponent
              .Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BSSSTF_SubSettingsScanTypeFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Null fragments are refused with NullPointerException.
     */
    @Override
    public FragmentModule_BindSubSettingsScanTypeFragment.SubSettingsScanTypeFragmentSubcomponent create(
            SubSettingsScanTypeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FM_BSSSTF_SubSettingsScanTypeFragmentSubcomponentImpl(
          appComponentImpl, arg0);
    }
  }
  // Root factory for the account settings screen; each create() pairs the fragment with a new
  // SettingsModule.
  private static final class FM_BSSAF_SubSettingsAccountFragmentSubcomponentFactory implements FragmentModule_BindSubSettingsAccountFragment.SubSettingsAccountFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BSSAF_SubSettingsAccountFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Rejects null, then builds the subcomponent with its own SettingsModule, so module state is
     * never shared between two account fragments.
     */
    @Override
    public FragmentModule_BindSubSettingsAccountFragment.SubSettingsAccountFragmentSubcomponent create(
        SubSettingsAccountFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FM_BSSAF_SubSettingsAccountFragmentSubcomponentImpl(appComponentImpl, new SettingsModule(), arg0);
    }
  }

  // Root variant for account settings: builds a presenter with login, license and subscription
  // interactors, plus direct preference members.
  private static final class FM_BSSAF_SubSettingsAccountFragmentSubcomponentImpl implements FragmentModule_BindSubSettingsAccountFragment.SubSettingsAccountFragmentSubcomponent {
    /**
     * Module whose provide methods build the view, presenter and subscription interactor for this
     * fragment.
     */
    private final SettingsModule settingsModule;

    /**
     * The fragment from create(); view() wraps this stored instance, whichever instance is later
     * passed to inject.
     */
    private final SubSettingsAccountFragment arg0;

    private final FM_BSSAF_SubSettingsAccountFragmentSubcomponentImpl fM_BSSAF_SubSettingsAccountFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private FM_BSSAF_SubSettingsAccountFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SettingsModule settingsModuleParam, SubSettingsAccountFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.settingsModule = settingsModuleParam;
      this.arg0 = fragmentParam;
    }

    /**
     * The module turns the stored fragment into the account settings view contract.
     */
    private AccountSettingsContract$View view() {
      return SettingsModule_ProvideAccountSettingsViewFactory.provideAccountSettingsView(settingsModule, arg0);
    }

    /**
     * New post-login interactor backed by new core preferences.
     */
    private CustomPostLoginInteractor customPostLoginInteractor() {
      return new CustomPostLoginInteractor(appComponentImpl.corePreferences());
    }

    /**
     * GUID plus version name; the GUID lookup goes through securePreferences().
     */
    private ClientIdentifier clientIdentifier() {
      return new ClientIdentifier(appComponentImpl.namedString(), appComponentImpl.namedString2());
    }

    /**
     * New UpdateManagerId per call.
     */
    private UpdateManagerId updateManagerId() {
      return new UpdateManagerId(appComponentImpl.contentResolver(), new BuildUtilities());
    }

    /**
     * New LoginInteractor with a freshly built update-manager service.
     */
    private LoginInteractor loginInteractor() {
      return new LoginInteractor(customPostLoginInteractor(), clientIdentifier(), updateManagerId(), appComponentImpl.securePreferences(), appComponentImpl.updateManagerService());
    }

    /**
     * New LicenseInteractor over the secure store.
     */
    private LicenseInteractor licenseInteractor() {
      return new LicenseInteractor(appComponentImpl.securePreferences());
    }

    /**
     * Obtained from the module with the Application; the settings fragment subcomponents use the
     * same module method.
     */
    private AccountSubscriptionInteractor accountSubscriptionInteractor() {
      return SettingsModule_ProvidesAccountSubscriptionInteractorFactory.providesAccountSubscriptionInteractor(settingsModule, appComponentImpl.application);
    }

    /**
     * Presenter inputs: view, LoginInteractor, LicenseInteractor, the secure store and the
     * subscription interactor; building it reaches securePreferences() four times.
     */
    private AccountSettingsContract$Presenter presenter() {
      return SettingsModule_ProvideAccountSettingsPresenterFactory.provideAccountSettingsPresenter(settingsModule, view(), loginInteractor(), licenseInteractor(), appComponentImpl.securePreferences(), accountSubscriptionInteractor());
    }

    /**
     * New feature-toggle preferences from the Application.
     */
    private FeatureTogglePreferences featureTogglePreferences() {
      return new FeatureTogglePreferences(appComponentImpl.application);
    }

    /**
     * Delegates to the private injector; the fragment is changed in place.
     */
    @Override
    public void inject(SubSettingsAccountFragment fragment) {
      injectSubSettingsAccountFragment(fragment);
    }

    /**
     * Worked count: securePreferences() runs four times inside presenter() and once more for the
     * direct member, so five calls per injection; core preferences are built twice, once in the
     * post-login interactor and once for the direct member.
     */
    private SubSettingsAccountFragment injectSubSettingsAccountFragment(
        SubSettingsAccountFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SubSettingsAccountFragment_MembersInjector.injectPresenter(instance, presenter());
      SubSettingsAccountFragment_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      SubSettingsAccountFragment_MembersInjector.injectCorePreferences(instance, appComponentImpl.corePreferences());
      SubSettingsAccountFragment_MembersInjector.injectFeatureTogglePreferences(instance, featureTogglePreferences());
      return instance;
    }
  }

  // Root factory for the periodic-scan settings screen.
  private static final class FM_BSSPSF_SubSettingsPeriodicScanFragmentSubcomponentFactory implements FragmentModule_BindSubSettingsPeriodicScanFragment.SubSettingsPeriodicScanFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BSSPSF_SubSettingsPeriodicScanFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Null check, then a root-bound subcomponent.
     */
    @Override
    public FragmentModule_BindSubSettingsPeriodicScanFragment.SubSettingsPeriodicScanFragmentSubcomponent create(
        SubSettingsPeriodicScanFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FM_BSSPSF_SubSettingsPeriodicScanFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Root variant for periodic-scan settings: androidInjector plus ScanPreferences.
  private static final class FM_BSSPSF_SubSettingsPeriodicScanFragmentSubcomponentImpl implements FragmentModule_BindSubSettingsPeriodicScanFragment.SubSettingsPeriodicScanFragmentSubcomponent {
    private final FM_BSSPSF_SubSettingsPeriodicScanFragmentSubcomponentImpl fM_BSSPSF_SubSettingsPeriodicScanFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private FM_BSSPSF_SubSettingsPeriodicScanFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, SubSettingsPeriodicScanFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * New ScanPreferences from the Application for each call.
     */
    private ScanPreferences scanPreferences() {
      return new ScanPreferences(appComponentImpl.application);
    }

    /**
     * Forwards to injectSubSettingsPeriodicScanFragment.
     */
    @Override
    public void inject(SubSettingsPeriodicScanFragment fragment) {
      injectSubSettingsPeriodicScanFragment(fragment);
    }

    /**
     * Injector first, then scan preferences; both come from the root graph.
     */
    private SubSettingsPeriodicScanFragment injectSubSettingsPeriodicScanFragment(
        SubSettingsPeriodicScanFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SubSettingsPeriodicScanFragment_MembersInjector.injectScanPreferences(instance, scanPreferences());
      return instance;
    }
  }

  // Dashboard factory for periodic-scan settings, carrying the dashboard subcomponent.
  private static final class FM_BSSPSF2_SubSettingsPeriodicScanFragmentSubcomponentFactory implements FragmentModule_BindSubSettingsPeriodicScanFragment.SubSettingsPeriodicScanFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BSSPSF2_SubSettingsPeriodicScanFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    /**
     * Rejects null and binds the new subcomponent to this factory's dashboard.
     */
    @Override
    public FragmentModule_BindSubSettingsPeriodicScanFragment.SubSettingsPeriodicScanFragmentSubcomponent create(
        SubSettingsPeriodicScanFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FM_BSSPSF2_SubSettingsPeriodicScanFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, arg0);
    }
  }

  // Dashboard variant for periodic-scan settings; the injector source is the only difference from
  // the root variant.
  private static final class FM_BSSPSF2_SubSettingsPeriodicScanFragmentSubcomponentImpl implements FragmentModule_BindSubSettingsPeriodicScanFragment.SubSettingsPeriodicScanFragmentSubcomponent {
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

    /**
     * New ScanPreferences per call.
     */
    private ScanPreferences scanPreferences() {
      return new ScanPreferences(appComponentImpl.application);
    }

    /**
     * Delegates to the private injector.
     */
    @Override
    public void inject(SubSettingsPeriodicScanFragment fragment) {
      injectSubSettingsPeriodicScanFragment(fragment);
    }

    /**
     * Injector from the dashboard map, scan preferences from the root Application.
     */
    private SubSettingsPeriodicScanFragment injectSubSettingsPeriodicScanFragment(
        SubSettingsPeriodicScanFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dashboardActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      SubSettingsPeriodicScanFragment_MembersInjector.injectScanPreferences(instance, scanPreferences());
      return instance;
    }
  }

  // Root factory for the server-region settings screen.
  private static final class FM_BSSSRF_SubSettingsServerRegionFragmentSubcomponentFactory implements FragmentModule_BindSubSettingsServerRegionFragment.SubSettingsServerRegionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BSSSRF_SubSettingsServerRegionFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Null fragments fail with NullPointerException.
     */
    @Override
    public FragmentModule_BindSubSettingsServerRegionFragment.SubSettingsServerRegionFragmentSubcomponent create(
        SubSettingsServerRegionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FM_BSSSRF_SubSettingsServerRegionFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Root variant for server-region settings: androidInjector plus ModulePreferences.
  private static final class FM_BSSSRF_SubSettingsServerRegionFragmentSubcomponentImpl implements FragmentModule_BindSubSettingsServerRegionFragment.SubSettingsServerRegionFragmentSubcomponent {
    private final FM_BSSSRF_SubSettingsServerRegionFragmentSubcomponentImpl fM_BSSSRF_SubSettingsServerRegionFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private FM_BSSSRF_SubSettingsServerRegionFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, SubSettingsServerRegionFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * New ModulePreferences from the Application on each call.
     */
    private ModulePreferences modulePreferences() {
      return new ModulePreferences(appComponentImpl.application);
    }

    /**
     * Forwards to the private injector.
     */
    @Override
    public void inject(SubSettingsServerRegionFragment fragment) {
      injectSubSettingsServerRegionFragment(fragment);
    }

    /**
     * Root injector first, then the module preferences member.
     */
    private SubSettingsServerRegionFragment injectSubSettingsServerRegionFragment(
        SubSettingsServerRegionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SubSettingsServerRegionFragment_MembersInjector.injectModulePreferences(instance, modulePreferences());
      return instance;
    }
  }

  // Dashboard factory for server-region settings.
  private static final class FM_BSSSRF2_SubSettingsServerRegionFragmentSubcomponentFactory implements FragmentModule_BindSubSettingsServerRegionFragment.SubSettingsServerRegionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BSSSRF2_SubSettingsServerRegionFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    /**
     * Null check, then a subcomponent tied to this dashboard.
     */
    @Override
    public FragmentModule_BindSubSettingsServerRegionFragment.SubSettingsServerRegionFragmentSubcomponent create(
        SubSettingsServerRegionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FM_BSSSRF2_SubSettingsServerRegionFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, arg0);
    }
  }

  // Dashboard variant for server-region settings.
  private static final class FM_BSSSRF2_SubSettingsServerRegionFragmentSubcomponentImpl implements FragmentModule_BindSubSettingsServerRegionFragment.SubSettingsServerRegionFragmentSubcomponent {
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

    /**
     * New ModulePreferences per call, the same way as the root variant.
     */
    private ModulePreferences modulePreferences() {
      return new ModulePreferences(appComponentImpl.application);
    }

    /**
     * Delegates to injectSubSettingsServerRegionFragment.
     */
    @Override
    public void inject(SubSettingsServerRegionFragment fragment) {
      injectSubSettingsServerRegionFragment(fragment);
    }

    /**
     * Injector comes from the dashboard's map; the module preferences come from the root
     * Application.
     */
    private SubSettingsServerRegionFragment injectSubSettingsServerRegionFragment(
        SubSettingsServerRegionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dashboardActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      SubSettingsServerRegionFragment_MembersInjector.injectModulePreferences(instance, modulePreferences());
      return instance;
    }
  }

  // Dashboard factory for scan-type settings.
  private static final class FM_BSSSTF2_SubSettingsScanTypeFragmentSubcomponentFactory implements FragmentModule_BindSubSettingsScanTypeFragment.SubSettingsScanTypeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BSSSTF2_SubSettingsScanTypeFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    /**
     * Rejects null before building the subcomponent.
     */
    @Override
    public FragmentModule_BindSubSettingsScanTypeFragment.SubSettingsScanTypeFragmentSubcomponent create(
        SubSettingsScanTypeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FM_BSSSTF2_SubSettingsScanTypeFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, arg0);
    }
  }

  // Dashboard variant for scan-type settings; again only the androidInjector is set.
  private static final class FM_BSSSTF2_SubSettingsScanTypeFragmentSubcomponentImpl implements FragmentModule_BindSubSettingsScanTypeFragment.SubSettingsScanTypeFragmentSubcomponent {
    private final FM_BSSSTF2_SubSettingsScanTypeFragmentSubcomponentImpl fM_BSSSTF2_SubSettingsScanTypeFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BSSSTF2_SubSettingsScanTypeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl,
        SubSettingsScanTypeFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    /**
     * Forwards to the private injector.
     */
    @Override
    public void inject(SubSettingsScanTypeFragment fragment) {
      injectSubSettingsScanTypeFragment(fragment);
    }

    /**
     * The single member comes from the dashboard subcomponent's injector.
     */
    private SubSettingsScanTypeFragment injectSubSettingsScanTypeFragment(
        SubSettingsScanTypeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dashboardActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Dashboard factory for account settings; like the root factory it gives each fragment a new
  // SettingsModule.
  private static final class FM_BSSAF2_SubSettingsAccountFragmentSubcomponentFactory implements FragmentModule_BindSubSettingsAccountFragment.SubSettingsAccountFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BSSAF2_SubSettingsAccountFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    /**
     * Null check, then a subcomponent with the dashboard, a new SettingsModule and the fragment.
     */
    @Override
    public FragmentModule_BindSubSettingsAccountFragment.SubSettingsAccountFragmentSubcomponent create(
        SubSettingsAccountFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FM_BSSAF2_SubSettingsAccountFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, new SettingsModule(), arg0);
    }
  }

  // Dashboard variant for account settings; it builds the same presenter chain as the root
  // variant.
  private static final class FM_BSSAF2_SubSettingsAccountFragmentSubcomponentImpl implements FragmentModule_BindSubSettingsAccountFragment.SubSettingsAccountFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private final FM_BSSAF2_SubSettingsAccountFragmentSubcomponentImpl subcomponentImpl = this;

    /**
     * Per-fragment module used for the view, presenter and subscription interactor.
     */
    private final SettingsModule settingsModule;

    /**
     * The fragment from create(); view() always wraps this stored instance.
     */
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
     * Module-built view contract over the stored fragment.
     */
    private AccountSettingsContract$View view() {
      return SettingsModule_ProvideAccountSettingsViewFactory.provideAccountSettingsView(settingsModule, fragment);
    }

    /**
     * New post-login interactor over new core preferences.
     */
    private CustomPostLoginInteractor customPostLoginInteractor() {
      return new CustomPostLoginInteractor(appComponentImpl.corePreferences());
    }

    /**
     * GUID via the secure store, plus version name.
     */
    private ClientIdentifier clientIdentifier() {
      return new ClientIdentifier(appComponentImpl.namedString(), appComponentImpl.namedString2());
    }

    /**
     * New UpdateManagerId per call.
     */
    private UpdateManagerId updateManagerId() {
      return new UpdateManagerId(appComponentImpl.contentResolver(), new BuildUtilities());
    }

    /**
     * LoginInteractor with its own freshly built update-manager service.
     */
    private LoginInteractor loginInteractor() {
      return new LoginInteractor(customPostLoginInteractor(), clientIdentifier(), updateManagerId(), appComponentImpl.securePreferences(), appComponentImpl.updateManagerService());
    }

    /**
     * New LicenseInteractor over the secure store.
     */
    private LicenseInteractor licenseInteractor() {
      return new LicenseInteractor(appComponentImpl.securePreferences());
    }

    /**
     * Module-built subscription interactor from the Application.
     */
    private AccountSubscriptionInteractor accountSubscriptionInteractor() {
      return SettingsModule_ProvidesAccountSubscriptionInteractorFactory.providesAccountSubscriptionInteractor(settingsModule, appComponentImpl.application);
    }

    /**
     * Same five inputs as the root variant's presenter.
     */
    private AccountSettingsContract$Presenter presenter() {
      return SettingsModule_ProvideAccountSettingsPresenterFactory.provideAccountSettingsPresenter(settingsModule, view(), loginInteractor(), licenseInteractor(), appComponentImpl.securePreferences(), accountSubscriptionInteractor());
    }

    /**
     * New feature-toggle preferences per call.
     */
    private FeatureTogglePreferences featureTogglePreferences() {
      return new FeatureTogglePreferences(appComponentImpl.application);
    }

    /**
     * Delegates to the private injector.
     */
    @Override
    public void inject(SubSettingsAccountFragment arg0) {
      injectSubSettingsAccountFragment(arg0);
    }

    /**
     * Only the first member differs from the root variant: the injector comes from the dashboard
     * map; the presenter and preferences are built identically.
     */
    private SubSettingsAccountFragment injectSubSettingsAccountFragment(SubSettingsAccountFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dashboardActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      SubSettingsAccountFragment_MembersInjector.injectPresenter(instance, presenter());
      SubSettingsAccountFragment_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      SubSettingsAccountFragment_MembersInjector.injectCorePreferences(instance, appComponentImpl.corePreferences());
      SubSettingsAccountFragment_MembersInjector.injectFeatureTogglePreferences(instance, featureTogglePreferences());
      return instance;
    }
  }

  // Dashboard variant for the app-control PIN settings screen: injector plus secure preferences.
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

    /**
     * Forwards to the private injector.
     */
    @Override
    public void inject(SubSettingsAppControlPINFragment arg0) {
      injectSubSettingsAppControlPINFragment(arg0);
    }

    /**
     * Dashboard injector first, then the secure store from the root graph.
     */
    private SubSettingsAppControlPINFragment injectSubSettingsAppControlPINFragment(
        SubSettingsAppControlPINFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dashboardActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      SubSettingsAppControlPINFragment_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  // Dashboard factory for the recovery-email settings screen.
  private static final class FM_BSSACREF2_SubSettingsAppControlRecoveryEmailFragmentSubcomponentFactory implements FragmentModule_BindSubSettingsAppControlRecoveryEmailFragment.SubSettingsAppControlRecoveryEmailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BSSACREF2_SubSettingsAppControlRecoveryEmailFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    /**
     * Rejects null before building the subcomponent.
     */
    @Override
    public FragmentModule_BindSubSettingsAppControlRecoveryEmailFragment.SubSettingsAppControlRecoveryEmailFragmentSubcomponent create(
        SubSettingsAppControlRecoveryEmailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FM_BSSACREF2_SubSettingsAppControlRecoveryEmailFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, arg0);
    }
  }

  // Dashboard variant for recovery-email settings: injector plus secure preferences.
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

    /**
     * Delegates to the private injector.
     */
    @Override
    public void inject(SubSettingsAppControlRecoveryEmailFragment arg0) {
      injectSubSettingsAppControlRecoveryEmailFragment(arg0);
    }

    /**
     * Same two members as the root variant; only the injector's map differs.
     */
    private SubSettingsAppControlRecoveryEmailFragment injectSubSettingsAppControlRecoveryEmailFragment(
        SubSettingsAppControlRecoveryEmailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dashboardActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      SubSettingsAppControlRecoveryEmailFragment_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  // Dashboard factory for the security-question settings screen.
  private static final class FM_BSSACSQF2_SubSettingsAppControlSecurityQuestionFragmentSubcomponentFactory implements FragmentModule_BindSubSettingsAppControlSecurityQuestionFragment.SubSettingsAppControlSecurityQuestionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BSSACSQF2_SubSettingsAppControlSecurityQuestionFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    /**
     * Null check first; the result is bound to this factory's dashboard.
     */
    @Override
    public FragmentModule_BindSubSettingsAppControlSecurityQuestionFragment.SubSettingsAppControlSecurityQuestionFragmentSubcomponent create(
        SubSettingsAppControlSecurityQuestionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FM_BSSACSQF2_SubSettingsAppControlSecurityQuestionFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, arg0);
    }
  }

  // Dashboard variant for security-question settings.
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

    /**
     * Forwards to the private injector.
     */
    @Override
    public void inject(SubSettingsAppControlSecurityQuestionFragment arg0) {
      injectSubSettingsAppControlSecurityQuestionFragment(arg0);
    }

    /**
     * Dashboard injector, then the secure store.
     */
    private SubSettingsAppControlSecurityQuestionFragment injectSubSettingsAppControlSecurityQuestionFragment(
        SubSettingsAppControlSecurityQuestionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dashboardActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      SubSettingsAppControlSecurityQuestionFragment_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  // Root factory for security-question settings.
  private static final class FM_BSSACSQF_SubSettingsAppControlSecurityQuestionFragmentSubcomponentFactory implements FragmentModule_BindSubSettingsAppControlSecurityQuestionFragment.SubSettingsAppControlSecurityQuestionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BSSACSQF_SubSettingsAppControlSecurityQuestionFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Rejects null and creates the root-bound subcomponent.
     */
    @Override
    public FragmentModule_BindSubSettingsAppControlSecurityQuestionFragment.SubSettingsAppControlSecurityQuestionFragmentSubcomponent create(
        SubSettingsAppControlSecurityQuestionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FM_BSSACSQF_SubSettingsAppControlSecurityQuestionFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Root variant for security-question settings: injector plus secure preferences.
  private static final class FM_BSSACSQF_SubSettingsAppControlSecurityQuestionFragmentSubcomponentImpl implements FragmentModule_BindSubSettingsAppControlSecurityQuestionFragment.SubSettingsAppControlSecurityQuestionFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final FM_BSSACSQF_SubSettingsAppControlSecurityQuestionFragmentSubcomponentImpl subcomponentImpl = this;

    private FM_BSSACSQF_SubSettingsAppControlSecurityQuestionFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        SubSettingsAppControlSecurityQuestionFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Delegates to the private injector.
     */
    @Override
    public void inject(SubSettingsAppControlSecurityQuestionFragment arg0) {
      injectSubSettingsAppControlSecurityQuestionFragment(arg0);
    }

    /**
     * Both members come from the root graph.
     */
    private SubSettingsAppControlSecurityQuestionFragment injectSubSettingsAppControlSecurityQuestionFragment(
        SubSettingsAppControlSecurityQuestionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SubSettingsAppControlSecurityQuestionFragment_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  // Root variant for recovery-email settings.
  private static final class FM_BSSACREF_SubSettingsAppControlRecoveryEmailFragmentSubcomponentImpl implements FragmentModule_BindSubSettingsAppControlRecoveryEmailFragment.SubSettingsAppControlRecoveryEmailFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final FM_BSSACREF_SubSettingsAppControlRecoveryEmailFragmentSubcomponentImpl subcomponentImpl = this;

    private FM_BSSACREF_SubSettingsAppControlRecoveryEmailFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        SubSettingsAppControlRecoveryEmailFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Forwards to the private injector.
     */
    @Override
    public void inject(SubSettingsAppControlRecoveryEmailFragment arg0) {
      injectSubSettingsAppControlRecoveryEmailFragment(arg0);
    }

    /**
     * Root injector, then secure preferences.
     */
    private SubSettingsAppControlRecoveryEmailFragment injectSubSettingsAppControlRecoveryEmailFragment(
        SubSettingsAppControlRecoveryEmailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SubSettingsAppControlRecoveryEmailFragment_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  // Root factory for recovery-email settings.
  private static final class FM_BSSACREF_SubSettingsAppControlRecoveryEmailFragmentSubcomponentFactory implements FragmentModule_BindSubSettingsAppControlRecoveryEmailFragment.SubSettingsAppControlRecoveryEmailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BSSACREF_SubSettingsAppControlRecoveryEmailFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Null fragments fail with NullPointerException.
     */
    @Override
    public FragmentModule_BindSubSettingsAppControlRecoveryEmailFragment.SubSettingsAppControlRecoveryEmailFragmentSubcomponent create(
        SubSettingsAppControlRecoveryEmailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FM_BSSACREF_SubSettingsAppControlRecoveryEmailFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Root factory for app-control PIN settings.
  private static final class FM_BSSACPINF_SubSettingsAppControlPINFragmentSubcomponentFactory implements FragmentModule_BindSubSettingsAppControlPINFragment.SubSettingsAppControlPINFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BSSACPINF_SubSettingsAppControlPINFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Rejects null before building the subcomponent.
     */
    @Override
    public FragmentModule_BindSubSettingsAppControlPINFragment.SubSettingsAppControlPINFragmentSubcomponent create(
        SubSettingsAppControlPINFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FM_BSSACPINF_SubSettingsAppControlPINFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Root variant for PIN settings: injector plus secure preferences.
  private static final class FM_BSSACPINF_SubSettingsAppControlPINFragmentSubcomponentImpl implements FragmentModule_BindSubSettingsAppControlPINFragment.SubSettingsAppControlPINFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final FM_BSSACPINF_SubSettingsAppControlPINFragmentSubcomponentImpl subcomponentImpl = this;

    private FM_BSSACPINF_SubSettingsAppControlPINFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        SubSettingsAppControlPINFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Delegates to the private injector.
     */
    @Override
    public void inject(SubSettingsAppControlPINFragment arg0) {
      injectSubSettingsAppControlPINFragment(arg0);
    }

    /**
     * Both members from the root graph.
     */
    private SubSettingsAppControlPINFragment injectSubSettingsAppControlPINFragment(
        SubSettingsAppControlPINFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SubSettingsAppControlPINFragment_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  // Dashboard factory for PIN settings.
  private static final class FM_BSSACPINF2_SubSettingsAppControlPINFragmentSubcomponentFactory implements FragmentModule_BindSubSettingsAppControlPINFragment.SubSettingsAppControlPINFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BSSACPINF2_SubSettingsAppControlPINFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    /**
     * Null check on the fragment, then a subcomponent bound to this dashboard.
     */
    @Override
    public FragmentModule_BindSubSettingsAppControlPINFragment.SubSettingsAppControlPINFragmentSubcomponent create(
        SubSettingsAppControlPINFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_BSSACPINF2_SubSettingsAppControlPINFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, instance);
    }
  }

  // Root variant for the side-load fragment: injector plus secure preferences.
  private static final class FM_BSLF_SideLoadFragmentSubcomponentImpl implements FragmentModule_BindSideLoadFragment.SideLoadFragmentSubcomponent {
    private final FM_BSLF_SideLoadFragmentSubcomponentImpl fM_BSLF_SideLoadFragmentSubcomponentImpl =this;

    private final AppComponentImpl appComponentImpl;

    private FM_BSLF_SideLoadFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SideLoadFragment instance) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Forwards to the private injector.
     */
    @Override
    public void inject(SideLoadFragment fragment) {
      injectSideLoadFragment(fragment);
    }

    /**
     * Root injector first, then the secure store.
     */
    private SideLoadFragment injectSideLoadFragment(SideLoadFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SideLoadFragment_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  // Root factory for SideLoadFragment.
  private static final class FM_BSLF_SideLoadFragmentSubcomponentFactory implements FragmentModule_BindSideLoadFragment.SideLoadFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BSLF_SideLoadFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Rejects null before constructing the subcomponent.
     */
    @Override
    public FragmentModule_BindSideLoadFragment.SideLoadFragmentSubcomponent create(
        SideLoadFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_BSLF_SideLoadFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Dashboard variant for the side-load fragment.
  private static final class FM_BSLF2_SideLoadFragmentSubcomponentImpl implements FragmentModule_BindSideLoadFragment.SideLoadFragmentSubcomponent {
    private final FM_BSLF2_SideLoadFragmentSubcomponentImpl fM_BSLF2_SideLoadFragmentSubcomponentImpl =this;

    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BSLF2_SideLoadFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl,
        SideLoadFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    /**
     * Delegates to the private injector.
     */
    @Override
    public void inject(SideLoadFragment fragment) {
      injectSideLoadFragment(fragment);
    }

    /**
     * Injector from the dashboard map; the secure store from the root graph.
     */
    private SideLoadFragment injectSideLoadFragment(SideLoadFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dashboardActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      SideLoadFragment_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  // Dashboard factory for SideLoadFragment.
  private static final class FM_BSLF2_SideLoadFragmentSubcomponentFactory implements FragmentModule_BindSideLoadFragment.SideLoadFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BSLF2_SideLoadFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    /**
     * Null check, then a dashboard-bound subcomponent.
     */
    @Override
    public FragmentModule_BindSideLoadFragment.SideLoadFragmentSubcomponent create(
        SideLoadFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_BSLF2_SideLoadFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, instance);
    }
  }

  // Root variant for the setup screen; a SetupModule builds the view and presenter around the
  // stored fragment.
  private static final class FM_BSF_SetupFragmentSubcomponentImpl implements FragmentModule_BindSetupFragment.SetupFragmentSubcomponent {
    private final FM_BSF_SetupFragmentSubcomponentImpl fM_BSF_SetupFragmentSubcomponentImpl =this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Per-fragment module from the factory.
     */
    private final SetupModule setupModule;

    /**
     * The fragment from create(); view() always wraps this stored instance.
     */
    private final SetupFragment arg0;

    private FM_BSF_SetupFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SetupModule setupModuleParam, SetupFragment instance) {
      this.appComponentImpl = appComponentImpl;
      setupModule = setupModuleParam;
      arg0 = instance;
    }

    /**
     * The module exposes the stored fragment as the setup view contract.
     */
    private SetupContract$View view() {
      return SetupModule_ProvideSetupViewFactory.provideSetupView(setupModule, arg0);
    }

    /**
     * New ScanPreferences per call.
     */
    private ScanPreferences scanPreferences() {
      return new ScanPreferences(appComponentImpl.application);
    }

    /**
     * Periodic scan scheduler with its own ScanPreferences and the WorkManager.
     */
    private SchedulerPeriodicScan schedulerPeriodicScan() {
      return new SchedulerPeriodicScan(scanPreferences(), appComponentImpl.workManager());
    }

    /**
     * Signatures update scheduler, again with its own ScanPreferences and the WorkManager.
     */
    private SchedulerPeriodicSignaturesUpdate schedulerPeriodicSignaturesUpdate() {
      return new SchedulerPeriodicSignaturesUpdate(scanPreferences(), appComponentImpl.workManager());
    }

    /**
     * Worked count: one setupInteractor() call builds three ScanPreferences objects (one direct,
     * one per scheduler) and reaches workManager() twice.
     */
    private SetupInteractor setupInteractor() {
      return new SetupInteractor(scanPreferences(), schedulerPeriodicScan(), schedulerPeriodicSignaturesUpdate());
    }

    /**
     * The presenter is built by the module from the view and a fresh SetupInteractor.
     */
    private SetupContract$Presenter presenter() {
      return SetupModule_ProvideSetupPresenterFactory.provideSetupPresenter(setupModule, view(), setupInteractor());
    }

    /**
     * Delegates to injectSetupFragment.
     */
    @Override
    public void inject(SetupFragment fragment) {
      injectSetupFragment(fragment);
    }

    /**
     * Root injector first, then the presenter with its full chain.
     */
    private SetupFragment injectSetupFragment(SetupFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SetupFragment_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  // Root factory for SetupFragment; supplies a new SetupModule per fragment.
  private static final class FM_BSF_SetupFragmentSubcomponentFactory implements FragmentModule_BindSetupFragment.SetupFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BSF_SetupFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Rejects null, then creates the subcomponent with its own SetupModule.
     */
    @Override
    public FragmentModule_BindSetupFragment.SetupFragmentSubcomponent create(SetupFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_BSF_SetupFragmentSubcomponentImpl(appComponentImpl, new SetupModule(), instance);
    }
  }

  // Root variant for the settings screen, which is built on the preference-fragment base: it
  // receives a Fragment-typed child injector instead of the androidInjector member.
  private static final class FM_BSF_SettingsFragmentSubcomponentImpl implements FragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent {
    private final FM_BSF_SettingsFragmentSubcomponentImpl fM_BSF_SettingsFragmentSubcomponentImpl =this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Module used only for the subscription interactor here.
     */
    private final SettingsModule settingsModule;

    private FM_BSF_SettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SettingsModule settingsModuleParam, SettingsFragment instance) {
      this.appComponentImpl = appComponentImpl;
      settingsModule = settingsModuleParam;
    }

    /**
     * Same root map as the Object injector, typed for Fragment; the second argument is empty, so
     * no string-keyed entries are added.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(appComponentImpl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * New ScanPreferences per call.
     */
    private ScanPreferences scanPreferences() {
      return new ScanPreferences(appComponentImpl.application);
    }

    /**
     * Subscription interactor from the module and the Application.
     */
    private AccountSubscriptionInteractor accountSubscriptionInteractor() {
      return SettingsModule_ProvidesAccountSubscriptionInteractorFactory.providesAccountSubscriptionInteractor(settingsModule, appComponentImpl.application);
    }

    /**
     * Forwards to injectSettingsFragment.
     */
    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    /**
     * Child injector first, so nested fragments of the settings screen resolve through the root
     * map, then scan preferences and the subscription interactor.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      DaggerPreferenceFragmentCompat_MembersInjector.injectChildFragmentInjector(instance, dispatchingAndroidInjectorOfFragment());
      SettingsFragment_MembersInjector.injectScanPreferences(instance, scanPreferences());
      SettingsFragment_MembersInjector.injectSubscriptionInteractor(instance, accountSubscriptionInteractor());
      return instance;
    }
  }

  // Root factory for SettingsFragment; a new SettingsModule per fragment.
  private static final class FM_BSF_SettingsFragmentSubcomponentFactory implements FragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BSF_SettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Null check, then the subcomponent with its own module.
     */
    @Override
    public FragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent create(
        SettingsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_BSF_SettingsFragmentSubcomponentImpl(appComponentImpl, new SettingsModule(), instance);
    }
  }

  // Dashboard variant for the setup screen; it builds the same presenter chain as the root
  // variant.
  private static final class FM_BSF2_SetupFragmentSubcomponentImpl implements FragmentModule_BindSetupFragment.SetupFragmentSubcomponent {
    private final FM_BSF2_SetupFragmentSubcomponentImpl fM_BSF2_SetupFragmentSubcomponentImpl =this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Dashboard subcomponent whose map supplies the injector.
     */
    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private final SetupModule setupModule;

    /**
     * Stored fragment wrapped by view().
     */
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
     * Module-built setup view over the stored fragment.
     */
    private SetupContract$View view() {
      return SetupModule_ProvideSetupViewFactory.provideSetupView(setupModule, arg0);
    }

    /**
     * New ScanPreferences per call.
     */
    private ScanPreferences scanPreferences() {
      return new ScanPreferences(appComponentImpl.application);
    }

    /**
     * Periodic scan scheduler with its own ScanPreferences.
     */
    private SchedulerPeriodicScan schedulerPeriodicScan() {
      return new SchedulerPeriodicScan(scanPreferences(), appComponentImpl.workManager());
    }

    /**
     * Signatures update scheduler with its own ScanPreferences.
     */
    private SchedulerPeriodicSignaturesUpdate schedulerPeriodicSignaturesUpdate() {
      return new SchedulerPeriodicSignaturesUpdate(scanPreferences(), appComponentImpl.workManager());
    }

    /**
     * Builds three ScanPreferences and calls workManager() twice, as in the root variant.
     */
    private SetupInteractor setupInteractor() {
      return new SetupInteractor(scanPreferences(), schedulerPeriodicScan(), schedulerPeriodicSignaturesUpdate());
    }

    /**
     * Module-built presenter from the view and a new SetupInteractor.
     */
    private SetupContract$Presenter presenter() {
      return SetupModule_ProvideSetupPresenterFactory.provideSetupPresenter(setupModule, view(), setupInteractor());
    }

    /**
     * Delegates to the private injector.
     */
    @Override
    public void inject(SetupFragment fragment) {
      injectSetupFragment(fragment);
    }

    /**
     * The only difference from the root variant is the injector, taken from the dashboard map.
     */
    private SetupFragment injectSetupFragment(SetupFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dashboardActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      SetupFragment_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  // Dashboard factory for SetupFragment; a new SetupModule per fragment.
  private static final class FM_BSF2_SetupFragmentSubcomponentFactory implements FragmentModule_BindSetupFragment.SetupFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BSF2_SetupFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    /**
     * Rejects null, then binds the subcomponent to this dashboard.
     */
    @Override
    public FragmentModule_BindSetupFragment.SetupFragmentSubcomponent create(SetupFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_BSF2_SetupFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, new SetupModule(), instance);
    }
  }

  // Dashboard variant for the settings screen; its child injector is built from the dashboard's
  // map.
  private static final class FM_BSF2_SettingsFragmentSubcomponentImpl implements FragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent {
    private final FM_BSF2_SettingsFragmentSubcomponentImpl fM_BSF2_SettingsFragmentSubcomponentImpl =this;

    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    /**
     * Module used for the subscription interactor.
     */
    private final SettingsModule settingsModule;

    private FM_BSF2_SettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl,
        SettingsModule settingsModuleParam, SettingsFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
      settingsModule = settingsModuleParam;
    }

    /**
     * Builds the Fragment-typed injector over the dashboard's map, so nested settings fragments
     * get dashboard variants.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(dashboardActivitySubcomponentImpl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * New ScanPreferences per call.
     */
    private ScanPreferences scanPreferences() {
      return new ScanPreferences(appComponentImpl.application);
    }

    /**
     * Subscription interactor from the module and the Application.
     */
    private AccountSubscriptionInteractor accountSubscriptionInteractor() {
      return SettingsModule_ProvidesAccountSubscriptionInteractorFactory.providesAccountSubscriptionInteractor(settingsModule, appComponentImpl.application);
    }

    /**
     * Forwards to the private injector.
     */
    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    /**
     * Child injector from the dashboard map, then the two root-built members.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      DaggerPreferenceFragmentCompat_MembersInjector.injectChildFragmentInjector(instance, dispatchingAndroidInjectorOfFragment());
      SettingsFragment_MembersInjector.injectScanPreferences(instance, scanPreferences());
      SettingsFragment_MembersInjector.injectSubscriptionInteractor(instance, accountSubscriptionInteractor());
      return instance;
    }
  }

  // Dashboard factory for SettingsFragment.
  private static final class FM_BSF2_SettingsFragmentSubcomponentFactory implements FragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BSF2_SettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    /**
     * Null check, then a subcomponent with the dashboard and a new SettingsModule.
     */
    @Override
    public FragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent create(
        SettingsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_BSF2_SettingsFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, new SettingsModule(), instance);
    }
  }

  // Root variant for PurchaseFragment; it builds no collaborators.
  private static final class FM_BPF_PurchaseFragmentSubcomponentImpl implements FragmentModule_BindPurchaseFragment.PurchaseFragmentSubcomponent {
    private final FM_BPF_PurchaseFragmentSubcomponentImpl fM_BPF_PurchaseFragmentSubcomponentImpl =this;

    private final AppComponentImpl appComponentImpl;

    private FM_BPF_PurchaseFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PurchaseFragment instance) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Sets no members; the fragment is returned to its caller unchanged.
     */
    @Override
    public void inject(PurchaseFragment fragment) {
    }
  }

  // Root factory for PurchaseFragment.
  private static final class FM_BPF_PurchaseFragmentSubcomponentFactory implements FragmentModule_BindPurchaseFragment.PurchaseFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BPF_PurchaseFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Rejects null before building the subcomponent.
     */
    @Override
    public FragmentModule_BindPurchaseFragment.PurchaseFragmentSubcomponent create(
        PurchaseFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_BPF_PurchaseFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Root variant for the permission screen; the fragment gets the root injector and a permission
  // mapper.
  private static final class FM_BPF_PermissionFragmentSubcomponentImpl implements FragmentModule_BindPermissionFragment.PermissionFragmentSubcomponent {
    private final FM_BPF_PermissionFragmentSubcomponentImpl fM_BPF_PermissionFragmentSubcomponentImpl =this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Per-fragment module that provides the mapper.
     */
    private final PermissionModule permissionModule;

    private FM_BPF_PermissionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PermissionModule permissionModuleParam, PermissionFragment instance) {
      this.appComponentImpl = appComponentImpl;
      permissionModule = permissionModuleParam;
    }

    /**
     * Delegates to injectPermissionFragment.
     */
    @Override
    public void inject(PermissionFragment fragment) {
      injectPermissionFragment(fragment);
    }

    /**
     * The mapper comes from the module's provide method on each injection; the injector comes from
     * the root map.
     */
    private PermissionFragment injectPermissionFragment(PermissionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      PermissionFragment_MembersInjector.injectPermissionMapper(instance, PermissionModule_ProvidePermissionMapperFactory.providePermissionMapper(permissionModule));
      return instance;
    }
  }
  // Root factory for PermissionFragment; a new PermissionModule per fragment.
  private static final class FM_BPF_PermissionFragmentSubcomponentFactory implements FragmentModule_BindPermissionFragment.PermissionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BPF_PermissionFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Null check, then the subcomponent with its own module.
     */
    @Override
    public FragmentModule_BindPermissionFragment.PermissionFragmentSubcomponent create(
        PermissionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FM_BPF_PermissionFragmentSubcomponentImpl(appComponentImpl, new PermissionModule(), arg0);
    }
  }

  // Dashboard factory for PurchaseFragment.
  private static final class FM_BPF2_PurchaseFragmentSubcomponentFactory implements FragmentModule_BindPurchaseFragment.PurchaseFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BPF2_PurchaseFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    /**
     * Rejects null, then binds the subcomponent to this dashboard.
     */
    @Override
    public FragmentModule_BindPurchaseFragment.PurchaseFragmentSubcomponent create(
        PurchaseFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FM_BPF2_PurchaseFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, arg0);
    }
  }

  // Dashboard variant for PurchaseFragment; like the root variant it builds nothing.
  private static final class FM_BPF2_PurchaseFragmentSubcomponentImpl implements FragmentModule_BindPurchaseFragment.PurchaseFragmentSubcomponent {
    private final FM_BPF2_PurchaseFragmentSubcomponentImpl fM_BPF2_PurchaseFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BPF2_PurchaseFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl, PurchaseFragment arg0) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    /**
     * Sets no members; returns with the fragment unchanged.
     */
    @Override
    public void inject(PurchaseFragment arg0) {
    }
  }

  // Dashboard factory for PermissionFragment; a new PermissionModule per fragment.
  private static final class FM_BPF2_PermissionFragmentSubcomponentFactory implements FragmentModule_BindPermissionFragment.PermissionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BPF2_PermissionFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    /**
     * Null check first, then a subcomponent with the dashboard and a fresh module.
     */
    @Override
    public FragmentModule_BindPermissionFragment.PermissionFragmentSubcomponent create(
        PermissionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FM_BPF2_PermissionFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, new PermissionModule(), arg0);
    }
  }

  // Dashboard variant for the permission screen.
  private static final class FM_BPF2_PermissionFragmentSubcomponentImpl implements FragmentModule_BindPermissionFragment.PermissionFragmentSubcomponent {
    private final FM_BPF2_PermissionFragmentSubcomponentImpl fM_BPF2_PermissionFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    /**
     * Module passed in by the factory; provides the mapper.
     */
    private final PermissionModule permissionModule;

    private FM_BPF2_PermissionFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl,
        PermissionModule permissionModule, PermissionFragment arg0) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
      this.permissionModule = permissionModule;
    }

    /**
     * Forwards to the private injector.
     */
    @Override
    public void inject(PermissionFragment arg0) {
      injectPermissionFragment(arg0);
    }

    /**
     * Injector from the dashboard map; mapper from the module.
     */
    private PermissionFragment injectPermissionFragment(PermissionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dashboardActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      PermissionFragment_MembersInjector.injectPermissionMapper(instance, PermissionModule_ProvidePermissionMapperFactory.providePermissionMapper(permissionModule));
      return instance;
    }
  }

  // Root factory for the login-type selection screen; each fragment gets its own LauncherModule.
  private static final class FM_BLTSF_LoginTypeSelectionFragmentSubcomponentFactory implements FragmentModule_BindLoginTypeSelectionFragment.LoginTypeSelectionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BLTSF_LoginTypeSelectionFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Rejects null, then creates the subcomponent with a new LauncherModule.
     */
    @Override
    public FragmentModule_BindLoginTypeSelectionFragment.LoginTypeSelectionFragmentSubcomponent create(
        LoginTypeSelectionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FM_BLTSF_LoginTypeSelectionFragmentSubcomponentImpl(appComponentImpl, new LauncherModule(), arg0);
    }
  }

  // Root variant for login-type selection: the presenter depends only on the view, plus
  // feature-toggle preferences as a separate member.
  private static final class FM_BLTSF_LoginTypeSelectionFragmentSubcomponentImpl implements FragmentModule_BindLoginTypeSelectionFragment.LoginTypeSelectionFragmentSubcomponent {
    private final FM_BLTSF_LoginTypeSelectionFragmentSubcomponentImpl fM_BLTSF_LoginTypeSelectionFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final LauncherModule launcherModule;

    /**
     * Stored fragment, wrapped by view().
     */
    private final LoginTypeSelectionFragment fragment;

    private FM_BLTSF_LoginTypeSelectionFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, LauncherModule launcherModule,
        LoginTypeSelectionFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.launcherModule = launcherModule;
      this.fragment = fragmentParam;
    }

    /**
     * Module-built view contract over the stored fragment.
     */
    private LoginTypeSelectionContract$View view() {
      return LauncherModule_ProvideLoginTypeSelectionViewFactory.provideLoginTypeSelectionView(launcherModule, fragment);
    }

    /**
     * The presenter needs nothing from the root graph beyond the view; only the module and
     * fragment go into it.
     */
    private LoginTypeSelectionContract$Presenter presenter() {
      return LauncherModule_ProvideLoginTypeSelectionPresenterFactory.provideLoginTypeSelectionPresenter(launcherModule, view());
    }

    /**
     * New feature-toggle preferences per call.
     */
    private FeatureTogglePreferences featureTogglePreferences() {
      return new FeatureTogglePreferences(appComponentImpl.application);
    }

    /**
     * Delegates to the private injector.
     */
    @Override
    public void inject(LoginTypeSelectionFragment arg0) {
      injectLoginTypeSelectionFragment(arg0);
    }

    /**
     * Root injector, presenter, then feature-toggle preferences.
     */
    private LoginTypeSelectionFragment injectLoginTypeSelectionFragment(
        LoginTypeSelectionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      LoginTypeSelectionFragment_MembersInjector.injectPresenter(instance, presenter());
      LoginTypeSelectionFragment_MembersInjector.injectFeatureTogglePreferences(instance, featureTogglePreferences());
      return instance;
    }
  }

  // Dashboard factory for login-type selection.
  private static final class FM_BLTSF2_LoginTypeSelectionFragmentSubcomponentFactory implements FragmentModule_BindLoginTypeSelectionFragment.LoginTypeSelectionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BLTSF2_LoginTypeSelectionFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    /**
     * Null check, then a subcomponent with the dashboard and a new LauncherModule.
     */
    @Override
    public FragmentModule_BindLoginTypeSelectionFragment.LoginTypeSelectionFragmentSubcomponent create(
        LoginTypeSelectionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FM_BLTSF2_LoginTypeSelectionFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, new LauncherModule(), arg0);
    }
  }

  // Dashboard variant for login-type selection.
  private static final class FM_BLTSF2_LoginTypeSelectionFragmentSubcomponentImpl implements FragmentModule_BindLoginTypeSelectionFragment.LoginTypeSelectionFragmentSubcomponent {
    private final FM_BLTSF2_LoginTypeSelectionFragmentSubcomponentImpl fM_BLTSF2_LoginTypeSelectionFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private final LauncherModule launcherModule;

    /**
     * Stored fragment wrapped by view().
     */
    private final LoginTypeSelectionFragment fragment;

    private FM_BLTSF2_LoginTypeSelectionFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl,
        LauncherModule launcherModule, LoginTypeSelectionFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
      this.launcherModule = launcherModule;
      this.fragment = fragmentParam;
    }

    /**
     * Module-built view over the stored fragment.
     */
    private LoginTypeSelectionContract$View view() {
      return LauncherModule_ProvideLoginTypeSelectionViewFactory.provideLoginTypeSelectionView(launcherModule, fragment);
    }

    /**
     * Presenter built from the view only.
     */
    private LoginTypeSelectionContract$Presenter presenter() {
      return LauncherModule_ProvideLoginTypeSelectionPresenterFactory.provideLoginTypeSelectionPresenter(launcherModule, view());
    }

    /**
     * New feature-toggle preferences from the Application.
     */
    private FeatureTogglePreferences featureTogglePreferences() {
      return new FeatureTogglePreferences(appComponentImpl.application);
    }

    /**
     * Forwards to the private injector.
     */
    @Override
    public void inject(LoginTypeSelectionFragment arg0) {
      injectLoginTypeSelectionFragment(arg0);
    }

    /**
     * Same members as the root variant; only the injector's map differs.
     */
    private LoginTypeSelectionFragment injectLoginTypeSelectionFragment(
        LoginTypeSelectionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dashboardActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      LoginTypeSelectionFragment_MembersInjector.injectPresenter(instance, presenter());
      LoginTypeSelectionFragment_MembersInjector.injectFeatureTogglePreferences(instance, featureTogglePreferences());
      return instance;
    }
  }

  // Root factory registered under LicenseErrorDialog.class; pairs each dialog with a new
  // LicenseTransferModule.
  private static final class FM_BLTF_LicenseErrorDialogSubcomponentFactory implements FragmentModule_BindLicenseTransferFragment.LicenseErrorDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BLTF_LicenseErrorDialogSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Rejects null, then creates the subcomponent with its own module.
     */
    @Override
    public FragmentModule_BindLicenseTransferFragment.LicenseErrorDialogSubcomponent create(
        LicenseErrorDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new FM_BLTF_LicenseErrorDialogSubcomponentImpl(appComponentImpl, new LicenseTransferModule(), arg0);
    }
  }

  // Root variant for the license error dialog; a module builds a view and presenter around the
  // stored dialog.
  private static final class FM_BLTF_LicenseErrorDialogSubcomponentImpl implements FragmentModule_BindLicenseTransferFragment.LicenseErrorDialogSubcomponent {
    private final FM_BLTF_LicenseErrorDialogSubcomponentImpl fM_BLTF_LicenseErrorDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final LicenseTransferModule licenseTransferModule;

    /**
     * Stored dialog wrapped by view().
     */
    private final LicenseErrorDialog dialog;

    private FM_BLTF_LicenseErrorDialogSubcomponentImpl(
        AppComponentImpl appComponentImpl, LicenseTransferModule licenseTransferModule,
        LicenseErrorDialog dialogParam) {
      this.appComponentImpl = appComponentImpl;
      this.licenseTransferModule = licenseTransferModule;
      this.dialog = dialogParam;
    }

    /**
     * Module-built view contract over the stored dialog.
     */
    private LicenseTransferContract.View view() {
      return LicenseTransferModule_ProvideLicenseTransferViewFactory.provideLicenseTransferView(licenseTransferModule, dialog);
    }

    /**
     * Presenter from the view, core preferences and the secure store.
     */
    private LicenseTransferContract.Presenter presenter() {
      return LicenseTransferModule_ProvideLicenseTransferPresenterFactory.provideLicenseTransferPresenter(licenseTransferModule, view(), appComponentImpl.corePreferences(), appComponentImpl.securePreferences());
    }

    /**
     * Delegates to injectLicenseErrorDialog.
     */
    @Override
    public void inject(LicenseErrorDialog dialog) {
      injectLicenseErrorDialog(dialog);
    }

    /**
     * Root child injector first, then the presenter.
     */
    private LicenseErrorDialog injectLicenseErrorDialog(LicenseErrorDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      LicenseErrorDialog_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  // Dashboard factory for the license error dialog.
  private static final class FM_BLTF2_LicenseErrorDialogSubcomponentFactory implements FragmentModule_BindLicenseTransferFragment.LicenseErrorDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BLTF2_LicenseErrorDialogSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    /**
     * Null check, then a subcomponent with the dashboard and a new module.
     */
    @Override
    public FragmentModule_BindLicenseTransferFragment.LicenseErrorDialogSubcomponent create(
        LicenseErrorDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new FM_BLTF2_LicenseErrorDialogSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, new LicenseTransferModule(), arg0);
    }
  }

  // Dashboard variant for the license error dialog.
  private static final class FM_BLTF2_LicenseErrorDialogSubcomponentImpl implements FragmentModule_BindLicenseTransferFragment.LicenseErrorDialogSubcomponent {
    private final FM_BLTF2_LicenseErrorDialogSubcomponentImpl fM_BLTF2_LicenseErrorDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private final LicenseTransferModule licenseTransferModule;

    /**
     * Stored dialog wrapped by view().
     */
    private final LicenseErrorDialog dialog;

    private FM_BLTF2_LicenseErrorDialogSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl,
        LicenseTransferModule licenseTransferModule, LicenseErrorDialog dialogParam) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
      this.licenseTransferModule = licenseTransferModule;
      this.dialog = dialogParam;
    }

    /**
     * Module-built view over the stored dialog.
     */
    private LicenseTransferContract.View view() {
      return LicenseTransferModule_ProvideLicenseTransferViewFactory.provideLicenseTransferView(licenseTransferModule, dialog);
    }

    /**
     * Presenter from the view, core preferences and the secure store.
     */
    private LicenseTransferContract.Presenter presenter() {
      return LicenseTransferModule_ProvideLicenseTransferPresenterFactory.provideLicenseTransferPresenter(licenseTransferModule, view(), appComponentImpl.corePreferences(), appComponentImpl.securePreferences());
    }

    /**
     * Forwards to the private injector.
     */
    @Override
    public void inject(LicenseErrorDialog dialog) {
      injectLicenseErrorDialog(dialog);
    }

    /**
     * Child injector from the dashboard map, presenter built as in the root variant.
     */
    private LicenseErrorDialog injectLicenseErrorDialog(LicenseErrorDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, dashboardActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      LicenseErrorDialog_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }
  // Dashboard variant for the legal agreement screen, which has the widest presenter here:
  // tracking, login, registration, URI interpretation and both feature-toggle objects.
  private static final class FM_BLAF2_LegalAgreementFragmentSubcomponentImpl
      implements FragmentModule_BindLegalAggreementFragment.LegalAgreementFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private final FM_BLAF2_LegalAgreementFragmentSubcomponentImpl fM_BLAF2_LegalAgreementFragmentSubcomponentImpl =
        this;

    private final LauncherModule launcherModule;

    /**
     * Stored fragment wrapped by view().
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

    /**
     * Module-built view over the stored fragment.
     */
    private LegalAgreementContract.View view() {
      return LauncherModule_ProvideLegalAgreementViewFactory.provideLegalAgreementView(launcherModule, fragment);
    }

    /**
     * New TrackingInteractor from the Application and secure store.
     */
    private TrackingInteractor trackingInteractor() {
      return new TrackingInteractor(appComponentImpl.application, appComponentImpl.securePreferences());
    }

    /**
     * New post-login interactor over new core preferences.
     */
    private CustomPostLoginInteractor customPostLoginInteractor() {
      return new CustomPostLoginInteractor(appComponentImpl.corePreferences());
    }

    /**
     * GUID through the secure store, plus version name.
     */
    private ClientIdentifier clientIdentifier() {
      return new ClientIdentifier(appComponentImpl.namedString(), appComponentImpl.namedString2());
    }

    /**
     * New UpdateManagerId per call; the login and registration interactors each call it, so they
     * get separate instances.
     */
    private UpdateManagerId updateManagerId() {
      return new UpdateManagerId(appComponentImpl.contentResolver(), new BuildUtilities());
    }

    /**
     * LoginInteractor with a freshly built update-manager service.
     */
    private LoginInteractor loginInteractor() {
      return new LoginInteractor(customPostLoginInteractor(), clientIdentifier(), updateManagerId(), appComponentImpl.securePreferences(), appComponentImpl.updateManagerService());
    }

    /**
     * RegistrationInteractor with its own UpdateManagerId and the secure store.
     */
    private RegistrationInteractor registrationInteractor() {
      return new RegistrationInteractor(appComponentImpl.corePreferences(), updateManagerId(), appComponentImpl.securePreferences());
    }

    /**
     * New feature-toggle preferences from the Application.
     */
    private FeatureTogglePreferences featureTogglePreferences() {
      return new FeatureTogglePreferences(appComponentImpl.application);
    }

    /**
     * Worked count: one presenter() call builds two UpdateManagerId objects and two
     * CorePreferences objects, and reaches securePreferences() six times (tracking 1, login 2,
     * registration 1, feature toggles 1, plus the guid's share already counted in login, and the
     * feature-toggle interactor 1).
     */
    private LegalAgreementContract.Presenter presenter() {
      return LauncherModule_ProvideLegalAgreementPresenterFactory.provideLegalAgreementPresenter(launcherModule, view(), trackingInteractor(), loginInteractor(), registrationInteractor(), new CustomIntentUriInterpreter(), featureTogglePreferences(), appComponentImpl.featureToggleInteractor());
    }

    /**
     * Delegates to injectLegalAgreementFragment.
     */
    @Override
    public void inject(LegalAgreementFragment fragment) {
      injectLegalAgreementFragment(fragment);
    }

    /**
     * Injector from the dashboard map, then the presenter.
     */
    private LegalAgreementFragment injectLegalAgreementFragment(LegalAgreementFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dashboardActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      LegalAgreementFragment_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  // Dashboard factory for LegalAgreementFragment; a new LauncherModule per fragment.
  private static final class FM_BLAF2_LegalAgreementFragmentSubcomponentFactory
      implements FragmentModule_BindLegalAggreementFragment.LegalAgreementFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BLAF2_LegalAgreementFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    /**
     * Null check first, then the dashboard-bound subcomponent.
     */
    @Override
    public FragmentModule_BindLegalAggreementFragment.LegalAgreementFragmentSubcomponent create(
        LegalAgreementFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FM_BLAF2_LegalAgreementFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, new LauncherModule(), fragment);
    }
  }

  // Root variant for the debug-mode screen; a DebugModeModule builds the view, Mii preferences,
  // interactor and presenter.
  private static final class FM_BDMF_DebugModeFragmentSubcomponentImpl
      implements FragmentModule_BindDebugModeFragment.DebugModeFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final FM_BDMF_DebugModeFragmentSubcomponentImpl fM_BDMF_DebugModeFragmentSubcomponentImpl =
        this;

    /**
     * Per-fragment module from the factory.
     */
    private final DebugModeModule debugModeModule;

    /**
     * Stored fragment wrapped by view().
     */
    private final DebugModeFragment fragment;

    private FM_BDMF_DebugModeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DebugModeModule debugModeModule, DebugModeFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.debugModeModule = debugModeModule;
      this.fragment = fragmentParam;


    }

    /**
     * Module-built debug-mode view over the stored fragment.
     */
    private DebugModeContract.View view() {
      return DebugModeModule_ProvideDebugModeViewFactory.provideDebugModeView(debugModeModule, fragment);
    }

    /**
     * Mii preferences come from this module with the Application, not from the root graph.
     */
    private MiiPreferences miiPreferences() {
      return DebugModeModule_ProvideMiiPreferencesFactory.provideMiiPreferences(debugModeModule, appComponentImpl.application);
    }

    /**
     * New ScanPreferences per call.
     */
    private ScanPreferences scanPreferences() {
      return new ScanPreferences(appComponentImpl.application);
    }

    /**
     * Interactor inputs: engine preferences from the legacy-code module, Mii preferences, scan
     * preferences and the secure store.
     */
    private DebugModeInteractor debugModeInteractor() {
      return DebugModeModule_ProvideDebugModeInteractorFactory.provideDebugModeInteractor(debugModeModule, appComponentImpl.enginePreferences(), miiPreferences(), scanPreferences(), appComponentImpl.securePreferences());
    }

    /**
     * Presenter from the view and a fresh interactor.
     */
    private DebugModeContract.Presenter presenter() {
      return DebugModeModule_ProvidesDebugModePresenterFactory.providesDebugModePresenter(debugModeModule, view(), debugModeInteractor());
    }

    /**
     * Forwards to injectDebugModeFragment.
     */
    @Override
    public void inject(DebugModeFragment fragment) {
      injectDebugModeFragment(fragment);
    }

    /**
     * Root injector, presenter, then a direct secure-preferences member; the secure store is
     * reached twice, once in the interactor and once directly.
     */
    private DebugModeFragment injectDebugModeFragment(DebugModeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      DebugModeFragment_MembersInjector.injectPresenter(instance, presenter());
      DebugModeFragment_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  // Root factory for DebugModeFragment; a new DebugModeModule per fragment.
  private static final class FM_BDMF_DebugModeFragmentSubcomponentFactory
      implements FragmentModule_BindDebugModeFragment.DebugModeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BDMF_DebugModeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Rejects null, then creates the subcomponent with its own module.
     */
    @Override
    public FragmentModule_BindDebugModeFragment.DebugModeFragmentSubcomponent create(
        DebugModeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FM_BDMF_DebugModeFragmentSubcomponentImpl(appComponentImpl, new DebugModeModule(), fragment);
    }
  }

  // Dashboard variant for the debug-mode screen.
  private static final class FM_BDMF2_DebugModeFragmentSubcomponentImpl
      implements FragmentModule_BindDebugModeFragment.DebugModeFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private final FM_BDMF2_DebugModeFragmentSubcomponentImpl fM_BDMF2_DebugModeFragmentSubcomponentImpl =
        this;

    private final DebugModeModule debugModeModule;

    /**
     * Stored fragment wrapped by view().
     */
    private final DebugModeFragment fragment;

    private FM_BDMF2_DebugModeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl,
        DebugModeModule debugModeModule, DebugModeFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
      this.debugModeModule = debugModeModule;
      this.fragment = fragmentParam;


    }

    /**
     * Module-built view over the stored fragment.
     */
    private DebugModeContract.View view() {
      return DebugModeModule_ProvideDebugModeViewFactory.provideDebugModeView(debugModeModule, fragment);
    }

    /**
     * Mii preferences from the module and the Application.
     */
    private MiiPreferences miiPreferences() {
      return DebugModeModule_ProvideMiiPreferencesFactory.provideMiiPreferences(debugModeModule, appComponentImpl.application);
    }

    /**
     * New ScanPreferences per call.
     */
    private ScanPreferences scanPreferences() {
      return new ScanPreferences(appComponentImpl.application);
    }

    /**
     * Same four inputs as the root variant's interactor.
     */
    private DebugModeInteractor debugModeInteractor() {
      return DebugModeModule_ProvideDebugModeInteractorFactory.provideDebugModeInteractor(debugModeModule, appComponentImpl.enginePreferences(), miiPreferences(), scanPreferences(), appComponentImpl.securePreferences());
    }

    /**
     * Presenter from the view and a new interactor.
     */
    private DebugModeContract.Presenter presenter() {
      return DebugModeModule_ProvidesDebugModePresenterFactory.providesDebugModePresenter(debugModeModule, view(), debugModeInteractor());
    }

    /**
     * Delegates to the private injector.
     */
    @Override
    public void inject(DebugModeFragment fragment) {
      injectDebugModeFragment(fragment);
    }

    /**
     * Only the injector source differs from the root variant.
     */
    private DebugModeFragment injectDebugModeFragment(DebugModeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dashboardActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DebugModeFragment_MembersInjector.injectPresenter(instance, presenter());
      DebugModeFragment_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  // Root variant for the information screen, which, like settings, is a preference fragment and
  // receives a Fragment-typed child injector.
  private static final class FM_BIF_InformationFragmentSubcomponentImpl
      implements FragmentModule_BindInformationFragment.InformationFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final FM_BIF_InformationFragmentSubcomponentImpl fM_BIF_InformationFragmentSubcomponentImpl =
        this;

    private FM_BIF_InformationFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        InformationFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Fragment-typed injector over the root map, with no string-keyed entries.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(appComponentImpl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * New InformationPreferences from the Application.
     */
    private InformationPreferences informationPreferences() {
      return new InformationPreferences(appComponentImpl.application);
    }

    /**
     * New TrackingInteractor over the Application and secure store.
     */
    private TrackingInteractor trackingInteractor() {
      return new TrackingInteractor(appComponentImpl.application, appComponentImpl.securePreferences());
    }

    /**
     * New feature-toggle preferences per call.
     */
    private FeatureTogglePreferences featureTogglePreferences() {
      return new FeatureTogglePreferences(appComponentImpl.application);
    }

    /**
     * Forwards to injectInformationFragment.
     */
    @Override
    public void inject(InformationFragment fragment) {
      injectInformationFragment(fragment);
    }

    /**
     * Child injector first, then five members; updateManagerService() builds the full network
     * stack for this screen on every injection.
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

  // Root factory for InformationFragment.
  private static final class FM_BIF_InformationFragmentSubcomponentFactory
      implements FragmentModule_BindInformationFragment.InformationFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BIF_InformationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Rejects null before building the subcomponent.
     */
    @Override
    public FragmentModule_BindInformationFragment.InformationFragmentSubcomponent create(
        InformationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FM_BIF_InformationFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Dashboard variant for the information screen.
  private static final class FM_BIF2_InformationFragmentSubcomponentImpl
      implements FragmentModule_BindInformationFragment.InformationFragmentSubcomponent {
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
     * Fragment-typed injector over the dashboard map, so nested fragments get dashboard variants.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(dashboardActivitySubcomponentImpl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * New InformationPreferences per call.
     */
    private InformationPreferences informationPreferences() {
      return new InformationPreferences(appComponentImpl.application);
    }

    /**
     * New TrackingInteractor per call.
     */
    private TrackingInteractor trackingInteractor() {
      return new TrackingInteractor(appComponentImpl.application, appComponentImpl.securePreferences());
    }

    /**
     * New feature-toggle preferences per call.
     */
    private FeatureTogglePreferences featureTogglePreferences() {
      return new FeatureTogglePreferences(appComponentImpl.application);
    }

    /**
     * Delegates to the private injector.
     */
    @Override
    public void inject(InformationFragment fragment) {
      injectInformationFragment(fragment);
    }

    /**
     * Same members as the root variant; only the child injector's map differs.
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

  // Dashboard factory for InformationFragment.
  private static final class FM_BIF2_InformationFragmentSubcomponentFactory
      implements FragmentModule_BindInformationFragment.InformationFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BIF2_InformationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    /**
     * Null check, then a dashboard-bound subcomponent.
     */
    @Override
    public FragmentModule_BindInformationFragment.InformationFragmentSubcomponent create(
        InformationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FM_BIF2_InformationFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, fragment);
    }
  }

  // Root variant for the legal agreement screen; it builds the same eight-part presenter as the
  // dashboard variant.
  private static final class FM_BLAF_LegalAgreementFragmentSubcomponentImpl
      implements FragmentModule_BindLegalAggreementFragment.LegalAgreementFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final FM_BLAF_LegalAgreementFragmentSubcomponentImpl fM_BLAF_LegalAgreementFragmentSubcomponentImpl =
        this;

    private final LauncherModule launcherModule;

    /**
     * Stored fragment wrapped by view().
     */
    private final LegalAgreementFragment fragment;

    private FM_BLAF_LegalAgreementFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        LauncherModule launcherModule, LegalAgreementFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.launcherModule = launcherModule;
      this.fragment = fragmentParam;


    }

    /**
     * Module-built view over the stored fragment.
     */
    private LegalAgreementContract.View view() {
      return LauncherModule_ProvideLegalAgreementViewFactory.provideLegalAgreementView(launcherModule, fragment);
    }

    /**
     * New TrackingInteractor per call.
     */
    private TrackingInteractor trackingInteractor() {
      return new TrackingInteractor(appComponentImpl.application, appComponentImpl.securePreferences());
    }

    /**
     * New post-login interactor over new core preferences.
     */
    private CustomPostLoginInteractor customPostLoginInteractor() {
      return new CustomPostLoginInteractor(appComponentImpl.corePreferences());
    }

    /**
     * GUID via the secure store, plus version name.
     */
    private ClientIdentifier clientIdentifier() {
      return new ClientIdentifier(appComponentImpl.namedString(), appComponentImpl.namedString2());
    }

    /**
     * New UpdateManagerId per call; called by both interactors below.
     */
    private UpdateManagerId updateManagerId() {
      return new UpdateManagerId(appComponentImpl.contentResolver(), new BuildUtilities());
    }

    /**
     * LoginInteractor with a freshly built update-manager service.
     */
    private LoginInteractor loginInteractor() {
      return new LoginInteractor(customPostLoginInteractor(), clientIdentifier(), updateManagerId(), appComponentImpl.securePreferences(), appComponentImpl.updateManagerService());
    }

    /**
     * RegistrationInteractor with its own UpdateManagerId.
     */
    private RegistrationInteractor registrationInteractor() {
      return new RegistrationInteractor(appComponentImpl.corePreferences(), updateManagerId(), appComponentImpl.securePreferences());
    }

    /**
     * New feature-toggle preferences per call.
     */
    private FeatureTogglePreferences featureTogglePreferences() {
      return new FeatureTogglePreferences(appComponentImpl.application);
    }

    /**
     * The CustomIntentUriInterpreter is created inline with no dependencies; the other inputs come
     * from the helpers above and the root feature-toggle interactor.
     */
    private LegalAgreementContract.Presenter presenter() {
      return LauncherModule_ProvideLegalAgreementPresenterFactory.provideLegalAgreementPresenter(launcherModule, view(), trackingInteractor(), loginInteractor(), registrationInteractor(), new CustomIntentUriInterpreter(), featureTogglePreferences(), appComponentImpl.featureToggleInteractor());
    }

    /**
     * Forwards to the private injector.
     */
    @Override
    public void inject(LegalAgreementFragment fragment) {
      injectLegalAgreementFragment(fragment);
    }

    /**
     * Root injector, then the presenter.
     */
    private LegalAgreementFragment injectLegalAgreementFragment(LegalAgreementFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      LegalAgreementFragment_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  // Root factory for LegalAgreementFragment; a new LauncherModule per fragment.
  private static final class FM_BLAF_LegalAgreementFragmentSubcomponentFactory
      implements FragmentModule_BindLegalAggreementFragment.LegalAgreementFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BLAF_LegalAgreementFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Rejects null, then creates the root-bound subcomponent.
     */
    @Override
    public FragmentModule_BindLegalAggreementFragment.LegalAgreementFragmentSubcomponent create(
        LegalAgreementFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FM_BLAF_LegalAgreementFragmentSubcomponentImpl(appComponentImpl, new LauncherModule(), fragment);
    }
  }
  // Dashboard factory for DebugModeFragment; a new DebugModeModule per fragment.
  private static final class FM_BDMF2_DebugModeFragmentSubcomponentFactory implements FragmentModule_BindDebugModeFragment.DebugModeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BDMF2_DebugModeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    /**
     * Null check, then a subcomponent with the dashboard and a fresh module.
     */
    @Override
    public FragmentModule_BindDebugModeFragment.DebugModeFragmentSubcomponent create(
        DebugModeFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_BDMF2_DebugModeFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, new DebugModeModule(), instance);
    }
  }

  // Root variant for the dependency license screen; the fragment receives a Report parsed by the
  // module.
  private static final class FM_BDLF_DependencyLicenseFragmentSubcomponentImpl implements FragmentModule_BindDependencyLicenseFragment.DependencyLicenseFragmentSubcomponent {
    /**
     * Per-fragment module that provides the report.
     */
    private final DependencyModule dependencyModule;

    private final AppComponentImpl appComponentImpl;

    private final FM_BDLF_DependencyLicenseFragmentSubcomponentImpl fM_BDLF_DependencyLicenseFragmentSubcomponentImpl = this;

    private FM_BDLF_DependencyLicenseFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DependencyModule dependencyModuleParam, DependencyLicenseFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.dependencyModule = dependencyModuleParam;


    }

    /**
     * The report is built from an AssetFileReader and a Gson taken from the root's AssetsModule,
     * so it is read and parsed again on every injection.
     */
    private Report report() {
      return DependencyModule_ProvideReportFactory.provideReport(dependencyModule, appComponentImpl.assetFileReader(), AssetsModule_ProvideGsonFactory.provideGson(appComponentImpl.assetsModule));
    }

    /**
     * Delegates to injectDependencyLicenseFragment.
     */
    @Override
    public void inject(DependencyLicenseFragment arg0) {
      injectDependencyLicenseFragment(arg0);
    }

    /**
     * Root injector first, then the parsed report.
     */
    private DependencyLicenseFragment injectDependencyLicenseFragment(DependencyLicenseFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      DependencyLicenseFragment_MembersInjector.injectDependencyReport(instance, report());
      return instance;
    }
  }

  // Root factory for DependencyLicenseFragment; a new DependencyModule per fragment.
  private static final class FM_BDLF_DependencyLicenseFragmentSubcomponentFactory implements FragmentModule_BindDependencyLicenseFragment.DependencyLicenseFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BDLF_DependencyLicenseFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Rejects null, then creates the subcomponent with its own module.
     */
    @Override
    public FragmentModule_BindDependencyLicenseFragment.DependencyLicenseFragmentSubcomponent create(
        DependencyLicenseFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_BDLF_DependencyLicenseFragmentSubcomponentImpl(appComponentImpl, new DependencyModule(), instance);
    }
  }

  // Dashboard variant for the dependency license screen.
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

    /**
     * Same asset reader and Gson inputs as the root variant.
     */
    private Report report() {
      return DependencyModule_ProvideReportFactory.provideReport(dependencyModule, appComponentImpl.assetFileReader(), AssetsModule_ProvideGsonFactory.provideGson(appComponentImpl.assetsModule));
    }

    /**
     * Forwards to the private injector.
     */
    @Override
    public void inject(DependencyLicenseFragment arg0) {
      injectDependencyLicenseFragment(arg0);
    }

    /**
     * Injector from the dashboard map, report built as in the root variant.
     */
    private DependencyLicenseFragment injectDependencyLicenseFragment(DependencyLicenseFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dashboardActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DependencyLicenseFragment_MembersInjector.injectDependencyReport(instance, report());
      return instance;
    }
  }

  // Dashboard factory for DependencyLicenseFragment.
  private static final class FM_BDLF2_DependencyLicenseFragmentSubcomponentFactory implements FragmentModule_BindDependencyLicenseFragment.DependencyLicenseFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BDLF2_DependencyLicenseFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    /**
     * Null check, then a subcomponent with the dashboard and a new module.
     */
    @Override
    public FragmentModule_BindDependencyLicenseFragment.DependencyLicenseFragmentSubcomponent create(
        DependencyLicenseFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_BDLF2_DependencyLicenseFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, new DependencyModule(), instance);
    }
  }

  // Root variant for the dashboard screen; its presenter combines an app-update interactor, a
  // license interactor, the WorkManager, core preferences and a starter from the module.
  private static final class FM_BDF_DashboardFragmentSubcomponentImpl implements FragmentModule_BindDashboardFragment.DashboardFragmentSubcomponent {
    /**
     * Per-fragment module providing the view, presenter, intent filter and starter.
     */
    private final DashboardModule dashboardModule;

    private final AppComponentImpl appComponentImpl;

    /**
     * Stored fragment wrapped by iDashboardView().
     */
    private final DashboardFragment fragment;

    private final FM_BDF_DashboardFragmentSubcomponentImpl fM_BDF_DashboardFragmentSubcomponentImpl = this;

    private FM_BDF_DashboardFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DashboardModule dashboardModuleParam, DashboardFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardModule = dashboardModuleParam;
      this.fragment = instance;


    }

    /**
     * Module-built dashboard view over the stored fragment.
     */
    private IDashboardView iDashboardView() {
      return DashboardModule_ProvideDashboardViewFactory.provideDashboardView(dashboardModule, fragment);
    }

    /**
     * Reads changelog text through the root asset reader, with a new ChangelogFilter each call.
     */
    private ChangelogReader changelogReader() {
      return new ChangelogReader(new ChangelogFilter(), appComponentImpl.assetFileReader());
    }

    /**
     * New ChangelogPreferences from the Application.
     */
    private ChangelogPreferences changelogPreferences() {
      return new ChangelogPreferences(appComponentImpl.application);
    }

    /**
     * New TrackingInteractor per call.
     */
    private TrackingInteractor trackingInteractor() {
      return new TrackingInteractor(appComponentImpl.application, appComponentImpl.securePreferences());
    }

    /**
     * Migrator from the changelog migration package, built from the Application; distinct from the
     * encrypted-preferences migrator passed alongside it.
     */
    private PreferenceMigrator preferenceMigrator() {
      return new PreferenceMigrator(appComponentImpl.application);
    }

    /**
     * Takes both migrators: the changelog PreferenceMigrator and the root PreferencesMigrator,
     * which itself reads shared and secure preferences.
     */
    private AppUpdateInteractor appUpdateInteractor() {
      return new AppUpdateInteractor(changelogReader(), changelogPreferences(), trackingInteractor(), preferenceMigrator(), appComponentImpl.preferencesMigrator());
    }

    /**
     * New LicenseInteractor over the secure store.
     */
    private LicenseInteractor licenseInteractor() {
      return new LicenseInteractor(appComponentImpl.securePreferences());
    }

    /**
     * Starter obtained from the module with the Application.
     */
    private MdmWorkerStarter mdmWorkerStarter() {
      return DashboardModule_ProvideMmsSyncStarterFactory.provideMmsSyncStarter(dashboardModule, appComponentImpl.application);
    }

    /**
     * Presenter built by the module from the view and six collaborators, all new per call.
     */
    private IDashboardPresenter iDashboardPresenter() {
      return DashboardModule_ProvideDashboardPresenterFactory.provideDashboardPresenter(dashboardModule, iDashboardView(), appUpdateInteractor(), licenseInteractor(), appComponentImpl.workManager(), appComponentImpl.corePreferences(), mdmWorkerStarter());
    }

    /**
     * Delegates to injectDashboardFragment.
     */
    @Override
    public void inject(DashboardFragment arg0) {
      injectDashboardFragment(arg0);
    }

    /**
     * Root injector, the module's intent filter, the presenter, then the secure store, in that
     * order.
     */
    private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      DashboardFragment_MembersInjector.injectSignaturesUpdateFilter(instance, DashboardModule_ProvideSignaturesIntentFilterFactory.provideSignaturesIntentFilter(dashboardModule));
      DashboardFragment_MembersInjector.injectDashboardPresenter(instance, iDashboardPresenter());
      DashboardFragment_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  // Root factory for DashboardFragment; a new DashboardModule per fragment.
  private static final class FM_BDF_DashboardFragmentSubcomponentFactory implements FragmentModule_BindDashboardFragment.DashboardFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BDF_DashboardFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Rejects null, then creates the subcomponent with its own module.
     */
    @Override
    public FragmentModule_BindDashboardFragment.DashboardFragmentSubcomponent create(
        DashboardFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_BDF_DashboardFragmentSubcomponentImpl(appComponentImpl, new DashboardModule(), instance);
    }
  }

  // Dashboard variant of the dashboard fragment; used when the fragment is attached under the
  // dashboard activity.
  private static final class FM_BDF2_DashboardFragmentSubcomponentImpl implements FragmentModule_BindDashboardFragment.DashboardFragmentSubcomponent {
    private final DashboardModule dashboardModule;

    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    /**
     * Stored fragment wrapped by iDashboardView().
     */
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

    /**
     * Module-built view over the stored fragment.
     */
    private IDashboardView iDashboardView() {
      return DashboardModule_ProvideDashboardViewFactory.provideDashboardView(dashboardModule, fragment);
    }

    /**
     * Changelog reader over the root asset reader.
     */
    private ChangelogReader changelogReader() {
      return new ChangelogReader(new ChangelogFilter(), appComponentImpl.assetFileReader());
    }

    /**
     * New ChangelogPreferences per call.
     */
    private ChangelogPreferences changelogPreferences() {
      return new ChangelogPreferences(appComponentImpl.application);
    }

    /**
     * New TrackingInteractor per call.
     */
    private TrackingInteractor trackingInteractor() {
      return new TrackingInteractor(appComponentImpl.application, appComponentImpl.securePreferences());
    }

    /**
     * Changelog PreferenceMigrator from the Application.
     */
    private PreferenceMigrator preferenceMigrator() {
      return new PreferenceMigrator(appComponentImpl.application);
    }

    /**
     * App-update interactor with both migrators, as in the root variant.
     */
    private AppUpdateInteractor appUpdateInteractor() {
      return new AppUpdateInteractor(changelogReader(), changelogPreferences(), trackingInteractor(), preferenceMigrator(), appComponentImpl.preferencesMigrator());
    }

    /**
     * New LicenseInteractor per call.
     */
    private LicenseInteractor licenseInteractor() {
      return new LicenseInteractor(appComponentImpl.securePreferences());
    }

    /**
     * Starter from the module and the Application.
     */
    private MdmWorkerStarter mdmWorkerStarter() {
      return DashboardModule_ProvideMmsSyncStarterFactory.provideMmsSyncStarter(dashboardModule, appComponentImpl.application);
    }

    /**
     * Same presenter inputs as the root variant.
     */
    private IDashboardPresenter iDashboardPresenter() {
      return DashboardModule_ProvideDashboardPresenterFactory.provideDashboardPresenter(dashboardModule, iDashboardView(), appUpdateInteractor(), licenseInteractor(), appComponentImpl.workManager(), appComponentImpl.corePreferences(), mdmWorkerStarter());
    }

    /**
     * Forwards to the private injector.
     */
    @Override
    public void inject(DashboardFragment arg0) {
      injectDashboardFragment(arg0);
    }

    /**
     * Injector from the dashboard map; every other member is built exactly as in the root variant.
     */
    private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dashboardActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DashboardFragment_MembersInjector.injectSignaturesUpdateFilter(instance, DashboardModule_ProvideSignaturesIntentFilterFactory.provideSignaturesIntentFilter(dashboardModule));
      DashboardFragment_MembersInjector.injectDashboardPresenter(instance, iDashboardPresenter());
      DashboardFragment_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  // Dashboard factory for DashboardFragment.
  private static final class FM_BDF2_DashboardFragmentSubcomponentFactory implements FragmentModule_BindDashboardFragment.DashboardFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BDF2_DashboardFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    /**
     * Null check, then a subcomponent with the dashboard and a new DashboardModule.
     */
    @Override
    public FragmentModule_BindDashboardFragment.DashboardFragmentSubcomponent create(
        DashboardFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_BDF2_DashboardFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, new DashboardModule(), instance);
    }
  }

  // Root variant for the delete-account fragment: injector, update-manager service, feature-toggle
  // preferences and the secure store.
  private static final class FM_BDAF_DeleteAccountFragmentSubcomponentImpl implements FragmentModule_BindDeleteAccountFragment.DeleteAccountFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final FM_BDAF_DeleteAccountFragmentSubcomponentImpl fM_BDAF_DeleteAccountFragmentSubcomponentImpl = this;

    private FM_BDAF_DeleteAccountFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DeleteAccountFragment instance) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * New feature-toggle preferences per call.
     */
    private FeatureTogglePreferences featureTogglePreferences() {
      return new FeatureTogglePreferences(appComponentImpl.application);
    }

    /**
     * Delegates to injectDeleteAccountFragment.
     */
    @Override
    public void inject(DeleteAccountFragment arg0) {
      injectDeleteAccountFragment(arg0);
    }

    /**
     * The update-manager service is built from scratch per injection, before the two preference
     * members.
     */
    private DeleteAccountFragment injectDeleteAccountFragment(DeleteAccountFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      DeleteAccountFragment_MembersInjector.injectUpdateManagerService(instance, appComponentImpl.updateManagerService());
      DeleteAccountFragment_MembersInjector.injectFeatureTogglePreferences(instance, featureTogglePreferences());
      DeleteAccountFragment_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  // Root factory for DeleteAccountFragment.
  private static final class FM_BDAF_DeleteAccountFragmentSubcomponentFactory implements FragmentModule_BindDeleteAccountFragment.DeleteAccountFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BDAF_DeleteAccountFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Rejects null before building the subcomponent.
     */
    @Override
    public FragmentModule_BindDeleteAccountFragment.DeleteAccountFragmentSubcomponent create(
        DeleteAccountFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_BDAF_DeleteAccountFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Dashboard variant for the delete-account fragment.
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

    /**
     * New feature-toggle preferences per call.
     */
    private FeatureTogglePreferences featureTogglePreferences() {
      return new FeatureTogglePreferences(appComponentImpl.application);
    }

    /**
     * Forwards to the private injector.
     */
    @Override
    public void inject(DeleteAccountFragment arg0) {
      injectDeleteAccountFragment(arg0);
    }

    /**
     * Same members as the root variant, with the injector from the dashboard map.
     */
    private DeleteAccountFragment injectDeleteAccountFragment(DeleteAccountFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dashboardActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DeleteAccountFragment_MembersInjector.injectUpdateManagerService(instance, appComponentImpl.updateManagerService());
      DeleteAccountFragment_MembersInjector.injectFeatureTogglePreferences(instance, featureTogglePreferences());
      DeleteAccountFragment_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  // Dashboard factory for DeleteAccountFragment.
  private static final class FM_BDAF2_DeleteAccountFragmentSubcomponentFactory implements FragmentModule_BindDeleteAccountFragment.DeleteAccountFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BDAF2_DeleteAccountFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    /**
     * Null check, then a dashboard-bound subcomponent.
     */
    @Override
    public FragmentModule_BindDeleteAccountFragment.DeleteAccountFragmentSubcomponent create(
        DeleteAccountFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_BDAF2_DeleteAccountFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, instance);
    }
  }

  // Root variant for CustomLoginFragment; it builds no collaborators.
  private static final class FM_BCLF_CustomLoginFragmentSubcomponentImpl implements FragmentModule_BindCustomLoginFragment.CustomLoginFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final FM_BCLF_CustomLoginFragmentSubcomponentImpl fM_BCLF_CustomLoginFragmentSubcomponentImpl = this;

    private FM_BCLF_CustomLoginFragmentSubcomponentImpl(
        DaggerAppComponent.AppComponentImpl appComponentImpl, CustomLoginFragment instance) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Sets no members; the fragment is returned unchanged.
     */
    @Override
    public void inject(CustomLoginFragment customLoginFragment) {
    }
  }
  // Root factory for CustomLoginFragment.
  private static final class FM_BCLF_CustomLoginFragmentSubcomponentFactory implements FragmentModule_BindCustomLoginFragment.CustomLoginFragmentSubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    private FM_BCLF_CustomLoginFragmentSubcomponentFactory(
        DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Rejects null before building the subcomponent.
     */
    @Override
    public FragmentModule_BindCustomLoginFragment.CustomLoginFragmentSubcomponent create(
        CustomLoginFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_BCLF_CustomLoginFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Dashboard factory for CustomLoginFragment.
  private static final class FM_BCLF2_CustomLoginFragmentSubcomponentFactory implements FragmentModule_BindCustomLoginFragment.CustomLoginFragmentSubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    private final DaggerAppComponent.DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BCLF2_CustomLoginFragmentSubcomponentFactory(
        DaggerAppComponent.AppComponentImpl appComponentImpl,
        DaggerAppComponent.DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    /**
     * Null check, then a subcomponent bound to this dashboard.
     */
    @Override
    public FragmentModule_BindCustomLoginFragment.CustomLoginFragmentSubcomponent create(
        CustomLoginFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_BCLF2_CustomLoginFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, instance);
    }
  }

  // Dashboard variant for CustomLoginFragment; like the root variant it sets nothing.
  private static final class FM_BCLF2_CustomLoginFragmentSubcomponentImpl implements FragmentModule_BindCustomLoginFragment.CustomLoginFragmentSubcomponent {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    private final DaggerAppComponent.DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private final FM_BCLF2_CustomLoginFragmentSubcomponentImpl fM_BCLF2_CustomLoginFragmentSubcomponentImpl = this;

    private FM_BCLF2_CustomLoginFragmentSubcomponentImpl(
        DaggerAppComponent.AppComponentImpl appComponentImpl,
        DaggerAppComponent.DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl,
        CustomLoginFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    /**
     * Sets no members; the fragment is returned unchanged.
     */
    @Override
    public void inject(CustomLoginFragment customLoginFragment) {
    }
  }

  // Factory behind the DeleteAccountActivity key in both maps.
  private static final class DeleteAccountActivitySubcomponentFactory implements ActivityModule_BindDeleteAccountActivity.DeleteAccountActivitySubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    private DeleteAccountActivitySubcomponentFactory(
        DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Rejects null before building the subcomponent.
     */
    @Override
    public ActivityModule_BindDeleteAccountActivity.DeleteAccountActivitySubcomponent create(
        DeleteAccountActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DeleteAccountActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Subcomponent for DeleteAccountActivity: root injector plus secure preferences.
  private static final class DeleteAccountActivitySubcomponentImpl implements ActivityModule_BindDeleteAccountActivity.DeleteAccountActivitySubcomponent {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    private final DaggerAppComponent.DeleteAccountActivitySubcomponentImpl deleteAccountActivitySubcomponentImpl = this;

    private DeleteAccountActivitySubcomponentImpl(
        DaggerAppComponent.AppComponentImpl appComponentImpl, DeleteAccountActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Delegates to injectDeleteAccountActivity.
     */
    @Override
    public void inject(DeleteAccountActivity deleteAccountActivity) {
      injectDeleteAccountActivity(deleteAccountActivity);
    }

    /**
     * Root injector first, so fragments attached to this activity resolve to root variants such as
     * the root delete-account fragment subcomponent.
     */
    private DeleteAccountActivity injectDeleteAccountActivity(
        DeleteAccountActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      NavigationActivity_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  // Factory behind the DebugModeActivity key.
  private static final class DebugModeActivitySubcomponentFactory implements ActivityModule_BindDebugModeActivity.DebugModeActivitySubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    private DebugModeActivitySubcomponentFactory(
        DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Null check first.
     */
    @Override
    public ActivityModule_BindDebugModeActivity.DebugModeActivitySubcomponent create(
        DebugModeActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DebugModeActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Subcomponent for DebugModeActivity; the activity receives secure preferences through two
  // members.
  private static final class DebugModeActivitySubcomponentImpl implements ActivityModule_BindDebugModeActivity.DebugModeActivitySubcomponent {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    private final DaggerAppComponent.DebugModeActivitySubcomponentImpl debugModeActivitySubcomponentImpl = this;

    private DebugModeActivitySubcomponentImpl(
        DaggerAppComponent.AppComponentImpl appComponentImpl, DebugModeActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Forwards to the private injector.
     */
    @Override
    public void inject(DebugModeActivity debugModeActivity) {
      injectDebugModeActivity(debugModeActivity);
    }

    /**
     * Both the NavigationActivity member and the DebugModeActivity member receive secure
     * preferences, each from its own securePreferences() call, after the root injector is set.
     */
    private DebugModeActivity injectDebugModeActivity(DebugModeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      NavigationActivity_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      DebugModeActivity_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  // Subcomponent for the dashboard activity that builds its own injector map; fragment entries in
  // it point to the variants that pass the dashboard injector down, so a whole fragment tree under
  // the dashboard stays on this map.
  private static final class DashboardActivitySubcomponentImpl
      implements ActivityModule_BindDashboardActivity.DashboardActivitySubcomponent {
    /**
     * Root graph; supplies every non-fragment provider in this subcomponent's map and every shared
     * collaborator.
     */
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    /**
     * Captured by the anonymous providers in initialize, so each fragment factory is given this
     * subcomponent; its initializer runs before the constructor body, hence before initialize.
     */
    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl = this;

    /**
     * Like the other provider fields below, null until initialize assigns it; the map must not be
     * built before construction has finished.
     */
    private Provider<FragmentModule_BindDashboardFragment.DashboardFragmentSubcomponent.Factory> dashboardFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindDebugModeFragment.DebugModeFragmentSubcomponent.Factory>
        debugModeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindPermissionFragment.PermissionFragmentSubcomponent.Factory>
        permissionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory>
        settingsFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentModule_BindSubSettingsSignatureUpdateFragment.SubSettingsSignatureUpdateFragmentSubcomponent
                .Factory>
        subSettingsSignatureUpdateFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentModule_BindSubSettingsServerRegionFragment.SubSettingsServerRegionFragmentSubcomponent
                .Factory>
        subSettingsServerRegionFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentModule_BindSubSettingsAppControlPINFragment.SubSettingsAppControlPINFragmentSubcomponent
                .Factory>
        subSettingsAppControlPINFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentModule_BindSubSettingsAppControlSecurityQuestionFragment.SubSettingsAppControlSecurityQuestionFragmentSubcomponent
                .Factory>
        subSettingsAppControlSecurityQuestionFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentModule_BindSubSettingsAppControlRecoveryEmailFragment.SubSettingsAppControlRecoveryEmailFragmentSubcomponent
                .Factory>
        subSettingsAppControlRecoveryEmailFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentModule_BindSubSettingsScanTypeFragment.SubSettingsScanTypeFragmentSubcomponent
                .Factory>
        subSettingsScanTypeFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentModule_BindSubSettingsPeriodicScanFragment.SubSettingsPeriodicScanFragmentSubcomponent
                .Factory>
        subSettingsPeriodicScanFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentModule_BindSubSettingsAccountFragment.SubSettingsAccountFragmentSubcomponent
                .Factory>
        subSettingsAccountFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentModule_BindLegalAggreementFragment.LegalAgreementFragmentSubcomponent.Factory>
        legalAgreementFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentModule_BindLoginTypeSelectionFragment.LoginTypeSelectionFragmentSubcomponent
                .Factory>
        loginTypeSelectionFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentModule_BindDependencyLicenseFragment.DependencyLicenseFragmentSubcomponent
                .Factory>
        dependencyLicenseFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindInformationFragment.InformationFragmentSubcomponent.Factory>
        informationFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindSetupFragment.SetupFragmentSubcomponent.Factory>
        setupFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindWebViewFragment.WebViewFragmentSubcomponent.Factory>
        webViewFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindPurchaseFragment.PurchaseFragmentSubcomponent.Factory>
        purchaseFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentModule_BindLicenseTransferFragment.LicenseErrorDialogSubcomponent.Factory>
        licenseErrorDialogSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindCustomLoginFragment.CustomLoginFragmentSubcomponent.Factory>
        customLoginFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindSideLoadFragment.SideLoadFragmentSubcomponent.Factory>
        sideLoadFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentModule_BindDeleteAccountFragment.DeleteAccountFragmentSubcomponent.Factory>
        deleteAccountFragmentSubcomponentFactoryProvider;

    /**
     * Stores the root first, then calls initialize, which needs appComponentImpl already set
     * because every provider it creates passes it on.
     */
    private DashboardActivitySubcomponentImpl(DaggerAppComponent.AppComponentImpl appComponentImpl,
        DashboardActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;

      initialize(arg0Param);

    }

    // Injector factories reachable from the dashboard activity, keyed by the injected class
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Same 48 keys as the root map; the 23 fragment and fragment-dialog keys use this
      // subcomponent's providers, while the DialogModule dialogs, all activities, the business
      // fragment, view model, service, worker and receiver point at the root providers. The map is
      // rebuilt on every call.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(48).put(ChangelogDialog.class, (Provider) appComponentImpl.changelogDialogSubcomponentFactoryProvider).put(MiiDialog.class, (Provider) appComponentImpl.miiDialogSubcomponentFactoryProvider).put(RegistrationDialog.class, (Provider) appComponentImpl.registrationDialogSubcomponentFactoryProvider).put(LoginDialog.class, (Provider) appComponentImpl.loginDialogSubcomponentFactoryProvider).put(LegalAgreementDialog.class, (Provider) appComponentImpl.legalAgreementDialogSubcomponentFactoryProvider).put(DashboardFragment.class, (Provider) dashboardFragmentSubcomponentFactoryProvider).put(DebugModeFragment.class, (Provider) debugModeFragmentSubcomponentFactoryProvider).put(PermissionFragment.class, (Provider) permissionFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).put(SubSettingsSignatureUpdateFragment.class, (Provider) subSettingsSignatureUpdateFragmentSubcomponentFactoryProvider).put(SubSettingsServerRegionFragment.class, (Provider) subSettingsServerRegionFragmentSubcomponentFactoryProvider).put(SubSettingsAppControlPINFragment.class, (Provider) subSettingsAppControlPINFragmentSubcomponentFactoryProvider).put(SubSettingsAppControlSecurityQuestionFragment.class, (Provider) subSettingsAppControlSecurityQuestionFragmentSubcomponentFactoryProvider).put(SubSettingsAppControlRecoveryEmailFragment.class, (Provider) subSettingsAppControlRecoveryEmailFragmentSubcomponentFactoryProvider).put(SubSettingsScanTypeFragment.class, (Provider) subSettingsScanTypeFragmentSubcomponentFactoryProvider).put(SubSettingsPeriodicScanFragment.class, (Provider) subSettingsPeriodicScanFragmentSubcomponentFactoryProvider).put(SubSettingsAccountFragment.class, (Provider) subSettingsAccountFragmentSubcomponentFactoryProvider).put(LegalAgreementFragment.class, (Provider) legalAgreementFragmentSubcomponentFactoryProvider).put(LoginTypeSelectionFragment.class, (Provider) loginTypeSelectionFragmentSubcomponentFactoryProvider).put(DependencyLicenseFragment.class, (Provider) dependencyLicenseFragmentSubcomponentFactoryProvider).put(InformationFragment.class, (Provider) informationFragmentSubcomponentFactoryProvider).put(SetupFragment.class, (Provider) setupFragmentSubcomponentFactoryProvider).put(WebViewFragment.class, (Provider) webViewFragmentSubcomponentFactoryProvider).put(PurchaseFragment.class, (Provider) purchaseFragmentSubcomponentFactoryProvider).put(LicenseErrorDialog.class, (Provider) licenseErrorDialogSubcomponentFactoryProvider).put(CustomLoginFragment.class, (Provider) customLoginFragmentSubcomponentFactoryProvider).put(SideLoadFragment.class, (Provider) sideLoadFragmentSubcomponentFactoryProvider).put(DeleteAccountFragment.class, (Provider) deleteAccountFragmentSubcomponentFactoryProvider).put(LauncherActivityImpl.class, (Provider) appComponentImpl.launcherActivityImplSubcomponentFactoryProvider).put(DashboardActivity.class, (Provider) appComponentImpl.dashboardActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) appComponentImpl.settingsActivitySubcomponentFactoryProvider).put(InformationActivity.class, (Provider) appComponentImpl.informationActivitySubcomponentFactoryProvider).put(DebugModeActivity.class, (Provider) appComponentImpl.debugModeActivitySubcomponentFactoryProvider).put(ScanResultActivity.class, (Provider) appComponentImpl.scanResultActivitySubcomponentFactoryProvider).put(PurchaseActivity.class, (Provider) appComponentImpl.purchaseActivitySubcomponentFactoryProvider).put(WebProtectionActivity.class, (Provider) appComponentImpl.webProtectionActivitySubcomponentFactoryProvider).put(AntiTheftActivity.class, (Provider) appComponentImpl.antiTheftActivitySubcomponentFactoryProvider).put(AppControlActivity.class, (Provider) appComponentImpl.appControlActivitySubcomponentFactoryProvider).put(CrashReportActivity.class, (Provider) appComponentImpl.crashReportActivitySubcomponentFactoryProvider).put(SideLoadActivity.class, (Provider) appComponentImpl.sideLoadActivitySubcomponentFactoryProvider).put(DeleteAccountActivity.class, (Provider) appComponentImpl.deleteAccountActivitySubcomponentFactoryProvider).put(BusinessLauncherActivity.class, (Provider) appComponentImpl.businessLauncherActivitySubcomponentFactoryProvider).put(CustomDashboardActivity.class, (Provider) appComponentImpl.customDashboardActivitySubcomponentFactoryProvider).put(BusinessDashboardFragment.class, (Provider) appComponentImpl.businessDashboardFragmentSubcomponentFactoryProvider).put(CustomLoginViewModel.class, (Provider) appComponentImpl.customLoginViewModelSubcomponentFactoryProvider).put(WatcherService.class, (Provider) appComponentImpl.watcherServiceSubcomponentFactoryProvider).put(LicenseCheckWorker.class, (Provider) appComponentImpl.licenseCheckWorkerSubcomponentFactoryProvider).put(RestartServiceReceiver.class, (Provider) appComponentImpl.restartServiceReceiverSubcomponentFactoryProvider).build();
    }

    /**
     * Builds a new dispatching injector over a freshly assembled map on every call; nothing is
     * cached between injections.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Assigns 23 providers; each get() creates a new dashboard-variant factory bound to the root
     * and to this subcomponent, so every fragment injection goes through a fresh factory.
     */
    private void initialize(final DashboardActivity dashboardActivityParam) {
      this.dashboardFragmentSubcomponentFactoryProvider =
          new Provider<FragmentModule_BindDashboardFragment.DashboardFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_BindDashboardFragment.DashboardFragmentSubcomponent.Factory
                get() {
              return new FM_BDF2_DashboardFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.debugModeFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindDebugModeFragment.DebugModeFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_BindDebugModeFragment.DebugModeFragmentSubcomponent.Factory get() {
              return new FM_BDMF2_DebugModeFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.permissionFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindPermissionFragment.PermissionFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_BindPermissionFragment.PermissionFragmentSubcomponent.Factory
                get() {
              return new FM_BPF2_PermissionFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.settingsFragmentSubcomponentFactoryProvider =
          new Provider<FragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory get() {
              return new FM_BSF2_SettingsFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.subSettingsSignatureUpdateFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindSubSettingsSignatureUpdateFragment.SubSettingsSignatureUpdateFragmentSubcomponent
                  .Factory>() {
            @Override
            public FragmentModule_BindSubSettingsSignatureUpdateFragment.SubSettingsSignatureUpdateFragmentSubcomponent
                    .Factory
                get() {
              return new FM_BSSSUF2_SubSettingsSignatureUpdateFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.subSettingsServerRegionFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindSubSettingsServerRegionFragment.SubSettingsServerRegionFragmentSubcomponent
                  .Factory>() {
            @Override
            public FragmentModule_BindSubSettingsServerRegionFragment.SubSettingsServerRegionFragmentSubcomponent
                    .Factory
                get() {
              return new FM_BSSSRF2_SubSettingsServerRegionFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.subSettingsAppControlPINFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindSubSettingsAppControlPINFragment.SubSettingsAppControlPINFragmentSubcomponent
                  .Factory>() {
            @Override
            public FragmentModule_BindSubSettingsAppControlPINFragment.SubSettingsAppControlPINFragmentSubcomponent
                    .Factory
                get() {
              return new FM_BSSACPINF2_SubSettingsAppControlPINFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.subSettingsAppControlSecurityQuestionFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindSubSettingsAppControlSecurityQuestionFragment.SubSettingsAppControlSecurityQuestionFragmentSubcomponent
                  .Factory>() {
            @Override
            public FragmentModule_BindSubSettingsAppControlSecurityQuestionFragment.SubSettingsAppControlSecurityQuestionFragmentSubcomponent
                    .Factory
                get() {
              return new FM_BSSACSQF2_SubSettingsAppControlSecurityQuestionFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.subSettingsAppControlRecoveryEmailFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindSubSettingsAppControlRecoveryEmailFragment.SubSettingsAppControlRecoveryEmailFragmentSubcomponent
                  .Factory>() {
            @Override
            public FragmentModule_BindSubSettingsAppControlRecoveryEmailFragment.SubSettingsAppControlRecoveryEmailFragmentSubcomponent
                    .Factory
                get() {
              return new FM_BSSACREF2_SubSettingsAppControlRecoveryEmailFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.subSettingsScanTypeFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindSubSettingsScanTypeFragment.SubSettingsScanTypeFragmentSubcomponent
                  .Factory>() {
            @Override
            public FragmentModule_BindSubSettingsScanTypeFragment.SubSettingsScanTypeFragmentSubcomponent
                    .Factory
                get() {
              return new FM_BSSSTF2_SubSettingsScanTypeFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.subSettingsPeriodicScanFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindSubSettingsPeriodicScanFragment.SubSettingsPeriodicScanFragmentSubcomponent
                  .Factory>() {
            @Override
            public FragmentModule_BindSubSettingsPeriodicScanFragment.SubSettingsPeriodicScanFragmentSubcomponent
                    .Factory
                get() {
              return new FM_BSSPSF2_SubSettingsPeriodicScanFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.subSettingsAccountFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindSubSettingsAccountFragment.SubSettingsAccountFragmentSubcomponent
                  .Factory>() {
            @Override
            public FragmentModule_BindSubSettingsAccountFragment.SubSettingsAccountFragmentSubcomponent
                    .Factory
                get() {
              return new FM_BSSAF2_SubSettingsAccountFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.deleteAccountFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindDeleteAccountFragment.DeleteAccountFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_BindDeleteAccountFragment.DeleteAccountFragmentSubcomponent
                    .Factory
                get() {
              return new FM_BDAF2_DeleteAccountFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.legalAgreementFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindLegalAggreementFragment.LegalAgreementFragmentSubcomponent
                  .Factory>() {
            @Override
            public FragmentModule_BindLegalAggreementFragment.LegalAgreementFragmentSubcomponent
                    .Factory
                get() {
              return new FM_BLAF2_LegalAgreementFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.loginTypeSelectionFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindLoginTypeSelectionFragment.LoginTypeSelectionFragmentSubcomponent
                  .Factory>() {
            @Override
            public FragmentModule_BindLoginTypeSelectionFragment.LoginTypeSelectionFragmentSubcomponent
                    .Factory
                get() {
              return new FM_BLTSF2_LoginTypeSelectionFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.customLoginFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindCustomLoginFragment.CustomLoginFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_BindCustomLoginFragment.CustomLoginFragmentSubcomponent.Factory
                get() {
              return new FM_BCLF2_CustomLoginFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.dependencyLicenseFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindDependencyLicenseFragment.DependencyLicenseFragmentSubcomponent
                  .Factory>() {
            @Override
            public FragmentModule_BindDependencyLicenseFragment.DependencyLicenseFragmentSubcomponent
                    .Factory
                get() {
              return new FM_BDLF2_DependencyLicenseFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.informationFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindInformationFragment.InformationFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_BindInformationFragment.InformationFragmentSubcomponent.Factory
                get() {
              return new FM_BIF2_InformationFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.setupFragmentSubcomponentFactoryProvider =
          new Provider<FragmentModule_BindSetupFragment.SetupFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_BindSetupFragment.SetupFragmentSubcomponent.Factory get() {
              return new FM_BSF2_SetupFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.webViewFragmentSubcomponentFactoryProvider =
          new Provider<FragmentModule_BindWebViewFragment.WebViewFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_BindWebViewFragment.WebViewFragmentSubcomponent.Factory get() {
              return new FM_BWVF2_WebViewFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.purchaseFragmentSubcomponentFactoryProvider =
          new Provider<FragmentModule_BindPurchaseFragment.PurchaseFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_BindPurchaseFragment.PurchaseFragmentSubcomponent.Factory get() {
              return new FM_BPF2_PurchaseFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.licenseErrorDialogSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindLicenseTransferFragment.LicenseErrorDialogSubcomponent.Factory>() {
            @Override
            public FragmentModule_BindLicenseTransferFragment.LicenseErrorDialogSubcomponent.Factory
                get() {
              return new FM_BLTF2_LicenseErrorDialogSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.sideLoadFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindSideLoadFragment.SideLoadFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_BindSideLoadFragment.SideLoadFragmentSubcomponent.Factory get() {
              return new FM_BSLF2_SideLoadFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
    }

    /**
     * Delegates to injectDashboardActivity; the activity is changed in place.
     */
    @Override
    public void inject(DashboardActivity arg0) {
      injectDashboardActivity(arg0);
    }

    /**
     * The activity receives this subcomponent's own injector, not the root one; that is what
     * routes its fragments to the dashboard variants.
     */
    private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      NavigationActivity_MembersInjector.injectSecurePreferences(
          instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  // Factory behind the DashboardActivity key; both maps point at the root provider for it.
  private static final class DashboardActivitySubcomponentFactory
      implements ActivityModule_BindDashboardActivity.DashboardActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DashboardActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Rejects a null activity, then creates a subcomponent whose constructor runs initialize for
     * its 23 fragment providers.
     */
    @Override
    public ActivityModule_BindDashboardActivity.DashboardActivitySubcomponent create(
        DashboardActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DashboardActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Subcomponent for the custom login view model; it injects no androidInjector, only preferences,
  // an interactor and a validator.
  private static final class CustomLoginViewModelSubcomponentImpl
      implements FlavorViewModule_BindCustomLoginViewModel$CustomLoginViewModelSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final CustomLoginViewModelSubcomponentImpl customLoginViewModelSubcomponentImpl = this;

    private CustomLoginViewModelSubcomponentImpl(
        AppComponentImpl appComponentImpl, CustomLoginViewModel customLoginViewModelParam) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * New interactor from business, core and secure preferences.
     */
    private CustomLoginInteractor customLoginInteractor() {
      return new CustomLoginInteractor(
          appComponentImpl.businessPreferences(),
          appComponentImpl.corePreferences(),
          appComponentImpl.securePreferences());
    }

    /**
     * Forwards to injectCustomLoginViewModel.
     */
    @Override
    public void inject(CustomLoginViewModel arg0) {
      injectCustomLoginViewModel(arg0);
    }

    /**
     * Core preferences are built twice per injection, once for the direct member and once inside
     * the interactor; the validator is created inline with no dependencies.
     */
    private CustomLoginViewModel injectCustomLoginViewModel(CustomLoginViewModel instance) {
      CustomLoginViewModel_MembersInjector.injectCorePreferences(
          instance, appComponentImpl.corePreferences());
      CustomLoginViewModel_MembersInjector.injectCustomLoginInteractor(
          instance, customLoginInteractor());
      CustomLoginViewModel_MembersInjector.injectLoginValidator(instance, new LoginValidator());
      return instance;
    }
  }

  // Root graph: holds the modules and the Application, exposes the shared accessor methods used by
  // every subcomponent, and owns the 48 providers that fill the root injector map.
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Module instances created once per build() and kept so their provide methods can be called
     * again on every accessor call.
     */
    private final AppModule appModule;

    private final AndroidModule androidModule;

    private final FlavorModule flavorModule;

    private final LegacyCodeModule legacyCodeModule;

    private final AssetsModule assetsModule;

    private final UpdateManagerModule updateManagerModule;

    private final SecurePreferencesModule securePreferencesModule;

    private final CrashReportModule crashReportModule;

    /**
     * Passed straight into many constructors (preference classes, TrackingInteractor,
     * SideLoadScan) and into module provide methods.
     */
    private final Application application;
    /**
     * Provider fields are declared in two groups in this class but are all assigned only in
     * initialize; reading any of them earlier yields null.
     */
    private Provider<DialogModule_BindChangelogDialog.ChangelogDialogSubcomponent.Factory> changelogDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_BindMiiDialog.MiiDialogSubcomponent.Factory> miiDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_BindLoginDialog.LoginDialogSubcomponent.Factory> loginDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_BindLegalAgreementDialog.LegalAgreementDialogSubcomponent.Factory> legalAgreementDialogSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindDashboardFragment.DashboardFragmentSubcomponent.Factory> dashboardFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindDebugModeFragment.DebugModeFragmentSubcomponent.Factory> debugModeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindLegalAggreementFragment.LegalAgreementFragmentSubcomponent.Factory> legalAgreementFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindLoginTypeSelectionFragment.LoginTypeSelectionFragmentSubcomponent.Factory> loginTypeSelectionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindDependencyLicenseFragment.DependencyLicenseFragmentSubcomponent.Factory> dependencyLicenseFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindInformationFragment.InformationFragmentSubcomponent.Factory> informationFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindSetupFragment.SetupFragmentSubcomponent.Factory> setupFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindLicenseTransferFragment.LicenseErrorDialogSubcomponent.Factory> licenseErrorDialogSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindCustomLoginFragment.CustomLoginFragmentSubcomponent.Factory> customLoginFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindDeleteAccountFragment.DeleteAccountFragmentSubcomponent.Factory> deleteAccountFragmentSubcomponentFactoryProvider;

    private Provider<ActivityModule_BindLauncherActivityImpl.LauncherActivityImplSubcomponent.Factory> launcherActivityImplSubcomponentFactoryProvider;

    private Provider<ActivityModule_BindDashboardActivity.DashboardActivitySubcomponent.Factory> dashboardActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_BindInformationActivity.InformationActivitySubcomponent.Factory> informationActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_BindDebugModeActivity.DebugModeActivitySubcomponent.Factory> debugModeActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_BindAntiTheftActivity.AntiTheftActivitySubcomponent.Factory> antiTheftActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_BindAppControlActivity.AppControlActivitySubcomponent.Factory> appControlActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_BindCrashReportActivity.CrashReportActivitySubcomponent.Factory> crashReportActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_BindDeleteAccountActivity.DeleteAccountActivitySubcomponent.Factory> deleteAccountActivitySubcomponentFactoryProvider;

    private Provider<FlavorViewModule_BindBusinessLauncherActivity$BusinessLauncherActivitySubcomponent.Factory> businessLauncherActivitySubcomponentFactoryProvider;

    private Provider<FlavorViewModule_BindBusinessDashboardActivity$CustomDashboardActivitySubcomponent.Factory> customDashboardActivitySubcomponentFactoryProvider;

    private Provider<FlavorViewModule_BindBusinessDashboardFragment$BusinessDashboardFragmentSubcomponent.Factory> businessDashboardFragmentSubcomponentFactoryProvider;

    private Provider<FlavorViewModule_BindCustomLoginViewModel$CustomLoginViewModelSubcomponent.Factory> customLoginViewModelSubcomponentFactoryProvider;

    private Provider<WorkerModule_BindLicenseCheckWorker.LicenseCheckWorkerSubcomponent.Factory> licenseCheckWorkerSubcomponentFactoryProvider;

    /**
     * Takes the eight modules and the Application in the order build() passes them.
     */
    private AppComponentImpl(AppModule appModuleParam, AndroidModule androidModuleParam,
        FlavorModule flavorModuleParam, LegacyCodeModule legacyCodeModuleParam,
        AssetsModule assetsModuleParam, CrashReportModule crashReportModuleParam,
        UpdateManagerModule updateManagerModuleParam, SecurePreferencesModule securePreferencesModuleParam,
        Application applicationParam) {

      // Modules and the Application are stored before initialize runs; the providers created there
      // read none of them directly, but the accessors they eventually lead to do.
      this.appModule = appModuleParam;
      this.androidModule = androidModuleParam;
      this.assetsModule = assetsModuleParam;
      this.application = applicationParam;
      this.securePreferencesModule = securePreferencesModuleParam;
      this.crashReportModule = crashReportModuleParam;
      this.updateManagerModule = updateManagerModuleParam;
      this.legacyCodeModule = legacyCodeModuleParam;
      this.flavorModule = flavorModuleParam;
      // Must stay the last step: the providers it creates capture appComponentImpl, which is
      // already set by its field initializer.
      initialize(appModuleParam, androidModuleParam, flavorModuleParam, legacyCodeModuleParam, assetsModuleParam, crashReportModuleParam, updateManagerModuleParam, securePreferencesModuleParam, applicationParam);

    }

    /**
     * Root map used for every injection outside the dashboard subtree: 48 class keys, each typed
     * provider cast to a raw Provider so it fits the wildcard value type. Rebuilt on every call.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(48).put(ChangelogDialog.class, (Provider) changelogDialogSubcomponentFactoryProvider).put(MiiDialog.class, (Provider) miiDialogSubcomponentFactoryProvider).put(RegistrationDialog.class, (Provider) registrationDialogSubcomponentFactoryProvider).put(LoginDialog.class, (Provider) loginDialogSubcomponentFactoryProvider).put(LegalAgreementDialog.class, (Provider) legalAgreementDialogSubcomponentFactoryProvider).put(DashboardFragment.class, (Provider) dashboardFragmentSubcomponentFactoryProvider).put(DebugModeFragment.class, (Provider) debugModeFragmentSubcomponentFactoryProvider).put(PermissionFragment.class, (Provider) permissionFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).put(SubSettingsSignatureUpdateFragment.class, (Provider) subSettingsSignatureUpdateFragmentSubcomponentFactoryProvider).put(SubSettingsServerRegionFragment.class, (Provider) subSettingsServerRegionFragmentSubcomponentFactoryProvider).put(SubSettingsAppControlPINFragment.class, (Provider) subSettingsAppControlPINFragmentSubcomponentFactoryProvider).put(SubSettingsAppControlSecurityQuestionFragment.class, (Provider) subSettingsAppControlSecurityQuestionFragmentSubcomponentFactoryProvider).put(SubSettingsAppControlRecoveryEmailFragment.class, (Provider) subSettingsAppControlRecoveryEmailFragmentSubcomponentFactoryProvider).put(SubSettingsScanTypeFragment.class, (Provider) subSettingsScanTypeFragmentSubcomponentFactoryProvider).put(SubSettingsPeriodicScanFragment.class, (Provider) subSettingsPeriodicScanFragmentSubcomponentFactoryProvider).put(SubSettingsAccountFragment.class, (Provider) subSettingsAccountFragmentSubcomponentFactoryProvider).put(LegalAgreementFragment.class, (Provider) legalAgreementFragmentSubcomponentFactoryProvider).put(LoginTypeSelectionFragment.class, (Provider) loginTypeSelectionFragmentSubcomponentFactoryProvider).put(DependencyLicenseFragment.class, (Provider) dependencyLicenseFragmentSubcomponentFactoryProvider).put(InformationFragment.class, (Provider) informationFragmentSubcomponentFactoryProvider).put(SetupFragment.class, (Provider) setupFragmentSubcomponentFactoryProvider).put(WebViewFragment.class, (Provider) webViewFragmentSubcomponentFactoryProvider).put(PurchaseFragment.class, (Provider) purchaseFragmentSubcomponentFactoryProvider).put(LicenseErrorDialog.class, (Provider) licenseErrorDialogSubcomponentFactoryProvider).put(CustomLoginFragment.class, (Provider) customLoginFragmentSubcomponentFactoryProvider).put(SideLoadFragment.class, (Provider) sideLoadFragmentSubcomponentFactoryProvider).put(DeleteAccountFragment.class, (Provider) deleteAccountFragmentSubcomponentFactoryProvider).put(LauncherActivityImpl.class, (Provider) launcherActivityImplSubcomponentFactoryProvider).put(DashboardActivity.class, (Provider) dashboardActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) settingsActivitySubcomponentFactoryProvider).put(InformationActivity.class, (Provider) informationActivitySubcomponentFactoryProvider).put(DebugModeActivity.class, (Provider) debugModeActivitySubcomponentFactoryProvider).put(ScanResultActivity.class, (Provider) scanResultActivitySubcomponentFactoryProvider).put(PurchaseActivity.class, (Provider) purchaseActivitySubcomponentFactoryProvider).put(WebProtectionActivity.class, (Provider) webProtectionActivitySubcomponentFactoryProvider).put(AntiTheftActivity.class, (Provider) antiTheftActivitySubcomponentFactoryProvider).put(AppControlActivity.class, (Provider) appControlActivitySubcomponentFactoryProvider).put(CrashReportActivity.class, (Provider) crashReportActivitySubcomponentFactoryProvider).put(SideLoadActivity.class, (Provider) sideLoadActivitySubcomponentFactoryProvider).put(DeleteAccountActivity.class, (Provider) deleteAccountActivitySubcomponentFactoryProvider).put(BusinessLauncherActivity.class, (Provider) businessLauncherActivitySubcomponentFactoryProvider).put(CustomDashboardActivity.class, (Provider) customDashboardActivitySubcomponentFactoryProvider).put(BusinessDashboardFragment.class, (Provider) businessDashboardFragmentSubcomponentFactoryProvider).put(CustomLoginViewModel.class, (Provider) customLoginViewModelSubcomponentFactoryProvider).put(WatcherService.class, (Provider) watcherServiceSubcomponentFactoryProvider).put(LicenseCheckWorker.class, (Provider) licenseCheckWorkerSubcomponentFactoryProvider).put(RestartServiceReceiver.class, (Provider) restartServiceReceiverSubcomponentFactoryProvider).build();
    }

    /**
     * New dispatching injector per call; it finds a factory by the injected instance's class in
     * the map, creates a subcomponent and calls its inject.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * New SideLoadScan from the Application per call.
     */
    private SideLoadScan sideLoadScan() {
      return new SideLoadScan(application);
    }

    /**
     * AssetManager obtained from the Android module with the Application.
     */
    private AssetManager assetManager() {
      return AndroidModule_ProvideAssetManagerFactory.provideAssetManager(androidModule, application);
    }

    /**
     * Wraps a freshly provided AssetManager; used for feature toggles, changelog text and the
     * dependency report.
     */
    private AssetFileReader assetFileReader() {
      return new AssetFileReader(assetManager());
    }

    /**
     * Plain shared preferences from the app module; one input of the feature-toggle interactor and
     * of the preferences migrator.
     */
    private SharedPreferences sharedPreferences() {
      return AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule, application);
    }

    /**
     * The secure store reached from most injections; each call goes back to the module provide
     * method, so whether callers share one object is decided by that module, not here.
     */
    private SecurePreferences securePreferences() {
      return SecurePreferencesModule_ProvidesSecurePreferencesFactory.providesSecurePreferences(securePreferencesModule, application);
    }

    /**
     * Five inputs: asset reader, Gson from the assets module, plain shared preferences, a new
     * SideLoadScan and the secure store; each is obtained anew per call.
     */
    private FeatureToggleInteractor featureToggleInteractor() {
      return new FeatureToggleInteractor(assetFileReader(), AssetsModule_ProvideGsonFactory.provideGson(assetsModule), sharedPreferences(), sideLoadScan(), securePreferences());
    }

    /**
     * New CorePreferences from the Application on every call.
     */
    private CorePreferences corePreferences() {
      return new CorePreferences(application);
    }

    /**
     * Content resolver from the Android module; only UpdateManagerId uses it here.
     */
    private ContentResolver contentResolver() {
      return AndroidModule_ProvideContentResolverFactory.provideContentResolver(androidModule, application);
    }

    // GUID
    private String namedString() {
      // The GUID depends on the secure store, so every ClientIdentifier built in this file also
      // triggers one securePreferences() call.
      return AppModule_ProvideGuidFactory.provideGuid(appModule, securePreferences());
    }

    // App version name
    private String namedString2() {
      // Version name resolved from the Application; paired with the GUID in ClientIdentifier.
      return AppModule_ProvideAppVersionNameFactory.provideAppVersionName(appModule, application);
    }

    /**
     * Resources from the Android module, used only to derive the locale below.
     */
    private Resources resources() {
      return AndroidModule_ProvidesResourcesFactory.providesResources(androidModule, application);
    }

    /**
     * The locale is obtained by passing Resources to the module, not passed in from outside.
     */
    private Locale locale() {
      return AndroidModule_ProvidesLocaleFactory.providesLocale(androidModule, resources());
    }

    /**
     * Combines a server selector from the update-manager module, the locale and new core
     * preferences; each call reaches all three again.
     */
    private UrlFactory urlFactory() {
      return UpdateManagerModule_ProvidesUrlFactoryFactory.providesUrlFactory(updateManagerModule, UpdateManagerModule_ProvidesServerSelectorFactory.providesServerSelector(updateManagerModule), locale(), corePreferences());
    }

    /**
     * Retrofit built from a new urlFactory() call each time.
     */
    private Retrofit namedRetrofit() {
      return UpdateManagerModule_ProvidesRetrofitFactory.providesRetrofit(updateManagerModule, urlFactory());
    }

    /**
     * Version-one API over its own Retrofit instance.
     */
    private UpdateManagerApi updateManagerApi() {
      return UpdateManagerModule_ProvidesUpdateManagerApiFactory.providesUpdateManagerApi(updateManagerModule, namedRetrofit());
    }

    /**
     * Version-two API over a second, separate Retrofit instance.
     */
    private UpdateManagerApiV2 updateManagerApiV2() {
      return UpdateManagerModule_ProvidesUpdateManagerApiV2Factory.providesUpdateManagerApiV2(updateManagerModule, namedRetrofit());
    }

    /**
     * Worked count: one gateway needs updateManagerApi(), updateManagerApiV2() and urlFactory(),
     * so urlFactory() runs three times, namedRetrofit() twice and locale() three times.
     */
    private UpdateManagerGateway updateManagerGateway() {
      return UpdateManagerModule_ProvidesUpdateManagerGatewayFactory.providesUpdateManagerGateway(updateManagerModule, updateManagerApi(), updateManagerApiV2(), urlFactory());
    }

    /**
     * Service built from a fresh gateway; every caller of this method triggers the whole chain
     * above.
     */
    private UpdateManagerService updateManagerService() {
      return UpdateManagerModule_ProvideUpdateManagerServiceFactory.provideUpdateManagerService(updateManagerModule, updateManagerGateway());
    }

    /**
     * Migrator between plain shared preferences and the secure store, both fetched anew per call.
     */
    private PreferencesMigrator preferencesMigrator() {
      return SecurePreferencesModule_ProvidePreferencesMigratorFactory.providePreferencesMigrator(securePreferencesModule, sharedPreferences(), securePreferences());
    }

    /**
     * WorkManager from the Android module; used by the schedulers and the dashboard presenter.
     */
    private WorkManager workManager() {
      return AndroidModule_ProvideWorkManagerFactory.provideWorkManager(androidModule, application);
    }

    /**
     * Engine preferences from the legacy-code module; only the debug-mode interactor uses them.
     */
    private EnginePreferences enginePreferences() {
      return LegacyCodeModule_ProvideEnginePreferencesFactory.provideEnginePreferences(legacyCodeModule, application);
    }

    /**
     * Business preferences from the flavor module; only the custom login interactor uses them.
     */
    private BusinessPreferences businessPreferences() {
      return FlavorModule_ProvideBusinessPreferencesFactory.provideBusinessPreferences(flavorModule, application);
    }

    /**
     * Second group of provider fields; like the first, null until initialize runs.
     */
    private Provider<FragmentModule_BindPermissionFragment.PermissionFragmentSubcomponent.Factory> permissionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindPurchaseFragment.PurchaseFragmentSubcomponent.Factory> purchaseFragmentSubcomponentFactoryProvider;

    private Provider<ActivityModule_BindPurchaseActivity.PurchaseActivitySubcomponent.Factory> purchaseActivitySubcomponentFactoryProvider;

    private Provider<DialogModule_BindRegistrationDialog.RegistrationDialogSubcomponent.Factory> registrationDialogSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindSubSettingsSignatureUpdateFragment.SubSettingsSignatureUpdateFragmentSubcomponent.Factory> subSettingsSignatureUpdateFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindSubSettingsServerRegionFragment.SubSettingsServerRegionFragmentSubcomponent.Factory> subSettingsServerRegionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindSubSettingsAppControlPINFragment.SubSettingsAppControlPINFragmentSubcomponent.Factory> subSettingsAppControlPINFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindSubSettingsAppControlSecurityQuestionFragment.SubSettingsAppControlSecurityQuestionFragmentSubcomponent.Factory> subSettingsAppControlSecurityQuestionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindSubSettingsAppControlRecoveryEmailFragment.SubSettingsAppControlRecoveryEmailFragmentSubcomponent.Factory> subSettingsAppControlRecoveryEmailFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindSubSettingsScanTypeFragment.SubSettingsScanTypeFragmentSubcomponent.Factory> subSettingsScanTypeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindSubSettingsPeriodicScanFragment.SubSettingsPeriodicScanFragmentSubcomponent.Factory> subSettingsPeriodicScanFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindSubSettingsAccountFragment.SubSettingsAccountFragmentSubcomponent.Factory> subSettingsAccountFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindWebViewFragment.WebViewFragmentSubcomponent.Factory> webViewFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindSideLoadFragment.SideLoadFragmentSubcomponent.Factory> sideLoadFragmentSubcomponentFactoryProvider;

    private Provider<ActivityModule_BindSettingsActivity.SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_BindScanResultActivity.ScanResultActivitySubcomponent.Factory> scanResultActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_BindWebProtectionActivity.WebProtectionActivitySubcomponent.Factory> webProtectionActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_BindSideLoadActivity.SideLoadActivitySubcomponent.Factory> sideLoadActivitySubcomponentFactoryProvider;

    private Provider<ServiceModule_BindWatcherService.WatcherServiceSubcomponent.Factory> watcherServiceSubcomponentFactoryProvider;

    private Provider<ReceiverModule_BindsRestartReceiver.RestartServiceReceiverSubcomponent.Factory> restartServiceReceiverSubcomponentFactoryProvider;

    /**
     * Captured by the anonymous providers in initialize; as a field initializer it is set before
     * the constructor body, so it is already valid when initialize runs.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Assigns all 48 providers; each get() returns a new factory bound to this graph, and nothing
     * is memoized.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final AndroidModule androidModuleParam,
        final FlavorModule flavorModuleParam, final LegacyCodeModule legacyCodeModuleParam,
        final AssetsModule assetsModuleParam, final CrashReportModule crashReportModuleParam,
        final UpdateManagerModule updateManagerModuleParam,
        final SecurePreferencesModule securePreferencesModuleParam, final Application applicationParam) {
      // Dialog providers: the dashboard map reuses these same five, so dialogs always get
      // root-bound subcomponents.
      this.changelogDialogSubcomponentFactoryProvider = new Provider<DialogModule_BindChangelogDialog.ChangelogDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_BindChangelogDialog.ChangelogDialogSubcomponent.Factory get() {
          return new ChangelogDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.miiDialogSubcomponentFactoryProvider = new Provider<DialogModule_BindMiiDialog.MiiDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_BindMiiDialog.MiiDialogSubcomponent.Factory get() {
          return new MiiDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.registrationDialogSubcomponentFactoryProvider = new Provider<DialogModule_BindRegistrationDialog.RegistrationDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_BindRegistrationDialog.RegistrationDialogSubcomponent.Factory get() {
          return new RegistrationDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.loginDialogSubcomponentFactoryProvider = new Provider<DialogModule_BindLoginDialog.LoginDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_BindLoginDialog.LoginDialogSubcomponent.Factory get() {
          return new LoginDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.legalAgreementDialogSubcomponentFactoryProvider = new Provider<DialogModule_BindLegalAgreementDialog.LegalAgreementDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_BindLegalAgreementDialog.LegalAgreementDialogSubcomponent.Factory get(
            ) {
          return new LegalAgreementDialogSubcomponentFactory(appComponentImpl);
        }
      };
      // Root fragment providers create the non-dashboard variants, whose fragments receive the
      // root injector.
      this.dashboardFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindDashboardFragment.DashboardFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindDashboardFragment.DashboardFragmentSubcomponent.Factory get() {
          return new FM_BDF_DashboardFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.debugModeFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindDebugModeFragment.DebugModeFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindDebugModeFragment.DebugModeFragmentSubcomponent.Factory get(
            ) {
          return new FM_BDMF_DebugModeFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.permissionFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindPermissionFragment.PermissionFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindPermissionFragment.PermissionFragmentSubcomponent.Factory get(
            ) {
          return new FM_BPF_PermissionFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.settingsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory get() {
          return new FM_BSF_SettingsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.subSettingsSignatureUpdateFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindSubSettingsSignatureUpdateFragment.SubSettingsSignatureUpdateFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindSubSettingsSignatureUpdateFragment.SubSettingsSignatureUpdateFragmentSubcomponent.Factory get(
            ) {
          return new FM_BSSSUF_SubSettingsSignatureUpdateFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.subSettingsServerRegionFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindSubSettingsServerRegionFragment.SubSettingsServerRegionFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindSubSettingsServerRegionFragment.SubSettingsServerRegionFragmentSubcomponent.Factory get(
            ) {
          return new FM_BSSSRF_SubSettingsServerRegionFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.subSettingsAppControlPINFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindSubSettingsAppControlPINFragment.SubSettingsAppControlPINFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindSubSettingsAppControlPINFragment.SubSettingsAppControlPINFragmentSubcomponent.Factory get(
            ) {
          return new FM_BSSACPINF_SubSettingsAppControlPINFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.subSettingsAppControlSecurityQuestionFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindSubSettingsAppControlSecurityQuestionFragment.SubSettingsAppControlSecurityQuestionFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindSubSettingsAppControlSecurityQuestionFragment.SubSettingsAppControlSecurityQuestionFragmentSubcomponent.Factory get(
            ) {
          return new FM_BSSACSQF_SubSettingsAppControlSecurityQuestionFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.subSettingsAppControlRecoveryEmailFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindSubSettingsAppControlRecoveryEmailFragment.SubSettingsAppControlRecoveryEmailFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindSubSettingsAppControlRecoveryEmailFragment.SubSettingsAppControlRecoveryEmailFragmentSubcomponent.Factory get(
            ) {
          return new FM_BSSACREF_SubSettingsAppControlRecoveryEmailFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.subSettingsScanTypeFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindSubSettingsScanTypeFragment.SubSettingsScanTypeFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindSubSettingsScanTypeFragment.SubSettingsScanTypeFragmentSubcomponent.Factory get(
            ) {
          return new FM_BSSSTF_SubSettingsScanTypeFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.subSettingsPeriodicScanFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindSubSettingsPeriodicScanFragment.SubSettingsPeriodicScanFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindSubSettingsPeriodicScanFragment.SubSettingsPeriodicScanFragmentSubcomponent.Factory get(
            ) {
          return new FM_BSSPSF_SubSettingsPeriodicScanFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.subSettingsAccountFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindSubSettingsAccountFragment.SubSettingsAccountFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindSubSettingsAccountFragment.SubSettingsAccountFragmentSubcomponent.Factory get(
            ) {
          return new FM_BSSAF_SubSettingsAccountFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.legalAgreementFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindLegalAggreementFragment.LegalAgreementFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindLegalAggreementFragment.LegalAgreementFragmentSubcomponent.Factory get(
            ) {
          return new FM_BLAF_LegalAgreementFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.loginTypeSelectionFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindLoginTypeSelectionFragment.LoginTypeSelectionFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindLoginTypeSelectionFragment.LoginTypeSelectionFragmentSubcomponent.Factory get(
            ) {
          return new FM_BLTSF_LoginTypeSelectionFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.dependencyLicenseFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindDependencyLicenseFragment.DependencyLicenseFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindDependencyLicenseFragment.DependencyLicenseFragmentSubcomponent.Factory get(
            ) {
          return new FM_BDLF_DependencyLicenseFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.informationFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindInformationFragment.InformationFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindInformationFragment.InformationFragmentSubcomponent.Factory get(
            ) {
          return new FM_BIF_InformationFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.setupFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindSetupFragment.SetupFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindSetupFragment.SetupFragmentSubcomponent.Factory get() {
          return new FM_BSF_SetupFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.webViewFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindWebViewFragment.WebViewFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindWebViewFragment.WebViewFragmentSubcomponent.Factory get() {
          return new FM_BWVF_WebViewFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.purchaseFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindPurchaseFragment.PurchaseFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindPurchaseFragment.PurchaseFragmentSubcomponent.Factory get() {
          return new FM_BPF_PurchaseFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.licenseErrorDialogSubcomponentFactoryProvider = new Provider<FragmentModule_BindLicenseTransferFragment.LicenseErrorDialogSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindLicenseTransferFragment.LicenseErrorDialogSubcomponent.Factory get(
            ) {
          return new FM_BLTF_LicenseErrorDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.customLoginFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindCustomLoginFragment.CustomLoginFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindCustomLoginFragment.CustomLoginFragmentSubcomponent.Factory get(
            ) {
          return new FM_BCLF_CustomLoginFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.sideLoadFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindSideLoadFragment.SideLoadFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindSideLoadFragment.SideLoadFragmentSubcomponent.Factory get() {
          return new FM_BSLF_SideLoadFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.deleteAccountFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindDeleteAccountFragment.DeleteAccountFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindDeleteAccountFragment.DeleteAccountFragmentSubcomponent.Factory get(
            ) {
          return new FM_BDAF_DeleteAccountFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Activity providers start here; each returns a factory whose subcomponents take the root
      // injector, except the dashboard one below.
      this.launcherActivityImplSubcomponentFactoryProvider = new Provider<ActivityModule_BindLauncherActivityImpl.LauncherActivityImplSubcomponent.Factory>() {
        @Override
        public ActivityModule_BindLauncherActivityImpl.LauncherActivityImplSubcomponent.Factory get(
            ) {
          return new LauncherActivityImplSubcomponentFactory(appComponentImpl);
        }
      };
      // The dashboard factory's subcomponents build their own fragment map; see
      // DashboardActivitySubcomponentImpl.
      this.dashboardActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindDashboardActivity.DashboardActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_BindDashboardActivity.DashboardActivitySubcomponent.Factory get() {
          return new DashboardActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.settingsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindSettingsActivity.SettingsActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_BindSettingsActivity.SettingsActivitySubcomponent.Factory get() {
          return new SettingsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.informationActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindInformationActivity.InformationActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_BindInformationActivity.InformationActivitySubcomponent.Factory get(
            ) {
          return new InformationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.debugModeActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindDebugModeActivity.DebugModeActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_BindDebugModeActivity.DebugModeActivitySubcomponent.Factory get() {
          return new DebugModeActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.scanResultActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindScanResultActivity.ScanResultActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_BindScanResultActivity.ScanResultActivitySubcomponent.Factory get() {
          return new ScanResultActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.purchaseActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindPurchaseActivity.PurchaseActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_BindPurchaseActivity.PurchaseActivitySubcomponent.Factory get() {
          return new PurchaseActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.webProtectionActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindWebProtectionActivity.WebProtectionActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_BindWebProtectionActivity.WebProtectionActivitySubcomponent.Factory get(
            ) {
          return new WebProtectionActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.antiTheftActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindAntiTheftActivity.AntiTheftActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_BindAntiTheftActivity.AntiTheftActivitySubcomponent.Factory get() {
          return new AntiTheftActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.appControlActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindAppControlActivity.AppControlActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_BindAppControlActivity.AppControlActivitySubcomponent.Factory get() {
          return new AppControlActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.crashReportActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindCrashReportActivity.CrashReportActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_BindCrashReportActivity.CrashReportActivitySubcomponent.Factory get(
            ) {
          return new CrashReportActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.sideLoadActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindSideLoadActivity.SideLoadActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_BindSideLoadActivity.SideLoadActivitySubcomponent.Factory get() {
          return new SideLoadActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.deleteAccountActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindDeleteAccountActivity.DeleteAccountActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_BindDeleteAccountActivity.DeleteAccountActivitySubcomponent.Factory get(
            ) {
          return new DeleteAccountActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Providers for the business launcher, custom dashboard, business dashboard fragment and
      // custom login view model; the dashboard map reuses these root providers.
      this.businessLauncherActivitySubcomponentFactoryProvider = new Provider<FlavorViewModule_BindBusinessLauncherActivity$BusinessLauncherActivitySubcomponent.Factory>() {
        @Override
        public FlavorViewModule_BindBusinessLauncherActivity$BusinessLauncherActivitySubcomponent.Factory get(
            ) {
          return new BusinessLauncherActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.customDashboardActivitySubcomponentFactoryProvider = new Provider<FlavorViewModule_BindBusinessDashboardActivity$CustomDashboardActivitySubcomponent.Factory>() {
        @Override
        public FlavorViewModule_BindBusinessDashboardActivity$CustomDashboardActivitySubcomponent.Factory get(
            ) {
          return new CustomDashboardActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.businessDashboardFragmentSubcomponentFactoryProvider = new Provider<FlavorViewModule_BindBusinessDashboardFragment$BusinessDashboardFragmentSubcomponent.Factory>() {
        @Override
        public FlavorViewModule_BindBusinessDashboardFragment$BusinessDashboardFragmentSubcomponent.Factory get(
            ) {
          return new BusinessDashboardFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.customLoginViewModelSubcomponentFactoryProvider = new Provider<FlavorViewModule_BindCustomLoginViewModel$CustomLoginViewModelSubcomponent.Factory>() {
        @Override
        public FlavorViewModule_BindCustomLoginViewModel$CustomLoginViewModelSubcomponent.Factory get(
            ) {
          return new CustomLoginViewModelSubcomponentFactory(appComponentImpl);
        }
      };
      // Providers for the service, worker and receiver close the list; all three keys are in both
      // maps.
      this.watcherServiceSubcomponentFactoryProvider = new Provider<ServiceModule_BindWatcherService.WatcherServiceSubcomponent.Factory>() {
        @Override
        public ServiceModule_BindWatcherService.WatcherServiceSubcomponent.Factory get() {
          return new WatcherServiceSubcomponentFactory(appComponentImpl);
        }
      };
      this.licenseCheckWorkerSubcomponentFactoryProvider = new Provider<WorkerModule_BindLicenseCheckWorker.LicenseCheckWorkerSubcomponent.Factory>() {
        @Override
        public WorkerModule_BindLicenseCheckWorker.LicenseCheckWorkerSubcomponent.Factory get() {
          return new LicenseCheckWorkerSubcomponentFactory(appComponentImpl);
        }
      };
      this.restartServiceReceiverSubcomponentFactoryProvider = new Provider<ReceiverModule_BindsRestartReceiver.RestartServiceReceiverSubcomponent.Factory>() {
        @Override
        public ReceiverModule_BindsRestartReceiver.RestartServiceReceiverSubcomponent.Factory get(
            ) {
          return new RestartServiceReceiverSubcomponentFactory(appComponentImpl);
        }
      };
    }

        /**
         * Injects the Application subclass itself, once the graph exists; this is what gives App
         * its root injector.
         */
        @Override
        public void inject(App app) {
            injectApp(app);
        }

        /**
         * Order: root injector, side-load scan, feature-toggle interactor, core preferences,
         * crash-report interactor, secure store; securePreferences() runs twice, inside the
         * feature-toggle interactor and directly.
         */
        private App injectApp(App app) {
            DaggerApplication_MembersInjector.injectAndroidInjector(app, dispatchingAndroidInjectorOfObject());
            App_MembersInjector.injectSideLoadScan(app, sideLoadScan());
            App_MembersInjector.injectFeatureToggleInteractor(app, featureToggleInteractor());
            App_MembersInjector.injectCorePreferences(app, corePreferences());
            // The crash-report interactor comes from the crash-report module with no other inputs.
            App_MembersInjector.injectSentryInteractor(app, CrashReportModule_ProvidesSentryInteractorFactory.providesSentryInteractor(crashReportModule));
            App_MembersInjector.injectSecurePreferences(app, securePreferences());
            return app;
        }

  }

    // Subcomponent for AntiTheftActivity; like DebugModeActivity, it fills secure preferences into
    // two members.
    private static final class AntiTheftActivitySubcomponentImpl implements ActivityModule_BindAntiTheftActivity.AntiTheftActivitySubcomponent {
        private final AntiTheftActivitySubcomponentImpl antiTheftActivitySubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * Stores only the parent graph; the activity itself is not kept.
         */
        private AntiTheftActivitySubcomponentImpl(AppComponentImpl appComponentImpl, AntiTheftActivity antiTheftActivity) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Delegates to injectAntiTheftActivity.
         */
        @Override
        public void inject(AntiTheftActivity antiTheftActivity) {
            injectAntiTheftActivity(antiTheftActivity);
        }

        /**
         * Root injector first, then the NavigationActivity and AntiTheftActivity
         * secure-preferences members, each from its own call.
         */
        private AntiTheftActivity injectAntiTheftActivity(AntiTheftActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            NavigationActivity_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
            AntiTheftActivity_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
            return instance;
        }
    }

    // Factory behind the AntiTheftActivity key in both maps.
    private static final class AntiTheftActivitySubcomponentFactory implements ActivityModule_BindAntiTheftActivity.AntiTheftActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private AntiTheftActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Rejects a null activity before building the subcomponent.
         */
        @Override
        public ActivityModule_BindAntiTheftActivity.AntiTheftActivitySubcomponent create(AntiTheftActivity antiTheftActivity) {
            Preconditions.checkNotNull(antiTheftActivity);
            return new AntiTheftActivitySubcomponentImpl(appComponentImpl, antiTheftActivity);
        }
    }

  // Subcomponent for AppControlActivity: root injector plus secure preferences.
  private static final class AppControlActivitySubcomponentImpl implements ActivityModule_BindAppControlActivity.AppControlActivitySubcomponent {
    private final AppControlActivitySubcomponentImpl appControlActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AppControlActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AppControlActivity appControlActivity) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Forwards to the private injector.
     */
    @Override
    public void inject(AppControlActivity arg0) {
      injectAppControlActivity(arg0);
    }

    /**
     * Sets the root injector first, so fragments attached here, such as the app-control settings
     * screens, resolve to root variants.
     */
    private AppControlActivity injectAppControlActivity(AppControlActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, this.appComponentImpl.dispatchingAndroidInjectorOfObject());
      NavigationActivity_MembersInjector.injectSecurePreferences(instance, this.appComponentImpl.securePreferences());
      return instance;
    }
  }

  // Factory behind the AppControlActivity key.
  private static final class AppControlActivitySubcomponentFactory implements ActivityModule_BindAppControlActivity.AppControlActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AppControlActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Null check first.
     */
    @Override
    public ActivityModule_BindAppControlActivity.AppControlActivitySubcomponent create(AppControlActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AppControlActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Subcomponent for CrashReportActivity; it stores only the parent graph.
  private static final class CrashReportActivitySubcomponentImpl implements ActivityModule_BindCrashReportActivity.CrashReportActivitySubcomponent {
    private final CrashReportActivitySubcomponentImpl crashReportActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private CrashReportActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CrashReportActivity crashReportActivity) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * This activity has no injected members, so inject() leaves it unchanged.
     */
    @Override
    public void inject(CrashReportActivity arg0) {
    }
  }

  // Factory behind the CrashReportActivity key.
  private static final class CrashReportActivitySubcomponentFactory implements ActivityModule_BindCrashReportActivity.CrashReportActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CrashReportActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Rejects null before building the subcomponent.
     */
    @Override
    public ActivityModule_BindCrashReportActivity.CrashReportActivitySubcomponent create(CrashReportActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CrashReportActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Subcomponent for ChangelogDialog; the only member is the injector for the dialog's children.
  private static final class ChangelogDialogSubcomponentImpl implements DialogModule_BindChangelogDialog.ChangelogDialogSubcomponent {
    private final ChangelogDialogSubcomponentImpl changelogDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ChangelogDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        ChangelogDialog changelogDialog) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Delegates to injectChangelogDialog.
     */
    @Override
    public void inject(ChangelogDialog arg0) {
      injectChangelogDialog(arg0);
    }

    /**
     * Root injector built for this call; no other members.
     */
    private ChangelogDialog injectChangelogDialog(ChangelogDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, this.appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Factory behind ChangelogDialog.class, which both maps take from the root provider.
  private static final class ChangelogDialogSubcomponentFactory implements DialogModule_BindChangelogDialog.ChangelogDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChangelogDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Null check first.
     */
    @Override
    public DialogModule_BindChangelogDialog.ChangelogDialogSubcomponent create(ChangelogDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChangelogDialogSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Subcomponent for BusinessLauncherActivity: injector, preferences migrator, core preferences
  // and the secure store.
  private static final class BusinessLauncherActivitySubcomponentImpl implements FlavorViewModule_BindBusinessLauncherActivity$BusinessLauncherActivitySubcomponent {
    private final BusinessLauncherActivitySubcomponentImpl businessLauncherActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private BusinessLauncherActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        BusinessLauncherActivity businessLauncherActivity) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Forwards to the private injector.
     */
    @Override
    public void inject(BusinessLauncherActivity arg0) {
      injectBusinessLauncherActivity(arg0);
    }

    /**
     * The migrator is set before the preferences; securePreferences() runs twice, inside
     * preferencesMigrator() and for the direct member.
     */
    private BusinessLauncherActivity injectBusinessLauncherActivity(BusinessLauncherActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, this.appComponentImpl.dispatchingAndroidInjectorOfObject());
      BusinessLauncherActivity_MembersInjector.injectPreferencesMigrator(instance, this.appComponentImpl.preferencesMigrator());
      BusinessLauncherActivity_MembersInjector.injectCorePreferences(instance, this.appComponentImpl.corePreferences());
      BusinessLauncherActivity_MembersInjector.injectSecurePreferences(instance, this.appComponentImpl.securePreferences());
      return instance;
    }
  }

  // Factory behind the BusinessLauncherActivity key.
  private static final class BusinessLauncherActivitySubcomponentFactory implements FlavorViewModule_BindBusinessLauncherActivity$BusinessLauncherActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BusinessLauncherActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Rejects null before building the subcomponent.
     */
    @Override
    public FlavorViewModule_BindBusinessLauncherActivity$BusinessLauncherActivitySubcomponent create(BusinessLauncherActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new BusinessLauncherActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Subcomponent for CustomDashboardActivity.
  private static final class CustomDashboardActivitySubcomponentImpl implements FlavorViewModule_BindBusinessDashboardActivity$CustomDashboardActivitySubcomponent {
    private final CustomDashboardActivitySubcomponentImpl customDashboardActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private CustomDashboardActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CustomDashboardActivity customDashboardActivity) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Delegates to injectCustomDashboardActivity.
     */
    @Override
    public void inject(CustomDashboardActivity arg0) {
      injectCustomDashboardActivity(arg0);
    }

    /**
     * Only the androidInjector is set, from the root map; no NavigationActivity members are filled
     * here, unlike the other navigation activities.
     */
    private CustomDashboardActivity injectCustomDashboardActivity(CustomDashboardActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, this.appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Factory behind the CustomDashboardActivity key.
  private static final class CustomDashboardActivitySubcomponentFactory implements FlavorViewModule_BindBusinessDashboardActivity$CustomDashboardActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CustomDashboardActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Null check first.
     */
    @Override
    public FlavorViewModule_BindBusinessDashboardActivity$CustomDashboardActivitySubcomponent create(CustomDashboardActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CustomDashboardActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Subcomponent for BusinessDashboardFragment: root injector plus secure preferences.
  private static final class BusinessDashboardFragmentSubcomponentImpl implements FlavorViewModule_BindBusinessDashboardFragment$BusinessDashboardFragmentSubcomponent {
    private final BusinessDashboardFragmentSubcomponentImpl businessDashboardFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private BusinessDashboardFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        BusinessDashboardFragment businessDashboardFragment) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Forwards to the private injector.
     */
    @Override
    public void inject(BusinessDashboardFragment arg0) {
      injectBusinessDashboardFragment(arg0);
    }

    /**
     * Always uses the root injector, because the dashboard map also points this key at the root
     * provider.
     */
    private BusinessDashboardFragment injectBusinessDashboardFragment(BusinessDashboardFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, this.appComponentImpl.dispatchingAndroidInjectorOfObject());
      BusinessDashboardFragment_MembersInjector.injectSecurePreferences(instance, this.appComponentImpl.securePreferences());
      return instance;
    }
  }

  // Factory behind the BusinessDashboardFragment key.
  private static final class BusinessDashboardFragmentSubcomponentFactory implements FlavorViewModule_BindBusinessDashboardFragment$BusinessDashboardFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BusinessDashboardFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Rejects null before building the subcomponent.
     */
    @Override
    public FlavorViewModule_BindBusinessDashboardFragment$BusinessDashboardFragmentSubcomponent create(BusinessDashboardFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new BusinessDashboardFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Factory behind the CustomLoginViewModel key; its subcomponents build the view model's
  // interactor and validator.
  private static final class CustomLoginViewModelSubcomponentFactory implements FlavorViewModule_BindCustomLoginViewModel$CustomLoginViewModelSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CustomLoginViewModelSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Null check first, then a root-bound subcomponent.
     */
    @Override
    public FlavorViewModule_BindCustomLoginViewModel$CustomLoginViewModelSubcomponent create(CustomLoginViewModel arg0) {
      Preconditions.checkNotNull(arg0);
      return new CustomLoginViewModelSubcomponentImpl(appComponentImpl, arg0);
    }
  }
}
