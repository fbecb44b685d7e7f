package de.melteza.mobilesecurity.changelog;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the changes of a changelog that the changelog view can show: those with a category of
 * {@link ChangelogCategories}. A change with an unknown or missing category is dropped.
 */
public class ChangelogFilter {

    public List<ChangePojo> getFilteredChanges(List<ChangePojo> changes) {
        List<ChangePojo> filteredChanges = new ArrayList<>();
        for (ChangePojo change : changes) {
            if (isKnownCategory(change.getCategory())) {
                filteredChanges.add(change);
            }
        }
        return filteredChanges;
    }

    private boolean isKnownCategory(String category) {
        for (ChangelogCategories knownCategory : ChangelogCategories.values()) {
            if (knownCategory.name().equals(category)) {
                return true;
            }
        }
        return false;
    }
}
