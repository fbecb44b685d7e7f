package de.melteza.androidscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import de.melteza.mobile.crypto.Hashes;
import de.melteza.scan.FullScanResult;
import de.melteza.scan.ScanResult;
import de.melteza.scan.ScanType;
import de.melteza.scan.enums.EngineType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GDataScanServiceTest {
    private Context context;
    private GDataScanService service;
    private File infectedFile;
    private File cleanFile;

    @Before
    public void setUp() throws IOException {
        context = RuntimeEnvironment.getApplication();
        Init.initScan(context, "business", "password", true, false, true, false, "europ", "1.0");
        service = Robolectric.buildService(GDataScanService.class).create().get();
        infectedFile = write(new File(context.getCacheDir(), "infected.apk"), "malicious content");
        cleanFile = write(new File(context.getCacheDir(), "clean.apk"), "harmless content");
    }

    @Test
    public void fileWhoseHashIsASignatureIsInfectedOthersAreClean() throws IOException {
        writeSignatures("#version 7\n" + Hashes.calculateSHA256(infectedFile.getPath()) + ";Android.Test.Infected;Trojan;1\n");

        final RecordingCallback infected = scan(new ScanParameter(EngineType.GDATA, ScanType.SIDE_LOAD_SCAN, infectedFile.getPath(), true));
        final FullScanResult result = infected.results.get(0);
        assertEquals(1, result.getFilteredInfections().size());
        final ScanResult detection = result.getFilteredInfections().get(0);
        assertEquals(infectedFile.getPath(), detection.getPath());
        assertEquals("Android.Test.Infected", detection.getDetectionName());
        assertTrue(detection.isMalware());
        assertFalse(detection.isApp());
        assertEquals(7, result.getOfflineSignatureVersion());
        assertEquals(1, result.getScannedFilesCount());
        // Progress: both phases end at 100, the file phase names the file.
        assertTrue(infected.progress.contains("100 P1/2 "));
        assertTrue(infected.progress.contains("100 P2/2 " + infectedFile.getPath()));
        assertTrue(infected.started);

        final FullScanResult clean = scan(new ScanParameter(EngineType.GDATA, ScanType.SIDE_LOAD_SCAN, cleanFile.getPath(), true)).results.get(0);
        assertFalse(clean.isInfectionFound());
        assertEquals(ScanResult.ExceptionTypeEnum.NO_EXCEPTIONS, clean.getWorstEngineException());
    }

    @Test
    public void installedAppWhoseApkMatchesIsAnInfectedApp() throws IOException {
        writeSignatures(Hashes.calculateSHA256(infectedFile.getPath()) + ";Android.Test.Adware;Adware;0\n");
        final PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = "com.example.bad";
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = "com.example.bad";
        packageInfo.applicationInfo.sourceDir = infectedFile.getPath();
        shadowOf(context.getPackageManager()).installPackage(packageInfo);

        final FullScanResult result = scan(new ScanParameter(EngineType.GDATA, ScanType.ON_INSTALL_SCAN, "com.example.bad", true)).results.get(0);

        assertEquals(1, result.getScannedAppsCount());
        final ScanResult detection = result.getFilteredInfections().get(0);
        assertTrue(detection.isApp());
        assertFalse(detection.isMalware());
    }

    @Test
    public void withoutSignaturesTheScanReportsAnInitProblem() {
        final FullScanResult result = scan(new ScanParameter(EngineType.OFFLINE, ScanType.SIDE_LOAD_SCAN, infectedFile.getPath(), true)).results.get(0);

        assertFalse(result.isInfectionFound());
        assertEquals(ScanResult.ExceptionTypeEnum.INIT_PROBLEM.getExceptionValue(), result.getEngineExceptionsOccurred(EngineType.OFFLINE));
        assertFalse(service.isScanRunning());
    }

    private RecordingCallback scan(final ScanParameter parameter) {
        final RecordingCallback callback = new RecordingCallback();
        service.registerResultCallback(callback);
        service.scan(parameter);
        final long end = System.currentTimeMillis() + 10_000;
        while (callback.results == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, callback.results.size());
        return callback;
    }

    private void writeSignatures(final String text) throws IOException {
        write(new File(context.getFilesDir(), SignatureStore.FILE_NAME), text);
    }

    private static File write(final File file, final String text) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    private static final class RecordingCallback implements ScanResultCallback {
        boolean started;
        final List<String> progress = new ArrayList<>();
        List<FullScanResult> results;

        @Override
        public String getIdentifier() {
            return "test";
        }

        @Override
        public void scanStarted() {
            started = true;
        }

        @Override
        public void updateProgress(final int percentage, final String phase, final String lastProgressStep, final EngineType engineType) {
            progress.add(percentage + " " + phase + " " + lastProgressStep);
        }

        @Override
        public void scanFinished(final List<FullScanResult> fullScanResults) {
            results = fullScanResults;
        }
    }
}
