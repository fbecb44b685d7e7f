package de.melteza.mobilesecurity.scan.mii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.testing.TestWorkerBuilder;

import de.melteza.mobile.crypto.FakeAndroidKeyStore;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.persistence.database.AppRoomDatabase;
import de.melteza.mobilesecurity.scan.ScanPreferences;
import de.melteza.mobilesecurity.scan.results.infection.FileInfection;
import de.melteza.mobilesecurity.scan.results.infection.Infection;
import de.melteza.mobilesecurity.submodulesupport.ModulePreferences;
import de.melteza.scan.ScanType;
import de.melteza.um.Module;
import de.melteza.um.UpdateServerStandIn;
import de.melteza.um.protobuf.UpCommon;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class MiiWorkerTest {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private Context context;
    private UpdateServerStandIn server;

    @Before
    public void setUp() {
        FakeAndroidKeyStore.install();
        context = RuntimeEnvironment.getApplication();
        Module.attachPreferences(new ModulePreferences(context));
        server = new UpdateServerStandIn();
    }

    @After
    public void tearDown() {
        server.close();
        executor.shutdown();
    }

    @Test
    public void reportsTheUnignoredInfectionsOnlyWithConsent() throws Exception {
        final SecurePreferences securePreferences = SecurePreferences.getInstance(context);
        securePreferences.setAccountName("user");
        securePreferences.setAccountPassword("secret");
        executor.submit(() -> {
            AppRoomDatabase.getDatabase(context).getInfectionDao().insert((FileInfection) infection("/sdcard/a.apk", "Android.Mii", false));
            AppRoomDatabase.getDatabase(context).getInfectionDao().insert((FileInfection) infection("/sdcard/b.apk", "Android.Ignored", true));
        }).get();

        new ScanPreferences(context).setMiiAccepted(false);
        assertEquals(ListenableWorker.Result.success(), runWorker());
        assertTrue(server.getReceived().isEmpty());

        new ScanPreferences(context).setMiiAccepted(true);
        assertEquals(ListenableWorker.Result.success(), runWorker());
        // One report per stored infection that is not ignored, sent with the token of the account's login.
        final Map<String, UpCommon.MiiReport> reports = new HashMap<>();
        for (final UpdateServerStandIn.Received received : server.requestsTo("/api/common/mii")) {
            assertTrue(server.getTokens().contains(received.getToken()));
            final UpCommon.MiiReport report = UpCommon.MiiReport.parseFrom(received.getBody());
            for (final UpCommon.KeyValue keyValue : report.getKeyValueListList()) {
                if (keyValue.getKey().equals("detection")) {
                    reports.put(keyValue.getValue(), report);
                }
            }
        }
        assertFalse(reports.containsKey("Android.Ignored"));
        assertEquals(MiiWorker.MII_TYPE_INFECTION, reports.get("Android.Mii").getType());
        assertTrue(reports.get("Android.Mii").getKeyValueListList().contains(
                UpCommon.KeyValue.newBuilder().setKey("sha256").setValue("hash-Android.Mii").build()));
    }

    private ListenableWorker.Result runWorker() throws Exception {
        final MiiWorker worker = TestWorkerBuilder.from(context, MiiWorker.class, executor).build();
        return executor.submit(worker::doWork).get();
    }

    private static Infection infection(final String path, final String name, final boolean ignored) {
        return new Infection.InfectionBuilder(path).setDetectionName(name).setDetectionNameHash("hash-" + name)
                .setCategory("Trojan").setMalware(true).setIgnored(ignored).setScanType(ScanType.SCAN_ALL)
                .build(FileInfection.TYPE);
    }
}
