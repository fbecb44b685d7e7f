/*
 * Runs a scan in the background through WorkManager. startOneTimeWorkRequest queues a job that
 * carries the scan type as an integer, and doWork starts and binds the scan service. The scan
 * itself happens later, in the connection callback. That callback builds a scan interactor over
 * the bound service, takes the engine type from the core and secure preferences, and requests a
 * scan of the queued type. It unbinds as soon as the scan call returns.
 */
package de.melteza.mobilesecurity.scan.worker;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import de.melteza.androidscan.GDataScanService;
import de.melteza.androidscan.IGDataScanService;
import de.melteza.androidscan.ScanParameter;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobile.modularlog.api.Flow;
import de.melteza.mobile.modularlog.api.facade.Log;
import de.melteza.mobilesecurity.base.CorePreferences;
import de.melteza.mobilesecurity.scan.EngineTypeHandler;
import de.melteza.mobilesecurity.scan.IScanInteractor;
import de.melteza.mobilesecurity.scan.ScanInteractorFactory;
import de.melteza.scan.ScanType;
import de.melteza.scan.enums.EngineType;

public class ScanWorker extends Worker {
    public ScanWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * All requests share one unique work name, so scans queue behind each other instead of running
     * in parallel. APPEND_OR_REPLACE chains a new request after pending work, or replaces that
     * chain if it failed or was cancelled.
     */
    public static void startOneTimeWorkRequest(Context context, ScanType scanType) {
        WorkManager workManager = WorkManager.getInstance(context);
        OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(ScanWorker.class);
        Data.Builder builder = new Data.Builder();
        builder.putInt("SCAN_TYPE_KEY", scanType.getValue());
        requestBuilder.setInputData(builder.build());
        workManager.enqueueUniqueWork("SCAN_WORKER", ExistingWorkPolicy.APPEND_OR_REPLACE, requestBuilder.build());
    }

    /**
     * Binding is asynchronous, so success is returned once the bind has been requested, whatever
     * the scan's outcome.
     */
    @NonNull
    @Override
    public Result doWork() {
        bindService();
        return Result.success();
    }

    private void bindService() {
        final Context context = getApplicationContext();
        ServiceConnection serviceConnection = new ServiceConnection() {
            IGDataScanService scanService;

            @Override
            public void onServiceConnected(ComponentName className, IBinder iservice) {
                // The cast only works when the service runs in this process and hands back its
                // local binder.
                scanService = ((GDataScanService.LocalBinder) iservice).getService();
                Log.debug(Flow.SCAN, scanService.getClass(), "Connected to G DATA ScanService.");
                IScanInteractor scanInteractor = ScanInteractorFactory.createScanInteractor(
                        scanService, "key_scan_worker_scan_interactor");
                CorePreferences corePreferences = new CorePreferences(context);
                SecurePreferences securePreferences = SecurePreferences.getInstance(context);
                EngineType engineType = new EngineTypeHandler().getEngineTypeForScan(corePreferences, securePreferences);
                // Reads the type stored by startOneTimeWorkRequest and falls back to the
                // installed-app scan when the key is absent.
                ScanParameter scanParameter = new ScanParameter(engineType, ScanType.getEnum(getInputData().getInt("SCAN_TYPE_KEY", ScanType.INSTALLED_APP_SCAN.getValue())), "", true);
                scanInteractor.initScan(context);
                scanInteractor.scan(scanParameter);
                // The service was also started, so unbinding here does not stop it.
                context.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName className) {
                Log.debug(Flow.SCAN, scanService.getClass(), "Disconnected from G DATA ScanService.");
                scanService = null;
            }

        };

        Intent scanServiceIntent = new Intent(context, GDataScanService.class);
        // Starting the service before binding keeps it alive after the unbind. BIND_AUTO_CREATE
        // creates it if it is not running yet.
        context.startService(scanServiceIntent);
        context.bindService(scanServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }
}
