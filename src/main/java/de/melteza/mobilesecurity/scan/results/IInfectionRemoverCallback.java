package de.melteza.mobilesecurity.scan.results;

import android.content.Context;

import de.melteza.mobilesecurity.scan.results.infection.Infection;

import java.util.List;

/**
 * Told by {@link InfectionRemover} which infections it could not remove itself.
 */
public interface IInfectionRemoverCallback {

    /**
     * @param notRemovedInfections app infections, which only the user can uninstall, and files
     *                             that could not be deleted
     */
    void onInfectionRemovalFinished(Context context, List<Infection> notRemovedInfections, boolean isBusiness);
}
