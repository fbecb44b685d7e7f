/*
 * WorkManager job that performs one signature update. It assembles the network check, a signature
 * store in the app files directory, the client identifier, the computer ID and the account
 * credentials, hands them to SignaturesUpdateInteractor, then publishes the result. The result
 * goes out as a local broadcast and as notifications, and the current time is stored as the last
 * periodic update date, which SchedulerPeriodicSignaturesUpdate reads to estimate the next run.
 * doWork returns success on every path, including failed updates, so WorkManager never retries and
 * the next attempt waits for the next period.
 */
package de.melteza.mobilesecurity.scan.signatures;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import de.melteza.internet.InternetConnection;
import de.melteza.mobile.debug.DebugPackage;
import de.melteza.mobile.encryptedpreferences.AccountState;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import kotlin.Pair;
import de.melteza.mobile.modularlog.api.Flow;
import de.melteza.mobile.modularlog.api.facade.Log;
import de.melteza.mobilesecurity.base.CorePreferences;
import de.melteza.mobilesecurity.dashboard.view.DashboardFragment;
import de.melteza.mobilesecurity.launcher.UpdateManagerId;
import de.melteza.mobilesecurity.notification.NotificationHandler;
import de.melteza.mobilesecurity.notification.Notifications;
import de.melteza.mobilesecurity.notification.notifications.BaseNotification;
import de.melteza.mobilesecurity.notification.notifications.NotificationFactory;
import de.melteza.mobilesecurity.scan.ScanPreferences;
import de.melteza.mobilesecurity.util.BuildUtilities;
import de.melteza.mobilesecurity.util.MSAVersionProvider;
import de.melteza.mobilesecurity.util.connectivity.NetworkManager;
import de.melteza.um.update.Signatures;

import org.joda.time.DateTime;

public class SignaturesUpdateWorker extends Worker {

    public SignaturesUpdateWorker(
            @NonNull final Context context,
            @NonNull final WorkerParameters workerParams
    ) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // A stop before any work starts returns success without touching the last update date.
        if (isStopped()) {
            Log.debug(Flow.CORE, SignaturesUpdateWorker.class, "Signatures update worker has been stopped before it could update " +
                    "the signatures.");

            return Result.success();
        }

        final Context context = getApplicationContext();

        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final InternetConnection internetConnection = new InternetConnection();
        final NetworkManager networkManager = new NetworkManager(connectivityManager, internetConnection);

        final String signaturesFolderPath = context.getFilesDir().getAbsolutePath();
        final Signatures signatures = new Signatures(signaturesFolderPath);
        // A missing GUID becomes an empty string rather than null inside the client identifier.
        final String guid = getGuid(context);
        final String splashScreensVersionString = new MSAVersionProvider(context).getMSAVersionName();

        final ClientIdentifier clientIdentifier = new ClientIdentifier(guid, splashScreensVersionString);

        final ContentResolver contentResolver = context.getContentResolver();
        final UpdateManagerId updateManagerId = new UpdateManagerId(contentResolver, new BuildUtilities());
        final int computerId = updateManagerId.calculateComputerId();

        final Pair<String, String> accountData = getAccountData();

        final SignaturesUpdateParameter updateParameter = new SignaturesUpdateParameter(
                computerId, clientIdentifier, accountData.getFirst(), accountData.getSecond()
        );

        final SignaturesUpdateInteractor interactor = new SignaturesUpdateInteractor(networkManager, signatures, updateParameter);

        // WorkManager calls Worker.doWork off the main thread, so the update runs on this
        // background thread.
        final SignaturesUpdateResult result = interactor.attemptUpdate();

        sendBroadcastWithResult(context, result);

        //Show a notification on success, and the result whenever the debug package is installed
        sendNotification(result);

        final ScanPreferences scanPreferences = new ScanPreferences(context);
        // Stored after every attempt, including ERROR_NO_CONNECTION, so the scheduler's next-date
        // estimate counts from this attempt.
        scanPreferences.setLastPeriodicSignatureUpdateDate(new DateTime());

        return Result.success();
    }

    private void sendNotification(final SignaturesUpdateResult result) {
        final Context context = getApplicationContext();

        final NotificationHandler notificationHandler = NotificationHandler.newInstance(getApplicationContext());

        // Only SUCCEED shows the user notification; ALREADY_UPDATED and the error results show
        // none.
        if (result == SignaturesUpdateResult.SUCCEED) {
            final BaseNotification notification = NotificationFactory.get(
                    Notifications.SIGNATURES_UPDATED,
                    context
            );

            notificationHandler.show(
                    context,
                    notification,
                    new NotificationCompat.Builder(getApplicationContext(), notification.getChannel())
            );
        }

        final DebugPackage debugPackage = DebugPackage.create(context);
        // With the debug package installed, the QA notification shows the enum name of every
        // result, so a successful run produces two notifications.
        if (debugPackage.isInstalled()) {
            final BaseNotification notification = NotificationFactory.get(
                    Notifications.QA_SIGNATURES_UPDATE,
                    context
            );
            notification.setContentText(result.toString());

            notificationHandler.show(
                    context,
                    notification,
                    new NotificationCompat.Builder(context, notification.getChannel())
            );
        }
    }

    private void sendBroadcastWithResult(final Context context, final SignaturesUpdateResult result) {
        final Intent signaturesUpdatedIntent = new Intent();
        signaturesUpdatedIntent.setAction("SIGNATURES_UPDATE_BROADCAST_ACTION");
        // The result travels as its ordinal, so a receiver must decode it with the same
        // SignaturesUpdateResult order, and reordering the enum changes what receivers read.
        signaturesUpdatedIntent.putExtra("SIGNATURES_UPDATE_RESULT", result.ordinal());

        signaturesUpdatedIntent.setClass(context, DashboardFragment.class);
        // LocalBroadcastManager delivers only to receivers registered in this process whose filter
        // matches the action.
        LocalBroadcastManager.getInstance(context).sendBroadcast(signaturesUpdatedIntent);
    }

    private String getGuid(Context context) {
        final SecurePreferences securePreferences = SecurePreferences.getInstance(context);

        // getCalculatedGuid is read twice, and a null result yields an empty string.
        return securePreferences.getCalculatedGuid() != null
                ? securePreferences.getCalculatedGuid()
                : "";
    }

    private Pair<String, String> getAccountData() {
        final CorePreferences corePreferences = new CorePreferences(getApplicationContext());
        final SecurePreferences securePreferences = SecurePreferences.getInstance(getApplicationContext());

        String username = securePreferences.getAccountName();
        String password = securePreferences.getAccountPassword();
        final AccountState accountState = securePreferences.getAccountState();

        // When the fallback applies, both username and password are replaced together, so the pair
        // always comes from the same account.
        final boolean useAvFreeAccountData = useAvFreeAccountData(username, password, accountState);
        if (useAvFreeAccountData) {
            username = corePreferences.getAvFreeAccountName();
            password = corePreferences.getAvFreeAccountPassword();
        }

        return new Pair<>(username, password);
    }

    private boolean useAvFreeAccountData(String username, String password, AccountState accountState) {
        // The fallback applies when the account is EXPIRED or when either stored value is null or
        // empty, since TextUtils.isEmpty treats null as empty.
        return accountState == AccountState.EXPIRED
                || TextUtils.isEmpty(username)
                || TextUtils.isEmpty(password);
    }
}
