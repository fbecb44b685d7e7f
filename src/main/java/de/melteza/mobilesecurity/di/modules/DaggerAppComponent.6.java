package de.melteza.mobilesecurity.di.modules;

import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;
import de.melteza.mobilesecurity.featuretoggle.FeatureTogglePreferences;
import de.melteza.mobilesecurity.launcher.logintypeselection.view.LoginTypeSelectionContract$Presenter;
import de.melteza.mobilesecurity.launcher.logintypeselection.view.LoginTypeSelectionContract$View;
import de.melteza.mobilesecurity.launcher.logintypeselection.view.LoginTypeSelectionFragment;
import de.melteza.mobilesecurity.launcher.logintypeselection.view.LoginTypeSelectionFragment_MembersInjector;
import de.melteza.mobilesecurity.license.licensetransfer.view.LicenseErrorDialog;
import de.melteza.mobilesecurity.license.licensetransfer.view.LicenseErrorDialog_MembersInjector;
import de.melteza.mobilesecurity.license.licensetransfer.view.LicenseTransferContract$Presenter;
import de.melteza.mobilesecurity.license.licensetransfer.view.LicenseTransferContract$View;
import de.melteza.mobilesecurity.permission.view.PermissionFragment;
import de.melteza.mobilesecurity.permission.view.PermissionFragment_MembersInjector;
import de.melteza.mobilesecurity.purchase.view.PurchaseFragment;

/*
 * Factories and injector implementations for the fragment and dialog subcomponents that inject
 * permission, purchase, login type selection and license transfer views.
 */
