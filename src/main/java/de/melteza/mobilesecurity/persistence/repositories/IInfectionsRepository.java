package de.melteza.mobilesecurity.persistence.repositories;

import android.content.Context;

import de.melteza.mobilesecurity.persistence.callbacks.IInfectionIgnorerCallback;
import de.melteza.mobilesecurity.persistence.callbacks.IInfectionInserterCallback;
import de.melteza.mobilesecurity.persistence.callbacks.IInfectionUnignorerCallback;
import de.melteza.mobilesecurity.persistence.callbacks.IInfectionsListLoaderCallback;
import de.melteza.mobilesecurity.scan.results.infection.Infection;

import java.util.List;

/**
 * Asynchronous access to the stored infections. Callbacks may be null where no answer is needed.
 */
public interface IInfectionsRepository {

    void getInfections(Context context, boolean onlyExisting, IInfectionsListLoaderCallback loaderCallback);

    void ignore(Infection infection, IInfectionIgnorerCallback ignorerCallback);

    void insert(Infection infection, IInfectionInserterCallback inserterCallback);

    void unignore(Infection infection, IInfectionUnignorerCallback unignorerCallback);

    void remove(Infection infection);

    void markShownToUser(List<Infection> allInfections);
}
