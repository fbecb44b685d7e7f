package de.melteza.mobile.identity;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class GDataTrustManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStorePassword");
        System.clearProperty("javax.net.ssl.trustStoreType");
        if (server != null) {
            server.shutdown();
        }
    }

    private int verify(HeldCertificate served, HeldCertificate platformTrusted) throws Exception {
        KeyStore trustStore = KeyStore.getInstance("PKCS12");
        trustStore.load(null, null);
        trustStore.setCertificateEntry("ca", platformTrusted.certificate());
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            trustStore.store(out, "changeit".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        server = new MockWebServer();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(served).build().sslSocketFactory(), false);
        server.enqueue(new MockResponse());
        server.start();
        HttpsURLConnection conn = (HttpsURLConnection) new URL("https://127.0.0.1:" + server.getPort() + "/").openConnection();
        return GDataTrustManager.verifyHttpsConnection(conn).getResponseCode();
    }

    private static HeldCertificate certificate(long validFrom, long validUntil) {
        return new HeldCertificate.Builder().commonName("127.0.0.1").addSubjectAlternativeName("127.0.0.1")
                .validityInterval(validFrom, validUntil).build();
    }

    @Test
    public void acceptsAPlatformTrustedServerAndRefusesOthers() throws Exception {
        long now = System.currentTimeMillis();
        HeldCertificate trusted = certificate(now - TimeUnit.DAYS.toMillis(1), now + TimeUnit.DAYS.toMillis(1));
        assertEquals(2000, verify(trusted, trusted));
    }

    @Test
    public void refusesAnUntrustedServer() throws Exception {
        long now = System.currentTimeMillis();
        HeldCertificate trusted = certificate(now - TimeUnit.DAYS.toMillis(1), now + TimeUnit.DAYS.toMillis(1));
        HeldCertificate other = certificate(now - TimeUnit.DAYS.toMillis(1), now + TimeUnit.DAYS.toMillis(1));
        assertEquals(2005, verify(other, trusted));
    }

    @Test
    public void refusesAnExpiredCertificateEvenWhenTrusted() throws Exception {
        long now = System.currentTimeMillis();
        HeldCertificate expired = certificate(now - TimeUnit.DAYS.toMillis(3), now - TimeUnit.DAYS.toMillis(1));
        assertEquals(2008, verify(expired, expired));
    }
}
