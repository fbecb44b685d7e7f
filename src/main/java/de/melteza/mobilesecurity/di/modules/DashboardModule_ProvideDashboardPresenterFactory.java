/*
 * Static entry point that builds the dashboard presenter. It forwards all six dependencies, in the
 * module method's order, to DashboardModule.provideDashboardPresenter. The result then goes
 * through checkNotNullFromProvides, which throws a NullPointerException rather than let a null
 * presenter into the graph.
 */
package de.melteza.mobilesecurity.di.modules;

import androidx.work.WorkManager;

import dagger.internal.Preconditions;

import de.melteza.mobilesecurity.base.CorePreferences;
import de.melteza.mobilesecurity.changelog.AppUpdateInteractor;
import de.melteza.mobilesecurity.dashboard.view.IDashboardPresenter;
import de.melteza.mobilesecurity.dashboard.view.IDashboardView;
import de.melteza.mobilesecurity.license.LicenseInteractor;
import de.melteza.mobilesecurity.mdm.MdmWorkerStarter;

import javax.inject.Provider;

public final class DashboardModule_ProvideDashboardPresenterFactory {
  public static IDashboardPresenter provideDashboardPresenter(DashboardModule instance,
      IDashboardView dashboardView, AppUpdateInteractor appUpdateInteractor,
      LicenseInteractor licenseInteractor, WorkManager workManager,
      CorePreferences businessPreferences, MdmWorkerStarter mdmWorkerStarter) {
    // The CorePreferences argument is named businessPreferences here and in the module; it is
    // passed on unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardPresenter(dashboardView, appUpdateInteractor, licenseInteractor, workManager, businessPreferences, mdmWorkerStarter));
  }
}
