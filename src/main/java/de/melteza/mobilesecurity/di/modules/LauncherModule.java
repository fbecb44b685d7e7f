/*
 * Binds the launcher flow's login, registration, legal-agreement and login-type-selection screens
 * for Dagger. Each screen follows the same pattern: one provider returns the injected dialog or
 * fragment as its contract View, and another builds the Presenter from that View plus interactors.
 * A presenter can therefore only be created where its concrete dialog or fragment can itself be
 * bound in the installing component. FeatureToggleInteractor feeds the login, registration and
 * legal-agreement presenters. The login-type-selection presenter needs only its view.
 */
package de.melteza.mobilesecurity.di.modules;

import dagger.Module;
import dagger.Provides;

import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.customlogin.CustomIntentUriInterpreter;
import de.melteza.mobilesecurity.featuretoggle.FeatureToggleInteractor;
import de.melteza.mobilesecurity.featuretoggle.FeatureTogglePreferences;
import de.melteza.mobilesecurity.launcher.legalagreement.view.LegalAgreementContract;
import de.melteza.mobilesecurity.launcher.legalagreement.view.LegalAgreementFragment;
import de.melteza.mobilesecurity.launcher.legalagreement.view.LegalAgreementPresenter;
import de.melteza.mobilesecurity.launcher.login.LoginInteractor;
import de.melteza.mobilesecurity.launcher.login.view.LoginContract;
import de.melteza.mobilesecurity.launcher.login.view.LoginDialog;
import de.melteza.mobilesecurity.launcher.login.view.LoginPresenter;
import de.melteza.mobilesecurity.launcher.logintypeselection.view.LoginTypeSelectionContract$Presenter;
import de.melteza.mobilesecurity.launcher.logintypeselection.view.LoginTypeSelectionContract$View;
import de.melteza.mobilesecurity.launcher.logintypeselection.view.LoginTypeSelectionFragment;
import de.melteza.mobilesecurity.launcher.logintypeselection.view.LoginTypeSelectionPresenter;
import de.melteza.mobilesecurity.launcher.registration.RegistrationContract$Presenter;
import de.melteza.mobilesecurity.launcher.registration.RegistrationContract$View;
import de.melteza.mobilesecurity.launcher.registration.RegistrationDialog;
import de.melteza.mobilesecurity.launcher.registration.RegistrationInteractor;
import de.melteza.mobilesecurity.launcher.registration.RegistrationPresenter;
import de.melteza.mobilesecurity.launcher.tracking.TrackingInteractor;

@Module
public class LauncherModule {

    /**
     * Receives its view through the LoginContract.View binding further down, not LoginDialog
     * directly. That way the presenter depends only on the contract type.
     */
    @Provides
    LoginContract.Presenter provideLoginPresenter(LoginContract.View view, LoginInteractor interactor,
                                                  FeatureToggleInteractor featureToggleInteractor) {
        return new LoginPresenter(view, interactor, featureToggleInteractor);
    }

    @Provides
    LoginContract.View provideLoginView(LoginDialog loginDialog) {
        // The dialog is returned as-is, so the presenter calls back into the very dialog it was
        // created for.
        return loginDialog;
    }

    /**
     * Registration is the only presenter in this module that also takes SecurePreferences
     * directly, besides its view, interactor and feature toggles.
     */
    @Provides
    RegistrationContract$Presenter provideRegistrationPresenter(RegistrationContract$View view, RegistrationInteractor interactor,
                                                                FeatureToggleInteractor featureToggleInteractor, SecurePreferences securePreferences) {
        return new RegistrationPresenter(view, interactor, featureToggleInteractor, securePreferences);
    }

    @Provides
    RegistrationContract$View provideRegistrationView(RegistrationDialog registrationDialog) {
        // As with login, view and RegistrationDialog are the same object.
        return registrationDialog;
    }

    @Provides
    LegalAgreementContract.View provideLegalAgreementView(LegalAgreementFragment legalAgreementFragment) {
        // The fragment itself becomes the legal-agreement view.
        return legalAgreementFragment;
    }

    /**
     * Needs the most collaborators of any presenter here: tracking, login and registration
     * interactors, a URI interpreter, and both feature-toggle types. All seven are passed to the
     * constructor in their declared order.
     */
    @Provides
    LegalAgreementContract.Presenter provideLegalAgreementPresenter(final LegalAgreementContract.View view,
                                                                    final TrackingInteractor trackingInteractor,
                                                                    final LoginInteractor loginInteractor,
                                                                    final RegistrationInteractor registrationInteractor,
                                                                    final CustomIntentUriInterpreter customLoginUriInterpreter,
                                                                    final FeatureTogglePreferences featureTogglePreferences,
                                                                    final FeatureToggleInteractor featureToggleInteractor) {
        return new LegalAgreementPresenter(view, trackingInteractor, loginInteractor, registrationInteractor, customLoginUriInterpreter, featureTogglePreferences, featureToggleInteractor);
    }

    @Provides
    LoginTypeSelectionContract$View provideLoginTypeSelectionView(LoginTypeSelectionFragment fragment){
        // Returns the fragment unchanged as the login-type-selection view.
        return fragment;
    }

    /**
     * The only presenter in this module built from its view alone.
     */
    @Provides
    LoginTypeSelectionContract$Presenter provideLoginTypeSelectionPresenter(LoginTypeSelectionContract$View view){
        return new LoginTypeSelectionPresenter(view);
    }
}
