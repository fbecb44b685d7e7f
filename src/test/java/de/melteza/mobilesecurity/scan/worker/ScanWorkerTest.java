package de.melteza.mobilesecurity.scan.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import de.melteza.androidscan.GDataScanService;
import de.melteza.androidscan.SignatureStore;
import de.melteza.mobile.crypto.FakeAndroidKeyStore;
import de.melteza.mobile.crypto.Hashes;
import de.melteza.mobilesecurity.persistence.database.AppRoomDatabase;
import de.melteza.mobilesecurity.scan.results.infection.FileInfection;
import de.melteza.scan.ScanType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class ScanWorkerTest {
    private Application context;

    @Before
    public void setUp() {
        FakeAndroidKeyStore.install();
        context = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
    }

    @Test
    public void aFullScanStoresTheInfectedFileAndNotifiesOfIt() throws Exception {
        final File infected = write(new File(Environment.getExternalStorageDirectory(), "Download/infected.apk"), "malicious content");
        write(new File(Environment.getExternalStorageDirectory(), "Download/clean.apk"), "harmless content");
        write(new File(context.getFilesDir(), SignatureStore.FILE_NAME),
                "#version 3\n" + Hashes.calculateSHA256(infected.getPath()) + ";Android.Test.Infected;Trojan;1\n");

        final List<FileInfection> stored = scanAll(context);
        assertEquals(1, stored.size());
        assertEquals(infected.getPath(), stored.get(0).getPath());
        assertEquals("Android.Test.Infected", stored.get(0).getDetectionName());

        shadowOf(Looper.getMainLooper()).idle();
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean notified = false;
        for (final StatusBarNotification notification : notificationManager.getActiveNotifications()) {
            notified |= infected.getPath().equals(notification.getTag());
        }
        assertTrue("the infection has its notification", notified);
    }

    /** A full scan as the app starts it, through the scan service as the worker binds it; returns the stored file infections. */
    public static List<FileInfection> scanAll(final Application context) throws Exception {
        final GDataScanService service = Robolectric.buildService(GDataScanService.class).create().get();
        shadowOf(context).setComponentNameAndServiceForBindService(
                new ComponentName(context, GDataScanService.class), service.onBind(null));
        ScanWorker.startOneTimeWorkRequest(context, ScanType.SCAN_ALL);
        List<FileInfection> stored = List.of();
        final long end = System.currentTimeMillis() + 15_000;
        while (stored.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            stored = Executors.newSingleThreadExecutor()
                    .submit(() -> AppRoomDatabase.getDatabase(context).getInfectionDao().getFileInfections()).get();
        }
        return stored;
    }

    private static File write(final File file, final String text) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }
}
