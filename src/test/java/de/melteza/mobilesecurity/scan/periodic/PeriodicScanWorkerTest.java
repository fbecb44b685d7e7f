package de.melteza.mobilesecurity.scan.periodic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestListenableWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import de.melteza.androidscan.GDataScanService;
import de.melteza.mobile.crypto.FakeAndroidKeyStore;
import de.melteza.mobilesecurity.scan.ScanPreferences;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PeriodicScanWorkerTest {
    private Application context;
    private ScanPreferences scanPreferences;
    private WorkManager workManager;

    @Before
    public void setUp() {
        FakeAndroidKeyStore.install();
        context = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        workManager = WorkManager.getInstance(context);
        scanPreferences = new ScanPreferences(context);
    }

    @Test
    public void theSchedulerKeepsOnePeriodicScanThatScansOnlyWhileEnabled() throws Exception {
        scanPreferences.setPeriodicScanEnabled(true);
        new SchedulerPeriodicScan(scanPreferences, workManager).schedule();
        new SchedulerPeriodicScan(scanPreferences, workManager).schedule();
        final List<WorkInfo> scheduled = workManager.getWorkInfosForUniqueWork("PERIODIC_WORK_TAG_SCAN").get();
        assertEquals(1, scheduled.size());
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.get(0).getState());

        final DateTime before = new DateTime().minusSeconds(1);
        assertEquals(ListenableWorker.Result.success(), TestListenableWorkerBuilder.from(context, PeriodicScanWorker.class).build().doWork());
        final Intent started = shadowOf(context).getNextStartedService();
        assertEquals(GDataScanService.class.getName(), started.getComponent().getClassName());
        assertTrue(scanPreferences.getLastPeriodicScanDate().isAfter(before));

        scanPreferences.setPeriodicScanEnabled(false);
        shadowOf(context).clearStartedServices();
        assertEquals(ListenableWorker.Result.success(), TestListenableWorkerBuilder.from(context, PeriodicScanWorker.class).build().doWork());
        assertNull("no scan while disabled", shadowOf(context).getNextStartedService());
        new SchedulerPeriodicScan(scanPreferences, workManager).schedule();
        assertEquals(WorkInfo.State.CANCELLED, workManager.getWorkInfosForUniqueWork("PERIODIC_WORK_TAG_SCAN").get().get(0).getState());
    }
}
