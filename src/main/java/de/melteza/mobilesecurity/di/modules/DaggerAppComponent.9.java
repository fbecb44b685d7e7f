package de.melteza.mobilesecurity.di.modules;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import de.melteza.mobilesecurity.WatcherService;
import de.melteza.mobilesecurity.antitheft.AntiTheftActivity;
import de.melteza.mobilesecurity.appcontrol.AppControlActivity;
import de.melteza.mobilesecurity.base.view.WebViewFragment;
import de.melteza.mobilesecurity.business.launcher.BusinessLauncherActivity;
import de.melteza.mobilesecurity.changelog.view.ChangelogDialog;
import de.melteza.mobilesecurity.crashreporting.CrashReportActivity;
import de.melteza.mobilesecurity.customlogin.view.CustomLoginFragment;
import de.melteza.mobilesecurity.customlogin.view.CustomLoginViewModel;
import de.melteza.mobilesecurity.dashboard.view.BusinessDashboardFragment;
import de.melteza.mobilesecurity.dashboard.view.CustomDashboardActivity;
import de.melteza.mobilesecurity.dashboard.view.DashboardActivity;
import de.melteza.mobilesecurity.dashboard.view.DashboardFragment;
import de.melteza.mobilesecurity.debugmode.view.DebugModeActivity;
import de.melteza.mobilesecurity.debugmode.view.DebugModeActivity_MembersInjector;
import de.melteza.mobilesecurity.debugmode.view.DebugModeFragment;
import de.melteza.mobilesecurity.information.dependencies.view.DependencyLicenseFragment;
import de.melteza.mobilesecurity.information.main.view.InformationActivity;
import de.melteza.mobilesecurity.information.main.view.InformationFragment;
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
import de.melteza.mobilesecurity.navigation.view.NavigationActivity_MembersInjector;
import de.melteza.mobilesecurity.permission.view.PermissionFragment;
import de.melteza.mobilesecurity.purchase.view.PurchaseActivity;
import de.melteza.mobilesecurity.purchase.view.PurchaseFragment;
import de.melteza.mobilesecurity.receiver.RestartServiceReceiver;
import de.melteza.mobilesecurity.scan.mii.view.MiiDialog;
import de.melteza.mobilesecurity.scan.results.view.ScanResultActivity;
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
import java.util.Map;

import javax.inject.Provider;

