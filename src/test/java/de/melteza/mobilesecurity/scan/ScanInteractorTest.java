package de.melteza.mobilesecurity.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.room.Room;

import de.melteza.androidscan.IGDataScanService;
import de.melteza.androidscan.ScanParameter;
import de.melteza.androidscan.ScanResultCallback;
import de.melteza.mobilesecurity.persistence.database.AppRoomDatabase;
import de.melteza.mobilesecurity.persistence.repositories.InfectionsRepository;
import de.melteza.mobilesecurity.scan.results.infection.FileInfection;
import de.melteza.mobilesecurity.scan.results.infection.Infection;
import de.melteza.scan.FullScanResult;
import de.melteza.scan.ScanResult;
import de.melteza.scan.ScanType;
import de.melteza.scan.enums.EngineType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScanInteractorTest {
    private Context context;
    private AppRoomDatabase database;
    private InfectionsRepository repository;
    private ScanInteractor interactor;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        database = Room.inMemoryDatabaseBuilder(context, AppRoomDatabase.class).allowMainThreadQueries().build();
        repository = new InfectionsRepository(database.getInfectionDao());
        interactor = new ScanInteractor(new FakeService(), new ResultAnalyzer(repository, null), new ScanPreferences(context),
                "test", new WorstScanExceptionDecider(), new AnalyzedResultsInfectionJoiner());
        interactor.registerResultCallback(new RecordingCallback());
    }

    @After
    public void tearDown() {
        database.close();
    }

    @Test
    public void aScanIsCanceledOnlyWhenEveryResultIsCanceled() {
        interactor.scanFinished(Arrays.asList(result(true), result(true)));
        assertEquals(Collections.singletonList("canceled"), events);

        events.clear();
        interactor.scanFinished(Arrays.asList(result(true), result(false)));
        idle();
        assertEquals(Collections.singletonList("clean NO_EXCEPTIONS"), events);
    }

    @Test
    public void onlyIgnoredInfectionsCountAsCleanOthersAsInfected() {
        final Infection ignored = new FileInfection("Android.Test.A", "hash-a", "/sdcard/a.apk", "Trojan", true, true, false,
                ScanType.SCAN_ALL, 1L);
        repository.insert(ignored, null);
        idle();

        interactor.scanFinished(Collections.singletonList(result(false, detection("/sdcard/a.apk", "Android.Test.A"))));
        idle();
        assertEquals(Collections.singletonList("clean NO_EXCEPTIONS"), events);

        events.clear();
        interactor.scanFinished(Collections.singletonList(result(false, detection("/sdcard/a.apk", "Android.Test.A"),
                detection("/sdcard/b.apk", "Android.Test.B"))));
        idle();
        assertEquals(Collections.singletonList("infected /sdcard/b.apk"), events);
    }

    @Test
    public void progressIsOverallAndNamesTheLastFileOnly() {
        interactor.updateProgress(50, "P2/2", "/sdcard/Download/a.apk", EngineType.OFFLINE);
        assertEquals(Collections.singletonList("progress 75.0 a.apk"), events);

        interactor.unregisterResultCallback();
        interactor.updateProgress(10, "P1/2", "x", EngineType.OFFLINE);
        assertEquals(1, events.size());
    }

    private static void idle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static ScanResult detection(final String path, final String name) {
        return new ScanResult(path, false, name, "hash-" + name, "Trojan", true);
    }

    private static FullScanResult result(final boolean canceled, final ScanResult... detections) {
        return new FullScanResult(ScanType.SCAN_ALL, EngineType.OFFLINE, Arrays.asList(detections), 0, detections.length, 1L, 1L,
                new EnumMap<>(EngineType.class), canceled);
    }

    private final class RecordingCallback implements IScanInteractor.Callback {
        @Override
        public void scanStarted() {
            events.add("started");
        }

        @Override
        public void scanFinishedInfected(final List<Infection> allInfectedFiles, final boolean isBusiness) {
            final List<String> paths = new ArrayList<>();
            for (final Infection infection : allInfectedFiles) {
                paths.add(infection.getPath());
            }
            Collections.sort(paths);
            events.add("infected " + String.join(",", paths));
        }

        @Override
        public void scanFinishedClean(final ScanResult.ExceptionTypeEnum worstScanResultType, final boolean isBusiness) {
            events.add("clean " + worstScanResultType);
        }

        @Override
        public void updateProgress(final float percentage, final String line) {
            events.add("progress " + percentage + " " + line);
        }

        @Override
        public void onScanCanceled() {
            events.add("canceled");
        }
    }

    private final class FakeService implements IGDataScanService {
        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public void registerResultCallback(final ScanResultCallback callback) {
        }

        @Override
        public void scan(final ScanParameter scanParameter) {
        }

        @Override
        public void cancelScan() {
        }

        @Override
        public boolean isScanRunning() {
            return false;
        }
    }
}
