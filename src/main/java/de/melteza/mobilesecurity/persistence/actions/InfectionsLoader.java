package de.melteza.mobilesecurity.persistence.actions;

import android.os.AsyncTask;

import de.melteza.mobilesecurity.persistence.callbacks.IInfectionsListLoaderCallback;
import de.melteza.mobilesecurity.persistence.database.InfectionDao;
import de.melteza.mobilesecurity.scan.results.infection.Infection;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads all stored infections, app infections first, each table by detection name.
 */
public class InfectionsLoader extends AsyncTask<Void, Void, List<Infection>> {
    private final InfectionDao infectionDao;
    private final IInfectionsListLoaderCallback callback;

    public InfectionsLoader(final InfectionDao infectionDao, final IInfectionsListLoaderCallback callback) {
        this.infectionDao = infectionDao;
        this.callback = callback;
    }

    @Override
    protected List<Infection> doInBackground(final Void... voids) {
        final List<Infection> infections = new ArrayList<>(infectionDao.getAppInfections());
        infections.addAll(infectionDao.getFileInfections());
        return infections;
    }

    @Override
    protected void onPostExecute(final List<Infection> infections) {
        callback.onInfectionsListLoaded(infections);
    }
}
