/*
 * Declares what the app detail screen asks of its presenter: loading details and permissions,
 * deleting or checking a package, storing a package in the app control database, and removing it
 * again after a PIN or biometric unlock. Interactors and the database are passed in per call
 * rather than held.
 */
package de.melteza.view.detailview

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.packagemanager.AppDetailInteractor
import de.melteza.protection.database.b2c.AppControlDataBase

interface AppDetailPresenter {
    fun loadAppDetails(interactor: AppDetailInteractor, packageName: String)
    fun loadPermissions(interactor: AppDetailInteractor, packageName: String)
    fun deleteApp(activity: FragmentActivity, uri: Uri)
    fun isAppInstalled(packageName: String): Boolean
    fun saveAppIntoDatabase(
        appDetailInteractor: AppDetailInteractor,
        base: AppControlDataBase?,
        appPackageName: String
    )
    fun verifyPIN(base: AppControlDataBase?, appDetailInteractor: AppDetailInteractor, securePreferences: SecurePreferences, packageName: String, enteredPIN: String)
    fun onBiometricsUnlock(appBaseSdk: AppControlDataBase?, appDetailInteractor: AppDetailInteractor, packageName: String)
}
