/*
 * The screen callbacks the detail presenter drives: rendering details and permission sets, picking
 * the delete click behaviour, redirecting away, and reporting unlock results.
 */
package de.melteza.view.detailview

import de.melteza.packagemanager.AppDetails
import de.melteza.packagemanager.PermissionGroup

interface AppDetailView {
    fun showAppDetails(applicationInfo: AppDetails)
    fun showPermissions(grantedPermissions: Set<PermissionGroup>, deniedPermissions: Set<PermissionGroup>)
    fun useDeleteClickListener()
    fun useDeleteNotPossibleClickListener()
    fun redirectToAppControlFragment()
    fun appUnlockConfirmed()
    fun showInvalidPinError()
}
