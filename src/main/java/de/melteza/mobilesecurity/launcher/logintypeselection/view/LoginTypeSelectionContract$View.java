package de.melteza.mobilesecurity.launcher.logintypeselection.view;

import de.melteza.mobilesecurity.launcher.registration.RegistrationMode;

public interface LoginTypeSelectionContract$View {
    void showLoginDialog();

    void showRegistrationDialog(RegistrationMode mode);
}
