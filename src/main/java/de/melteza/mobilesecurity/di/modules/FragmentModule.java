package de.melteza.mobilesecurity.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.melteza.mobilesecurity.base.view.WebViewFragment;
import de.melteza.mobilesecurity.customlogin.view.CustomLoginFragment;
import de.melteza.mobilesecurity.dashboard.view.DashboardFragment;
import de.melteza.mobilesecurity.debugmode.view.DebugModeFragment;
import de.melteza.mobilesecurity.information.dependencies.view.DependencyLicenseFragment;
import de.melteza.mobilesecurity.information.main.view.InformationFragment;
import de.melteza.mobilesecurity.launcher.legalagreement.view.LegalAgreementFragment;
import de.melteza.mobilesecurity.launcher.logintypeselection.view.LoginTypeSelectionFragment;
import de.melteza.mobilesecurity.launcher.setup.view.SetupFragment;
import de.melteza.mobilesecurity.license.deleteaccount.DeleteAccountFragment;
import de.melteza.mobilesecurity.license.licensetransfer.view.LicenseErrorDialog;
import de.melteza.mobilesecurity.permission.view.PermissionFragment;
import de.melteza.mobilesecurity.purchase.view.PurchaseFragment;
import de.melteza.mobilesecurity.scan.sideload.view.SideLoadFragment;
import de.melteza.mobilesecurity.settings.account.view.SubSettingsAccountFragment;
import de.melteza.mobilesecurity.settings.appcontrol.SubSettingsAppControlPINFragment;
import de.melteza.mobilesecurity.settings.appcontrol.SubSettingsAppControlRecoveryEmailFragment;
import de.melteza.mobilesecurity.settings.appcontrol.SubSettingsAppControlSecurityQuestionFragment;
import de.melteza.mobilesecurity.settings.main.view.SettingsFragment;
import de.melteza.mobilesecurity.settings.periodicscan.view.SubSettingsPeriodicScanFragment;
import de.melteza.mobilesecurity.settings.scantype.view.SubSettingsScanTypeFragment;
import de.melteza.mobilesecurity.settings.serverregion.view.SubSettingsServerRegionFragment;
import de.melteza.mobilesecurity.settings.signatureupdate.view.SubSettingsSignatureUpdateFragment;

/**
 * The fragments that are member-injected through the dispatching android injector. Each nested
 * module is what dagger-android generates for one @ContributesAndroidInjector method: a
 * subcomponent with its factory, bound into the injector map under the injected class.
 */
@Module(includes = {
    FragmentModule.FragmentModule_BindCustomLoginFragment.class,
    FragmentModule.FragmentModule_BindDashboardFragment.class,
    FragmentModule.FragmentModule_BindDebugModeFragment.class,
    FragmentModule.FragmentModule_BindDeleteAccountFragment.class,
    FragmentModule.FragmentModule_BindDependencyLicenseFragment.class,
    FragmentModule.FragmentModule_BindInformationFragment.class,
    FragmentModule.FragmentModule_BindLegalAggreementFragment.class,
    FragmentModule.FragmentModule_BindLicenseTransferFragment.class,
    FragmentModule.FragmentModule_BindLoginTypeSelectionFragment.class,
    FragmentModule.FragmentModule_BindPermissionFragment.class,
    FragmentModule.FragmentModule_BindPurchaseFragment.class,
    FragmentModule.FragmentModule_BindSettingsFragment.class,
    FragmentModule.FragmentModule_BindSetupFragment.class,
    FragmentModule.FragmentModule_BindSideLoadFragment.class,
    FragmentModule.FragmentModule_BindSubSettingsAccountFragment.class,
    FragmentModule.FragmentModule_BindSubSettingsAppControlPINFragment.class,
    FragmentModule.FragmentModule_BindSubSettingsAppControlRecoveryEmailFragment.class,
    FragmentModule.FragmentModule_BindSubSettingsAppControlSecurityQuestionFragment.class,
    FragmentModule.FragmentModule_BindSubSettingsPeriodicScanFragment.class,
    FragmentModule.FragmentModule_BindSubSettingsScanTypeFragment.class,
    FragmentModule.FragmentModule_BindSubSettingsServerRegionFragment.class,
    FragmentModule.FragmentModule_BindSubSettingsSignatureUpdateFragment.class,
    FragmentModule.FragmentModule_BindWebViewFragment.class
})
public abstract class FragmentModule {

