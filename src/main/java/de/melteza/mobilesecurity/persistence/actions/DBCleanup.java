package de.melteza.mobilesecurity.persistence.actions;

import android.os.AsyncTask;

import de.melteza.mobilesecurity.persistence.database.InfectionDao;
import de.melteza.mobilesecurity.scan.results.infection.Infection;

/**
 * Deletes stored infections.
 */
public class DBCleanup extends AsyncTask<Infection, Void, Void> {
    private final InfectionDao infectionDao;

    public DBCleanup(final InfectionDao infectionDao) {
        this.infectionDao = infectionDao;
    }

    @Override
    protected Void doInBackground(final Infection... infections) {
        for (final Infection infection : infections) {
            InfectionDaoDispatcher.remove(infectionDao, infection);
        }
        return null;
    }
}
