/*
 * Screen operations the presenter invokes: replacing the ignored list, removing an entry or
 * reinserting it at an index, offering an undo for an entry, and showing help by name.
 */
package de.melteza.mobilesecurity.scan.ignoredinfections.view;

import de.melteza.mobilesecurity.scan.results.infection.Infection;

import java.util.List;

public interface IIgnoredInfectionsView {
    void updateIgnoredInfectionsList(List<Infection> ignoredInfectionsList);

    void removeInfectionFromList(Infection infection);

    void addInfectionAtPos(Infection currentInfection, int position);

    void showUndoSnackBar(Infection currentInfection, int currentInfectionPosition);

    void showHelpDialog(String infectionName);
}
