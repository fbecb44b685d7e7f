package de.melteza.mobilesecurity.persistence.repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.room.Room;

import de.melteza.mobilesecurity.persistence.database.AppRoomDatabase;
import de.melteza.mobilesecurity.scan.results.infection.FileInfection;
import de.melteza.mobilesecurity.scan.results.infection.Infection;
import de.melteza.scan.ScanType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class InfectionsRepositoryTest {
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
    public void insertIgnoreAndUnignoreAreStored() throws IOException {
        final File file = new File(context.getCacheDir(), "infected.bin");
        assertTrue(file.createNewFile());
        load(false);
        repository.insert(infection(file.getPath()), null);
        waitFor(() -> !load(false).isEmpty());
        final Infection stored = load(false).get(0);
        assertFalse(stored.isIgnored());

        final AtomicReference<Infection> ignored = new AtomicReference<>();
        repository.ignore(stored, ignored::set);
        waitFor(() -> ignored.get() != null);
        assertTrue(load(false).get(0).isIgnored());

        // A second insert of the same path keeps the stored state.
        repository.insert(infection(file.getPath()), null);
        final AtomicReference<Infection> unignored = new AtomicReference<>();
        repository.unignore(stored, unignored::set);
        waitFor(() -> unignored.get() != null);
        final List<Infection> infections = load(false);
        assertEquals(1, infections.size());
        assertFalse(infections.get(0).isIgnored());

        // Loading only existing infections drops and deletes the one whose file is gone.
        assertTrue(file.delete());
        assertTrue(load(true).isEmpty());
        waitFor(() -> load(false).isEmpty());
    }

    private static Infection infection(final String path) {
        return new Infection.InfectionBuilder(path).setDetectionName("Android.Test").setCategory("Trojan")
                .setMalware(true).setScanType(ScanType.SCAN_ALL).build(FileInfection.TYPE);
    }

    private List<Infection> load(final boolean onlyExisting) {
        final AtomicReference<List<Infection>> result = new AtomicReference<>();
        repository.getInfections(context, onlyExisting, result::set);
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
