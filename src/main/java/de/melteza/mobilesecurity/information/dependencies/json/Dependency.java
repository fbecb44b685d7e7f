/*
 * Holds one third-party dependency entry mapped from JSON through Gson's SerializedName keys;
 * licenses starts as an empty list, while the other fields stay null unless set.
 */
package de.melteza.mobilesecurity.information.dependencies.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Dependency {

    @Expose
    @SerializedName("licenses")
    public List<License> licenses = new ArrayList<>();

    @Expose
    @SerializedName("project")
    public String project;

    @Expose
    @SerializedName("dependency")
    public String dependencyName;

    @Expose
    @SerializedName("year")
    public String year;

    @Expose
    @SerializedName("developers")
    public List<String> developers;
}
