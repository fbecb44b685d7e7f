package de.melteza.mobilesecurity.persistence.actions;

import android.os.AsyncTask;

import androidx.annotation.Nullable;

import de.melteza.mobilesecurity.persistence.callbacks.IInfectionIgnorerCallback;
import de.melteza.mobilesecurity.persistence.database.InfectionDao;
import de.melteza.mobilesecurity.scan.results.infection.Infection;

/**
 * Stores an infection as ignored, so it no longer counts as a finding. The given object is changed as well.
 */
public class InfectionIgnorer extends AsyncTask<Infection, Void, Infection> {
    private final InfectionDao infectionDao;
    @Nullable
    private final IInfectionIgnorerCallback callback;

    public InfectionIgnorer(final InfectionDao infectionDao, @Nullable final IInfectionIgnorerCallback callback) {
        this.infectionDao = infectionDao;
        this.callback = callback;
    }

    @Override
    protected Infection doInBackground(final Infection... infections) {
        final Infection infection = infections[0];
        infection.setIgnored(true);
        InfectionDaoDispatcher.update(infectionDao, infection);
        return infection;
    }

    @Override
    protected void onPostExecute(final Infection infection) {
        if (callback != null) {
            callback.onInfectionIgnored(infection);
        }
    }
}
