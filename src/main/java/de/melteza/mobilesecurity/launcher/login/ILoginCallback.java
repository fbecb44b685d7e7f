package de.melteza.mobilesecurity.launcher.login;

/**
 * Progress of a login against the update server; errorCode is the server's status code.
 */
public interface ILoginCallback {
    void onLoginStart();

    void onLoginSuccess();

    void onLoginError(int errorCode, String manageDevicesUrl);
}
