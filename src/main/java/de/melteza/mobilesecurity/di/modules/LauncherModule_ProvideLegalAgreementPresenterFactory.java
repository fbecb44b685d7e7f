/*
 * Static entry point Dagger uses to obtain the legal-agreement presenter. It receives the view,
 * the tracking, login and registration interactors, the URI interpreter, and both feature-toggle
 * objects, and forwards them positionally to LauncherModule.provideLegalAgreementPresenter.
 */
package de.melteza.mobilesecurity.di.modules;

import dagger.internal.Preconditions;

import de.melteza.mobilesecurity.customlogin.CustomIntentUriInterpreter;
import de.melteza.mobilesecurity.featuretoggle.FeatureToggleInteractor;
import de.melteza.mobilesecurity.featuretoggle.FeatureTogglePreferences;
import de.melteza.mobilesecurity.launcher.legalagreement.view.LegalAgreementContract;
import de.melteza.mobilesecurity.launcher.login.LoginInteractor;
import de.melteza.mobilesecurity.launcher.registration.RegistrationInteractor;
import de.melteza.mobilesecurity.launcher.tracking.TrackingInteractor;

import javax.inject.Provider;

public final class LauncherModule_ProvideLegalAgreementPresenterFactory {
  public static LegalAgreementContract.Presenter provideLegalAgreementPresenter(
      LauncherModule instance, LegalAgreementContract.View view, TrackingInteractor trackingInteractor,
      LoginInteractor loginInteractor, RegistrationInteractor registrationInteractor,
      CustomIntentUriInterpreter customLoginUriInterpreter,
      FeatureTogglePreferences featureTogglePreferences,
      FeatureToggleInteractor featureToggleInteractor) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing presenter surfaces at injection time instead of inside the screen.
    return Preconditions.checkNotNullFromProvides(instance.provideLegalAgreementPresenter(view, trackingInteractor, loginInteractor, registrationInteractor, customLoginUriInterpreter, featureTogglePreferences, featureToggleInteractor));
  }
}