public final class DaggerAppComponent {
  /**
   * Creates permission fragment subcomponents tied only to the app component, with no activity
   * component in between.
   */
  private static final class FM_BPF_PermissionFragmentSubcomponentFactory implements FragmentModule_BindPermissionFragment$PermissionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BPF_PermissionFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_BindPermissionFragment$PermissionFragmentSubcomponent create(
        PermissionFragment arg0) {
      // A null fragment fails here with a NullPointerException, before any subcomponent or module
      // is built.
      Preconditions.checkNotNull(arg0);
      // Each call gets its own PermissionModule, so two permission fragments never share module
      // state.
      return new FM_BPF_PermissionFragmentSubcomponentImpl(appComponentImpl, new PermissionModule(), arg0);
    }
  }

  /**
   * Creates purchase fragment subcomponents inside the dashboard activity component, so they can
   * reach both the app and the activity bindings.
   */
  private static final class FM_BPF2_PurchaseFragmentSubcomponentFactory implements FragmentModule_BindPurchaseFragment$PurchaseFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BPF2_PurchaseFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    @Override
    public FragmentModule_BindPurchaseFragment$PurchaseFragmentSubcomponent create(
        PurchaseFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FM_BPF2_PurchaseFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, arg0);
    }
  }

  private static final class FM_BPF2_PurchaseFragmentSubcomponentImpl implements FragmentModule_BindPurchaseFragment$PurchaseFragmentSubcomponent {
    private final FM_BPF2_PurchaseFragmentSubcomponentImpl fM_BPF2_PurchaseFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BPF2_PurchaseFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl, PurchaseFragment arg0) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    @Override
    public void inject(PurchaseFragment arg0) {
    }
  }

  /**
   * Dashboard variant of the permission factory. Fragments created here resolve their Android
   * injector through the dashboard activity rather than the app.
   */
  private static final class FM_BPF2_PermissionFragmentSubcomponentFactory implements FragmentModule_BindPermissionFragment$PermissionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BPF2_PermissionFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    @Override
    public FragmentModule_BindPermissionFragment$PermissionFragmentSubcomponent create(
        PermissionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FM_BPF2_PermissionFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, new PermissionModule(), arg0);
    }
  }

  /**
   * Permission fragment subcomponent under the dashboard activity. It owns the PermissionModule
   * handed in by its factory.
   */
  private static final class FM_BPF2_PermissionFragmentSubcomponentImpl implements FragmentModule_BindPermissionFragment$PermissionFragmentSubcomponent {
    private final FM_BPF2_PermissionFragmentSubcomponentImpl fM_BPF2_PermissionFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private final PermissionModule permissionModule;

    private FM_BPF2_PermissionFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl,
        PermissionModule permissionModule, PermissionFragment arg0) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
      this.permissionModule = permissionModule;
    }

    @Override
    public void inject(PermissionFragment arg0) {
      injectPermissionFragment(arg0);
    }

    /**
     * The Android injector comes from the dashboard activity, so objects this fragment injects
     * later see the activity's bindings. A new mapper is requested from the module on every
     * injection.
     */
    private PermissionFragment injectPermissionFragment(PermissionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dashboardActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      PermissionFragment_MembersInjector.injectPermissionMapper(instance, PermissionModule_ProvidePermissionMapperFactory.providePermissionMapper(permissionModule));
      return instance;
    }
  }

  /**
   * Creates login type selection subcomponents at app level, each with its own LauncherModule.
   */
  private static final class FM_BLTSF_LoginTypeSelectionFragmentSubcomponentFactory implements FragmentModule_BindLoginTypeSelectionFragment$LoginTypeSelectionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BLTSF_LoginTypeSelectionFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_BindLoginTypeSelectionFragment$LoginTypeSelectionFragmentSubcomponent create(
        LoginTypeSelectionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FM_BLTSF_LoginTypeSelectionFragmentSubcomponentImpl(appComponentImpl, new LauncherModule(), arg0);
    }
  }

  /**
   * Holds the fragment passed to the factory. The view and presenter wrap that instance, not the
   * one later passed to inject, so both calls should receive the same fragment.
   */
  private static final class FM_BLTSF_LoginTypeSelectionFragmentSubcomponentImpl implements FragmentModule_BindLoginTypeSelectionFragment$LoginTypeSelectionFragmentSubcomponent {
    private final FM_BLTSF_LoginTypeSelectionFragmentSubcomponentImpl fM_BLTSF_LoginTypeSelectionFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final LauncherModule launcherModule;

    private final LoginTypeSelectionFragment fragment;

    private FM_BLTSF_LoginTypeSelectionFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, LauncherModule launcherModule,
        LoginTypeSelectionFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.launcherModule = launcherModule;
      this.fragment = fragmentParam;
    }

    /**
     * Not cached: every call asks the module for a new view over the stored fragment.
     */
    private LoginTypeSelectionContract$View view() {
      return LauncherModule_ProvideLoginTypeSelectionViewFactory.provideLoginTypeSelectionView(launcherModule, fragment);
    }

    /**
     * Builds a presenter over a freshly provided view, so each call yields a separate view and
     * presenter pair.
     */
    private LoginTypeSelectionContract$Presenter presenter() {
      return LauncherModule_ProvideLoginTypeSelectionPresenterFactory.provideLoginTypeSelectionPresenter(launcherModule, view());
    }

    /**
     * A new preferences object per call, built from the application held by the app component.
     */
    private FeatureTogglePreferences featureTogglePreferences() {
      return new FeatureTogglePreferences(appComponentImpl.application);
    }

    @Override
    public void inject(LoginTypeSelectionFragment arg0) {
      injectLoginTypeSelectionFragment(arg0);
    }

    /**
     * The Android injector is the app-wide one, unlike the dashboard variant below. The presenter
     * and feature toggle preferences are created at this point, once per injection.
     */
    private LoginTypeSelectionFragment injectLoginTypeSelectionFragment(
        LoginTypeSelectionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      LoginTypeSelectionFragment_MembersInjector.injectPresenter(instance, presenter());
      LoginTypeSelectionFragment_MembersInjector.injectFeatureTogglePreferences(instance, featureTogglePreferences());
      return instance;
    }
  }

  /**
   * Dashboard variant of the login type selection factory. It also passes the activity component
   * to the subcomponent.
   */
  private static final class FM_BLTSF2_LoginTypeSelectionFragmentSubcomponentFactory implements FragmentModule_BindLoginTypeSelectionFragment$LoginTypeSelectionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BLTSF2_LoginTypeSelectionFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    @Override
    public FragmentModule_BindLoginTypeSelectionFragment$LoginTypeSelectionFragmentSubcomponent create(
        LoginTypeSelectionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FM_BLTSF2_LoginTypeSelectionFragmentSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, new LauncherModule(), arg0);
    }
  }

  /**
   * Same view and presenter wiring as the app-level login type subcomponent. Only the source of
   * the Android injector differs.
   */
  private static final class FM_BLTSF2_LoginTypeSelectionFragmentSubcomponentImpl implements FragmentModule_BindLoginTypeSelectionFragment$LoginTypeSelectionFragmentSubcomponent {
    private final FM_BLTSF2_LoginTypeSelectionFragmentSubcomponentImpl fM_BLTSF2_LoginTypeSelectionFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private final LauncherModule launcherModule;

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

    private LoginTypeSelectionContract$View view() {
      return LauncherModule_ProvideLoginTypeSelectionViewFactory.provideLoginTypeSelectionView(launcherModule, fragment);
    }

    private LoginTypeSelectionContract$Presenter presenter() {
      return LauncherModule_ProvideLoginTypeSelectionPresenterFactory.provideLoginTypeSelectionPresenter(launcherModule, view());
    }

    private FeatureTogglePreferences featureTogglePreferences() {
      return new FeatureTogglePreferences(appComponentImpl.application);
    }

    @Override
    public void inject(LoginTypeSelectionFragment arg0) {
      injectLoginTypeSelectionFragment(arg0);
    }

    private LoginTypeSelectionFragment injectLoginTypeSelectionFragment(
        LoginTypeSelectionFragment instance) {
      // Taking the injector from the dashboard activity means children of this fragment resolve
      // against the activity's bindings, not only the app's.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dashboardActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      LoginTypeSelectionFragment_MembersInjector.injectPresenter(instance, presenter());
      LoginTypeSelectionFragment_MembersInjector.injectFeatureTogglePreferences(instance, featureTogglePreferences());
      return instance;
    }
  }

  /**
   * Creates license error dialog subcomponents at app level, each with a fresh
   * LicenseTransferModule.
   */
  private static final class FM_BLTF_LicenseErrorDialogSubcomponentFactory implements FragmentModule_BindLicenseTransferFragment$LicenseErrorDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FM_BLTF_LicenseErrorDialogSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_BindLicenseTransferFragment$LicenseErrorDialogSubcomponent create(
        LicenseErrorDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new FM_BLTF_LicenseErrorDialogSubcomponentImpl(appComponentImpl, new LicenseTransferModule(), arg0);
    }
  }

  /**
   * Holds the dialog given to the factory. The license transfer view wraps that instance, so
   * inject should be called with the same dialog.
   */
  private static final class FM_BLTF_LicenseErrorDialogSubcomponentImpl implements FragmentModule_BindLicenseTransferFragment$LicenseErrorDialogSubcomponent {
    private final FM_BLTF_LicenseErrorDialogSubcomponentImpl fM_BLTF_LicenseErrorDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final LicenseTransferModule licenseTransferModule;

    private final LicenseErrorDialog dialog;

    private FM_BLTF_LicenseErrorDialogSubcomponentImpl(
        AppComponentImpl appComponentImpl, LicenseTransferModule licenseTransferModule,
        LicenseErrorDialog dialogParam) {
      this.appComponentImpl = appComponentImpl;
      this.licenseTransferModule = licenseTransferModule;
      this.dialog = dialogParam;
    }

    /**
     * Provided anew on each call from the stored dialog.
     */
    private LicenseTransferContract$View view() {
      return LicenseTransferModule_ProvideLicenseTransferViewFactory.provideLicenseTransferView(licenseTransferModule, dialog);
    }

    /**
     * The presenter depends on the view and on the app component's core and secure preferences.
     * Those two preference objects come from the app component, not from this subcomponent.
     */
    private LicenseTransferContract$Presenter presenter() {
      return LicenseTransferModule_ProvideLicenseTransferPresenterFactory.provideLicenseTransferPresenter(licenseTransferModule, view(), appComponentImpl.corePreferences(), appComponentImpl.securePreferences());
    }

    @Override
    public void inject(LicenseErrorDialog dialog) {
      injectLicenseErrorDialog(dialog);
    }

    /**
     * The dialog goes through the app-compat dialog fragment injector rather than the plain
     * fragment one. It receives the app-wide Android injector and a presenter built for this
     * injection.
     */
    private LicenseErrorDialog injectLicenseErrorDialog(LicenseErrorDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      LicenseErrorDialog_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Dashboard variant of the license error dialog factory. The dialog's Android injector will come
   * from the dashboard activity.
   */
  private static final class FM_BLTF2_LicenseErrorDialogSubcomponentFactory implements FragmentModule_BindLicenseTransferFragment$LicenseErrorDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private FM_BLTF2_LicenseErrorDialogSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivitySubcomponentImpl = dashboardActivitySubcomponentImpl;
    }

    @Override
    public FragmentModule_BindLicenseTransferFragment$LicenseErrorDialogSubcomponent create(
        LicenseErrorDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new FM_BLTF2_LicenseErrorDialogSubcomponentImpl(appComponentImpl, dashboardActivitySubcomponentImpl, new LicenseTransferModule(), arg0);
    }
  }

  /**
   * Dashboard license error dialog subcomponent. Preferences still come from the app component;
   * only the Android injector is taken from the activity.
   */
  private static final class FM_BLTF2_LicenseErrorDialogSubcomponentImpl implements FragmentModule_BindLicenseTransferFragment$LicenseErrorDialogSubcomponent {
    private final FM_BLTF2_LicenseErrorDialogSubcomponentImpl fM_BLTF2_LicenseErrorDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl;

    private final LicenseTransferModule licenseTransferModule;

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

    private LicenseTransferContract$View view() {
      return LicenseTransferModule_ProvideLicenseTransferViewFactory.provideLicenseTransferView(licenseTransferModule, dialog);
    }

    private LicenseTransferContract$Presenter presenter() {
      // Same presenter wiring as the app-level dialog: a new view plus the app component's core
      // and secure preferences.
      return LicenseTransferModule_ProvideLicenseTransferPresenterFactory.provideLicenseTransferPresenter(licenseTransferModule, view(), appComponentImpl.corePreferences(), appComponentImpl.securePreferences());
    }

    @Override
    public void inject(LicenseErrorDialog dialog) {
      injectLicenseErrorDialog(dialog);
    }

    private LicenseErrorDialog injectLicenseErrorDialog(LicenseErrorDialog instance) {
      // The activity's injector is used here, so anything the dialog injects resolves against the
      // dashboard bindings.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, dashboardActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      LicenseErrorDialog_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }
}
