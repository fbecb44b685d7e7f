/*
 * Builds the open-source license Report: a bundled asset is read into a string and parsed with
 * Gson into Dependency objects.
 */
package de.melteza.mobilesecurity.di.modules;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import de.melteza.mobilesecurity.information.dependencies.json.Dependency;
import de.melteza.mobilesecurity.information.dependencies.json.Report;
import de.melteza.mobilesecurity.io.AssetFileReader;

import java.util.Arrays;

@Module
class DependencyModule {

    @Provides
    Report provideReport(AssetFileReader assetFileReader, Gson gson) {
        String filename = "open_source_licenses.json";
        final String dependencyReportJson = assetFileReader.getFileAsString(filename);
        Report dependencies = new Report();
        // The asset must hold a top-level JSON array. Arrays.asList returns a fixed-size list, so
        // adding to or removing from dependencies later throws UnsupportedOperationException.
        dependencies.dependencies = Arrays.asList(gson.fromJson(dependencyReportJson, Dependency[].class));
        return dependencies;
    }
}
