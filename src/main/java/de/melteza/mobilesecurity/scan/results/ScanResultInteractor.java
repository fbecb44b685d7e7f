/*
 * Holds the infection list behind the scan results view and keeps it in step with the device and
 * the infections repository. Delete requests go to an InfectionRemover, which reports back through
 * onInfectionRemovalFinished. App infections it could not remove are queued and uninstalled one at
 * a time through the system uninstall dialog. The queue advances on each later loadInfectionList
 * call. Loads, ignores and removals all end by pushing infectionList to the presenter, so
 * setPresenter must be called before any of them.
 */
package de.melteza.mobilesecurity.scan.results;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import de.melteza.mobilesecurity.notification.NotificationHandler;
import de.melteza.mobilesecurity.notification.Notifications;
import de.melteza.mobilesecurity.persistence.callbacks.IInfectionIgnorerCallback;
import de.melteza.mobilesecurity.persistence.callbacks.IInfectionsListLoaderCallback;
import de.melteza.mobilesecurity.persistence.repositories.IInfectionsRepository;
import de.melteza.mobilesecurity.scan.ScanPreferences;
import de.melteza.mobilesecurity.scan.results.infection.AppInfection;
import de.melteza.mobilesecurity.scan.results.infection.Infection;
import de.melteza.mobilesecurity.scan.results.view.IScanResultPresenter;
import de.melteza.mobilesecurity.scan.worker.ScanWorker;
import de.melteza.scan.ScanType;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of {@link IScanResultInteractor}
 */
public class ScanResultInteractor implements IScanResultInteractor, IInfectionRemoverCallback, IInfectionsListLoaderCallback, IInfectionIgnorerCallback {
    private final IInfectionsRepository infectionsRepository;
    private final WorkManager workManager;
    private final NotificationHandler notificationHandler;
    private final ScanPreferences scanPreferences;
    private IScanResultPresenter presenter;
    /**
     * Infections as last loaded from the repository, minus those found gone from the device; only
     * changed in place, and this same list object is handed to the presenter on each update.
     */
    private final List<Infection> infectionList = new ArrayList<>();
    private int miiShownCounter = 0;
    /**
     * App infections still to be uninstalled, in order; only the head is acted on, so at most one
     * uninstall dialog is started at a time.
     */
    private final List<AppInfection> pendingAppInfectionsList;
    /**
     * The queued app infection whose uninstall dialog was last started, compared by identity with
     * the queue head; null when none is in progress.
     */
    private Infection appToDelete;

    public ScanResultInteractor(final IInfectionsRepository infectionsRepository,
                                final ScanPreferences scanPreferences,
                                final WorkManager workManager,
                                final NotificationHandler notificationHandler) {
        this.notificationHandler = notificationHandler;
        this.infectionsRepository = infectionsRepository;
        this.scanPreferences = scanPreferences;
        this.workManager = workManager;
        pendingAppInfectionsList = new ArrayList<>();
    }

    @Override
    public void deleteInfection(final Infection infection, final InfectionRemover infectionRemover) {
        infectionRemover.removeInfection(infection, this);
    }

    @Override
    public void deleteAllInfections(final InfectionRemover infectionRemover) {
        // Builds a fresh list of unignored entries, so ignored infections are never sent for
        // removal.
        infectionRemover.removeInfection(getUnignoredInfections(), this);
    }

    @Override
    public void ignoreInfection(final Infection infection) {
        infectionsRepository.ignore(infection, this);
    }

    @Override
    public void loadInfectionList(final Context context) {
        // Once the launched app is back at the head, that attempt is over whatever the user chose,
        // so it is dropped. Without this step a cancelled uninstall leaves the head equal to
        // appToDelete, and deleteAppInfection would start no further dialog.
        if (!pendingAppInfectionsList.isEmpty() && appToDelete == pendingAppInfectionsList.get(0)) {
            pendingAppInfectionsList.remove(0);
            appToDelete = null;
        }

        // Example: queue [a, b] after a's dialog. The step above drops a, pruning removes a if it
        // was uninstalled, and b's dialog is started here.
        if (infectionListContainsAppInfection()) {
            updateInfectionList(context);
            deleteAppInfection(context);
        }

        // The repository answers through onInfectionsListLoaded, which replaces infectionList
        // wholesale.
        infectionsRepository.getInfections(context, true, this);
    }

