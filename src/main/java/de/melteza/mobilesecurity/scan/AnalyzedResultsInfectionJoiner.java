package de.melteza.mobilesecurity.scan;

import de.melteza.mobilesecurity.scan.results.AnalyzedScanResult;
import de.melteza.mobilesecurity.scan.results.infection.Infection;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Joins the infections of several results into one list to show: ignored infections are left
 * out, and one found by several results appears once, in the order first found.
 */
public class AnalyzedResultsInfectionJoiner {

    public List<Infection> joinInfections(final List<AnalyzedScanResult> analyzedScanResults) {
        final Set<Infection> infections = new LinkedHashSet<>();
        for (final AnalyzedScanResult result : analyzedScanResults) {
            for (final Infection infection : result.getInfections()) {
                if (!infection.isIgnored()) {
                    infections.add(infection);
                }
            }
        }
        return new ArrayList<>(infections);
    }
}
