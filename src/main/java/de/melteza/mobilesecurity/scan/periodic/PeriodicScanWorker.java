/*
 * Runs each scheduled periodic scan as a WorkManager job. doWork checks that the job is not
 * stopped and that periodic scanning is still enabled. It then starts and binds the scan service
 * and records the current time as the last periodic scan date. The scan itself runs later, inside
 * the service connection callback, which builds an interactor and a scan parameter, starts the
 * scan and unbinds. doWork returns success whether or not a scan was requested, so a disabled
 * setting never causes retries.
 */
package de.melteza.mobilesecurity.scan.periodic;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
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
import de.melteza.mobilesecurity.scan.ScanPreferences;
import de.melteza.scan.enums.EngineType;

import org.joda.time.DateTime;

public class PeriodicScanWorker extends Worker {

    public PeriodicScanWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        ScanPreferences scanPreferences = new ScanPreferences(getApplicationContext());

        if (!isStopped() && scanPreferences.isPeriodicScanEnabled()) {
            bindService();
            // The date is written as soon as binding is requested, before the connection callback
            // has started the scan, and it is the base from which SchedulerPeriodicScan computes
            // the next date.
            setLastPeriodicScanDate();
        }

        return ListenableWorker.Result.success();
    }

    private void setLastPeriodicScanDate() {
        ScanPreferences scanPreferences = new ScanPreferences(getApplicationContext());
        // Only the stored date drives the logged next date; the WorkManager period itself is set
        // in SchedulerPeriodicScan.schedule.
        scanPreferences.setLastPeriodicScanDate(new DateTime());

        DateTime nextScanDate = SchedulerPeriodicScan.getNextPeriodicWorkDate(scanPreferences);
        Log.debug(Flow.SCAN, PeriodicScanWorker.class, "Next periodic scan scheduled for " + nextScanDate);
    }

    private void bindService() {
        final Context applicationContext = getApplicationContext();
        ServiceConnection scanServiceConnection = new ServiceConnection() {

            IGDataScanService scanService;

            @Override
            public void onServiceConnected(ComponentName componentName, IBinder serviceBinder) {
                GDataScanService.LocalBinder localBinder = (GDataScanService.LocalBinder) serviceBinder;
                scanService = localBinder.getService();
                Log.debug(Flow.SCAN, PeriodicScanWorker.class, "Connected to G DATA ScanService.");

                IScanInteractor scanInteractor = ScanInteractorFactory.createScanInteractor(scanService, "key_periodic_scan_worker_interactor");

                ScanPreferences scanPreferences = new ScanPreferences(applicationContext);
                CorePreferences corePreferences = new CorePreferences(applicationContext);
                SecurePreferences securePreferences = SecurePreferences.getInstance(applicationContext);
                EngineType engineType = new EngineTypeHandler().getEngineTypeForScan(corePreferences, securePreferences);
                // The empty string and true fill the positions that
                // PackageModifiedBroadcastReceiver fills with the installed package name and the
                // offline-fallback preference.
                ScanParameter scanParameter = new ScanParameter(engineType, scanPreferences.getScanType(), "", true);

                scanInteractor.initScan(scanService.getContext());
                scanInteractor.scan(scanParameter);
                // Unbinding right after starting the scan is possible because startService was
                // called first, so the service keeps running without this binding.
                applicationContext.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                Log.debug(Flow.SCAN, PeriodicScanWorker.class, "Disconnected from G DATA ScanService.");
                scanService = null;
            }
        };

        Intent scanServiceIntent = new Intent(applicationContext, GDataScanService.class);
        // Starting before binding lets the service outlive the unbind in onServiceConnected;
        // BIND_AUTO_CREATE creates it if it is not yet running.
        applicationContext.startService(scanServiceIntent);
        applicationContext.bindService(scanServiceIntent, scanServiceConnection, Context.BIND_AUTO_CREATE);
    }
}
