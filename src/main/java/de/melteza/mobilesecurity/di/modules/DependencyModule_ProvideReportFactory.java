/*
 * Calls DependencyModule.provideReport with the asset reader and Gson. Each call therefore rereads
 * and reparses the asset before the null check.
 */
package de.melteza.mobilesecurity.di.modules;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import de.melteza.mobilesecurity.information.dependencies.json.Report;
import de.melteza.mobilesecurity.io.AssetFileReader;

import javax.inject.Provider;

public final class DependencyModule_ProvideReportFactory {
  public static Report provideReport(DependencyModule instance, AssetFileReader assetFileReader,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideReport(assetFileReader, gson));
  }
}
