package de.melteza.mobilesecurity.persistence.callbacks;

import de.melteza.mobilesecurity.scan.results.infection.Infection;

/**
 * Told once an infection is stored as no longer ignored. Called on the main thread.
 */
public interface IInfectionUnignorerCallback {
    void onInfectionUnignored(Infection infection);
}
