/*
 * Wires the dashboard screen. The injected DashboardFragment is bound as the IDashboardView. The
 * presenter is then built from that view together with update, license, WorkManager, preference
 * and MdmWorkerStarter dependencies. The MdmWorkerStarter it needs is itself provided here from
 * the Context, and an IntentFilter for one fixed broadcast action is also supplied.
 */
package de.melteza.mobilesecurity.di.modules;

import android.content.Context;
import android.content.IntentFilter;

import androidx.work.WorkManager;

import dagger.Module;
import dagger.Provides;

import de.melteza.mobilesecurity.base.CorePreferences;
import de.melteza.mobilesecurity.changelog.AppUpdateInteractor;
import de.melteza.mobilesecurity.dashboard.view.DashboardFragment;
import de.melteza.mobilesecurity.dashboard.view.DashboardPresenter;
import de.melteza.mobilesecurity.dashboard.view.IDashboardPresenter;
import de.melteza.mobilesecurity.dashboard.view.IDashboardView;
import de.melteza.mobilesecurity.license.LicenseInteractor;
import de.melteza.mobilesecurity.mdm.MdmWorkerStarter;

@Module
class DashboardModule {

    @Provides
    IDashboardView provideDashboardView(DashboardFragment fragment){
        // The fragment is handed back unchanged, so the view the presenter talks to is that same
        // fragment object.
        return fragment;
    }

    @Provides
    IDashboardPresenter provideDashboardPresenter(IDashboardView dashboardView, AppUpdateInteractor appUpdateInteractor, LicenseInteractor licenseInteractor, WorkManager workManager, CorePreferences businessPreferences, MdmWorkerStarter mdmWorkerStarter){
        return new DashboardPresenter(dashboardView, appUpdateInteractor, licenseInteractor, workManager, businessPreferences, mdmWorkerStarter);
    }

    @Provides
    IntentFilter provideSignaturesIntentFilter(){
        // Any unqualified IntentFilter injected from this graph matches only this single action
        // string.
        return new IntentFilter("SIGNATURES_UPDATE_BROADCAST_ACTION");
    }

    @Provides
    MdmWorkerStarter provideMmsSyncStarter(Context context){
        return new MdmWorkerStarter(context);
    }
}
