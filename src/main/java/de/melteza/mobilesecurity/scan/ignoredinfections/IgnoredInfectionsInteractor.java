/*
 * Carries out actions on the ignored-infections list against the infections repository and a
 * supplied remover, and reports results through the registered presenter. Each repository or
 * remover call takes a callback, and the callback methods here forward to the presenter only when
 * one is set. Loading also drops entries whose infection no longer exists. A finished removal
 * starts a fresh load, so the presenter gets a rebuilt list.
 */
package de.melteza.mobilesecurity.scan.ignoredinfections;

import android.content.Context;

import de.melteza.mobilesecurity.persistence.repositories.IInfectionsRepository;
import de.melteza.mobilesecurity.scan.ignoredinfections.view.IIgnoredInfectionsPresenter;
import de.melteza.mobilesecurity.scan.results.InfectionRemover;
import de.melteza.mobilesecurity.scan.results.infection.AppInfection;
import de.melteza.mobilesecurity.scan.results.infection.Infection;

import java.util.ArrayList;
import java.util.List;

public class IgnoredInfectionsInteractor implements IIgnoredInfectionsInteractor {

    private IInfectionsRepository ignoredInfectionsRepository;
    private IIgnoredInfectionsPresenter presenter;

    public IgnoredInfectionsInteractor(IInfectionsRepository ignoredInfectionsRepository) {
        this.ignoredInfectionsRepository = ignoredInfectionsRepository;
    }

    /**
     * Callback for loadInfectionList, which filters the loaded entries so that the presenter
     * receives only those whose infection still exists.
     */
    public void onInfectionsLoaded(Context context, List<Infection> ignoredInfectionsFromDB) {
        ignoredInfectionsFromDB = unignoreNonExistentInfections(context, ignoredInfectionsFromDB);
        if (presenter != null) {
            presenter.updateIgnoredInfectionsList(ignoredInfectionsFromDB);
        }
    }

    public void onInfectionUnignored(Infection infection) {
        if (presenter != null) {
            presenter.onInfectionUnignored(infection);
        }
    }

    /**
     * Keeps entries whose exists(context) is true and unignores the rest in the repository. For
     * example, three loaded entries with one missing give a two-entry list and one unignore call.
     * That call's callback also asks the presenter to remove the missing entry from the view.
     */
    private List<Infection> unignoreNonExistentInfections(Context context, List<Infection> ignoredInfectionFromDB) {
        List<Infection> newList = new ArrayList<>();
        for (Infection infection : ignoredInfectionFromDB) {
            if (infection.exists(context)) {
                newList.add(infection);
            } else {
                unignoreInfection(infection);
            }
        }

        return newList;
    }

    @Override
    public void setPresenter(IIgnoredInfectionsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void deleteInfection(Infection currentInfection, InfectionRemover infectionRemover) {
        // The method reference matches the remover's completion callback, so the outcome is
        // handled in onInfectionRemovalFinished.
        infectionRemover.removeInfection(currentInfection, this::onInfectionRemovalFinished);
    }

    @Override
    public void unignoreInfection(Infection currentInfection) {
        ignoredInfectionsRepository.unignore(currentInfection, this::onInfectionUnignored);
    }

    @Override
    public void loadInfectionList(Context context) {
        // The lambda captures context because onInfectionsLoaded needs it for the existence check.
        ignoredInfectionsRepository.getInfections(context
                , false
                , ignoredInfectionsFromDB -> onInfectionsLoaded(context, ignoredInfectionsFromDB));
    }

    @Override
    public void undoUnignoreInfection(Infection infection, int position) {
        // Re-ignores the entry without a completion callback and puts it back at its earlier
        // index. This reverses the list removal that followed the unignore.
        ignoredInfectionsRepository.ignore(infection, null);
        presenter.addInfectionAtPos(infection, position);
    }

    /**
     * Examines only the first entry of notRemovedInfections, and deletes it through its own
     * delete(context) only if it is an AppInfection. An empty list goes straight to the reload,
     * which refreshes the view in every case.
     */
    public void onInfectionRemovalFinished(Context context, List<Infection> notRemovedInfections, boolean isBusiness) {
        if(!notRemovedInfections.isEmpty()){
            Infection notRemovedInfection = notRemovedInfections.get(0);
            if(notRemovedInfection instanceof AppInfection){
                notRemovedInfection.delete(context);
            }
        }
        loadInfectionList(context);
    }
}
