package de.melteza.mobilesecurity.persistence.callbacks;

import de.melteza.mobilesecurity.scan.results.infection.Infection;

/**
 * Told once a new infection is stored. Called on the main thread.
 */
public interface IInfectionInserterCallback {
    void onInfectionInserted(Infection infection);
}
