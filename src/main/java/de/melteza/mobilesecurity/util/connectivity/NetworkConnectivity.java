package de.melteza.mobilesecurity.util.connectivity;

/**
 * The kind of the active network and whether the internet is reachable through it.
 */
public enum NetworkConnectivity {
    NO_NETWORK,
    WIFI,
    WIFI_NO_CONNECTION,
    CELLULAR,
    CELLULAR_NO_CONNECTION
}