    @Override
    public void setPresenter(final IScanResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void unignoreInfection(final Infection infection, final int position) {
        // No callback is passed, so the entry is re-inserted at position straight away without
        // waiting for the repository.
        infectionsRepository.unignore(infection, null);
        presenter.addInfectionAtPos(infection, position);
    }

    @Override
    public boolean isShowMii() {
        // The counter rises on every call, so with the preference on, successive calls return
        // true, false, false and so on for this instance.
        miiShownCounter++;
        return scanPreferences.isShowMii() && miiShownCounter <= 1;
    }

    @Override
    public void enqueueMiiWorker(final OneTimeWorkRequest miiWorkRequest) {
        // A unique name with REPLACE cancels any pending or running request under that name and
        // enqueues this one instead.
        workManager.enqueueUniqueWork("MiiWorker", ExistingWorkPolicy.REPLACE, miiWorkRequest);
    }

    @Override
    public void removeInfectedNotification() {
        notificationHandler.cancel(Notifications.DEVICE_INFECTED);
    }

    @Override
    public void infectionsShownToUser() {
        // Marks whatever infectionList holds now, that is the last load after any pruning.
        infectionsRepository.markShownToUser(infectionList);
    }

    @Override
    public void onInfectionRemovalFinished(Context context, List<Infection> notRemovedInfections, boolean isBusiness) {
        // Gone entries are pruned first so the presenter never shows infections already removed.
        updateInfectionList(context);
        presenter.updateInfectionList(infectionList);

        if (!notRemovedInfections.isEmpty()) {
            // The queue is rebuilt from this result alone, discarding entries left from an earlier
            // removal.
            pendingAppInfectionsList.clear();
            createPendingAppInfectionList(notRemovedInfections);
            deleteAppInfection(context);
        }
        // Starts a one-time SCAN_ALL scan after every removal result with isBusiness set, even
        // when every infection was removed.
        if (isBusiness) {
            reScanForBusiness(context);
        }

    }

    private void reScanForBusiness(final Context context) {
        ScanWorker.startOneTimeWorkRequest(context, ScanType.SCAN_ALL);
    }

    private boolean infectionListContainsAppInfection() {
        for (Infection infection: infectionList) {
            if (infection instanceof AppInfection) {
                return true;
            }
        }

        return false;
    }

    private void createPendingAppInfectionList(final List<Infection> notRemovedInfections) {
        for (final Infection infection : notRemovedInfections) {
            // Only app infections are queued; file infections that failed to delete just stay
            // listed.
            if (infection instanceof AppInfection) {
                pendingAppInfectionsList.add((AppInfection) infection);
            }
        }
    }

    private void deleteAppInfection(final Context context) {
        if (!pendingAppInfectionsList.isEmpty()) {
            final AppInfection infection = pendingAppInfectionsList.get(0);
            // A head that has already disappeared leaves both lists and the view before the next
            // entry is considered.
            if (infectionWasRemoved(context, infection)) {
                infectionList.remove(infection);
                pendingAppInfectionsList.remove(infection);
                presenter.updateInfectionList(infectionList);
            }
            if (!pendingAppInfectionsList.isEmpty()) {
                final AppInfection nextInfection = pendingAppInfectionsList.get(0);

                // Skips the launch when this head's dialog was already started, so repeated calls
                // do not open it again.
                if (nextInfection != appToDelete) {
                    appToDelete = nextInfection;
                    nextInfection.delete(context);
                }
            }
        }
    }

    private void updateInfectionList(final Context context) {
        // Loops over a copy because removing from infectionList while iterating it would throw
        // ConcurrentModificationException.
        for (final Infection infection: new ArrayList<>(infectionList)) {
            if (infectionWasRemoved(context, infection)) {
                infectionList.remove(infection);
            }
        }
    }

    private boolean infectionWasRemoved(final Context context, final Infection infection) {
        return !infection.exists(context);
    }

    private List<Infection> getUnignoredInfections() {
        final List<Infection> list = new ArrayList<>();
        for (final Infection infection : infectionList) {
            if (!infection.isIgnored()) {
                list.add(infection);
            }
        }

        return list;
    }

    @Override
    public void onInfectionsListLoaded(final List<Infection> infectionsList) {
        infectionList.clear();
        infectionList.addAll(infectionsList);
        presenter.updateInfectionList(infectionList);
    }

    @Override
    public void onInfectionIgnored(final Infection infection) {
        presenter.onInfectionIgnored(infection);
    }
}
