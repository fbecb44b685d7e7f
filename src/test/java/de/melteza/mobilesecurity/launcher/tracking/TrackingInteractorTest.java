package de.melteza.mobilesecurity.launcher.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.matomo.sdk.Matomo;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import de.melteza.mobile.crypto.FakeAndroidKeyStore;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;

@RunWith(RobolectricTestRunner.class)
public class TrackingInteractorTest {

    @Test
    public void eventsAreRecordedOnlyWhileTrackingIsOn() {
        FakeAndroidKeyStore.install();
        final Application context = RuntimeEnvironment.getApplication();
        final TrackingInteractor interactor = new TrackingInteractor(context, SecurePreferences.getInstance(context));
        final Matomo matomo = Matomo.getInstance(context);
        matomo.clearDispatchedHits();

        interactor.setTrackingActive(false);
        interactor.trackWifiSettings("Wi-Fi only", true);
        interactor.trackUpdate();
        assertTrue(matomo.getDispatchedHits().isEmpty());

        interactor.setTrackingActive(true);
        interactor.trackWifiSettings("Wi-Fi only", false);
        final List<Map<String, String>> hits = matomo.getDispatchedHits();
        assertEquals(1, hits.size());
        assertEquals("Setting-Changed", hits.get(0).get("e_c"));
        assertEquals("Signature-Wifi-Only-Setting", hits.get(0).get("e_a"));
        assertEquals("Wi-Fi only", hits.get(0).get("e_n"));
        // Disabled is sent as 1, enabled as 2.
        assertEquals("1.0", hits.get(0).get("e_v"));
    }
}
