package de.melteza.mobilesecurity.persistence.actions;

import android.os.AsyncTask;

import androidx.annotation.Nullable;

import de.melteza.mobilesecurity.persistence.callbacks.IInfectionUnignorerCallback;
import de.melteza.mobilesecurity.persistence.database.InfectionDao;
import de.melteza.mobilesecurity.scan.results.infection.Infection;

/**
 * Stores an infection as no longer ignored, so it counts as a finding again. The given object is changed as well.
 */
public class InfectionUnignorer extends AsyncTask<Infection, Void, Infection> {
    private final InfectionDao infectionDao;
    @Nullable
    private final IInfectionUnignorerCallback callback;

    public InfectionUnignorer(final InfectionDao infectionDao, @Nullable final IInfectionUnignorerCallback callback) {
        this.infectionDao = infectionDao;
        this.callback = callback;
    }

    @Override
    protected Infection doInBackground(final Infection... infections) {
        final Infection infection = infections[0];
        infection.setIgnored(false);
        InfectionDaoDispatcher.update(infectionDao, infection);
        return infection;
    }

    @Override
    protected void onPostExecute(final Infection infection) {
        if (callback != null) {
            callback.onInfectionUnignored(infection);
        }
    }
}
