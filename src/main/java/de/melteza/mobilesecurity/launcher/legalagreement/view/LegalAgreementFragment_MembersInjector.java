package de.melteza.mobilesecurity.launcher.legalagreement.view;

public final class LegalAgreementFragment_MembersInjector {
  public static void injectPresenter(LegalAgreementFragment instance, LegalAgreementContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
