package de.melteza.mobilesecurity.information.dependencies.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Report {

    @Expose
    @SerializedName("dependencies")
    public List<Dependency> dependencies;

    /**
     * Keeps every entry whose dependencyName does not start with "de.melteza.mobile", in the
     * original order. dependencies and each dependencyName must be non-null, or this throws.
     */
    public List<Dependency> getFilteredDependencies() {
        List<Dependency> filteredDependencies = new ArrayList<>();
        for (Dependency dependency : dependencies) {
            if (!dependency.dependencyName.startsWith("de.melteza.mobile")) {
                filteredDependencies.add(dependency);
            }
        }
        return filteredDependencies;
    }
}
