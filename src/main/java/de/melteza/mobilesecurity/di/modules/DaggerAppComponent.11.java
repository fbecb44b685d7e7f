package de.melteza.mobilesecurity.di.modules;

import android.app.Application;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import androidx.work.WorkManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import de.melteza.androidscan.EnginePreferences;
import de.melteza.mobile.encryptedpreferences.PreferencesMigrator;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.WatcherService;
import de.melteza.mobilesecurity.antitheft.AntiTheftActivity;
import de.melteza.mobilesecurity.appcontrol.AppControlActivity;
import de.melteza.mobilesecurity.base.CorePreferences;
import de.melteza.mobilesecurity.base.view.WebViewFragment;
import de.melteza.mobilesecurity.business.launcher.BusinessLauncherActivity;
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences;
import de.melteza.mobilesecurity.changelog.view.ChangelogDialog;
import de.melteza.mobilesecurity.crashreporting.CrashReportActivity;
import de.melteza.mobilesecurity.customlogin.view.CustomLoginFragment;
import de.melteza.mobilesecurity.customlogin.view.CustomLoginViewModel;
import de.melteza.mobilesecurity.dashboard.view.BusinessDashboardFragment;
import de.melteza.mobilesecurity.dashboard.view.CustomDashboardActivity;
import de.melteza.mobilesecurity.dashboard.view.DashboardActivity;
import de.melteza.mobilesecurity.dashboard.view.DashboardFragment;
import de.melteza.mobilesecurity.debugmode.view.DebugModeActivity;
import de.melteza.mobilesecurity.debugmode.view.DebugModeFragment;
import de.melteza.mobilesecurity.featuretoggle.FeatureToggleInteractor;
import de.melteza.mobilesecurity.information.dependencies.view.DependencyLicenseFragment;
import de.melteza.mobilesecurity.information.main.view.InformationActivity;
import de.melteza.mobilesecurity.information.main.view.InformationFragment;
import de.melteza.mobilesecurity.io.AssetFileReader;
import de.melteza.mobilesecurity.launcher.legalagreement.view.LegalAgreementDialog;
import de.melteza.mobilesecurity.launcher.legalagreement.view.LegalAgreementFragment;
import de.melteza.mobilesecurity.launcher.login.view.LoginDialog;
import de.melteza.mobilesecurity.launcher.logintypeselection.view.LoginTypeSelectionFragment;
import de.melteza.mobilesecurity.launcher.main.view.LauncherActivityImpl;
import de.melteza.mobilesecurity.launcher.registration.RegistrationDialog;
import de.melteza.mobilesecurity.launcher.setup.view.SetupFragment;
import de.melteza.mobilesecurity.license.LicenseCheckWorker;
import de.melteza.mobilesecurity.license.deleteaccount.DeleteAccountActivity;
import de.melteza.mobilesecurity.license.deleteaccount.DeleteAccountFragment;
import de.melteza.mobilesecurity.license.licensetransfer.view.LicenseErrorDialog;
import de.melteza.mobilesecurity.permission.view.PermissionFragment;
import de.melteza.mobilesecurity.purchase.view.PurchaseActivity;
import de.melteza.mobilesecurity.purchase.view.PurchaseFragment;
import de.melteza.mobilesecurity.receiver.RestartServiceReceiver;
import de.melteza.mobilesecurity.scan.mii.view.MiiDialog;
import de.melteza.mobilesecurity.scan.results.view.ScanResultActivity;
import de.melteza.mobilesecurity.scan.sideload.SideLoadScan;
import de.melteza.mobilesecurity.scan.sideload.view.SideLoadActivity;
import de.melteza.mobilesecurity.scan.sideload.view.SideLoadFragment;
import de.melteza.mobilesecurity.settings.account.view.SubSettingsAccountFragment;
import de.melteza.mobilesecurity.settings.appcontrol.SubSettingsAppControlPINFragment;
import de.melteza.mobilesecurity.settings.appcontrol.SubSettingsAppControlRecoveryEmailFragment;
import de.melteza.mobilesecurity.settings.appcontrol.SubSettingsAppControlSecurityQuestionFragment;
import de.melteza.mobilesecurity.settings.main.view.SettingsActivity;
import de.melteza.mobilesecurity.settings.main.view.SettingsFragment;
import de.melteza.mobilesecurity.settings.periodicscan.view.SubSettingsPeriodicScanFragment;
import de.melteza.mobilesecurity.settings.scantype.view.SubSettingsScanTypeFragment;
import de.melteza.mobilesecurity.settings.serverregion.view.SubSettingsServerRegionFragment;
import de.melteza.mobilesecurity.settings.signatureupdate.view.SubSettingsSignatureUpdateFragment;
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
 * Holder for the application's Dagger object graph. All wiring lives in the nested component
 * implementation.
 */
