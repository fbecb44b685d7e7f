package de.melteza.mobilesecurity.scan.signatures;

import android.os.Build;
import android.text.TextUtils;

import de.melteza.um.interfaces.InterfaceClientIdentifier;

import java.util.Locale;

/**
 * This installation towards the update manager: its guid as client id, the device model as
 * computer name, the Android release, the app version and the device language.
 */
public class ClientIdentifier implements InterfaceClientIdentifier {

    private final String guid;
    private final String version;

    public ClientIdentifier(final String guid, final String version) {
        this.guid = guid;
        this.version = version;
    }

    @Override
    public boolean allAttributesSet() {
        return !TextUtils.isEmpty(getClientID()) && !TextUtils.isEmpty(getComputerName())
                && !TextUtils.isEmpty(getOsVersion()) && !TextUtils.isEmpty(getAppVersion())
                && !TextUtils.isEmpty(getLocale());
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

    @Override
    public String getLocale() {
        return Locale.getDefault().getLanguage();
    }
}
