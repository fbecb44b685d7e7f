package de.melteza.mobilesecurity.scan.ignoredinfections.view;

import de.melteza.mobilesecurity.scan.results.infection.Infection;

import java.util.List;

/**
 * What the ignored-infections interactor reports back to its presenter.
 */
public interface IIgnoredInfectionsPresenter {

    void updateIgnoredInfectionsList(List<Infection> ignoredInfectionsList);

    void onInfectionUnignored(Infection infection);

    void addInfectionAtPos(Infection infection, int position);
}
