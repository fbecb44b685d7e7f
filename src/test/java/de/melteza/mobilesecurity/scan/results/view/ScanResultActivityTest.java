package de.melteza.mobilesecurity.scan.results.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import de.melteza.androidscan.GDataScanService;
import de.melteza.mobilesecurity.persistence.database.AppRoomDatabase;
import de.melteza.mobilesecurity.persistence.repositories.InfectionsRepository;
import de.melteza.mobilesecurity.scan.results.infection.FileInfection;
import de.melteza.mobilesecuritybusiness.R;
import de.melteza.scan.ScanType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/**
 * The scan result screen lists the infections stored in the database, and deleting a file
 * infection from its row (after the confirmation) removes the file, the stored infection and the row.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanResultActivityTest {

    @Test
    public void storedInfectionIsListedAndDeletingItRemovesFileAndRow() throws Exception {
        final Application context = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        // The scan service as the app binds it (deleting the last infection starts a new scan).
        shadowOf(context).setComponentNameAndServiceForBindService(new ComponentName(context, GDataScanService.class),
                Robolectric.buildService(GDataScanService.class).create().get().onBind(null));
        final File file = new File(context.getCacheDir(), "infected.apk");
        assertTrue(file.createNewFile());
        final AppRoomDatabase database = AppRoomDatabase.getDatabase(context);
        new InfectionsRepository(database.getInfectionDao()).insert(new FileInfection("Android.Test.A", "hash",
                file.getPath(), "Trojan", true, false, false, ScanType.SCAN_ALL, 1L), null);

        final ScanResultActivity activity = Robolectric.buildActivity(ScanResultActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_results);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("infected.apk", ((TextView) list.getChildAt(0).findViewById(R.id.tv_scan_result_infection_name)).getText().toString());

        list.getChildAt(0).findViewById(R.id.button_scan_result_delete_infection).performClick();
        final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertFalse(file.exists());
        assertTrue(query(() -> database.getInfectionDao().getFileInfections().isEmpty()));
    }

    private static <T> T query(final Callable<T> query) throws Exception {
        return Executors.newSingleThreadExecutor().submit(query).get();
    }

    private static void waitFor(final BooleanSupplier condition) throws InterruptedException {
        final long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
