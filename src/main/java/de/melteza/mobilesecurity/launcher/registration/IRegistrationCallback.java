package de.melteza.mobilesecurity.launcher.registration;

/**
 * Progress of a registration at the update server; errorCode is the server's status code.
 */
public interface IRegistrationCallback {
    void onRegistrationStart();

    void onRegistrationCancel();

    void onRegistrationFinish();

    void onRegistrationError(int errorCode);
}
