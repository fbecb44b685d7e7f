package de.melteza.androidscan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import de.melteza.mobile.crypto.Hashes;
import de.melteza.mobile.modularlog.api.Flow;
import de.melteza.mobile.modularlog.api.facade.Log;
import de.melteza.scan.FullScanResult;
import de.melteza.scan.ScanResult;
import de.melteza.scan.ScanType;
import de.melteza.scan.enums.EngineType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The offline engine: hashes (SHA-256) the APKs of installed apps and files the scan parameter
 * names and looks each hash up in the {@link SignatureStore}. It scans in two phases, first the
 * apps ("P1/2"), then the files ("P2/2"); a phase with nothing to scan reports 100 at once.
 */
final class SignatureScanner {
    static final String PHASE_APPS = "P1/2";
    static final String PHASE_FILES = "P2/2";

    interface ProgressListener {
        void onProgress(int percentage, String phase, String lastProgressStep);
    }

    private final Context context;
    private final AtomicBoolean cancelRequested;
    private final Map<EngineType, ScanResult.ExceptionTypeEnum> engineExceptions = new EnumMap<>(EngineType.class);
    private final List<ScanResult> detections = new ArrayList<>();
    private int scannedApps;
    private int scannedFiles;

    SignatureScanner(final Context context, final AtomicBoolean cancelRequested) {
        this.context = context;
        this.cancelRequested = cancelRequested;
    }

    FullScanResult scan(final ScanParameter parameter, final ProgressListener listener) {
        final long start = System.currentTimeMillis();
        final EngineType engineType = parameter.getEngineType();
        if ((engineType == EngineType.ALL || engineType == EngineType.BD) && !Init.isBdInitialized()) {
            record(EngineType.BD, ScanResult.ExceptionTypeEnum.INIT_PROBLEM);
        }
        long signatureVersion = 0;
        try {
            if (!Init.isScanInitialized()) {
                record(EngineType.OFFLINE, ScanResult.ExceptionTypeEnum.INIT_PROBLEM);
            } else if (new EnginePreferences(context).isEngineEnabled(EngineType.OFFLINE)) {
                final SignatureStore store = SignatureStore.load(context.getFilesDir());
                signatureVersion = store.getVersion();
                if (store.isEmpty()) {
                    record(EngineType.OFFLINE, ScanResult.ExceptionTypeEnum.INIT_PROBLEM);
                } else {
                    scanPhase(PHASE_APPS, collectApps(parameter), true, store, listener);
                    scanPhase(PHASE_FILES, collectFiles(parameter), false, store, listener);
                }
            }
        } catch (IOException e) {
            Log.error(Flow.SCAN, SignatureScanner.class, "Could not read the signatures.", e);
            record(EngineType.OFFLINE, ScanResult.ExceptionTypeEnum.IO_PROBLEM);
        } catch (OutOfMemoryError e) {
            record(EngineType.OFFLINE, ScanResult.ExceptionTypeEnum.MEMORY_PROBLEM);
        } catch (RuntimeException e) {
            Log.error(Flow.SCAN, SignatureScanner.class, "Scan failed.", e);
            record(EngineType.OFFLINE, ScanResult.ExceptionTypeEnum.EXCEPTION);
        }
        final boolean canceled = cancelRequested.get();
        if (canceled) {
            record(EngineType.OFFLINE, ScanResult.ExceptionTypeEnum.SCAN_CANCELED);
        }
        return new FullScanResult(parameter.getScanType(), engineType, detections, scannedApps, scannedFiles,
                System.currentTimeMillis() - start, signatureVersion, engineExceptions, canceled);
    }

    private void scanPhase(final String phase, final List<Item> items, final boolean apps,
                           final SignatureStore store, final ProgressListener listener) {
        if (items.isEmpty()) {
            listener.onProgress(100, phase, "");
            return;
        }
        int lastPercentage = -1;
        for (int i = 0; i < items.size() && !cancelRequested.get(); i++) {
            final Item item = items.get(i);
            scanItem(item, apps, store);
            final int percentage = (i + 1) * 100 / items.size();
            if (percentage != lastPercentage) {
                lastPercentage = percentage;
                listener.onProgress(percentage, phase, item.progressStep);
            }
        }
    }

