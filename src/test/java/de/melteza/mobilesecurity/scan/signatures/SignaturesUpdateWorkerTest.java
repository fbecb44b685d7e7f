package de.melteza.mobilesecurity.scan.signatures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import de.melteza.androidscan.SignatureStore;
import de.melteza.mobile.crypto.Hashes;
import de.melteza.mobile.encryptedpreferences.AccountState;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.notification.Notifications;
import de.melteza.mobilesecurity.scan.worker.ScanWorkerTest;
import de.melteza.um.UpdateServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The signature update as the app queues it (the onboarding's Done): the worker checks the internet
 * (the stand-in answers the maker's web host), downloads the update server's new signatures, stores
 * them, notifies and reports its result by local broadcast; a second run finds them up to date. The
 * next scan detects with them.
 */
@RunWith(RobolectricTestRunner.class)
public class SignaturesUpdateWorkerTest {

    @Test
    public void theWorkerStoresTheServersNewSignaturesWhichTheNextScanUses() throws Exception {
        final Application context = RuntimeEnvironment.getApplication();
        SecurePreferences.getInstance(context).setAccountState(AccountState.REGISTERED);
        final File infected = new File(Environment.getExternalStorageDirectory(), "Download/infected.apk");
        infected.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(infected)) {
            out.write("malicious content".getBytes(StandardCharsets.UTF_8));
        }
        final String signatures = "#version 5\n" + Hashes.calculateSHA256(infected.getPath()) + ";Android.Test.Infected;Trojan;1\n";
        final List<Integer> broadcast = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(final Context received, final Intent intent) {
                broadcast.add(intent.getIntExtra("SIGNATURES_UPDATE_RESULT", -1));
            }
        }, new IntentFilter("SIGNATURES_UPDATE_BROADCAST_ACTION"));
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());

        try (UpdateServerStandIn server = new UpdateServerStandIn()) {
            server.setSignatureFile(signatures);
            server.setSignatureVersion("5");
            for (int run = 0; run < 2; run++) {
                WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(SignaturesUpdateWorker.class).build()).getResult().get();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }

        assertEquals(List.of(SignaturesUpdateResult.SUCCEED.ordinal(), SignaturesUpdateResult.ALREADY_UPDATED.ordinal()), broadcast);
        assertEquals(signatures, new String(Files.readAllBytes(new File(context.getFilesDir(), SignatureStore.FILE_NAME).toPath()), StandardCharsets.UTF_8));
        assertNotNull(shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(Notifications.SIGNATURES_UPDATED.id));

        assertEquals(infected.getPath(), ScanWorkerTest.scanAll(context).get(0).getPath());
    }
}
