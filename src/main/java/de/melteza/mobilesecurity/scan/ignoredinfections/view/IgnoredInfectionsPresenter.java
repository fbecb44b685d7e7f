/*
 * Mediates between the ignored-infections view and its interactor. The constructor registers the
 * presenter with the interactor, which later calls back updateIgnoredInfectionsList,
 * onInfectionUnignored and addInfectionAtPos. Each of these forwards to the view only while it is
 * attached, because detachView clears it and any later callbacks are dropped. User actions such as
 * unignore, undo, delete and load go to the interactor. Members of IInfectionListPresenter that do
 * not apply to this list are left empty.
 */
package de.melteza.mobilesecurity.scan.ignoredinfections.view;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.OneTimeWorkRequest;

import de.melteza.mobilesecurity.flavor.FlavorDecider;
import de.melteza.mobilesecurity.scan.IInfectionListPresenter;
import de.melteza.mobilesecurity.scan.ignoredinfections.IIgnoredInfectionsInteractor;
import de.melteza.mobilesecurity.scan.results.InfectionRemover;
import de.melteza.mobilesecurity.scan.results.infection.Infection;

import java.util.List;

public class IgnoredInfectionsPresenter implements IIgnoredInfectionsPresenter, IInfectionListPresenter {

    @Nullable
    private IIgnoredInfectionsView view;
    private IIgnoredInfectionsInteractor interactor;

    public IgnoredInfectionsPresenter(@NonNull IIgnoredInfectionsView view
            , IIgnoredInfectionsInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
        // This must happen before any interactor call, because the interactor reports results only
        // to a registered presenter.
        this.interactor.setPresenter(this);
    }

    @Override
    public void deleteInfection(Context context, Infection currentInfection) {
        // A new remover is built for each deletion, using the flavor flag from FlavorDecider. The
        // interactor reloads the list once removal finishes.
        InfectionRemover infectionRemover = new InfectionRemover(context, FlavorDecider.isBusiness("business"));
        this.interactor.deleteInfection(currentInfection, infectionRemover);
    }

    @Override
    public void unignoreInfection(Infection currentInfection, int currentInfectionPosition) {
        // The snackbar appears right after the unignore is requested. It carries the entry and its
        // former index so that undoInfectionAction can restore it.
        this.interactor.unignoreInfection(currentInfection);
        if (view != null) {
            view.showUndoSnackBar(currentInfection, currentInfectionPosition);
        }
    }

    @Override
    public void updateIgnoredInfectionsList(List<Infection> ignoredInfectionsList) {
        if (view != null) {
            view.updateIgnoredInfectionsList(ignoredInfectionsList);
        }
    }

    @Override
    public void loadInfectionFromDatabase(Context context) {
        interactor.loadInfectionList(context);
    }

    @Override
    public void onInfectionUnignored(Infection infection) {
        if (view != null) {
            view.removeInfectionFromList(infection);
        }
    }

    @Override
    public void addInfectionAtPos(Infection currentInfection, int position) {
        if (view != null) {
            view.addInfectionAtPos(currentInfection, position);
        }
    }

    @Override
    public void onUserNotifiedOfEmptyList() {

    }

    @Override
    public void undoInfectionAction(Infection currentInfection, int currentInfectionPosition) {
        // The interactor re-ignores the entry and then calls back addInfectionAtPos, which
        // reinserts it at currentInfectionPosition.
        interactor.undoUnignoreInfection(currentInfection, currentInfectionPosition);
    }

    @Override
    public void showHelpDialog(String key) {
        if (view != null) {
            view.showHelpDialog(key);
        }
    }

    @Override
    public void detachView() {
        // After this, every view-bound method here does nothing, so callbacks that arrive once the
        // screen is gone are ignored.
        view = null;
    }

    @Override
    public void install(Context context, Uri infectedUri) {
        //Not needed here
    }

    @Override
    public void ignoreInfection(Context context, Infection currentInfection, int currentInfectionPosition) {
        //Not needed here
    }

    @Override
    public void onDestroy(Context context, OneTimeWorkRequest.Builder miiWorkRequestBuilder) {
        //Not needed here
    }

    @Override
    public void deleteAllInfections(Context context) {
        //Not needed here
    }
}
