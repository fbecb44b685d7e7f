package de.melteza.mobilesecurity.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.melteza.mobilesecurity.changelog.view.ChangelogDialog;
import de.melteza.mobilesecurity.launcher.legalagreement.view.LegalAgreementDialog;
import de.melteza.mobilesecurity.launcher.login.view.LoginDialog;
import de.melteza.mobilesecurity.launcher.registration.RegistrationDialog;
import de.melteza.mobilesecurity.scan.mii.view.MiiDialog;

/**
 * The dialogs that are member-injected through the dispatching android injector. Each nested
 * module is what dagger-android generates for one @ContributesAndroidInjector method: a
 * subcomponent with its factory, bound into the injector map under the injected class.
 */
@Module(includes = {
    DialogModule.DialogModule_BindChangelogDialog.class,
    DialogModule.DialogModule_BindLegalAgreementDialog.class,
    DialogModule.DialogModule_BindLoginDialog.class,
    DialogModule.DialogModule_BindMiiDialog.class,
    DialogModule.DialogModule_BindRegistrationDialog.class
})
public abstract class DialogModule {

  @Module(subcomponents = DialogModule_BindChangelogDialog.ChangelogDialogSubcomponent.class)
  public abstract static class DialogModule_BindChangelogDialog {
    private DialogModule_BindChangelogDialog() {
    }

    @Binds
    @IntoMap
    @ClassKey(ChangelogDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        ChangelogDialogSubcomponent.Factory builder);

    @Subcomponent
    public interface ChangelogDialogSubcomponent extends AndroidInjector<ChangelogDialog> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<ChangelogDialog> {
      }
    }
  }

  @Module(subcomponents = DialogModule_BindLegalAgreementDialog.LegalAgreementDialogSubcomponent.class)
  public abstract static class DialogModule_BindLegalAgreementDialog {
    private DialogModule_BindLegalAgreementDialog() {
    }

    @Binds
    @IntoMap
    @ClassKey(LegalAgreementDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        LegalAgreementDialogSubcomponent.Factory builder);

    @Subcomponent
    public interface LegalAgreementDialogSubcomponent extends AndroidInjector<LegalAgreementDialog> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<LegalAgreementDialog> {
      }
    }
  }

  @Module(subcomponents = DialogModule_BindLoginDialog.LoginDialogSubcomponent.class)
  public abstract static class DialogModule_BindLoginDialog {
    private DialogModule_BindLoginDialog() {
    }

    @Binds
    @IntoMap
    @ClassKey(LoginDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        LoginDialogSubcomponent.Factory builder);

    @Subcomponent(modules = LauncherModule.class)
    public interface LoginDialogSubcomponent extends AndroidInjector<LoginDialog> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<LoginDialog> {
      }
    }
  }

  @Module(subcomponents = DialogModule_BindMiiDialog.MiiDialogSubcomponent.class)
  public abstract static class DialogModule_BindMiiDialog {
    private DialogModule_BindMiiDialog() {
    }

    @Binds
    @IntoMap
    @ClassKey(MiiDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        MiiDialogSubcomponent.Factory builder);

    @Subcomponent
    public interface MiiDialogSubcomponent extends AndroidInjector<MiiDialog> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<MiiDialog> {
      }
    }
  }

  @Module(subcomponents = DialogModule_BindRegistrationDialog.RegistrationDialogSubcomponent.class)
  public abstract static class DialogModule_BindRegistrationDialog {
    private DialogModule_BindRegistrationDialog() {
    }

    @Binds
    @IntoMap
    @ClassKey(RegistrationDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        RegistrationDialogSubcomponent.Factory builder);

    @Subcomponent(modules = LauncherModule.class)
    public interface RegistrationDialogSubcomponent extends AndroidInjector<RegistrationDialog> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<RegistrationDialog> {
      }
    }
  }
}
