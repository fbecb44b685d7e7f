package de.melteza.mobilesecurity.scan.signatures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import de.melteza.internet.InternetConnection;
import de.melteza.mobile.encryptedpreferences.AccountState;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.notification.Notifications;
import de.melteza.mobilesecurity.util.connectivity.NetworkManager;
import de.melteza.mobilesecuritybusiness.R;
import de.melteza.um.UpdateServerStandIn;
import de.melteza.um.update.Signatures;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The signature update against the update server stand-in: the interactor maps the download's
 * outcome (updated, then already up to date); the worker, as the app enqueues it, reports its
 * result by local broadcast. This host answers no internet reachability check, so the worker's own
 * run ends without connection: nothing is asked of the server and no update notification is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class SignaturesUpdateWorkerTest {
    private Application context;
    private UpdateServerStandIn server;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        server = new UpdateServerStandIn();
        server.setSignatureFile("#version 5\n");
        server.setSignatureVersion("5");
        SecurePreferences.getInstance(context).setAccountState(AccountState.REGISTERED);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void updateResultsAreMappedAndTheWorkerBroadcastsItsResult() throws Exception {
        final InternetConnection reachable = new InternetConnection() {
            @Override
            public boolean isInternetAvailable() {
                return true;
            }
        };
        final SignaturesUpdateInteractor interactor = new SignaturesUpdateInteractor(
                new NetworkManager((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE), reachable),
                new Signatures(context.getFilesDir().getAbsolutePath()),
                new SignaturesUpdateParameter(42, new ClientIdentifier("guid", "27.10.3"), "user", "secret"));
        assertEquals(SignaturesUpdateResult.SUCCEED, interactor.attemptUpdate());
        assertEquals(SignaturesUpdateResult.ALREADY_UPDATED, interactor.attemptUpdate());

        final int requestsBefore = server.getReceived().size();
        final List<Integer> broadcast = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(final Context received, final Intent intent) {
                broadcast.add(intent.getIntExtra("SIGNATURES_UPDATE_RESULT", -1));
            }
        }, new IntentFilter("SIGNATURES_UPDATE_BROADCAST_ACTION"));
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        final OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SignaturesUpdateWorker.class).build();
        WorkManager.getInstance(context).enqueue(request).getResult().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(context).getWorkInfoById(request.getId()).get().getState());
        assertEquals(List.of(SignaturesUpdateResult.ERROR_NO_CONNECTION.ordinal()), broadcast);
        assertEquals(requestsBefore, server.getReceived().size());
        assertNull(shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(Notifications.SIGNATURES_UPDATED.id));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context)
                .contains(context.getString(R.string.settings_last_periodic_signatures_update_date_key)));
    }
}
