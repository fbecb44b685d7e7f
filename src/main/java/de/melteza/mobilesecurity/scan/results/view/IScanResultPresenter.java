/*
 * Presenter contract for the scan-result list: adds ignoring an infection, reinserting one at a
 * position and replacing the whole list.
 */
package de.melteza.mobilesecurity.scan.results.view;

import de.melteza.mobilesecurity.scan.IInfectionListPresenter;
import de.melteza.mobilesecurity.scan.results.infection.Infection;

import java.util.List;

public interface IScanResultPresenter extends IInfectionListPresenter {
    void onInfectionIgnored(Infection infection);
    void addInfectionAtPos(Infection infection, int position);
    void updateInfectionList(List<Infection> infectionList);
}
