/*
 * Shows the dashboard fragment on top of NavigationActivity and keeps the toolbar title paired
 * with the logo icon. On creation it ensures the watcher service runs and schedules a periodic
 * update check. Calls coming from fragments through FragmentInteractor map onto base-class helpers
 * for the title, the header refresh, permission requests and finishing the activity.
 */
package de.melteza.mobilesecurity.dashboard.view

import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu

import de.melteza.mobilesecurity.WatcherService
import de.melteza.mobilesecurity.navigation.FragmentInteractor
import de.melteza.mobilesecurity.navigation.ToolbarItem
import de.melteza.mobilesecurity.navigation.view.NavigationActivity
import de.melteza.mobilesecurity.permission.PermissionCallback
import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissions
import de.melteza.mobilesecurity.update.UpdateCheckWorkerStarter
import de.melteza.mobilesecurity.util.WatcherServiceHelper
import de.melteza.mobilesecuritybusiness.R

class DashboardActivity : NavigationActivity(), FragmentInteractor {

    /**
     * Every title change also sets the toolbar logo and its description again, so the icon stays
     * with the new title.
     */
    override fun setNavToolbarTitle(toolbarTitleRes: Int) {
        super.setNavToolbarTitle(toolbarTitleRes)
        super.setToolbarIcon(R.drawable.gdata_toolbar_logo_layer_list, R.string.toolbar_title_icon_description)
    }

    /**
     * FragmentInteractor title requests go through setNavToolbarTitle, so they get the logo as
     * well.
     */
    override fun setToolbarTitle(toolbarTitleRes: Int) {
        setNavToolbarTitle(toolbarTitleRes)
    }

    override fun getNavToolbarTitle() = R.string._app_name

    private var dashboardFragment: DashboardFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on first creation; after recreation the FragmentManager restores the fragment and
        // dashboardFragment is taken from it.
        if (savedInstanceState == null) {
            dashboardFragment = DashboardFragment.newInstance()
            dashboardFragment?.let { replaceFragment(it, false, false) }
        } else {
            // This stays null if no DashboardFragment was restored, and the signature update item
            // then does nothing when tapped.
            dashboardFragment = supportFragmentManager.fragments.filterIsInstance<DashboardFragment>().firstOrNull()
        }

        startWatcherService()
        // The update check worker is scheduled on every creation, including recreation after a
        // configuration change.
        UpdateCheckWorkerStarter.start24hPeriodicUpdateCheckWorker(applicationContext, 5)
    }

    override fun onResume() {
        // Marks navigation item 0 as checked before the base class runs its own resume.
        setNavigationItemChecked(0)
        super.onResume()
    }

    private fun startWatcherService() {
        if (!WatcherServiceHelper().isWatcherServiceRunning(applicationContext)) {
            WatcherService.start(this)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        // The item is added each time the menu is created and forwards taps to the dashboard
        // fragment, if one is held.
        addToolbarItem(object : ToolbarItem(getString(R.string.signature_update_toolbar_item), R.drawable.ic_signatures_update) {
            override fun onClick() {
                dashboardFragment?.onSignaturesUpdateClicked()
            }
        })

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Unlike the business screen, this closes the activity outright.
     */
    override fun finishActivity() {
        finish()
    }

    override fun refreshActivityInformation() {
        // Refreshing here means updating the navigation header's information through the base
        // class.
        updateNavigationHeaderInformation()
    }

    override fun requestPermissions(
        featurePermissions: FeaturePermissions,
        callback: PermissionCallback
    ) {
        // The request and its callback are handled entirely by the base class helper.
        startPermissionRequest(
            featurePermissions,
            callback
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The title is set before the base class handles the new configuration, and the logo is
        // set along with it.
        setNavToolbarTitle(R.string._app_name)
        super.onConfigurationChanged(newConfig)
    }
}