public final class DaggerAppComponent {

  /**
   * Keeps the modules and one injector factory provider for each Android type that takes member
   * injection. The provision methods below cache nothing: every call builds its result again from
   * the stored modules and the application.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final AppModule appModule;

    private final AndroidModule androidModule;

    private final FlavorModule flavorModule;

    private final LegacyCodeModule legacyCodeModule;

    private final AssetsModule assetsModule;

    private final UpdateManagerModule updateManagerModule;

    private final SecurePreferencesModule securePreferencesModule;

    private final CrashReportModule crashReportModule;

    private final Application application;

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

    private Provider<FlavorViewModule_BindBusinessLauncherActivity.BusinessLauncherActivitySubcomponent.Factory> businessLauncherActivitySubcomponentFactoryProvider;

    private Provider<FlavorViewModule_BindBusinessDashboardActivity.CustomDashboardActivitySubcomponent.Factory> customDashboardActivitySubcomponentFactoryProvider;

    private Provider<FlavorViewModule_BindBusinessDashboardFragment.BusinessDashboardFragmentSubcomponent.Factory> businessDashboardFragmentSubcomponentFactoryProvider;

    private Provider<FlavorViewModule_BindCustomLoginViewModel.CustomLoginViewModelSubcomponent.Factory> customLoginViewModelSubcomponentFactoryProvider;

    private Provider<WorkerModule_BindLicenseCheckWorker.LicenseCheckWorkerSubcomponent.Factory> licenseCheckWorkerSubcomponentFactoryProvider;

    /**
     * The parameter order here differs from the field order: the crash report module comes before
     * the update manager module. Callers must pass arguments in this declared order.
     */
    private AppComponentImpl(AppModule appModuleParam, AndroidModule androidModuleParam,
        FlavorModule flavorModuleParam, LegacyCodeModule legacyCodeModuleParam,
        AssetsModule assetsModuleParam, CrashReportModule crashReportModuleParam,
        UpdateManagerModule updateManagerModuleParam, SecurePreferencesModule securePreferencesModuleParam,
        Application applicationParam) {

      // The provision methods below read these fields, so all of them must be set before
      // initialize(...) is called.
      this.appModule = appModuleParam;
      this.androidModule = androidModuleParam;
      this.assetsModule = assetsModuleParam;
      this.application = applicationParam;
      this.securePreferencesModule = securePreferencesModuleParam;
      this.crashReportModule = crashReportModuleParam;
      this.updateManagerModule = updateManagerModuleParam;
      this.legacyCodeModule = legacyCodeModuleParam;
      this.flavorModule = flavorModuleParam;
      // The arguments must follow initialize's own parameter order, which matches this
      // constructor's order and not the field order above.
      initialize(appModuleParam, androidModuleParam, flavorModuleParam, legacyCodeModuleParam, assetsModuleParam, crashReportModuleParam, updateManagerModuleParam, securePreferencesModuleParam, applicationParam);

    }

