package de.melteza.mobilesecurity.settings.signatureupdate.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.matomo.sdk.Matomo;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import de.melteza.mobile.crypto.FakeAndroidKeyStore;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.launcher.tracking.TrackingInteractor;
import de.melteza.mobilesecurity.scan.ScanPreferences;
import de.melteza.mobilesecurity.scan.signatures.SchedulerPeriodicSignaturesUpdate;
import de.melteza.mobilesecurity.settings.SettingsTestHostActivity;

@RunWith(RobolectricTestRunner.class)
public class SubSettingsSignatureUpdateFragmentTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void intervalAndWifiOnlyChoicesRescheduleTheUpdate() throws Exception {
        FakeAndroidKeyStore.install();
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        final ScanPreferences scanPreferences = new ScanPreferences(context);
        scanPreferences.setSignaturesUpdateEnabled(true);
        final SecurePreferences securePreferences = SecurePreferences.getInstance(context);
        securePreferences.setTrackingActive(false);
        SettingsTestHostActivity.injector = instance -> {
            final SubSettingsSignatureUpdateFragment fragment = (SubSettingsSignatureUpdateFragment) instance;
            SubSettingsSignatureUpdateFragment_MembersInjector.injectScanPreferences(fragment, scanPreferences);
            SubSettingsSignatureUpdateFragment_MembersInjector.injectUpdateScheduler(fragment,
                    new SchedulerPeriodicSignaturesUpdate(scanPreferences, WorkManager.getInstance(context)));
            SubSettingsSignatureUpdateFragment_MembersInjector.injectTrackingInteractor(fragment,
                    new TrackingInteractor(context, securePreferences));
        };
        final SettingsTestHostActivity activity = Robolectric.setupActivity(SettingsTestHostActivity.class);
        final SubSettingsSignatureUpdateFragment fragment = SubSettingsSignatureUpdateFragment.newInstance();
        activity.show(fragment);

        // Picker position 2 stands for 7 days.
        fragment.onSetValue(null, 0, 2);
        assertEquals(7, scanPreferences.getPeriodicSignatureUpdateInterval());
        List<WorkInfo> work = updateWork();
        assertEquals(1, work.size());
        assertEquals(TimeUnit.DAYS.toMillis(7), work.get(0).getPeriodicityInfo().getRepeatIntervalMillis());
        assertEquals(NetworkType.CONNECTED, work.get(0).getConstraints().getRequiredNetworkType());

        // Wi-Fi only replaces the scheduled update with one that waits for an unmetered network;
        // with tracking off nothing is recorded.
        Matomo.getInstance(context).clearDispatchedHits();
        fragment.binding.switchWifiOnly.setChecked(true);
        assertTrue(scanPreferences.isWifiOnlySiganturesUpdateEnabled());
        work = updateWork();
        assertEquals(1, work.size());
        assertEquals(NetworkType.UNMETERED, work.get(0).getConstraints().getRequiredNetworkType());
        assertTrue(Matomo.getInstance(context).getDispatchedHits().isEmpty());
    }

    private List<WorkInfo> updateWork() throws Exception {
        // A rescheduled update replaces (cancels) the one before.
        return WorkManager.getInstance(context).getWorkInfosForUniqueWork("PERIODIC_WORK_TAG_SIGNATURES_UPDATE").get()
                .stream().filter(info -> info.getState() != WorkInfo.State.CANCELLED).collect(Collectors.toList());
    }
}
