package de.melteza.mobilesecurity.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.room.Room;

import de.melteza.mobilesecurity.persistence.database.AppRoomDatabase;
import de.melteza.mobilesecurity.persistence.repositories.InfectionsRepository;
import de.melteza.mobilesecurity.scan.results.AnalyzedScanResult;
import de.melteza.mobilesecurity.scan.results.infection.AppInfection;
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

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ResultAnalyzerTest {
    private Context context;
    private AppRoomDatabase database;
    private InfectionsRepository repository;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        database = Room.inMemoryDatabaseBuilder(context, AppRoomDatabase.class).build();
        repository = new InfectionsRepository(database.getInfectionDao());
    }

    @After
    public void tearDown() {
        database.close();
    }

    @Test
    public void detectionsBecomeInfectionsThatKeepTheirStoredState() throws IOException {
        final File file = new File(context.getCacheDir(), "infected.bin");
        assertTrue(file.createNewFile());
        final ResultAnalyzer analyzer = new ResultAnalyzer(repository, null);
        final FullScanResult scan = result(ScanType.SCAN_ALL, Collections.emptyMap(),
                new ScanResult(file.getPath(), false, "Android.Test", "abc", "Trojan", true));

        final AnalyzedScanResult first = analyze(analyzer, scan);
        final Infection infection = first.getInfections().get(0);
        assertTrue(infection instanceof FileInfection);
        assertEquals("Android.Test (abc)", infection.getDetection());
        assertEquals(ScanType.SCAN_ALL, infection.getScanType());
        assertFalse(infection.isIgnored());
        assertEquals(ScanResult.ExceptionTypeEnum.NO_EXCEPTIONS, first.getExceptionType());
        assertEquals(ScanType.SCAN_ALL, new ScanPreferences(context).getLastScanType());

        // The new infection was stored; ignoring it there carries over to the next analysis.
        final AtomicReference<Infection> ignored = new AtomicReference<>();
        waitFor(() -> {
            final List<Infection> stored = load();
            if (!stored.isEmpty() && ignored.get() == null) {
                repository.ignore(stored.get(0), ignored::set);
            }
            return ignored.get() != null;
        });
        final Infection again = analyze(analyzer, scan).getInfections().get(0);
        assertTrue(again.isIgnored());
        assertEquals(infection.getFirstFound(), again.getFirstFound());
    }

    @Test
    public void worstExceptionAndJoinedInfectionsRules() {
        final Map<EngineType, ScanResult.ExceptionTypeEnum> connection = new EnumMap<>(EngineType.class);
        connection.put(EngineType.GD, ScanResult.ExceptionTypeEnum.CONNECTION_PROBLEM);
        connection.put(EngineType.OFFLINE, ScanResult.ExceptionTypeEnum.SCAN_CANCELED);
        final Map<EngineType, ScanResult.ExceptionTypeEnum> memory = new EnumMap<>(EngineType.class);
        memory.put(EngineType.OFFLINE, ScanResult.ExceptionTypeEnum.MEMORY_PROBLEM);
        final Infection app = infection("/data/app/a.apk", AppInfection.TYPE, false);
        final Infection ignoredFile = infection("/sdcard/b.bin", FileInfection.TYPE, true);
        final Infection file = infection("/sdcard/c.bin", FileInfection.TYPE, false);
        final AnalyzedScanResult first = analyzed(connection, app, ignoredFile);
        final AnalyzedScanResult second = analyzed(memory, infection("/data/app/a.apk", AppInfection.TYPE, false), file);

        final WorstScanExceptionDecider decider = new WorstScanExceptionDecider();
        assertEquals(ScanResult.ExceptionTypeEnum.NO_EXCEPTIONS, decider.decideWorstScanException(Collections.emptyList()));
        assertEquals(ScanResult.ExceptionTypeEnum.CONNECTION_PROBLEM, decider.decideWorstScanException(Collections.singletonList(first)));
        assertEquals(ScanResult.ExceptionTypeEnum.MEMORY_PROBLEM, decider.decideWorstScanException(Arrays.asList(first, second)));

        // Ignored infections are left out, one found twice is listed once.
        assertEquals(Arrays.asList(app, file), new AnalyzedResultsInfectionJoiner().joinInfections(Arrays.asList(first, second)));
    }

    @Test
    public void progressOfAPhaseIsItsShareOfTheWholeScan() {
        final ScanProgressCalculator calculator = new ScanProgressCalculator();
        assertEquals(0f, calculator.calculateProgress(0, 1), 0f);
        assertEquals(25f, calculator.calculateProgress(50, 1), 0f);
        assertEquals(75f, calculator.calculateProgress(50, 2), 0f);
        assertEquals(100f, calculator.calculateProgress(100, 2), 0f);
        // Out-of-range input is clamped.
        assertEquals(100f, calculator.calculateProgress(150, 3), 0f);
        assertEquals(0f, calculator.calculateProgress(-5, 0), 0f);
    }

    private static AnalyzedScanResult analyzed(final Map<EngineType, ScanResult.ExceptionTypeEnum> exceptions, final Infection... infections) {
        final FullScanResult result = result(ScanType.SCAN_ALL, exceptions);
        return new AnalyzedScanResult(result, Arrays.asList(infections), result.getWorstEngineException());
    }

    private static Infection infection(final String path, final String type, final boolean ignored) {
        return new Infection.InfectionBuilder(path).setDetectionName("Android.Test").setCategory("Trojan")
                .setIgnored(ignored).setScanType(ScanType.SCAN_ALL).build(type);
    }

    private static FullScanResult result(final ScanType scanType, final Map<EngineType, ScanResult.ExceptionTypeEnum> exceptions,
                                         final ScanResult... detections) {
        return new FullScanResult(scanType, EngineType.GDATA, Arrays.asList(detections), 0, detections.length, 10, 1, exceptions, false);
    }

    private AnalyzedScanResult analyze(final ResultAnalyzer analyzer, final FullScanResult scan) {
        final AtomicReference<List<AnalyzedScanResult>> analyzed = new AtomicReference<>();
        analyzer.analyze(context, Collections.singletonList(scan), new ScanPreferences(context), analyzed::set);
        waitFor(() -> analyzed.get() != null);
        return analyzed.get().get(0);
    }

    private List<Infection> load() {
        final AtomicReference<List<Infection>> result = new AtomicReference<>();
        repository.getInfections(context, false, result::set);
        waitFor(() -> result.get() != null);
        return result.get();
    }

    private interface Condition {
        boolean met();
    }

    private static void waitFor(final Condition condition) {
        final long end = System.currentTimeMillis() + 10_000;
        while (!condition.met()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
