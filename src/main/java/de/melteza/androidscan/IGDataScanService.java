package de.melteza.androidscan;

import android.content.Context;

/**
 * The scan service as its binder hands it out. One scan runs at a time.
 */
public interface IGDataScanService {

    Context getContext();

    void registerResultCallback(ScanResultCallback callback);

    /**
     * Does nothing while a scan is running.
     */
    void scan(ScanParameter scanParameter);

    void cancelScan();

    boolean isScanRunning();
}