    /**
     * The raw (Provider) casts are needed because Java generics are invariant. A Provider of a
     * concrete subcomponent Factory is not a Provider<AndroidInjector.Factory<?>>, so each entry
     * is widened unchecked, and the warning is suppressed for that.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Keys are the exact runtime classes that ask for injection; each maps to the provider of
      // its injector factory. 48 is the expected entry count and matches the 48 put calls. A new
      // injectable activity, fragment, dialog, service, worker, receiver or view model needs its
      // own entry here, and the count should be raised with it.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(48).put(ChangelogDialog.class, (Provider) changelogDialogSubcomponentFactoryProvider).put(MiiDialog.class, (Provider) miiDialogSubcomponentFactoryProvider).put(RegistrationDialog.class, (Provider) registrationDialogSubcomponentFactoryProvider).put(LoginDialog.class, (Provider) loginDialogSubcomponentFactoryProvider).put(LegalAgreementDialog.class, (Provider) legalAgreementDialogSubcomponentFactoryProvider).put(DashboardFragment.class, (Provider) dashboardFragmentSubcomponentFactoryProvider).put(DebugModeFragment.class, (Provider) debugModeFragmentSubcomponentFactoryProvider).put(PermissionFragment.class, (Provider) permissionFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).put(SubSettingsSignatureUpdateFragment.class, (Provider) subSettingsSignatureUpdateFragmentSubcomponentFactoryProvider).put(SubSettingsServerRegionFragment.class, (Provider) subSettingsServerRegionFragmentSubcomponentFactoryProvider).put(SubSettingsAppControlPINFragment.class, (Provider) subSettingsAppControlPINFragmentSubcomponentFactoryProvider).put(SubSettingsAppControlSecurityQuestionFragment.class, (Provider) subSettingsAppControlSecurityQuestionFragmentSubcomponentFactoryProvider).put(SubSettingsAppControlRecoveryEmailFragment.class, (Provider) subSettingsAppControlRecoveryEmailFragmentSubcomponentFactoryProvider).put(SubSettingsScanTypeFragment.class, (Provider) subSettingsScanTypeFragmentSubcomponentFactoryProvider).put(SubSettingsPeriodicScanFragment.class, (Provider) subSettingsPeriodicScanFragmentSubcomponentFactoryProvider).put(SubSettingsAccountFragment.class, (Provider) subSettingsAccountFragmentSubcomponentFactoryProvider).put(LegalAgreementFragment.class, (Provider) legalAgreementFragmentSubcomponentFactoryProvider).put(LoginTypeSelectionFragment.class, (Provider) loginTypeSelectionFragmentSubcomponentFactoryProvider).put(DependencyLicenseFragment.class, (Provider) dependencyLicenseFragmentSubcomponentFactoryProvider).put(InformationFragment.class, (Provider) informationFragmentSubcomponentFactoryProvider).put(SetupFragment.class, (Provider) setupFragmentSubcomponentFactoryProvider).put(WebViewFragment.class, (Provider) webViewFragmentSubcomponentFactoryProvider).put(PurchaseFragment.class, (Provider) purchaseFragmentSubcomponentFactoryProvider).put(LicenseErrorDialog.class, (Provider) licenseErrorDialogSubcomponentFactoryProvider).put(CustomLoginFragment.class, (Provider) customLoginFragmentSubcomponentFactoryProvider).put(SideLoadFragment.class, (Provider) sideLoadFragmentSubcomponentFactoryProvider).put(DeleteAccountFragment.class, (Provider) deleteAccountFragmentSubcomponentFactoryProvider).put(LauncherActivityImpl.class, (Provider) launcherActivityImplSubcomponentFactoryProvider).put(DashboardActivity.class, (Provider) dashboardActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) settingsActivitySubcomponentFactoryProvider).put(InformationActivity.class, (Provider) informationActivitySubcomponentFactoryProvider).put(DebugModeActivity.class, (Provider) debugModeActivitySubcomponentFactoryProvider).put(ScanResultActivity.class, (Provider) scanResultActivitySubcomponentFactoryProvider).put(PurchaseActivity.class, (Provider) purchaseActivitySubcomponentFactoryProvider).put(WebProtectionActivity.class, (Provider) webProtectionActivitySubcomponentFactoryProvider).put(AntiTheftActivity.class, (Provider) antiTheftActivitySubcomponentFactoryProvider).put(AppControlActivity.class, (Provider) appControlActivitySubcomponentFactoryProvider).put(CrashReportActivity.class, (Provider) crashReportActivitySubcomponentFactoryProvider).put(SideLoadActivity.class, (Provider) sideLoadActivitySubcomponentFactoryProvider).put(DeleteAccountActivity.class, (Provider) deleteAccountActivitySubcomponentFactoryProvider).put(BusinessLauncherActivity.class, (Provider) businessLauncherActivitySubcomponentFactoryProvider).put(CustomDashboardActivity.class, (Provider) customDashboardActivitySubcomponentFactoryProvider).put(BusinessDashboardFragment.class, (Provider) businessDashboardFragmentSubcomponentFactoryProvider).put(CustomLoginViewModel.class, (Provider) customLoginViewModelSubcomponentFactoryProvider).put(WatcherService.class, (Provider) watcherServiceSubcomponentFactoryProvider).put(LicenseCheckWorker.class, (Provider) licenseCheckWorkerSubcomponentFactoryProvider).put(RestartServiceReceiver.class, (Provider) restartServiceReceiverSubcomponentFactoryProvider).build();
    }

    /**
     * Dispatches injection by the target's class through the map above. The second, empty map is
     * the string-keyed variant, which this graph does not use. An object whose class has no entry
     * makes DispatchingAndroidInjector throw IllegalArgumentException rather than skip injection.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * A new SideLoadScan over the application is created on every call, so instances are never
     * shared between consumers.
     */
    private SideLoadScan sideLoadScan() {
      return new SideLoadScan(application);
    }

    private AssetManager assetManager() {
      return AndroidModule_ProvideAssetManagerFactory.provideAssetManager(androidModule, application);
    }

