package de.melteza.um.interfaces;

/**
 * Identifies the client installation towards the update manager.
 */
public interface InterfaceClientIdentifier {

    String getClientID();

    String getComputerName();

    String getOsVersion();

    String getAppVersion();
}
