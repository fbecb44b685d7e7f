package de.melteza.mobilesecurity.di.modules;

import dagger.internal.Preconditions;

import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.featuretoggle.FeatureToggleInteractor;
import de.melteza.mobilesecurity.launcher.registration.RegistrationContract$Presenter;
import de.melteza.mobilesecurity.launcher.registration.RegistrationContract$View;
import de.melteza.mobilesecurity.launcher.registration.RegistrationInteractor;

public final class LauncherModule_ProvideRegistrationPresenterFactory {
  public static RegistrationContract$Presenter provideRegistrationPresenter(LauncherModule instance, RegistrationContract$View view, RegistrationInteractor interactor, FeatureToggleInteractor featureToggleInteractor, SecurePreferences securePreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationPresenter(view, interactor, featureToggleInteractor, securePreferences));
  }
}
