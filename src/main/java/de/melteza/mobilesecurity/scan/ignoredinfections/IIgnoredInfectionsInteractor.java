/*
 * Declares what a presenter can ask of the ignored-infections logic: loading the list, deleting or
 * unignoring an entry, undoing an unignore at a list index, and registering the presenter that
 * receives the results.
 */
package de.melteza.mobilesecurity.scan.ignoredinfections;

import android.content.Context;

import de.melteza.mobilesecurity.scan.ignoredinfections.view.IIgnoredInfectionsPresenter;
import de.melteza.mobilesecurity.scan.results.InfectionRemover;
import de.melteza.mobilesecurity.scan.results.infection.Infection;

public interface IIgnoredInfectionsInteractor {

    void loadInfectionList(Context context);

    void deleteInfection(Infection currentInfection, InfectionRemover infectionRemover);

    void unignoreInfection(Infection currentInfection);

    void setPresenter(IIgnoredInfectionsPresenter presenter);

    void undoUnignoreInfection(Infection infection, int position);
}
