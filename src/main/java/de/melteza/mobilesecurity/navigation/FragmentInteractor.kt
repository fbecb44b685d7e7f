package de.melteza.mobilesecurity.navigation

import androidx.annotation.StringRes

import de.melteza.mobilesecurity.permission.PermissionCallback
import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissions

/**
 * What a fragment asks of the activity that hosts it: toolbar title, closing, refreshing the
 * activity's own information and permission requests.
 */
interface FragmentInteractor {

    fun setToolbarTitle(@StringRes titleId: Int)

    fun finishActivity()

    fun refreshActivityInformation()

    /**
     * The result reaches the callback once the user has answered the request.
     */
    fun requestPermissions(featurePermissions: FeaturePermissions, callback: PermissionCallback)
}
