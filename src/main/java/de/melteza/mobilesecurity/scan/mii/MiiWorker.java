package de.melteza.mobilesecurity.scan.mii;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobile.modularlog.api.Flow;
import de.melteza.mobile.modularlog.api.facade.Log;
import de.melteza.mobilesecurity.persistence.database.AppRoomDatabase;
import de.melteza.mobilesecurity.persistence.database.InfectionDao;
import de.melteza.mobilesecurity.scan.ScanPreferences;
import de.melteza.mobilesecurity.scan.results.infection.Infection;
import de.melteza.um.connection.ServerConnection;
import de.melteza.um.requests.common.Mii;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reports the stored, not ignored infections to the update server's Mii request, once the user
 * has agreed to it (ScanPreferences.isMiiAccepted). Without that consent nothing leaves the device.
 */
public class MiiWorker extends Worker {
    /**
     * The Mii report type of an infection found by a scan.
     */
    static final int MII_TYPE_INFECTION = 1;

    public MiiWorker(@NonNull final Context context, @NonNull final WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        final Context context = getApplicationContext();
        if (!new ScanPreferences(context).isMiiAccepted()) {
            return Result.success();
        }
        final List<Infection> infections = loadUnignoredInfections(context);
        if (infections.isEmpty()) {
            return Result.success();
        }
        final SecurePreferences securePreferences = SecurePreferences.getInstance(context);
        final String user = securePreferences.getAccountName();
        final String password = securePreferences.getAccountPassword();
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(password)) {
            Log.debug(Flow.SCAN, MiiWorker.class, "No account to send the Mii report with.");
            return Result.success();
        }
        final ServerConnection connection = new ServerConnection(new ServerConnection.Login(user, password));
        for (final Infection infection : infections) {
            final ServerConnection.Response response = Mii.execute(connection, MII_TYPE_INFECTION, toKeyValues(infection));
            if (!response.isValidResponse()) {
                Log.error(Flow.SCAN, MiiWorker.class, "Mii report failed: " + response.getCode() + " " + response.getReason());
                return Result.retry();
            }
        }
        return Result.success();
    }

    private static List<Infection> loadUnignoredInfections(final Context context) {
        final InfectionDao infectionDao = AppRoomDatabase.getDatabase(context).getInfectionDao();
        final List<Infection> all = new ArrayList<>(infectionDao.getAppInfections());
        all.addAll(infectionDao.getFileInfections());
        final List<Infection> unignored = new ArrayList<>();
        for (final Infection infection : all) {
            if (!infection.isIgnored()) {
                unignored.add(infection);
            }
        }
        return unignored;
    }

    private static HashMap<String, String> toKeyValues(final Infection infection) {
        final HashMap<String, String> keyValues = new HashMap<>();
        keyValues.put("detection", infection.getDetectionName());
        keyValues.put("sha256", infection.getDetectionNameHash());
        keyValues.put("category", infection.getCategory());
        keyValues.put("malware", String.valueOf(infection.isMalware()));
        keyValues.put("scanType", String.valueOf(infection.getScanType()));
        return keyValues;
    }
}