    private AssetFileReader assetFileReader() {
      return new AssetFileReader(assetManager());
    }

    private SharedPreferences sharedPreferences() {
      return AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule, application);
    }

    private SecurePreferences securePreferences() {
      return SecurePreferencesModule_ProvidesSecurePreferencesFactory.providesSecurePreferences(securePreferencesModule, application);
    }

    /**
     * Each call constructs five fresh dependencies. The asset reader in turn asks the module for
     * the AssetManager again, and the secure preferences are provided anew. Two interactors
     * therefore share none of these objects.
     */
    private FeatureToggleInteractor featureToggleInteractor() {
      return new FeatureToggleInteractor(assetFileReader(), AssetsModule_ProvideGsonFactory.provideGson(assetsModule), sharedPreferences(), sideLoadScan(), securePreferences());
    }

    private CorePreferences corePreferences() {
      return new CorePreferences(application);
    }

    private ContentResolver contentResolver() {
      return AndroidModule_ProvideContentResolverFactory.provideContentResolver(androidModule, application);
    }

    // GUID
    private String namedString() {
      // The secure preferences passed in are provided freshly for this call, so this component
      // holds no copy of the value.
      return AppModule_ProvideGuidFactory.provideGuid(appModule, securePreferences());
    }

    // App version name
    private String namedString2() {
      return AppModule_ProvideAppVersionNameFactory.provideAppVersionName(appModule, application);
    }

    private Resources resources() {
      return AndroidModule_ProvidesResourcesFactory.providesResources(androidModule, application);
    }

    /**
     * The locale is derived from a Resources instance fetched for this call. Nothing here pins it,
     * so each provision resolves it again.
     */
    private Locale locale() {
      return AndroidModule_ProvidesLocaleFactory.providesLocale(androidModule, resources());
    }

    /**
     * Combines a server selector, the locale and core preferences, all newly provided on each
     * call.
     */
    private UrlFactory urlFactory() {
      return UpdateManagerModule_ProvidesUrlFactoryFactory.providesUrlFactory(updateManagerModule, UpdateManagerModule_ProvidesServerSelectorFactory.providesServerSelector(updateManagerModule), locale(), corePreferences());
    }

    /**
     * The Retrofit instance is built on its own UrlFactory, so two calls yield two Retrofit
     * instances with two separate URL factories.
     */
    private Retrofit namedRetrofit() {
      return UpdateManagerModule_ProvidesRetrofitFactory.providesRetrofit(updateManagerModule, urlFactory());
    }

    private UpdateManagerApi updateManagerApi() {
      return UpdateManagerModule_ProvidesUpdateManagerApiFactory.providesUpdateManagerApi(updateManagerModule, namedRetrofit());
    }

    private UpdateManagerApiV2 updateManagerApiV2() {
      return UpdateManagerModule_ProvidesUpdateManagerApiV2Factory.providesUpdateManagerApiV2(updateManagerModule, namedRetrofit());
    }

    /**
     * A single call builds three UrlFactory instances: one through each API's Retrofit and one
     * passed directly. For example, one gateway leads to 2 Retrofit, 3 UrlFactory, 3 server
     * selectors, 3 Locale lookups and 3 CorePreferences.
     */
    private UpdateManagerGateway updateManagerGateway() {
      return UpdateManagerModule_ProvidesUpdateManagerGatewayFactory.providesUpdateManagerGateway(updateManagerModule, updateManagerApi(), updateManagerApiV2(), urlFactory());
    }

    /**
     * Every service returned gets its own gateway, with the full object chain counted above.
     */
    private UpdateManagerService updateManagerService() {
      return UpdateManagerModule_ProvideUpdateManagerServiceFactory.provideUpdateManagerService(updateManagerModule, updateManagerGateway());
    }

    /**
     * The migrator receives the plain and the secure preferences, each provided separately for
     * this call.
     */
    private PreferencesMigrator preferencesMigrator() {
      return SecurePreferencesModule_ProvidePreferencesMigratorFactory.providePreferencesMigrator(securePreferencesModule, sharedPreferences(), securePreferences());
    }

    private WorkManager workManager() {
      return AndroidModule_ProvideWorkManagerFactory.provideWorkManager(androidModule, application);
    }

    private EnginePreferences enginePreferences() {
      return LegacyCodeModule_ProvideEnginePreferencesFactory.provideEnginePreferences(legacyCodeModule, application);
    }

    private BusinessPreferences businessPreferences() {
      return FlavorModule_ProvideBusinessPreferencesFactory.provideBusinessPreferences(flavorModule, application);
    }

  }
}
