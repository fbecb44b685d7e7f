/*
 * Classifies the current connection into a NetworkConnectivity value and separately reports
 * whether the active network uses a recognised transport. getNetworkConnection checks for an
 * active network, asks the injected InternetConnection whether the internet is reachable, and
 * treats a metered network as cellular and an unmetered one as Wi-Fi; the private helpers map that
 * reachability flag to the matching enum pair.
 */
package de.melteza.mobilesecurity.util.connectivity;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

import androidx.annotation.NonNull;

import de.melteza.internet.InternetConnection;

public class NetworkManager {

    private final ConnectivityManager connectivityManager;
    private final InternetConnection internetConnection;

    public NetworkManager(ConnectivityManager connectivityManager, InternetConnection internetConnection) {
        this.connectivityManager = connectivityManager;
        this.internetConnection = internetConnection;
    }

    /**
     * Example: an active metered network without reachable internet yields CELLULAR_NO_CONNECTION;
     * metering is the only signal used, so any unmetered link, Ethernet included, reports as a
     * Wi-Fi value.
     */
    public NetworkConnectivity getNetworkConnection() {
        if (connectivityManager.getActiveNetwork() == null) {
            return NetworkConnectivity.NO_NETWORK;
        } else {
            boolean isInternetAvailable = internetConnection.isInternetAvailable();

            if (connectivityManager.isActiveNetworkMetered()) {
                return getAvailabilityForCellular(isInternetAvailable);
            } else {
                return getAvailabilityForWifi(isInternetAvailable);
            }
        }
    }

    @NonNull
    private NetworkConnectivity getAvailabilityForWifi(boolean isInternetAvailable) {
        if (isInternetAvailable) {
            return NetworkConnectivity.WIFI;
        } else {
            return NetworkConnectivity.WIFI_NO_CONNECTION;
        }
    }

    @NonNull
    private NetworkConnectivity getAvailabilityForCellular(boolean isInternetAvailable) {
        if (isInternetAvailable) {
            return NetworkConnectivity.CELLULAR;
        } else {
            return NetworkConnectivity.CELLULAR_NO_CONNECTION;
        }
    }

    public boolean isConnectedToAnyNetwork() {
        boolean result = false;
        if (connectivityManager != null) {
            Network network = connectivityManager.getActiveNetwork();
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);

            // True only for an active network carrying Wi-Fi, cellular, VPN or Ethernet transport,
            // or USB transport on Android 12 (API S) and later; any other transport leaves the
            // result false.
            if (network != null && (
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_USB)))) {
                result = true;
            }

        }
        return result;
    }
}
