/*
 * Hosts the side-load scan screen. It passes the incoming intent's data string to a
 * SideLoadFragment and forwards the fragment's requests (toolbar title, finish, header refresh,
 * permissions) to NavigationActivity's helpers.
 */
package de.melteza.mobilesecurity.scan.sideload.view

import android.os.Bundle
import androidx.annotation.StringRes
import de.melteza.mobilesecurity.navigation.FragmentInteractor
import de.melteza.mobilesecurity.navigation.view.NavigationActivity
import de.melteza.mobilesecurity.permission.PermissionCallback
import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissions
import de.melteza.mobilesecuritybusiness.R

class SideLoadActivity : NavigationActivity(), FragmentInteractor {

    override fun setToolbarTitle(@StringRes titleResId: Int) {
        setNavToolbarTitle(titleResId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val uriString: String? = intent.dataString
        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, so adding it again would stack a second scan fragment.
        if (savedInstanceState == null) {
            addFragment(SideLoadFragment.newInstance(uriString), false)
        }
    }

    override fun finishActivity() {
        finish()
    }

    override fun refreshActivityInformation() {
        updateNavigationHeaderInformation()
    }

    override fun requestPermissions(featurePermissions: FeaturePermissions, callback: PermissionCallback) {
        startPermissionRequest(featurePermissions, callback)
    }

    @StringRes
    override fun getNavToolbarTitle(): Int {
        return R.string.sideload_scan_title
    }
}