  @Module(subcomponents = FragmentModule_BindCustomLoginFragment.CustomLoginFragmentSubcomponent.class)
  public abstract static class FragmentModule_BindCustomLoginFragment {
    private FragmentModule_BindCustomLoginFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(CustomLoginFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        CustomLoginFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface CustomLoginFragmentSubcomponent extends AndroidInjector<CustomLoginFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<CustomLoginFragment> {
      }
    }
  }

  @Module(subcomponents = FragmentModule_BindDashboardFragment.DashboardFragmentSubcomponent.class)
  public abstract static class FragmentModule_BindDashboardFragment {
    private FragmentModule_BindDashboardFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(DashboardFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        DashboardFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = DashboardModule.class)
    public interface DashboardFragmentSubcomponent extends AndroidInjector<DashboardFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<DashboardFragment> {
      }
    }
  }

  @Module(subcomponents = FragmentModule_BindDebugModeFragment.DebugModeFragmentSubcomponent.class)
  public abstract static class FragmentModule_BindDebugModeFragment {
    private FragmentModule_BindDebugModeFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(DebugModeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        DebugModeFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = DebugModeModule.class)
    public interface DebugModeFragmentSubcomponent extends AndroidInjector<DebugModeFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<DebugModeFragment> {
      }
    }
  }

  @Module(subcomponents = FragmentModule_BindDeleteAccountFragment.DeleteAccountFragmentSubcomponent.class)
  public abstract static class FragmentModule_BindDeleteAccountFragment {
    private FragmentModule_BindDeleteAccountFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(DeleteAccountFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        DeleteAccountFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface DeleteAccountFragmentSubcomponent extends AndroidInjector<DeleteAccountFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<DeleteAccountFragment> {
      }
    }
  }

  @Module(subcomponents = FragmentModule_BindDependencyLicenseFragment.DependencyLicenseFragmentSubcomponent.class)
  public abstract static class FragmentModule_BindDependencyLicenseFragment {
    private FragmentModule_BindDependencyLicenseFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(DependencyLicenseFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        DependencyLicenseFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = DependencyModule.class)
    public interface DependencyLicenseFragmentSubcomponent extends AndroidInjector<DependencyLicenseFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<DependencyLicenseFragment> {
      }
    }
  }

  @Module(subcomponents = FragmentModule_BindInformationFragment.InformationFragmentSubcomponent.class)
  public abstract static class FragmentModule_BindInformationFragment {
    private FragmentModule_BindInformationFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(InformationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        InformationFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface InformationFragmentSubcomponent extends AndroidInjector<InformationFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<InformationFragment> {
      }
    }
  }

  @Module(subcomponents = FragmentModule_BindLegalAggreementFragment.LegalAgreementFragmentSubcomponent.class)
  public abstract static class FragmentModule_BindLegalAggreementFragment {
    private FragmentModule_BindLegalAggreementFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(LegalAgreementFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        LegalAgreementFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = LauncherModule.class)
    public interface LegalAgreementFragmentSubcomponent extends AndroidInjector<LegalAgreementFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<LegalAgreementFragment> {
      }
    }
  }

  @Module(subcomponents = FragmentModule_BindLicenseTransferFragment.LicenseErrorDialogSubcomponent.class)
  public abstract static class FragmentModule_BindLicenseTransferFragment {
    private FragmentModule_BindLicenseTransferFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(LicenseErrorDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        LicenseErrorDialogSubcomponent.Factory builder);

    @Subcomponent(modules = LicenseTransferModule.class)
    public interface LicenseErrorDialogSubcomponent extends AndroidInjector<LicenseErrorDialog> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<LicenseErrorDialog> {
      }
    }
  }

  @Module(subcomponents = FragmentModule_BindLoginTypeSelectionFragment.LoginTypeSelectionFragmentSubcomponent.class)
  public abstract static class FragmentModule_BindLoginTypeSelectionFragment {
    private FragmentModule_BindLoginTypeSelectionFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(LoginTypeSelectionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        LoginTypeSelectionFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = LauncherModule.class)
    public interface LoginTypeSelectionFragmentSubcomponent extends AndroidInjector<LoginTypeSelectionFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<LoginTypeSelectionFragment> {
      }
    }
  }

  @Module(subcomponents = FragmentModule_BindPermissionFragment.PermissionFragmentSubcomponent.class)
  public abstract static class FragmentModule_BindPermissionFragment {
    private FragmentModule_BindPermissionFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(PermissionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        PermissionFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = PermissionModule.class)
    public interface PermissionFragmentSubcomponent extends AndroidInjector<PermissionFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<PermissionFragment> {
      }
    }
  }

  @Module(subcomponents = FragmentModule_BindPurchaseFragment.PurchaseFragmentSubcomponent.class)
  public abstract static class FragmentModule_BindPurchaseFragment {
    private FragmentModule_BindPurchaseFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(PurchaseFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        PurchaseFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface PurchaseFragmentSubcomponent extends AndroidInjector<PurchaseFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<PurchaseFragment> {
      }
    }
  }

  @Module(subcomponents = FragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent.class)
  public abstract static class FragmentModule_BindSettingsFragment {
    private FragmentModule_BindSettingsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(SettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        SettingsFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = SettingsModule.class)
    public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<SettingsFragment> {
      }
    }
  }

  @Module(subcomponents = FragmentModule_BindSetupFragment.SetupFragmentSubcomponent.class)
  public abstract static class FragmentModule_BindSetupFragment {
    private FragmentModule_BindSetupFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(SetupFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        SetupFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = SetupModule.class)
    public interface SetupFragmentSubcomponent extends AndroidInjector<SetupFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<SetupFragment> {
      }
    }
  }

  @Module(subcomponents = FragmentModule_BindSideLoadFragment.SideLoadFragmentSubcomponent.class)
  public abstract static class FragmentModule_BindSideLoadFragment {
    private FragmentModule_BindSideLoadFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(SideLoadFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        SideLoadFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SideLoadFragmentSubcomponent extends AndroidInjector<SideLoadFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<SideLoadFragment> {
      }
    }
  }

  @Module(subcomponents = FragmentModule_BindSubSettingsAccountFragment.SubSettingsAccountFragmentSubcomponent.class)
  public abstract static class FragmentModule_BindSubSettingsAccountFragment {
    private FragmentModule_BindSubSettingsAccountFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(SubSettingsAccountFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        SubSettingsAccountFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = SettingsModule.class)
    public interface SubSettingsAccountFragmentSubcomponent extends AndroidInjector<SubSettingsAccountFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<SubSettingsAccountFragment> {
      }
    }
  }

  @Module(subcomponents = FragmentModule_BindSubSettingsAppControlPINFragment.SubSettingsAppControlPINFragmentSubcomponent.class)
  public abstract static class FragmentModule_BindSubSettingsAppControlPINFragment {
    private FragmentModule_BindSubSettingsAppControlPINFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(SubSettingsAppControlPINFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        SubSettingsAppControlPINFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SubSettingsAppControlPINFragmentSubcomponent extends AndroidInjector<SubSettingsAppControlPINFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<SubSettingsAppControlPINFragment> {
      }
    }
  }

  @Module(subcomponents = FragmentModule_BindSubSettingsAppControlRecoveryEmailFragment.SubSettingsAppControlRecoveryEmailFragmentSubcomponent.class)
  public abstract static class FragmentModule_BindSubSettingsAppControlRecoveryEmailFragment {
    private FragmentModule_BindSubSettingsAppControlRecoveryEmailFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(SubSettingsAppControlRecoveryEmailFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        SubSettingsAppControlRecoveryEmailFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SubSettingsAppControlRecoveryEmailFragmentSubcomponent extends AndroidInjector<SubSettingsAppControlRecoveryEmailFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<SubSettingsAppControlRecoveryEmailFragment> {
      }
    }
  }

  @Module(subcomponents = FragmentModule_BindSubSettingsAppControlSecurityQuestionFragment.SubSettingsAppControlSecurityQuestionFragmentSubcomponent.class)
  public abstract static class FragmentModule_BindSubSettingsAppControlSecurityQuestionFragment {
    private FragmentModule_BindSubSettingsAppControlSecurityQuestionFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(SubSettingsAppControlSecurityQuestionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        SubSettingsAppControlSecurityQuestionFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SubSettingsAppControlSecurityQuestionFragmentSubcomponent extends AndroidInjector<SubSettingsAppControlSecurityQuestionFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<SubSettingsAppControlSecurityQuestionFragment> {
      }
    }
  }

  @Module(subcomponents = FragmentModule_BindSubSettingsPeriodicScanFragment.SubSettingsPeriodicScanFragmentSubcomponent.class)
  public abstract static class FragmentModule_BindSubSettingsPeriodicScanFragment {
    private FragmentModule_BindSubSettingsPeriodicScanFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(SubSettingsPeriodicScanFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        SubSettingsPeriodicScanFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SubSettingsPeriodicScanFragmentSubcomponent extends AndroidInjector<SubSettingsPeriodicScanFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<SubSettingsPeriodicScanFragment> {
      }
    }
  }

  @Module(subcomponents = FragmentModule_BindSubSettingsScanTypeFragment.SubSettingsScanTypeFragmentSubcomponent.class)
  public abstract static class FragmentModule_BindSubSettingsScanTypeFragment {
    private FragmentModule_BindSubSettingsScanTypeFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(SubSettingsScanTypeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        SubSettingsScanTypeFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SubSettingsScanTypeFragmentSubcomponent extends AndroidInjector<SubSettingsScanTypeFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<SubSettingsScanTypeFragment> {
      }
    }
  }

  @Module(subcomponents = FragmentModule_BindSubSettingsServerRegionFragment.SubSettingsServerRegionFragmentSubcomponent.class)
  public abstract static class FragmentModule_BindSubSettingsServerRegionFragment {
    private FragmentModule_BindSubSettingsServerRegionFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(SubSettingsServerRegionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        SubSettingsServerRegionFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SubSettingsServerRegionFragmentSubcomponent extends AndroidInjector<SubSettingsServerRegionFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<SubSettingsServerRegionFragment> {
      }
    }
  }

  @Module(subcomponents = FragmentModule_BindSubSettingsSignatureUpdateFragment.SubSettingsSignatureUpdateFragmentSubcomponent.class)
  public abstract static class FragmentModule_BindSubSettingsSignatureUpdateFragment {
    private FragmentModule_BindSubSettingsSignatureUpdateFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(SubSettingsSignatureUpdateFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        SubSettingsSignatureUpdateFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SubSettingsSignatureUpdateFragmentSubcomponent extends AndroidInjector<SubSettingsSignatureUpdateFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<SubSettingsSignatureUpdateFragment> {
      }
    }
  }

  @Module(subcomponents = FragmentModule_BindWebViewFragment.WebViewFragmentSubcomponent.class)
  public abstract static class FragmentModule_BindWebViewFragment {
    private FragmentModule_BindWebViewFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(WebViewFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        WebViewFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface WebViewFragmentSubcomponent extends AndroidInjector<WebViewFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<WebViewFragment> {
      }
    }
  }
}
