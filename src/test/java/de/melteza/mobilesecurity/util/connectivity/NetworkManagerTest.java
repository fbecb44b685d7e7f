package de.melteza.mobilesecurity.util.connectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import de.melteza.internet.InternetConnection;

@RunWith(RobolectricTestRunner.class)
public class NetworkManagerTest {

    private static class FakeInternetConnection extends InternetConnection {
        boolean available;
        boolean asked;

        @Override
        public boolean isInternetAvailable() {
            asked = true;
            return available;
        }
    }

    @Test
    public void meteredCountsAsCellularAndReachabilityDecidesTheNoConnectionStates() {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        FakeInternetConnection internet = new FakeInternetConnection();
        NetworkManager networkManager = new NetworkManager(connectivityManager, internet);

        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        assertEquals(NetworkConnectivity.NO_NETWORK, networkManager.getNetworkConnection());
        assertFalse("no reachability check without a network", internet.asked);

        shadowOf(connectivityManager).setActiveNetworkInfo(connected(ConnectivityManager.TYPE_WIFI));
        internet.available = true;
        assertEquals(NetworkConnectivity.WIFI, networkManager.getNetworkConnection());
        internet.available = false;
        assertEquals(NetworkConnectivity.WIFI_NO_CONNECTION, networkManager.getNetworkConnection());

        shadowOf(connectivityManager).setActiveNetworkInfo(connected(ConnectivityManager.TYPE_MOBILE));
        assertEquals(NetworkConnectivity.CELLULAR_NO_CONNECTION, networkManager.getNetworkConnection());
        internet.available = true;
        assertEquals(NetworkConnectivity.CELLULAR, networkManager.getNetworkConnection());
    }

    private static NetworkInfo connected(int type) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
    }
}
