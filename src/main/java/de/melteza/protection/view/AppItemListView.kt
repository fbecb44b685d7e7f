package de.melteza.protection.view

import de.melteza.packagemanager.AppItem
import de.melteza.protection.database.b2c.entities.ProtectedApp

/**
 * What AppControlPresenterImpl changes on the app list screen.
 */
interface AppItemListView {
    fun applyFilterList()
    fun compareAppsWithProtectedApps(appItems: List<AppItem>)
    fun updateProtectionBadgeVisibility(appItems: List<AppItem>)
    fun filterProtectedApps(list: List<ProtectedApp>?)
    fun showApps(apps: List<AppItem>, isFilterList: Boolean)
    fun unprotectApps()
    fun showInvalidPinError()
    fun showUnprotectAppDialog()
    fun updateSetupNotCompleted()
    fun onAccountInvalid()
    fun setListVisibility(visibility: Int)
    fun setProgressVisibility(visibility: Int)
}
