/*
 * Builds the list of changelogs to show after an update. It loads one JSON asset for each version
 * code after the last seen version, up to the new one, parses it with Gson and passes its changes
 * through ChangelogFilter. A migration from v26 short-circuits this and loads a single fixed asset
 * instead. Unreadable assets and changelogs left with no changes are dropped.
 */
package de.melteza.mobilesecurity.changelog;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import de.melteza.mobile.modularlog.api.Flow;
import de.melteza.mobile.modularlog.api.facade.Log;
import de.melteza.mobilesecurity.flavor.FlavorDecider;
import de.melteza.mobilesecurity.io.AssetFileReader;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class ChangelogReader {

    private final ChangelogFilter changelogFilter;
    private final AssetFileReader assetFileReader;

    public ChangelogReader(ChangelogFilter changelogFilter, AssetFileReader assetFileReader) {
        this.changelogFilter = changelogFilter;
        this.assetFileReader = assetFileReader;
    }

    @NonNull
    List<ChangelogPojo> readChangelogs(int lastVersion, int newVersion, boolean updatedFromV26) {
        // Raises the starting point to a floor: for example, lastVersion 270 with newVersion 278
        // becomes 275, so only the assets for 276, 277 and 278 are requested.
        int validLastVersion = getMinFromVersionCode(lastVersion);

        if(updatedFromV26){
            var changelogPojo = readChangelog("changelogs/changelog_v26_to_v27.json");
            var changelogMigList = new ArrayList<ChangelogPojo>();
            changelogMigList.add(changelogPojo);
            return changelogMigList;
        }

        var paths = new ArrayList<String>();
        int currentVersion = validLastVersion;
        // The pre-increment skips the last seen version itself; when newVersion is not above the
        // start, no paths are built and the result is empty.
        while (++currentVersion <= newVersion) {
            paths.add("changelogs/changelog_" + currentVersion + ".json");
        }

        // Paths are sorted as strings, which matches numeric order only while the version codes
        // have the same number of digits; collect keeps that sorted order even though the reads
        // run in parallel.
        return paths.stream().sorted().parallel()
                .map(this::readChangelog)
                .filter(Objects::nonNull)
                .filter(changelog -> !changelog.getChanges().isEmpty())
                .collect(Collectors.toList());
    }

    private int getMinFromVersionCode(int lastVersion) {
        return FlavorDecider.isDownload("business") && lastVersion < 1000275 ? 1000275
                : lastVersion < 275 ? 275
                : lastVersion;
    }

    /**
     * Tries to read a underlying changelog
     * and then filters out all unwanted changes.
     *
     * @param version the asset path of the changelog file
     * @return null if the changelog could not be read, else the filtered changelog.
     */
    ChangelogPojo readChangelog(String version) {
        // Any failure in reading, parsing or filtering is caught and becomes null, which
        // readChangelogs then removes.
        try {
            String changelogAsString = assetFileReader.getFileAsString(version);
            var rawChangelogPojo = getChangelogPojo(changelogAsString);

            return new ChangelogPojo(
                    rawChangelogPojo.getVersion(),
                    rawChangelogPojo.getVersionCode(),
                    changelogFilter.getFilteredChanges(rawChangelogPojo.getChanges())
            );
        } catch (Exception e) {
            Log.error(
                    Flow.CORE,
                    ChangelogReader.class,
                    "Could not read changelog for Version: 322",
                    e
            );
            return null;
        }
    }

    /**
     * Parses the changelog JSON.
     */
    private ChangelogPojo getChangelogPojo(String jsonString) {
        return new Gson().fromJson(jsonString, ChangelogPojo.class);
    }
}
