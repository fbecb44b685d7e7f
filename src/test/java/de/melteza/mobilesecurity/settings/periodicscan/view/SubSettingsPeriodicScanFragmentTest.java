package de.melteza.mobilesecurity.settings.periodicscan.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import de.melteza.mobilesecurity.scan.ScanPreferences;
import de.melteza.mobilesecurity.settings.SettingsTestHostActivity;

@RunWith(RobolectricTestRunner.class)
public class SubSettingsPeriodicScanFragmentTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void aNewIntervalIsStoredAndReschedulesTheScanAnUnchangedOneDoesNot() throws Exception {
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        final ScanPreferences scanPreferences = new ScanPreferences(context);
        scanPreferences.setPeriodicScanEnabled(true);
        scanPreferences.setPeriodicScanInterval(3);
        SettingsTestHostActivity.injector = instance -> SubSettingsPeriodicScanFragment_MembersInjector
                .injectScanPreferences((SubSettingsPeriodicScanFragment) instance, scanPreferences);
        final SettingsTestHostActivity activity = Robolectric.setupActivity(SettingsTestHostActivity.class);
        final SubSettingsPeriodicScanFragment fragment = SubSettingsPeriodicScanFragment.newInstance();
        activity.show(fragment);

        // Picker positions 0..4 stand for 1, 3, 7, 14 and 30 days.
        fragment.onSetValue(null, 1, 1);
        assertEquals(3, scanPreferences.getPeriodicScanInterval());
        assertTrue(scanWork().isEmpty());

        fragment.onSetValue(null, 1, 3);
        assertEquals(14, scanPreferences.getPeriodicScanInterval());
        final List<WorkInfo> work = scanWork();
        assertEquals(1, work.size());
        assertEquals(TimeUnit.DAYS.toMillis(14), work.get(0).getPeriodicityInfo().getRepeatIntervalMillis());
    }

    private List<WorkInfo> scanWork() throws Exception {
        return WorkManager.getInstance(context).getWorkInfosForUniqueWork("PERIODIC_WORK_TAG_SCAN").get();
    }
}
