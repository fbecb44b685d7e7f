package de.melteza.mobilesecurity.di.modules;

import android.app.Application;

import javax.inject.Provider;

/**
 * Top-level holder for the application component; the only member here is the private
 * implementation class, so callers reach the graph through AppComponent, not through this type.
 */
public final class DaggerAppComponent {

  /**
   * Implements AppComponent by keeping one javax.inject.Provider per screen, dialog, service,
   * receiver and worker binding. Each field is filled once in initialize() and then only read.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Each field's type is the nested Factory of its binding's subcomponent. A field and the
     * Provider assigned to it in initialize() must name exactly the same binding class, or the
     * assignment will not compile.
     */
    private Provider<DialogModule_BindChangelogDialog.ChangelogDialogSubcomponent.Factory> changelogDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_BindMiiDialog.MiiDialogSubcomponent.Factory> miiDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_BindLoginDialog.LoginDialogSubcomponent.Factory> loginDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_BindLegalAgreementDialog.LegalAgreementDialogSubcomponent.Factory> legalAgreementDialogSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindDashboardFragment.DashboardFragmentSubcomponent.Factory> dashboardFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindDebugModeFragment.DebugModeFragmentSubcomponent.Factory> debugModeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindPermissionFragment.PermissionFragmentSubcomponent.Factory> permissionFragmentSubcomponentFactoryProvider;

    /**
     * The binding class keeps the spelling BindLegalAggreementFragment. This field, and the
     * matching Provider in initialize(), must use that spelling as it stands, not the corrected
     * one.
     */
    private Provider<FragmentModule_BindLegalAggreementFragment.LegalAgreementFragmentSubcomponent.Factory> legalAgreementFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindLoginTypeSelectionFragment.LoginTypeSelectionFragmentSubcomponent.Factory> loginTypeSelectionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindDependencyLicenseFragment.DependencyLicenseFragmentSubcomponent.Factory> dependencyLicenseFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindInformationFragment.InformationFragmentSubcomponent.Factory> informationFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindPurchaseFragment.PurchaseFragmentSubcomponent.Factory> purchaseFragmentSubcomponentFactoryProvider;

    /**
     * The binding class is named after a license transfer fragment, but the subcomponent it
     * carries is LicenseErrorDialogSubcomponent. A search under either name finds only half of the
     * wiring.
     */
    private Provider<FragmentModule_BindLicenseTransferFragment.LicenseErrorDialogSubcomponent.Factory> licenseErrorDialogSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindCustomLoginFragment.CustomLoginFragmentSubcomponent.Factory> customLoginFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindDeleteAccountFragment.DeleteAccountFragmentSubcomponent.Factory> deleteAccountFragmentSubcomponentFactoryProvider;

    private Provider<ActivityModule_BindLauncherActivityImpl.LauncherActivityImplSubcomponent.Factory> launcherActivityImplSubcomponentFactoryProvider;

    private Provider<ActivityModule_BindDashboardActivity.DashboardActivitySubcomponent.Factory> dashboardActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_BindInformationActivity.InformationActivitySubcomponent.Factory> informationActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_BindDebugModeActivity.DebugModeActivitySubcomponent.Factory> debugModeActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_BindPurchaseActivity.PurchaseActivitySubcomponent.Factory> purchaseActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_BindAntiTheftActivity.AntiTheftActivitySubcomponent.Factory> antiTheftActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_BindAppControlActivity.AppControlActivitySubcomponent.Factory> appControlActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_BindCrashReportActivity.CrashReportActivitySubcomponent.Factory> crashReportActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_BindDeleteAccountActivity.DeleteAccountActivitySubcomponent.Factory> deleteAccountActivitySubcomponentFactoryProvider;

    private Provider<FlavorViewModule_BindBusinessLauncherActivity.BusinessLauncherActivitySubcomponent.Factory> businessLauncherActivitySubcomponentFactoryProvider;

    /**
     * The binding is BindBusinessDashboardActivity, while its subcomponent and factory are named
     * CustomDashboardActivity. Renaming one side means changing this field, its provider and the
     * factory class together.
     */
    private Provider<FlavorViewModule_BindBusinessDashboardActivity.CustomDashboardActivitySubcomponent.Factory> customDashboardActivitySubcomponentFactoryProvider;

    private Provider<FlavorViewModule_BindBusinessDashboardFragment.BusinessDashboardFragmentSubcomponent.Factory> businessDashboardFragmentSubcomponentFactoryProvider;

    private Provider<FlavorViewModule_BindCustomLoginViewModel.CustomLoginViewModelSubcomponent.Factory> customLoginViewModelSubcomponentFactoryProvider;

    private Provider<WorkerModule_BindLicenseCheckWorker.LicenseCheckWorkerSubcomponent.Factory> licenseCheckWorkerSubcomponentFactoryProvider;

