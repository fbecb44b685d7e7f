/*
 * Declares what the scan-results presenter can ask for: loading the infection list, deleting,
 * ignoring and unignoring infections, marking them shown, cancelling the infected-device
 * notification and enqueuing a one-time work request. setPresenter supplies the receiver of
 * updates.
 */
package de.melteza.mobilesecurity.scan.results;

import android.content.Context;

import androidx.work.OneTimeWorkRequest;

import de.melteza.mobilesecurity.scan.results.infection.Infection;
import de.melteza.mobilesecurity.scan.results.view.IScanResultPresenter;

public interface IScanResultInteractor {

    void deleteAllInfections(InfectionRemover infectionRemover);

    void enqueueMiiWorker(OneTimeWorkRequest miiWorkRequest);

    boolean isShowMii();

    void removeInfectedNotification();

    void loadInfectionList(Context context);

    void ignoreInfection(Infection infection);

    void deleteInfection(Infection infection, InfectionRemover infectionRemover);

    void setPresenter(IScanResultPresenter presenter);

    void unignoreInfection(Infection infection, int position);

    void infectionsShownToUser();
}
