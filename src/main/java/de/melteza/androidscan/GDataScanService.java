package de.melteza.androidscan;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import de.melteza.scan.FullScanResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs scans on a background thread and reports them to the registered callbacks on the main
 * thread. Bound in this process only: the binder is a {@link LocalBinder}.
 */
public class GDataScanService extends Service implements IGDataScanService {

    private final IBinder binder = new LocalBinder();
    /**
     * Keyed by {@link ScanResultCallback#getIdentifier()}; touched on the main thread only.
     */
    private final Map<String, ScanResultCallback> callbacks = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicBoolean cancelRequested = new AtomicBoolean();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile boolean scanRunning;

    public class LocalBinder extends Binder {
        public IGDataScanService getService() {
            return GDataScanService.this;
        }
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        cancelRequested.set(true);
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void registerResultCallback(final ScanResultCallback callback) {
        callbacks.put(callback.getIdentifier(), callback);
    }

    @Override
    public void scan(final ScanParameter scanParameter) {
        if (scanRunning) {
            return;
        }
        scanRunning = true;
        cancelRequested.set(false);
        for (final ScanResultCallback callback : currentCallbacks()) {
            callback.scanStarted();
        }
        final SignatureScanner scanner = new SignatureScanner(getApplicationContext(), cancelRequested);
        executor.execute(() -> {
            final FullScanResult result = scanner.scan(scanParameter, (percentage, phase, lastProgressStep) ->
                    mainHandler.post(() -> {
                        for (final ScanResultCallback callback : currentCallbacks()) {
                            callback.updateProgress(percentage, phase, lastProgressStep, scanParameter.getEngineType());
                        }
                    }));
            mainHandler.post(() -> onScanFinished(Collections.singletonList(result)));
        });
    }

    /**
     * The scan counts as over before the callbacks hear of it, so they may start the next one.
     * A started service stops once nothing is bound to it any more.
     */
    private void onScanFinished(final List<FullScanResult> results) {
        scanRunning = false;
        for (final ScanResultCallback callback : currentCallbacks()) {
            callback.scanFinished(results);
        }
        if (!scanRunning) {
            stopSelf();
        }
    }

    /**
     * A copy, since callbacks may register others while being called.
     */
    private List<ScanResultCallback> currentCallbacks() {
        return new ArrayList<>(callbacks.values());
    }

    @Override
    public void cancelScan() {
        cancelRequested.set(true);
    }

    @Override
    public boolean isScanRunning() {
        return scanRunning;
    }
}
