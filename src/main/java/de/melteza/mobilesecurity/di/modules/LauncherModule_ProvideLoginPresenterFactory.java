/*
 * Forwards the login view, LoginInteractor and FeatureToggleInteractor to
 * LauncherModule.provideLoginPresenter. The resulting presenter then goes through Dagger's null
 * check before injection.
 */
package de.melteza.mobilesecurity.di.modules;

import dagger.internal.Preconditions;

import de.melteza.mobilesecurity.featuretoggle.FeatureToggleInteractor;
import de.melteza.mobilesecurity.launcher.login.LoginInteractor;
import de.melteza.mobilesecurity.launcher.login.view.LoginContract;

import javax.inject.Provider;

public final class LauncherModule_ProvideLoginPresenterFactory {
  public static LoginContract.Presenter provideLoginPresenter(LauncherModule instance,
      LoginContract.View view, LoginInteractor interactor,
      FeatureToggleInteractor featureToggleInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginPresenter(view, interactor, featureToggleInteractor));
  }
}
