package de.melteza.mobilesecurity.information.dependencies.view;

import de.melteza.mobilesecurity.information.dependencies.json.Report;

public final class DependencyLicenseFragment_MembersInjector {
  public static void injectDependencyReport(DependencyLicenseFragment instance, Report dependencyReport) {
    instance.dependencyReport = dependencyReport;
  }
}
