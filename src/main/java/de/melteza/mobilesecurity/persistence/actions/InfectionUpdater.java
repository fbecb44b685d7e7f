package de.melteza.mobilesecurity.persistence.actions;

import android.os.AsyncTask;

import de.melteza.mobilesecurity.persistence.database.InfectionDao;
import de.melteza.mobilesecurity.scan.results.infection.Infection;

import java.util.ArrayList;
import java.util.List;

/**
 * Marks the given infections as shown to the user and stores that.
 */
public class InfectionUpdater extends AsyncTask<List<Infection>, Void, Void> {
    private final InfectionDao infectionDao;

    public InfectionUpdater(final InfectionDao infectionDao) {
        this.infectionDao = infectionDao;
    }

    /**
     * Works on a copy, since the caller's list may change while this runs.
     */
    @SafeVarargs
    @Override
    protected final Void doInBackground(final List<Infection>... infectionLists) {
        for (final Infection infection : new ArrayList<>(infectionLists[0])) {
            infection.setShownToUser(true);
            InfectionDaoDispatcher.update(infectionDao, infection);
        }
        return null;
    }
}
