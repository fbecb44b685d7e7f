package de.melteza.um.interfaces;

/**
 * Identifies the client installation towards the update manager.
 */
public interface InterfaceClientIdentifier {

    /**
     * @return whether every attribute below is set (not null or empty)
     */
    boolean allAttributesSet();

    String getClientID();

    String getComputerName();

    String getOsVersion();

    String getAppVersion();

    /**
     * @return the ISO language code of the client
     */
    String getLocale();
}