    /**
     * Wraps each subcomponent factory in an anonymous Provider. Nothing is built here beyond the
     * Provider objects themselves. A factory comes into being only when get() is called, so
     * setting up the component does no per-screen work. None of the providers reads another, so
     * the assignments could run in any order. The module and application parameters are not read
     * anywhere in this body.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final AndroidModule androidModuleParam,
        final FlavorModule flavorModuleParam, final LegacyCodeModule legacyCodeModuleParam,
        final AssetsModule assetsModuleParam, final CrashReportModule crashReportModuleParam,
        final UpdateManagerModule updateManagerModuleParam,
        final SecurePreferencesModule securePreferencesModuleParam, final Application applicationParam) {
      // Every get() below creates a new factory with new; nothing is cached. Two calls return two
      // distinct factory objects, both handed the same appComponentImpl. Code that compares
      // factories by identity, or expects them to carry state between calls, will not get the same
      // instance back.
      this.changelogDialogSubcomponentFactoryProvider = new Provider<DialogModule_BindChangelogDialog.ChangelogDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_BindChangelogDialog.ChangelogDialogSubcomponent.Factory get() {
          // appComponentImpl is read when get() runs, not when this Provider is created. Whatever
          // that reference holds at call time is what the factory receives.
          return new ChangelogDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.miiDialogSubcomponentFactoryProvider = new Provider<DialogModule_BindMiiDialog.MiiDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_BindMiiDialog.MiiDialogSubcomponent.Factory get() {
          return new MiiDialogSubcomponentFactory(appComponentImpl);
        }
      };
      // The dialog providers all follow one pattern: the binding class comes from DialogModule,
      // and the factory constructor takes only appComponentImpl. A new dialog needs a field of the
      // matching Factory type and an assignment of the same shape.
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
      // The fragment factories carry FM_ prefixes before their full names. Match a factory to its
      // provider by the whole class name, not by the prefix.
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
          // FM_BSF_ is shared by the settings factory here and the setup factory further down.
          // Only the part after the prefix tells them apart.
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
          // Same FM_BSF_ prefix as the settings factory above. Keep both full names distinct if
          // either is renamed.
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
          // This purchase factory shares the FM_BPF_ prefix with the permission factory above. The
          // prefix alone does not identify which binding it serves.
          return new FM_BPF_PurchaseFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Declared under FragmentModule, yet the type it yields is a dialog subcomponent factory. It
      // stays in the fragment group because its binding class lives in FragmentModule.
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
      // The activity providers start here. Each one's binding class comes from ActivityModule, and
      // each factory constructor again takes only appComponentImpl.
      this.launcherActivityImplSubcomponentFactoryProvider = new Provider<ActivityModule_BindLauncherActivityImpl.LauncherActivityImplSubcomponent.Factory>() {
        @Override
        public ActivityModule_BindLauncherActivityImpl.LauncherActivityImplSubcomponent.Factory get(
            ) {
          return new LauncherActivityImplSubcomponentFactory(appComponentImpl);
        }
      };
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
      // The next four providers take their binding classes from FlavorViewModule, not from
      // ActivityModule or FragmentModule. That covers both activity and fragment bindings as well
      // as a view model.
      this.businessLauncherActivitySubcomponentFactoryProvider = new Provider<FlavorViewModule_BindBusinessLauncherActivity.BusinessLauncherActivitySubcomponent.Factory>() {
        @Override
        public FlavorViewModule_BindBusinessLauncherActivity.BusinessLauncherActivitySubcomponent.Factory get(
            ) {
          return new BusinessLauncherActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // The provider type and the factory name differ here: BindBusinessDashboardActivity on one
      // side, CustomDashboardActivitySubcomponentFactory on the other. Both refer to the same
      // binding.
      this.customDashboardActivitySubcomponentFactoryProvider = new Provider<FlavorViewModule_BindBusinessDashboardActivity.CustomDashboardActivitySubcomponent.Factory>() {
        @Override
        public FlavorViewModule_BindBusinessDashboardActivity.CustomDashboardActivitySubcomponent.Factory get(
            ) {
          return new CustomDashboardActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.businessDashboardFragmentSubcomponentFactoryProvider = new Provider<FlavorViewModule_BindBusinessDashboardFragment.BusinessDashboardFragmentSubcomponent.Factory>() {
        @Override
        public FlavorViewModule_BindBusinessDashboardFragment.BusinessDashboardFragmentSubcomponent.Factory get(
            ) {
          return new BusinessDashboardFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // The only view-model binding set up here. It is wired exactly like the screens, with a
      // subcomponent factory behind a Provider.
      this.customLoginViewModelSubcomponentFactoryProvider = new Provider<FlavorViewModule_BindCustomLoginViewModel.CustomLoginViewModelSubcomponent.Factory>() {
        @Override
        public FlavorViewModule_BindCustomLoginViewModel.CustomLoginViewModelSubcomponent.Factory get(
            ) {
          return new CustomLoginViewModelSubcomponentFactory(appComponentImpl);
        }
      };
      // The service, worker and receiver bindings use their own modules: ServiceModule,
      // WorkerModule and ReceiverModule. Each still follows the same new-factory-per-get() rule as
      // the screens above.
      this.watcherServiceSubcomponentFactoryProvider = new Provider<ServiceModule_BindWatcherService.WatcherServiceSubcomponent.Factory>() {
        @Override
        public ServiceModule_BindWatcherService.WatcherServiceSubcomponent.Factory get() {
          return new WatcherServiceSubcomponentFactory(appComponentImpl);
        }
      };
      // The worker factory is also created fresh on each get(). Any code that builds workers
      // through this Provider gets a new factory object every time it asks.
      this.licenseCheckWorkerSubcomponentFactoryProvider = new Provider<WorkerModule_BindLicenseCheckWorker.LicenseCheckWorkerSubcomponent.Factory>() {
        @Override
        public WorkerModule_BindLicenseCheckWorker.LicenseCheckWorkerSubcomponent.Factory get() {
          return new LicenseCheckWorkerSubcomponentFactory(appComponentImpl);
        }
      };
      // The binding class uses the name BindsRestartReceiver, with an s, unlike the Bind prefix
      // used elsewhere. Its type must be written exactly that way, both here and where the field
      // is declared.
      this.restartServiceReceiverSubcomponentFactoryProvider = new Provider<ReceiverModule_BindsRestartReceiver.RestartServiceReceiverSubcomponent.Factory>() {
        @Override
        public ReceiverModule_BindsRestartReceiver.RestartServiceReceiverSubcomponent.Factory get(
            ) {
          return new RestartServiceReceiverSubcomponentFactory(appComponentImpl);
        }
      };
    }

  }
}
