package de.melteza.mobilesecurity.scan.results.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;

import de.melteza.mobilesecurity.flavor.FlavorDecider;
import de.melteza.mobilesecurity.scan.IInfectionListPresenter;
import de.melteza.mobilesecurity.scan.results.IScanResultInteractor;
import de.melteza.mobilesecurity.scan.results.InfectionRemover;
import de.melteza.mobilesecurity.scan.results.infection.Infection;
import de.melteza.mobilesecurity.util.PackageManagerUtilities;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Class used to define the communication between the scan result activity and the scan result model */
class ScanResultPresenter implements IScanResultPresenter, IInfectionListPresenter {
    /**
     * This is null after detachView(), so every call into the view is guarded and silently dropped
     * once detached.
     */
    @Nullable
    private IScanResultView view;
    private IScanResultInteractor interactor;

    ScanResultPresenter(@NonNull IScanResultView view, IScanResultInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
        // The interactor reports results back through this presenter, so registration must happen
        // before any interactor call.
        interactor.setPresenter(this);
    }

    /**
     * Delete an infection and remove it from the infection list of the scan result.
     * @param context is forwarded to delete method and is used for the intent to open the uninstall popup.
     * @param infection is infection which needs to be deleted.
     */
    @Override
    public void deleteInfection(Context context, Infection infection) {
        // The remover is told whether the business flavor is active. The same construction is used
        // for delete-all.
        InfectionRemover remover = new InfectionRemover(context, FlavorDecider.isBusiness("business"));
        interactor.deleteInfection(infection, remover);
    }

    /**
     * Ignore an infection and show a snackbar to undo it.
     * @param context context of the caller
     * @param infection is infection which needs to be ignored.
     * @param position is the current position of the infection inside the scan result.
     */
    @Override
    public void ignoreInfection(Context context, Infection infection, int position) {
        // The model is updated before the snackbar appears. Undo goes through undoInfectionAction,
        // not unignoreInfection.
        interactor.ignoreInfection(infection);
        if(view != null) {
            view.showUndoSnackBar(infection, position);
        }
    }

    /**
     * Handle installation of a sideloaded app by requesting its installation from the user.
     * @param context context required for the installation request.
     * @param apkUri uri to the file to identify that file to install.
     */
    @Override
    public void install(Context context, Uri apkUri) {
        PackageManagerUtilities.requestInstallation(context, new Intent(), apkUri);
    }

    @Override
    public void unignoreInfection(Infection infection, int position) {
        //not required in scan result -> undo is handled by undoInfectionAction.
    }

    /**
     * a new infection list which contains the current infections and scan results.
     * @param newInfectionList are the newly detected infections.
     */
    @Override
    public void updateInfectionList(List<Infection> newInfectionList) {
        // With a detached view the list update is lost and the empty-list notice is never shown,
        // so the close path via onUserNotifiedOfEmptyList does not run.
        if(view != null) {
            view.updateInfectionList(newInfectionList);
            if (newInfectionList.isEmpty()) {
                view.notifyUserOfEmptyList();
            }
        }
    }

    /**
     * Add a new infection at a specific position into the current infection list.
     * @param infection is the new infection which needs to be added.
     * @param position is the specific position inside the array list.
     */
    @Override
    public void addInfectionAtPos(Infection infection, int position) {
        if(view != null) {
            view.addInfectionAtPos(infection, position);
        }
    }

    /**
     * Update the UI to remove the ignored infection from the infection list.
     * @param infection is the infection which is marked as ignored and needs to be removed from ui.
     */
    @Override
    public void onInfectionIgnored(Infection infection) {
        if(view != null) {
            view.removeInfectionFromList(infection);
        }
    }

    /** load infection list from database */
    @Override
    public void loadInfectionFromDatabase(Context context) {
        interactor.loadInfectionList(context);

        // isShowMii is checked right after loading starts. The dialog is shown only while a view
        // is attached.
        if (interactor.isShowMii() && (view != null)) {
            view.showMiiDialog();
        }
    }

    @Override
    public void deleteAllInfections(Context context) {
        InfectionRemover remover = new InfectionRemover(context, FlavorDecider.isBusiness("business"));
        interactor.deleteAllInfections(remover);
    }

    /** Removes the infection notification and closes the view once the list is empty. */
    @Override
    public void onUserNotifiedOfEmptyList() {
        interactor.removeInfectedNotification();

        if(view != null) {
            view.finishActivity();
        }
    }

    /** Undoes the ignoring of an infection at the given position. */
    @Override
    public void undoInfectionAction(Infection infection, int position) {
        interactor.unignoreInfection(infection, position);
    }

    /**
     * If the scan result view is destroyed, the infections are marked as shown to the user and the Mii worker
     * is enqueued with a delay of one minute, requiring a network connection.
     */
    @Override
    public void onDestroy(Context context, OneTimeWorkRequest.Builder miiWorkRequestBuilder) {
        // Infections are marked as shown before the worker is queued.
        interactor.infectionsShownToUser();

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // The setters change the builder itself, so the request built below carries the one-minute
        // delay and the connected-network constraint.
        miiWorkRequestBuilder.setInitialDelay(1, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .build();

        interactor.enqueueMiiWorker(miiWorkRequestBuilder.build());
    }

    @Override
    public void showHelpDialog(String appName) {
        if (view != null) {
            view.showHelpDialog(appName);
        }
    }

    @Override
    public void detachView() {
        // After this, callbacks from the interactor no longer reach the destroyed view.
        view = null;
    }
}
