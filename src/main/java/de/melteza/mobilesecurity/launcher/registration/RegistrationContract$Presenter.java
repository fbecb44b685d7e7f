package de.melteza.mobilesecurity.launcher.registration;

public interface RegistrationContract$Presenter {
    void setMode(RegistrationMode mode);

    void onCreateView();

    void onClickRegister(String registrationNumber, String firstName, String surname,
                         String email, String dealer, boolean subscribeToMarketingEmails);

    void onFormValueChange(String registrationNumber, String firstName, String surname,
                           String email, String dealerNumber);

    void onClickCancel();

    void onClickBuyLicense();

    void detachView();
}
