package de.melteza.mobilesecurity.persistence.actions;

import de.melteza.mobilesecurity.persistence.database.InfectionDao;
import de.melteza.mobilesecurity.scan.results.infection.AppInfection;
import de.melteza.mobilesecurity.scan.results.infection.FileInfection;
import de.melteza.mobilesecurity.scan.results.infection.Infection;

/**
 * Sends an infection to the DAO method of its table.
 */
final class InfectionDaoDispatcher {

    private InfectionDaoDispatcher() {
    }

    static void insert(final InfectionDao dao, final Infection infection) {
        if (infection instanceof AppInfection) {
            dao.insert((AppInfection) infection);
        } else if (infection instanceof FileInfection) {
            dao.insert((FileInfection) infection);
        }
    }

    static void update(final InfectionDao dao, final Infection infection) {
        if (infection instanceof AppInfection) {
            dao.update((AppInfection) infection);
        } else if (infection instanceof FileInfection) {
            dao.update((FileInfection) infection);
        }
    }

    static void remove(final InfectionDao dao, final Infection infection) {
        if (infection instanceof AppInfection) {
            dao.remove((AppInfection) infection);
        } else if (infection instanceof FileInfection) {
            dao.remove((FileInfection) infection);
        }
    }
}
