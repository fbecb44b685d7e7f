package de.melteza.mobilesecurity.scan.results.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.room.Room;
import androidx.work.WorkManager;

import de.melteza.mobilesecurity.notification.NotificationHandler;
import de.melteza.mobilesecurity.persistence.database.AppRoomDatabase;
import de.melteza.mobilesecurity.persistence.repositories.InfectionsRepository;
import de.melteza.mobilesecurity.scan.ScanPreferences;
import de.melteza.mobilesecurity.scan.ignoredinfections.IgnoredInfectionsInteractor;
import de.melteza.mobilesecurity.scan.ignoredinfections.view.IIgnoredInfectionsView;
import de.melteza.mobilesecurity.scan.ignoredinfections.view.IgnoredInfectionsPresenter;
import de.melteza.mobilesecurity.scan.results.ScanResultInteractor;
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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Ignoring from the scan result and unignoring from the ignored list, each with its undo, as the
 * presenters and interactors of both screens do it on the infection database.
 */
@RunWith(RobolectricTestRunner.class)
public class IgnoreInfectionsTest {
    private Context context;
    private AppRoomDatabase database;
    private InfectionsRepository repository;
    private final List<String> events = new ArrayList<>();
    private Infection infection;

    @Before
    public void setUp() throws IOException {
        context = RuntimeEnvironment.getApplication();
        database = Room.inMemoryDatabaseBuilder(context, AppRoomDatabase.class).build();
        repository = new InfectionsRepository(database.getInfectionDao());
        final File file = new File(context.getCacheDir(), "infected.apk");
        assertTrue(file.createNewFile());
        infection = new FileInfection("Android.Test.A", "hash", file.getPath(), "Trojan", true, false, false, ScanType.SCAN_ALL, 1L);
        repository.insert(infection, null);
        idle();
    }

    @After
    public void tearDown() {
        database.close();
    }

    @Test
    public void ignoringAndUnignoringCanBeUndone() throws Exception {
        final ScanResultPresenter resultPresenter = new ScanResultPresenter(new ResultView(),
                new ScanResultInteractor(repository, new ScanPreferences(context), WorkManager.getInstance(context),
                        NotificationHandler.newInstance(context)));
        resultPresenter.ignoreInfection(context, infection, 0);
        idle();
        assertEquals(List.of("snackbar 0", "removed"), events);
        assertTrue(storedIgnored());

        events.clear();
        resultPresenter.undoInfectionAction(infection, 0);
        idle();
        assertEquals(List.of("added 0"), events);
        assertFalse(storedIgnored());

        resultPresenter.ignoreInfection(context, infection, 0);
        idle();
        events.clear();
        final IgnoredInfectionsPresenter ignoredPresenter = new IgnoredInfectionsPresenter(new IgnoredView(),
                new IgnoredInfectionsInteractor(repository));
        ignoredPresenter.loadInfectionFromDatabase(context);
        idle();
        assertEquals(List.of("ignored list 1"), events);

        events.clear();
        ignoredPresenter.unignoreInfection(infection, 0);
        idle();
        assertEquals(List.of("snackbar 0", "removed"), events);
        assertFalse(storedIgnored());

        events.clear();
        ignoredPresenter.undoInfectionAction(infection, 0);
        idle();
        assertEquals(List.of("added 0"), events);
        assertTrue(storedIgnored());
    }

    private boolean storedIgnored() throws Exception {
        return Executors.newSingleThreadExecutor()
                .submit(() -> database.getInfectionDao().getFileInfections().get(0).isIgnored()).get();
    }

    private static void idle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private final class ResultView implements IScanResultView {
        @Override
        public void updateInfectionList(final List<Infection> infections) {
            events.add("list " + infections.size());
        }

        @Override
        public void removeInfectionFromList(final Infection removed) {
            events.add("removed");
        }

        @Override
        public void notifyUserOfEmptyList() {
            events.add("empty");
        }

        @Override
        public void finishActivity() {
            events.add("finish");
        }

        @Override
        public void showUndoSnackBar(final Infection shown, final int position) {
            events.add("snackbar " + position);
        }

        @Override
        public void addInfectionAtPos(final Infection added, final int position) {
            events.add("added " + position);
        }

        @Override
        public void showMiiDialog() {
            events.add("mii");
        }

        @Override
        public void showHelpDialog(final String infectionPath) {
            events.add("help");
        }
    }

    private final class IgnoredView implements IIgnoredInfectionsView {
        @Override
        public void updateIgnoredInfectionsList(final List<Infection> ignoredInfectionsList) {
            events.add("ignored list " + ignoredInfectionsList.size());
        }

        @Override
        public void removeInfectionFromList(final Infection removed) {
            events.add("removed");
        }

        @Override
        public void addInfectionAtPos(final Infection added, final int position) {
            events.add("added " + position);
        }

        @Override
        public void showUndoSnackBar(final Infection shown, final int position) {
            events.add("snackbar " + position);
        }

        @Override
        public void showHelpDialog(final String infectionName) {
            events.add("help");
        }
    }
}
