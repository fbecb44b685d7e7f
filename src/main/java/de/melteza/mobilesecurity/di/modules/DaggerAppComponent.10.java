package de.melteza.mobilesecurity.di.modules;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;
import de.melteza.mobilesecurity.customlogin.CustomLoginInteractor;
import de.melteza.mobilesecurity.customlogin.LoginValidator;
import de.melteza.mobilesecurity.customlogin.view.CustomLoginViewModel;
import de.melteza.mobilesecurity.customlogin.view.CustomLoginViewModel_MembersInjector;
import de.melteza.mobilesecurity.dashboard.view.DashboardActivity;
import de.melteza.mobilesecurity.navigation.view.NavigationActivity_MembersInjector;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Holds the component implementations for dependency injection. This covers a per-activity
 * subcomponent for the dashboard and its fragments, and a subcomponent that injects the custom
 * login view model.
 */
public final class DaggerAppComponent {

  /**
   * Factory for the per-activity subcomponent of the dashboard activity. It only holds the app
   * component and hands it on to each subcomponent it creates.
   */
  private static final class DashboardActivitySubcomponentFactory
      implements ActivityModule_BindDashboardActivity$DashboardActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DashboardActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_BindDashboardActivity$DashboardActivitySubcomponent create(
        DashboardActivity instance) {
      // A null activity fails here with a NullPointerException, before any subcomponent or
      // provider is built.
      Preconditions.checkNotNull(instance);
      // Each call gives a fresh subcomponent for the given activity instance. Subcomponents are
      // never reused across activities, even when they share the same app component.
      return new DashboardActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Scope for one dashboard activity instance. It holds one factory provider per fragment or
   * dialog that can be injected while this activity is alive. It injects the activity with a
   * dispatching android injector and the app component's secure preferences.
   */
  private static final class DashboardActivitySubcomponentImpl
      implements ActivityModule_BindDashboardActivity$DashboardActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * This subcomponent passes itself into every fragment factory through this field, so each
     * fragment subcomponent is tied to the activity subcomponent that created it. The anonymous
     * providers in initialize read this field rather than an outer "this", because inside them
     * "this" is the provider itself.
     */
    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl = this;

    private Provider<FragmentModule_BindDashboardFragment$DashboardFragmentSubcomponent.Factory>
        dashboardFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindDebugModeFragment$DebugModeFragmentSubcomponent.Factory>
        debugModeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindPermissionFragment$PermissionFragmentSubcomponent.Factory>
        permissionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindSettingsFragment$SettingsFragmentSubcomponent.Factory>
        settingsFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentModule_BindSubSettingsSignatureUpdateFragment$SubSettingsSignatureUpdateFragmentSubcomponent
                .Factory>
        subSettingsSignatureUpdateFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentModule_BindSubSettingsServerRegionFragment$SubSettingsServerRegionFragmentSubcomponent
                .Factory>
        subSettingsServerRegionFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentModule_BindSubSettingsAppControlPINFragment$SubSettingsAppControlPINFragmentSubcomponent
                .Factory>
        subSettingsAppControlPINFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentModule_BindSubSettingsAppControlSecurityQuestionFragment$SubSettingsAppControlSecurityQuestionFragmentSubcomponent
                .Factory>
        subSettingsAppControlSecurityQuestionFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentModule_BindSubSettingsAppControlRecoveryEmailFragment$SubSettingsAppControlRecoveryEmailFragmentSubcomponent
                .Factory>
        subSettingsAppControlRecoveryEmailFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentModule_BindSubSettingsScanTypeFragment$SubSettingsScanTypeFragmentSubcomponent
                .Factory>
        subSettingsScanTypeFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentModule_BindSubSettingsPeriodicScanFragment$SubSettingsPeriodicScanFragmentSubcomponent
                .Factory>
        subSettingsPeriodicScanFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentModule_BindSubSettingsAccountFragment$SubSettingsAccountFragmentSubcomponent
                .Factory>
        subSettingsAccountFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentModule_BindDeleteAccountFragment$DeleteAccountFragmentSubcomponent.Factory>
        deleteAccountFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentModule_BindLegalAggreementFragment$LegalAgreementFragmentSubcomponent.Factory>
        legalAgreementFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentModule_BindLoginTypeSelectionFragment$LoginTypeSelectionFragmentSubcomponent
                .Factory>
        loginTypeSelectionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindCustomLoginFragment$CustomLoginFragmentSubcomponent.Factory>
        customLoginFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentModule_BindDependencyLicenseFragment$DependencyLicenseFragmentSubcomponent
                .Factory>
        dependencyLicenseFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindInformationFragment$InformationFragmentSubcomponent.Factory>
        informationFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindSetupFragment$SetupFragmentSubcomponent.Factory>
        setupFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindWebViewFragment$WebViewFragmentSubcomponent.Factory>
        webViewFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindPurchaseFragment$PurchaseFragmentSubcomponent.Factory>
        purchaseFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentModule_BindLicenseTransferFragment$LicenseErrorDialogSubcomponent.Factory>
        licenseErrorDialogSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindSideLoadFragment$SideLoadFragmentSubcomponent.Factory>
        sideLoadFragmentSubcomponentFactoryProvider;

    /**
     * Stores the parent component before initialize runs, because every provider built there
     * passes appComponentImpl on to its fragment factory.
     */
    private DashboardActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, DashboardActivity dashboardActivityParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(dashboardActivityParam);
    }

