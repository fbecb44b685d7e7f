package de.melteza.mobilesecurity.persistence.callbacks;

import de.melteza.mobilesecurity.scan.results.infection.Infection;

import java.util.List;

/**
 * Receives the infections read from the database. Called on the main thread.
 */
public interface IInfectionsListLoaderCallback {
    void onInfectionsListLoaded(List<Infection> infections);
}
