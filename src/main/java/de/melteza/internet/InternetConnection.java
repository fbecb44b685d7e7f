/*
 * Reports whether the internet is reachable by requesting a primary probe URL and, only if that
 * fails, a second URL. Each probe opens one HTTP connection, counts status 200 or 204 as success,
 * logs any exception and always disconnects, so an error just yields false.
 */
package de.melteza.internet;

import de.melteza.mobile.modularlog.api.Flow;
import de.melteza.mobile.modularlog.api.facade.Log;

import java.net.HttpURLConnection;
import java.net.URL;

public class InternetConnection {
    public boolean isInternetAvailable() {
        boolean connected = checkConnection("https://clients3.google.com/generate_204");
        if (!connected) {
            // The fallback runs only after the first probe failed, so true means at least one of
            // the two requests answered 200 or 204.
            connected = checkConnection("https://www.vendor.example");
        }
        return connected;
    }

    //returns true when code 204 or 200
    private boolean checkConnection(String inputUrl) {
        boolean status = false;
        HttpURLConnection urlc = null;
        try {
            URL url = new URL(inputUrl);
            urlc = (HttpURLConnection) url.openConnection();
            urlc.setRequestProperty("User-Agent", "Test");
            urlc.setRequestProperty("Connection", "close");
            urlc.setConnectTimeout(10000);
            urlc.setReadTimeout(10000);
            urlc.connect();
            // Any other status, such as a redirect, counts as no connection. Connect and read
            // timeouts of 10 seconds are set here.
            status = (urlc.getResponseCode() == 204 || urlc.getResponseCode() == 200);
        } catch (Exception e) {
            Log.error(Flow.CORE, InternetConnection.class, "Error connecting to \"" + inputUrl + "\": " + e.getMessage(), e);
        } finally {
            if (urlc != null) {
                urlc.disconnect();
            }
        }
        return status;
    }
}
