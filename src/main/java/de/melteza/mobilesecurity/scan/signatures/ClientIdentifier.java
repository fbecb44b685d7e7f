package de.melteza.mobilesecurity.scan.signatures;

import android.os.Build;

import de.melteza.um.interfaces.InterfaceClientIdentifier;

/**
 * This installation towards the update manager: its guid as client id, the device model as
 * computer name, the Android release and the app version.
 */
public class ClientIdentifier implements InterfaceClientIdentifier {

    private final String guid;
    private final String version;

    public ClientIdentifier(final String guid, final String version) {
        this.guid = guid;
        this.version = version;
    }

    @Override
    public String getClientID() {
        return guid;
    }

    @Override
    public String getComputerName() {
        return Build.MODEL;
    }

    @Override
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getAppVersion() {
        return version;
    }
}