/**
 * The unchecked and rawtypes warnings come from the raw Provider casts used to build the
 * injector-factory map.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppComponent {
  // App-level factory for the CustomLoginFragment subcomponent. It passes only appComponentImpl
  // on, so subcomponents it creates cannot reach activity-scoped bindings.
  private static final class FM_BCLF_CustomLoginFragmentSubcomponentFactory implements FragmentModule_BindCustomLoginFragment.CustomLoginFragmentSubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    private FM_BCLF_CustomLoginFragmentSubcomponentFactory(
        DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_BindCustomLoginFragment.CustomLoginFragmentSubcomponent create(
        CustomLoginFragment instance) {
      // A null fragment is rejected with a NullPointerException here, even though the subcomponent
      // never stores the instance.
      Preconditions.checkNotNull(instance);
      return new FM_BCLF_CustomLoginFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // CustomLoginFragment subcomponent tied only to the app component.
  private static final class FM_BCLF_CustomLoginFragmentSubcomponentImpl implements FragmentModule_BindCustomLoginFragment.CustomLoginFragmentSubcomponent {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    private final FM_BCLF_CustomLoginFragmentSubcomponentImpl fM_BCLF_CustomLoginFragmentSubcomponentImpl = this;

    /**
     * The instance parameter is required by create but is not kept, so this subcomponent holds no
     * reference to the fragment.
     */
    private FM_BCLF_CustomLoginFragmentSubcomponentImpl(
        DaggerAppComponent.AppComponentImpl appComponentImpl, CustomLoginFragment instance) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * CustomLoginFragment has no members to inject here, so the fragment is left unchanged.
     */
    @Override
    public void inject(CustomLoginFragment customLoginFragment) {
    }
  }

  // Factory for CustomLoginFragment subcomponents that also carry the dashboard activity
  // subcomponent. Its type matches the customLoginFragmentSubcomponentFactoryProvider field of
  // DashboardActivitySubcomponentImpl.
  private static final class FM_BCLF2_CustomLoginFragmentSubcomponentFactory implements FragmentModule_BindCustomLoginFragment.CustomLoginFragmentSubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    private final DaggerAppComponent.DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BCLF2_CustomLoginFragmentSubcomponentFactory(
        DaggerAppComponent.AppComponentImpl appComponentImpl,
        DaggerAppComponent.DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    @Override
    public FragmentModule_BindCustomLoginFragment.CustomLoginFragmentSubcomponent create(
        CustomLoginFragment instance) {
      // A null fragment fails here with a NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new FM_BCLF2_CustomLoginFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, instance);
    }
  }

  // CustomLoginFragment subcomponent nested under the dashboard activity. It keeps both parent
  // components so dashboard-scoped bindings stay reachable.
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
     * No members are injected into CustomLoginFragment, and the parent references are not used
     * here.
     */
    @Override
    public void inject(CustomLoginFragment customLoginFragment) {
    }
  }

  // Creates one DeleteAccountActivity subcomponent per create call, bound to the shared app
  // component.
  private static final class DeleteAccountActivitySubcomponentFactory implements ActivityModule_BindDeleteAccountActivity.DeleteAccountActivitySubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    private DeleteAccountActivitySubcomponentFactory(
        DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_BindDeleteAccountActivity.DeleteAccountActivitySubcomponent create(
        DeleteAccountActivity instance) {
      // A null activity fails here with a NullPointerException, so no subcomponent is ever created
      // for null.
      Preconditions.checkNotNull(instance);
      return new DeleteAccountActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Per-activity subcomponent for DeleteAccountActivity. The activity instance is not stored; only
  // the app component is kept for lookups.
  private static final class DeleteAccountActivitySubcomponentImpl implements ActivityModule_BindDeleteAccountActivity.DeleteAccountActivitySubcomponent {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    private final DaggerAppComponent.DeleteAccountActivitySubcomponentImpl deleteAccountActivitySubcomponentImpl = this;

    private DeleteAccountActivitySubcomponentImpl(
        DaggerAppComponent.AppComponentImpl appComponentImpl, DeleteAccountActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Returning the instance from the helper is only a convenience, and the result is discarded
     * here.
     */
    @Override
    public void inject(DeleteAccountActivity deleteAccountActivity) {
      injectDeleteAccountActivity(deleteAccountActivity);
    }

    /**
     * Every injected value is fetched from appComponentImpl at injection time, not cached in this
     * subcomponent.
     */
    private DeleteAccountActivity injectDeleteAccountActivity(
        DeleteAccountActivity instance) {
      // Members are injected in class-hierarchy order: the android injector field from
      // DaggerAppCompatActivity, then the secure preferences held by NavigationActivity. Because
      // the NavigationActivity injector accepts this instance, DeleteAccountActivity must be a
      // NavigationActivity by Java's type rules.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      NavigationActivity_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  // Creates one DebugModeActivity subcomponent per create call, bound to the shared app component.
  private static final class DebugModeActivitySubcomponentFactory implements ActivityModule_BindDebugModeActivity.DebugModeActivitySubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    private DebugModeActivitySubcomponentFactory(
        DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_BindDebugModeActivity.DebugModeActivitySubcomponent create(
        DebugModeActivity instance) {
      // A null activity fails here with a NullPointerException before the subcomponent exists.
      Preconditions.checkNotNull(instance);
      return new DebugModeActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Per-activity subcomponent for DebugModeActivity. It injects the same kinds of members as
  // DeleteAccountActivity plus the activity's own secure preferences field.
  private static final class DebugModeActivitySubcomponentImpl implements ActivityModule_BindDebugModeActivity.DebugModeActivitySubcomponent {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    private final DaggerAppComponent.DebugModeActivitySubcomponentImpl debugModeActivitySubcomponentImpl = this;

    private DebugModeActivitySubcomponentImpl(
        DaggerAppComponent.AppComponentImpl appComponentImpl, DebugModeActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(DebugModeActivity debugModeActivity) {
      injectDebugModeActivity(debugModeActivity);
    }

    private DebugModeActivity injectDebugModeActivity(DebugModeActivity instance) {
      // Inherited members are set first, from the topmost class down, and the activity's own field
      // comes last.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      NavigationActivity_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      // The DebugModeActivity field and the inherited NavigationActivity field each get their
      // value from a separate securePreferences() call. Whether both hold the same object depends
      // on how appComponentImpl provides it.
      DebugModeActivity_MembersInjector.injectSecurePreferences(instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  // Subcomponent for DashboardActivity. It owns one provider per fragment type shown under the
  // dashboard and reuses the app component's providers for everything else.
  private static final class DashboardActivitySubcomponentImpl implements ActivityModule_BindDashboardActivity.DashboardActivitySubcomponent {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    private final DaggerAppComponent.DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl = this;

    /**
     * Each provider yields the factory used to build that fragment's subcomponent. Fragments
     * injected through this activity resolve here rather than at app level.
     */
    private Provider<FragmentModule_BindDashboardFragment.DashboardFragmentSubcomponent.Factory> dashboardFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindDebugModeFragment.DebugModeFragmentSubcomponent.Factory> debugModeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindPermissionFragment.PermissionFragmentSubcomponent.Factory> permissionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindSubSettingsSignatureUpdateFragment.SubSettingsSignatureUpdateFragmentSubcomponent.Factory> subSettingsSignatureUpdateFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindSubSettingsServerRegionFragment.SubSettingsServerRegionFragmentSubcomponent.Factory> subSettingsServerRegionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindSubSettingsAppControlPINFragment.SubSettingsAppControlPINFragmentSubcomponent.Factory> subSettingsAppControlPINFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindSubSettingsAppControlSecurityQuestionFragment.SubSettingsAppControlSecurityQuestionFragmentSubcomponent.Factory> subSettingsAppControlSecurityQuestionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindSubSettingsAppControlRecoveryEmailFragment.SubSettingsAppControlRecoveryEmailFragmentSubcomponent.Factory> subSettingsAppControlRecoveryEmailFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindSubSettingsScanTypeFragment.SubSettingsScanTypeFragmentSubcomponent.Factory> subSettingsScanTypeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindSubSettingsPeriodicScanFragment.SubSettingsPeriodicScanFragmentSubcomponent.Factory> subSettingsPeriodicScanFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindSubSettingsAccountFragment.SubSettingsAccountFragmentSubcomponent.Factory> subSettingsAccountFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindLegalAggreementFragment.LegalAgreementFragmentSubcomponent.Factory> legalAgreementFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindLoginTypeSelectionFragment.LoginTypeSelectionFragmentSubcomponent.Factory> loginTypeSelectionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindDependencyLicenseFragment.DependencyLicenseFragmentSubcomponent.Factory> dependencyLicenseFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindInformationFragment.InformationFragmentSubcomponent.Factory> informationFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindSetupFragment.SetupFragmentSubcomponent.Factory> setupFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindWebViewFragment.WebViewFragmentSubcomponent.Factory> webViewFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindPurchaseFragment.PurchaseFragmentSubcomponent.Factory> purchaseFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindLicenseTransferFragment.LicenseErrorDialogSubcomponent.Factory> licenseErrorDialogSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindCustomLoginFragment.CustomLoginFragmentSubcomponent.Factory> customLoginFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindSideLoadFragment.SideLoadFragmentSubcomponent.Factory> sideLoadFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindDeleteAccountFragment.DeleteAccountFragmentSubcomponent.Factory> deleteAccountFragmentSubcomponentFactoryProvider;

    private DashboardActivitySubcomponentImpl(DaggerAppComponent.AppComponentImpl appComponentImpl,
        DashboardActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;

      // appComponentImpl is assigned first so that initialize can read app-level providers from
      // it. The fragment provider fields are not final because they are filled in here rather than
      // in their declarations.
      initialize(arg0Param);

    }

    // Injector factories reachable from the dashboard activity, keyed by the injected class
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The size hint of 48 equals the number of put calls below, so adding or removing a binding
      // should change both. Fragment entries read this subcomponent's own provider fields, while
      // dialog, activity, view model, service, worker and receiver entries come from
      // appComponentImpl. A fragment looked up through this map therefore gets its injector from
      // the dashboard subcomponent. The fields are read when this method runs, so it must only be
      // called after initialize has assigned them. The raw (Provider) casts are needed because
      // Java generics are invariant: a Provider of one specific factory type is not a
      // Provider<AndroidInjector.Factory<?>>.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(48).put(ChangelogDialog.class, (Provider) appComponentImpl.changelogDialogSubcomponentFactoryProvider).put(MiiDialog.class, (Provider) appComponentImpl.miiDialogSubcomponentFactoryProvider).put(RegistrationDialog.class, (Provider) appComponentImpl.registrationDialogSubcomponentFactoryProvider).put(LoginDialog.class, (Provider) appComponentImpl.loginDialogSubcomponentFactoryProvider).put(LegalAgreementDialog.class, (Provider) appComponentImpl.legalAgreementDialogSubcomponentFactoryProvider).put(DashboardFragment.class, (Provider) dashboardFragmentSubcomponentFactoryProvider).put(DebugModeFragment.class, (Provider) debugModeFragmentSubcomponentFactoryProvider).put(PermissionFragment.class, (Provider) permissionFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).put(SubSettingsSignatureUpdateFragment.class, (Provider) subSettingsSignatureUpdateFragmentSubcomponentFactoryProvider).put(SubSettingsServerRegionFragment.class, (Provider) subSettingsServerRegionFragmentSubcomponentFactoryProvider).put(SubSettingsAppControlPINFragment.class, (Provider) subSettingsAppControlPINFragmentSubcomponentFactoryProvider).put(SubSettingsAppControlSecurityQuestionFragment.class, (Provider) subSettingsAppControlSecurityQuestionFragmentSubcomponentFactoryProvider).put(SubSettingsAppControlRecoveryEmailFragment.class, (Provider) subSettingsAppControlRecoveryEmailFragmentSubcomponentFactoryProvider).put(SubSettingsScanTypeFragment.class, (Provider) subSettingsScanTypeFragmentSubcomponentFactoryProvider).put(SubSettingsPeriodicScanFragment.class, (Provider) subSettingsPeriodicScanFragmentSubcomponentFactoryProvider).put(SubSettingsAccountFragment.class, (Provider) subSettingsAccountFragmentSubcomponentFactoryProvider).put(LegalAgreementFragment.class, (Provider) legalAgreementFragmentSubcomponentFactoryProvider).put(LoginTypeSelectionFragment.class, (Provider) loginTypeSelectionFragmentSubcomponentFactoryProvider).put(DependencyLicenseFragment.class, (Provider) dependencyLicenseFragmentSubcomponentFactoryProvider).put(InformationFragment.class, (Provider) informationFragmentSubcomponentFactoryProvider).put(SetupFragment.class, (Provider) setupFragmentSubcomponentFactoryProvider).put(WebViewFragment.class, (Provider) webViewFragmentSubcomponentFactoryProvider).put(PurchaseFragment.class, (Provider) purchaseFragmentSubcomponentFactoryProvider).put(LicenseErrorDialog.class, (Provider) licenseErrorDialogSubcomponentFactoryProvider).put(CustomLoginFragment.class, (Provider) customLoginFragmentSubcomponentFactoryProvider).put(SideLoadFragment.class, (Provider) sideLoadFragmentSubcomponentFactoryProvider).put(DeleteAccountFragment.class, (Provider) deleteAccountFragmentSubcomponentFactoryProvider).put(LauncherActivityImpl.class, (Provider) appComponentImpl.launcherActivityImplSubcomponentFactoryProvider).put(DashboardActivity.class, (Provider) appComponentImpl.dashboardActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) appComponentImpl.settingsActivitySubcomponentFactoryProvider).put(InformationActivity.class, (Provider) appComponentImpl.informationActivitySubcomponentFactoryProvider).put(DebugModeActivity.class, (Provider) appComponentImpl.debugModeActivitySubcomponentFactoryProvider).put(ScanResultActivity.class, (Provider) appComponentImpl.scanResultActivitySubcomponentFactoryProvider).put(PurchaseActivity.class, (Provider) appComponentImpl.purchaseActivitySubcomponentFactoryProvider).put(WebProtectionActivity.class, (Provider) appComponentImpl.webProtectionActivitySubcomponentFactoryProvider).put(AntiTheftActivity.class, (Provider) appComponentImpl.antiTheftActivitySubcomponentFactoryProvider).put(AppControlActivity.class, (Provider) appComponentImpl.appControlActivitySubcomponentFactoryProvider).put(CrashReportActivity.class, (Provider) appComponentImpl.crashReportActivitySubcomponentFactoryProvider).put(SideLoadActivity.class, (Provider) appComponentImpl.sideLoadActivitySubcomponentFactoryProvider).put(DeleteAccountActivity.class, (Provider) appComponentImpl.deleteAccountActivitySubcomponentFactoryProvider).put(BusinessLauncherActivity.class, (Provider) appComponentImpl.businessLauncherActivitySubcomponentFactoryProvider).put(CustomDashboardActivity.class, (Provider) appComponentImpl.customDashboardActivitySubcomponentFactoryProvider).put(BusinessDashboardFragment.class, (Provider) appComponentImpl.businessDashboardFragmentSubcomponentFactoryProvider).put(CustomLoginViewModel.class, (Provider) appComponentImpl.customLoginViewModelSubcomponentFactoryProvider).put(WatcherService.class, (Provider) appComponentImpl.watcherServiceSubcomponentFactoryProvider).put(LicenseCheckWorker.class, (Provider) appComponentImpl.licenseCheckWorkerSubcomponentFactoryProvider).put(RestartServiceReceiver.class, (Provider) appComponentImpl.restartServiceReceiverSubcomponentFactoryProvider).build();
    }
  }
}
