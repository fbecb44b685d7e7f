package de.melteza.mobilesecurity.settings.main.view;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import de.melteza.mobilesecurity.antitheft.actioncenter.workmanager.UpdateSettingsWorker;

/**
 * Presenter of the settings screen: hands the changed settings to the action center when the
 * user leaves the screen.
 */
public class SettingsPresenterImpl {

    static final String SEND_SETTINGS_WORK_NAME = "ONE_TIME_WORK_SEND_SETTINGS_TO_ACTION_CENTER";

    /**
     * Queues one UpdateSettingsWorker run once a network is there; leaving the screen again before
     * it ran replaces the waiting run, so only the latest settings are sent.
     */
    public void sendSettingsToActionCenter(@NonNull final WorkManager workManager) {
        final Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        final OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(UpdateSettingsWorker.class)
                .setConstraints(constraints)
                .build();
        workManager.enqueueUniqueWork(SEND_SETTINGS_WORK_NAME, ExistingWorkPolicy.REPLACE, request);
    }
}
