package de.melteza.mobilesecurity.scan;

import android.content.Context;

import androidx.annotation.Nullable;

import de.melteza.mobilesecurity.persistence.repositories.IInfectionsRepository;
import de.melteza.mobilesecurity.scan.results.AnalyzedScanResult;
import de.melteza.mobilesecurity.scan.results.infection.AppInfection;
import de.melteza.mobilesecurity.scan.results.infection.FileInfection;
import de.melteza.mobilesecurity.scan.results.infection.Infection;
import de.melteza.mobilesecurity.util.connectivity.NetworkManager;
import de.melteza.scan.FullScanResult;
import de.melteza.scan.ScanResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Turns the detections of finished scans into {@link Infection}s, joined with what the infection
 * database holds: a stored infection keeps its ignored and shown flags and its first-found time,
 * a new one is stored.
 */
public class ResultAnalyzer {

    public interface Callback {
        void onAnalyzeFinished(List<AnalyzedScanResult> analyzedScanResults);
    }

    private final IInfectionsRepository infectionsRepository;

    /**
     * @param networkManager the network state matters to the cloud engine's results only, which
     *                       this build does not have, so it is not kept
     */
    public ResultAnalyzer(final IInfectionsRepository infectionsRepository, final NetworkManager networkManager) {
        this.infectionsRepository = infectionsRepository;
    }

    /**
     * Reads the stored infections first, so the callback comes asynchronously on the main thread.
     * A null list counts as empty. Any result that was not canceled records the last scan's time
     * and type.
     */
    public void analyze(final Context context,
                        @Nullable final List<FullScanResult> fullScanResults,
                        final ScanPreferences scanPreferences,
                        final Callback callback) {
        final List<FullScanResult> results = fullScanResults == null ? Collections.emptyList() : fullScanResults;
        infectionsRepository.getInfections(context, false, storedInfections -> {
            final List<AnalyzedScanResult> analyzedResults = new ArrayList<>();
            for (final FullScanResult result : results) {
                analyzedResults.add(analyze(result, storedInfections));
                if (!result.isScanCanceled()) {
                    scanPreferences.setLastScanTime(System.currentTimeMillis());
                    scanPreferences.setLastScanType(result.getScanType());
                }
            }
            callback.onAnalyzeFinished(analyzedResults);
        });
    }

    private AnalyzedScanResult analyze(final FullScanResult result, final List<Infection> storedInfections) {
        final List<Infection> infections = new ArrayList<>();
        for (final ScanResult detection : result.getFilteredInfections()) {
            final Infection infection = new Infection.InfectionBuilder(detection.getPath())
                    .setDetectionName(detection.getDetectionName())
                    .setDetectionNameHash(detection.getDetectionNameHash())
                    .setCategory(detection.getCategory())
                    .setMalware(detection.isMalware())
                    .setScanType(result.getScanType())
                    .setFirstFound(System.currentTimeMillis())
                    .build(detection.isApp() ? AppInfection.TYPE : FileInfection.TYPE);
            final Infection stored = findStored(infection, storedInfections);
            if (stored == null) {
                infectionsRepository.insert(infection, null);
            } else {
                infection.setIgnored(stored.isIgnored());
                infection.setShownToUser(stored.isShownToUser());
                infection.setFirstFound(stored.getFirstFound());
            }
            infections.add(infection);
        }
        return new AnalyzedScanResult(result, infections, result.getWorstEngineException());
    }

    /**
     * The database keys infections by path, one table for apps and one for files.
     */
    @Nullable
    private static Infection findStored(final Infection infection, final List<Infection> storedInfections) {
        for (final Infection stored : storedInfections) {
            if (stored.getClass() == infection.getClass() && stored.getPath().equals(infection.getPath())) {
                return stored;
            }
        }
        return null;
    }
}
