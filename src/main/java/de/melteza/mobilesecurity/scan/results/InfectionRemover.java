package de.melteza.mobilesecurity.scan.results;

import android.content.Context;

import de.melteza.mobilesecurity.persistence.database.AppRoomDatabase;
import de.melteza.mobilesecurity.persistence.repositories.IInfectionsRepository;
import de.melteza.mobilesecurity.persistence.repositories.InfectionsRepository;
import de.melteza.mobilesecurity.scan.results.infection.AppInfection;
import de.melteza.mobilesecurity.scan.results.infection.Infection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Deletes infected files and drops them from the stored infections. Apps are left to the caller,
 * since only the user can uninstall them: they come back as not removed.
 */
public class InfectionRemover {
    private final Context context;
    private final boolean isBusiness;
    private final IInfectionsRepository infectionsRepository;

    public InfectionRemover(final Context context, final boolean isBusiness) {
        this.context = context;
        this.isBusiness = isBusiness;
        this.infectionsRepository = new InfectionsRepository(AppRoomDatabase.getDatabase(context).getInfectionDao());
    }

    public void removeInfection(final Infection infection, final IInfectionRemoverCallback callback) {
        removeInfection(Collections.singletonList(infection), callback);
    }

    public void removeInfection(final List<Infection> infections, final IInfectionRemoverCallback callback) {
        final List<Infection> notRemovedInfections = new ArrayList<>();
        for (final Infection infection : infections) {
            if (infection instanceof AppInfection || (infection.exists(context) && !infection.delete(context))) {
                notRemovedInfections.add(infection);
            } else {
                infectionsRepository.remove(infection);
            }
        }
        callback.onInfectionRemovalFinished(context, notRemovedInfections, isBusiness);
    }
}
