/*
 * Connects AppDetailView to the interactors. Most methods forward to PackageInteractor or to the
 * AppDetailInteractor passed in, then tell the view which state to show. An unlock deletes the
 * package's database entry before the view is told it was confirmed. Permissions are split into
 * granted and denied sets, and the same split picks the delete click handler.
 */
package de.melteza.view.detailview

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.packagemanager.AppDetailInteractor
import de.melteza.packagemanager.PackageInteractor
import de.melteza.packagemanager.PermissionGroup
import de.melteza.protection.database.b2c.AppControlDataBase

class AppDetailPresenterImpl (private val view: AppDetailView, private val packageInteractor: PackageInteractor) : AppDetailPresenter {

    override fun loadAppDetails(interactor: AppDetailInteractor, packageName: String) {

        // For a package that is not installed, details are never requested and the view is
        // redirected instead.
        if(isAppInstalled(packageName)){
            view.showAppDetails(interactor.getApplicationInfo(packageName))
        } else {
            view.redirectToAppControlFragment()
        }
    }

    override fun deleteApp(activity: FragmentActivity, uri: Uri) {
        packageInteractor.deleteApp(activity, uri)
    }

    override fun isAppInstalled(packageName: String): Boolean {
        return packageInteractor.isAppInstalled(packageName)
    }

    override fun saveAppIntoDatabase(appDetailInteractor: AppDetailInteractor, base: AppControlDataBase?, appPackageName: String) {
        appDetailInteractor.saveAppToDatabase(base, appPackageName)
    }

    override fun verifyPIN(base: AppControlDataBase?, appDetailInteractor: AppDetailInteractor, securePreferences: SecurePreferences, packageName: String, enteredPIN: String){
        // On a wrong PIN the database entry stays and only the error is shown.
        if (appDetailInteractor.isEnteredPinEqualsSavedPin(securePreferences, enteredPIN)){
            appDetailInteractor.deleteAppFromDatabase(base, packageName)
            view.appUnlockConfirmed()
        } else {
            view.showInvalidPinError()
        }
    }

    /**
     * Skips any PIN check and performs the same deletion and confirmation as a correct PIN.
     */
    override fun onBiometricsUnlock(appBaseSdk: AppControlDataBase?, appDetailInteractor: AppDetailInteractor, packageName: String) {
        appDetailInteractor.deleteAppFromDatabase(appBaseSdk, packageName)
        view.appUnlockConfirmed()
    }

    override fun loadPermissions(appDetailInteractor: AppDetailInteractor, packageName: String) {
        val permissions = appDetailInteractor.loadPermissions(packageName)
        // Each group's Boolean decides its set, so every group lands in exactly one. For example,
        // {CAMERA=true, SMS=false} gives granted {CAMERA} and denied {SMS}.
        val grantedPermissions: Set<PermissionGroup> = permissions.filter { it.value }.keys
        val deniedPermissions: Set<PermissionGroup> = permissions.filter { !it.value }.keys
        view.showPermissions(grantedPermissions, deniedPermissions)

        // A granted DEVICE_ADMIN group switches the delete button to the not-possible handler.
        if (grantedPermissions.contains(PermissionGroup.DEVICE_ADMIN)) {
            view.useDeleteNotPossibleClickListener()
        } else {
            view.useDeleteClickListener()
        }
    }
}