    private void scanItem(final Item item, final boolean app, final SignatureStore store) {
        final String sha256 = Hashes.calculateSHA256(item.path);
        if (Init.isDebug()) {
            Log.debug(Flow.SCAN, SignatureScanner.class, "Scanned " + item.path + " " + sha256);
        }
        if (sha256.isEmpty()) {
            record(EngineType.OFFLINE, ScanResult.ExceptionTypeEnum.CALCULATION_PROBLEM);
            return;
        }
        if (app) {
            scannedApps++;
        } else {
            scannedFiles++;
        }
        final SignatureStore.Signature signature = store.find(sha256);
        if (signature != null) {
            detections.add(new ScanResult(item.path, app, signature.detectionName, signature.sha256,
                    signature.category, signature.malware));
        }
    }

    private List<Item> collectApps(final ScanParameter parameter) {
        final PackageManager packageManager = context.getPackageManager();
        final List<Item> items = new ArrayList<>();
        final ScanType scanType = parameter.getScanType();
        if (scanType == ScanType.SCAN_ALL || scanType == ScanType.INSTALLED_APP_SCAN) {
            for (final PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
                addApp(items, packageInfo);
            }
        } else if (scanType == ScanType.ON_INSTALL_SCAN) {
            try {
                addApp(items, packageManager.getPackageInfo(parameter.getTarget(), 0));
            } catch (PackageManager.NameNotFoundException e) {
                // Removed again before the scan got to it.
                Log.debug(Flow.SCAN, SignatureScanner.class, "Package to scan is gone: " + parameter.getTarget());
            }
        }
        return items;
    }

    private static void addApp(final List<Item> items, final PackageInfo packageInfo) {
        final ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        if (applicationInfo != null && applicationInfo.sourceDir != null && isReadableFile(new File(applicationInfo.sourceDir))) {
            items.add(new Item(applicationInfo.sourceDir, packageInfo.packageName));
        }
    }

    private List<Item> collectFiles(final ScanParameter parameter) {
        final ScanType scanType = parameter.getScanType();
        if (scanType == ScanType.SIDE_LOAD_SCAN) {
            final File file = new File(parameter.getTarget());
            return isReadableFile(file)
                    ? Collections.singletonList(new Item(file.getPath(), file.getPath()))
                    : Collections.emptyList();
        }
        if (scanType != ScanType.SCAN_ALL) {
            return Collections.emptyList();
        }
        final List<Item> items = new ArrayList<>();
        final Deque<File> directories = new ArrayDeque<>();
        directories.push(Environment.getExternalStorageDirectory());
        while (!directories.isEmpty() && !cancelRequested.get()) {
            final File[] children = directories.pop().listFiles();
            if (children == null) {
                continue;
            }
            for (final File child : children) {
                if (child.isDirectory()) {
                    directories.push(child);
                } else if (isReadableFile(child)) {
                    items.add(new Item(child.getPath(), child.getPath()));
                }
            }
        }
        return items;
    }

    /**
     * Files that vanished or that the app may not read are left out, not counted as faults.
     */
    private static boolean isReadableFile(final File file) {
        return file.isFile() && file.canRead();
    }

    /**
     * Keeps the worst outcome of an engine.
     */
    private void record(final EngineType engineType, final ScanResult.ExceptionTypeEnum exception) {
        final ScanResult.ExceptionTypeEnum current = engineExceptions.get(engineType);
        if (current == null || exception.getExceptionValue() > current.getExceptionValue()) {
            engineExceptions.put(engineType, exception);
        }
    }

    private static final class Item {
        final String path;
        final String progressStep;

        Item(final String path, final String progressStep) {
            this.path = path;
            this.progressStep = progressStep;
        }
    }
}
