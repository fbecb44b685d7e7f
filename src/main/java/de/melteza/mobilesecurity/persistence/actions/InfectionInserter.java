package de.melteza.mobilesecurity.persistence.actions;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.Nullable;

import de.melteza.mobilesecurity.persistence.callbacks.IInfectionInserterCallback;
import de.melteza.mobilesecurity.persistence.database.InfectionDao;
import de.melteza.mobilesecurity.scan.results.infection.Infection;

import java.lang.ref.WeakReference;

/**
 * Stores a new infection; a stored one with the same path stays as it is. An infection that is
 * already gone from the device is not stored; without a context that is not checked.
 */
public class InfectionInserter extends AsyncTask<Infection, Void, Infection> {
    @Nullable
    private final WeakReference<Context> contextReference;
    private final InfectionDao infectionDao;
    @Nullable
    private final IInfectionInserterCallback callback;

    public InfectionInserter(@Nullable final WeakReference<Context> contextReference,
                             final InfectionDao infectionDao,
                             @Nullable final IInfectionInserterCallback callback) {
        this.contextReference = contextReference;
        this.infectionDao = infectionDao;
        this.callback = callback;
    }

    /**
     * @return the stored infection, or null when it was not stored
     */
    @Override
    protected Infection doInBackground(final Infection... infections) {
        final Infection infection = infections[0];
        final Context context = contextReference == null ? null : contextReference.get();
        if (context != null && !infection.exists(context)) {
            return null;
        }
        InfectionDaoDispatcher.insert(infectionDao, infection);
        return infection;
    }

    @Override
    protected void onPostExecute(final Infection infection) {
        if (infection != null && callback != null) {
            callback.onInfectionInserted(infection);
        }
    }
}