    /**
     * A new dispatching injector is built on every call, so each injected activity gets its own
     * instance. The first map links fragment classes to their factory providers. The second map is
     * empty, so no injector factories are registered by class name.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Builds one provider per fragment or dialog type that can be injected under the dashboard
     * activity. The provider fields are not final and stay null until this runs. The constructor
     * calls it before returning, so every provider is set before inject can be reached. The
     * activity parameter is received here but none of the providers capture it.
     */
    private void initialize(final DashboardActivity dashboardActivityParam) {
      // Each get() builds a new factory object on every call. Nothing is cached, so two lookups
      // for the same fragment type give two distinct factories. Both share the same app component
      // and activity subcomponent.
      this.dashboardFragmentSubcomponentFactoryProvider =
          new Provider<FragmentModule_BindDashboardFragment$DashboardFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_BindDashboardFragment$DashboardFragmentSubcomponent.Factory
                get() {
              return new FM_BDF2_DashboardFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.debugModeFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindDebugModeFragment$DebugModeFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_BindDebugModeFragment$DebugModeFragmentSubcomponent.Factory get() {
              return new FM_BDMF2_DebugModeFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.permissionFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindPermissionFragment$PermissionFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_BindPermissionFragment$PermissionFragmentSubcomponent.Factory
                get() {
              return new FM_BPF2_PermissionFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.settingsFragmentSubcomponentFactoryProvider =
          new Provider<FragmentModule_BindSettingsFragment$SettingsFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_BindSettingsFragment$SettingsFragmentSubcomponent.Factory get() {
              return new FM_BSF2_SettingsFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.subSettingsSignatureUpdateFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindSubSettingsSignatureUpdateFragment$SubSettingsSignatureUpdateFragmentSubcomponent
                  .Factory>() {
            @Override
            public FragmentModule_BindSubSettingsSignatureUpdateFragment$SubSettingsSignatureUpdateFragmentSubcomponent
                    .Factory
                get() {
              return new FM_BSSSUF2_SubSettingsSignatureUpdateFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.subSettingsServerRegionFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindSubSettingsServerRegionFragment$SubSettingsServerRegionFragmentSubcomponent
                  .Factory>() {
            @Override
            public FragmentModule_BindSubSettingsServerRegionFragment$SubSettingsServerRegionFragmentSubcomponent
                    .Factory
                get() {
              return new FM_BSSSRF2_SubSettingsServerRegionFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.subSettingsAppControlPINFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindSubSettingsAppControlPINFragment$SubSettingsAppControlPINFragmentSubcomponent
                  .Factory>() {
            @Override
            public FragmentModule_BindSubSettingsAppControlPINFragment$SubSettingsAppControlPINFragmentSubcomponent
                    .Factory
                get() {
              return new FM_BSSACPINF2_SubSettingsAppControlPINFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.subSettingsAppControlSecurityQuestionFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindSubSettingsAppControlSecurityQuestionFragment$SubSettingsAppControlSecurityQuestionFragmentSubcomponent
                  .Factory>() {
            @Override
            public FragmentModule_BindSubSettingsAppControlSecurityQuestionFragment$SubSettingsAppControlSecurityQuestionFragmentSubcomponent
                    .Factory
                get() {
              return new FM_BSSACSQF2_SubSettingsAppControlSecurityQuestionFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.subSettingsAppControlRecoveryEmailFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindSubSettingsAppControlRecoveryEmailFragment$SubSettingsAppControlRecoveryEmailFragmentSubcomponent
                  .Factory>() {
            @Override
            public FragmentModule_BindSubSettingsAppControlRecoveryEmailFragment$SubSettingsAppControlRecoveryEmailFragmentSubcomponent
                    .Factory
                get() {
              return new FM_BSSACREF2_SubSettingsAppControlRecoveryEmailFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.subSettingsScanTypeFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindSubSettingsScanTypeFragment$SubSettingsScanTypeFragmentSubcomponent
                  .Factory>() {
            @Override
            public FragmentModule_BindSubSettingsScanTypeFragment$SubSettingsScanTypeFragmentSubcomponent
                    .Factory
                get() {
              return new FM_BSSSTF2_SubSettingsScanTypeFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.subSettingsPeriodicScanFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindSubSettingsPeriodicScanFragment$SubSettingsPeriodicScanFragmentSubcomponent
                  .Factory>() {
            @Override
            public FragmentModule_BindSubSettingsPeriodicScanFragment$SubSettingsPeriodicScanFragmentSubcomponent
                    .Factory
                get() {
              return new FM_BSSPSF2_SubSettingsPeriodicScanFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.subSettingsAccountFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindSubSettingsAccountFragment$SubSettingsAccountFragmentSubcomponent
                  .Factory>() {
            @Override
            public FragmentModule_BindSubSettingsAccountFragment$SubSettingsAccountFragmentSubcomponent
                    .Factory
                get() {
              return new FM_BSSAF2_SubSettingsAccountFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.deleteAccountFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindDeleteAccountFragment$DeleteAccountFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_BindDeleteAccountFragment$DeleteAccountFragmentSubcomponent
                    .Factory
                get() {
              return new FM_BDAF2_DeleteAccountFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.legalAgreementFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindLegalAggreementFragment$LegalAgreementFragmentSubcomponent
                  .Factory>() {
            @Override
            public FragmentModule_BindLegalAggreementFragment$LegalAgreementFragmentSubcomponent
                    .Factory
                get() {
              return new FM_BLAF2_LegalAgreementFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.loginTypeSelectionFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindLoginTypeSelectionFragment$LoginTypeSelectionFragmentSubcomponent
                  .Factory>() {
            @Override
            public FragmentModule_BindLoginTypeSelectionFragment$LoginTypeSelectionFragmentSubcomponent
                    .Factory
                get() {
              return new FM_BLTSF2_LoginTypeSelectionFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.customLoginFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindCustomLoginFragment$CustomLoginFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_BindCustomLoginFragment$CustomLoginFragmentSubcomponent.Factory
                get() {
              return new FM_BCLF2_CustomLoginFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.dependencyLicenseFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindDependencyLicenseFragment$DependencyLicenseFragmentSubcomponent
                  .Factory>() {
            @Override
            public FragmentModule_BindDependencyLicenseFragment$DependencyLicenseFragmentSubcomponent
                    .Factory
                get() {
              return new FM_BDLF2_DependencyLicenseFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.informationFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindInformationFragment$InformationFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_BindInformationFragment$InformationFragmentSubcomponent.Factory
                get() {
              return new FM_BIF2_InformationFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.setupFragmentSubcomponentFactoryProvider =
          new Provider<FragmentModule_BindSetupFragment$SetupFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_BindSetupFragment$SetupFragmentSubcomponent.Factory get() {
              return new FM_BSF2_SetupFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.webViewFragmentSubcomponentFactoryProvider =
          new Provider<FragmentModule_BindWebViewFragment$WebViewFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_BindWebViewFragment$WebViewFragmentSubcomponent.Factory get() {
              return new FM_BWVF2_WebViewFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.purchaseFragmentSubcomponentFactoryProvider =
          new Provider<FragmentModule_BindPurchaseFragment$PurchaseFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_BindPurchaseFragment$PurchaseFragmentSubcomponent.Factory get() {
              return new FM_BPF2_PurchaseFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.licenseErrorDialogSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindLicenseTransferFragment$LicenseErrorDialogSubcomponent.Factory>() {
            @Override
            public FragmentModule_BindLicenseTransferFragment$LicenseErrorDialogSubcomponent.Factory
                get() {
              return new FM_BLTF2_LicenseErrorDialogSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
      this.sideLoadFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentModule_BindSideLoadFragment$SideLoadFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_BindSideLoadFragment$SideLoadFragmentSubcomponent.Factory get() {
              return new FM_BSLF2_SideLoadFragmentSubcomponentFactory(
                  appComponentImpl, dashboardActivitySubcomponentImpl);
            }
          };
    }

    /**
     * Injection entry point for the dashboard activity. It delegates to the private helper and
     * drops the returned instance, since the interface method returns nothing.
     */
    @Override
    public void inject(DashboardActivity arg0) {
      injectDashboardActivity(arg0);
    }

    /**
     * The android injector is set first and the secure preferences second. The two writes are
     * independent, and the same activity instance is returned so the caller can chain on it.
     */
    private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
      // The activity hands out this dispatching injector when its fragments ask to be injected.
      // Without it, none of the fragment factories built in initialize can be reached.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      // The secure preferences come from the app component, so the activity uses whatever instance
      // that component supplies.
      NavigationActivity_MembersInjector.injectSecurePreferences(
          instance, appComponentImpl.securePreferences());
      return instance;
    }
  }

  /**
   * Subcomponent used to fill in a CustomLoginViewModel. It keeps a reference to the app component
   * and draws all of its preference dependencies from there.
   */
  private static final class CustomLoginViewModelSubcomponentImpl
      implements FlavorViewModule_BindCustomLoginViewModel$CustomLoginViewModelSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final CustomLoginViewModelSubcomponentImpl customLoginViewModelSubcomponentImpl = this;

    /**
     * Only the app component is stored. The view model itself is supplied later, as the argument
     * to inject.
     */
    private CustomLoginViewModelSubcomponentImpl(
        AppComponentImpl appComponentImpl, CustomLoginViewModel customLoginViewModelParam) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * A new interactor is built on each call and is never cached. It takes the business, core and
     * secure preferences, in that order, from the app component.
     */
    private CustomLoginInteractor customLoginInteractor() {
      return new CustomLoginInteractor(
          appComponentImpl.businessPreferences(),
          appComponentImpl.corePreferences(),
          appComponentImpl.securePreferences());
    }

    /**
     * Injection entry point for the view model. It delegates to the helper below and ignores the
     * returned instance.
     */
    @Override
    public void inject(CustomLoginViewModel arg0) {
      injectCustomLoginViewModel(arg0);
    }

    /**
     * Three members are set on the view model in turn: the core preferences, a fresh interactor
     * and a fresh validator. Injecting the same view model twice replaces the interactor and
     * validator with new objects. The same instance is returned.
     */
    private CustomLoginViewModel injectCustomLoginViewModel(CustomLoginViewModel instance) {
      // The view model reads the core preferences directly. The interactor built in the next step
      // is also given them, so both work from the same source on the app component.
      CustomLoginViewModel_MembersInjector.injectCorePreferences(
          instance, appComponentImpl.corePreferences());
      CustomLoginViewModel_MembersInjector.injectCustomLoginInteractor(
          instance, customLoginInteractor());
      // A new LoginValidator is created for every injection, with no arguments, so validators are
      // never shared between view models.
      CustomLoginViewModel_MembersInjector.injectLoginValidator(instance, new LoginValidator());
      return instance;
    }
  }
}
