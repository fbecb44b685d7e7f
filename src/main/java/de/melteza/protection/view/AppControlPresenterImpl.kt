package de.melteza.protection.view

import android.content.Context
import android.view.View
import de.melteza.AppControlPreferences
import de.melteza.lockdetection.AppControlUsageStatisticsHandler
import de.melteza.lockdetection.ProtectionHandler
import de.melteza.lockdetection.UsageStatisticsPermissionChecker
import de.melteza.mobile.encryptedpreferences.AccountState
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.packagemanager.AppItem
import de.melteza.packagemanager.PackageInteractor
import de.melteza.protection.database.b2c.AppControlDataBase
import de.melteza.protection.database.b2c.entities.ProtectedApp
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the installed apps, marks the protected ones and protects or unprotects the selection.
 * The view is dropped by detachView, after which results are not delivered.
 */
class AppControlPresenterImpl(private var view: AppItemListView?) {

    fun detachView() {
        view = null
    }

    /**
     * The apps are read on the IO dispatcher; the view gets them on the main dispatcher.
     */
    fun getInstalledApps(
        packageInteractor: PackageInteractor,
        coroutineScope: CoroutineScope,
        ioDispatcher: CoroutineDispatcher,
        mainDispatcher: CoroutineDispatcher
    ) {
        view?.setProgressVisibility(View.VISIBLE)
        view?.setListVisibility(View.GONE)
        coroutineScope.launch(ioDispatcher) {
            val apps = packageInteractor.getAllLaunchableActivities().map { AppItem.ofInstalledApp(it) }
            withContext(mainDispatcher) {
                view?.compareAppsWithProtectedApps(apps)
                view?.setProgressVisibility(View.GONE)
                view?.setListVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * An unregistered account cannot use App Control. With the set-up done, the observation of the
     * foreground app starts, unless a permission it needs was taken back meanwhile.
     */
    fun checkPermissionState(
        appControlPreferences: AppControlPreferences,
        appControlAppIntegrationHandler: AppControlUsageStatisticsHandler,
        usageStatisticsPermissionChecker: UsageStatisticsPermissionChecker,
        protectionHandler: ProtectionHandler,
        context: Context,
        securePreferences: SecurePreferences
    ) {
        if (securePreferences.getAccountState() != AccountState.REGISTERED) {
            view?.onAccountInvalid()
        } else if (appControlPreferences.isSetupCompleted) {
            if (protectionHandler.isOverDrawPermissionGranted(context) && usageStatisticsPermissionChecker.isUsageStatisticsPermissionGranted()) {
                appControlAppIntegrationHandler.startObserveUsageStats()
            } else {
                view?.updateSetupNotCompleted()
            }
        }
    }

    fun loadProtectedAppsFromDatabase(
        packageInteractor: PackageInteractor,
        appControlDataBase: AppControlDataBase?,
        appControlPreferences: AppControlPreferences
    ) {
        view?.filterProtectedApps(packageInteractor.getAllProtectedAppsFromDatabase(appControlDataBase))
    }

    fun filterProtectedApps(packageInteractor: PackageInteractor, fullAppItemList: List<AppItem>, appsFromDatabase: List<ProtectedApp>?) {
        view?.showApps(packageInteractor.markAppsAsProtected(appsFromDatabase, fullAppItemList), false)
    }

    fun getSelectedApps(packageInteractor: PackageInteractor, appItems: List<AppItem>): List<AppItem> =
        packageInteractor.filterForProtectionSelectedApps(appItems)

    /**
     * Unprotecting asks for the PIN first; a selection without a protected app needs nothing.
     */
    fun checkSelectedAppsAreProtected(packageInteractor: PackageInteractor, selectedApps: List<AppItem>) {
        if (packageInteractor.areSelectedAppsProtected(selectedApps)) {
            view?.showUnprotectAppDialog()
        }
    }

    fun verifyPin(packageInteractor: PackageInteractor, securePreferences: SecurePreferences, pin: String) {
        if (packageInteractor.isPinValid(securePreferences, pin)) {
            view?.unprotectApps()
        } else {
            view?.showInvalidPinError()
        }
    }

    fun onBiometricsUnlock(packageInteractor: PackageInteractor, appControlPreferences: AppControlPreferences) {
        view?.unprotectApps()
    }

    fun saveAppsIntoDatabase(packageInteractor: PackageInteractor, appControlDataBase: AppControlDataBase?, appsToProtect: List<AppItem>) {
        packageInteractor.saveAppsIntoDatabase(appControlDataBase, appsToProtect)
    }

    fun deleteAppsFromDatabase(packageInteractor: PackageInteractor, appControlDataBase: AppControlDataBase?, appsToUnProtect: List<AppItem>) {
        packageInteractor.deleteAppFromDatabase(appControlDataBase, appsToUnProtect)
    }

    fun setAppsAsProtected(packageInteractor: PackageInteractor, fullAppItemList: List<AppItem>, protectedApps: List<AppItem>) {
        view?.updateProtectionBadgeVisibility(packageInteractor.setAppsAsProtected(fullAppItemList, protectedApps))
    }

    fun setAppsAsUnprotected(packageInteractor: PackageInteractor, fullAppItemList: List<AppItem>, unProtectedApps: List<AppItem>) {
        view?.updateProtectionBadgeVisibility(packageInteractor.setAppsAsUnprotected(fullAppItemList, unProtectedApps))
    }
}
