package de.melteza.mobilesecurity.di.modules;

import dagger.internal.Preconditions;

import de.melteza.mobilesecurity.launcher.legalagreement.view.LegalAgreementContract;
import de.melteza.mobilesecurity.launcher.legalagreement.view.LegalAgreementFragment;

public final class LauncherModule_ProvideLegalAgreementViewFactory {
  public static LegalAgreementContract.View provideLegalAgreementView(LauncherModule instance, LegalAgreementFragment legalAgreementFragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideLegalAgreementView(legalAgreementFragment));
  }
}
