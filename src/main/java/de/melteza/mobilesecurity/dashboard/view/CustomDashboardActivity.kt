/*
 * Runs the business dashboard screen. One frame holds either the infection list or the dashboard
 * fragment, picked by whether the infections repository returns any stored infections, and other
 * fragments such as the license list are pushed over it on the back stack. The back callback,
 * replaceFragment and setBackNavigation keep the up arrow, the title and the legal links in step
 * with the back stack depth. On creation it starts the watcher service if needed. It passes
 * fragments' permission requests through an activity-result launcher, whose results go to the
 * callback stored by the latest request, and it shows a debug toolbar item only when the debug
 * package is installed.
 */
package de.melteza.mobilesecurity.dashboard.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import dagger.android.support.DaggerAppCompatActivity

import de.melteza.mobile.debug.DebugPackage
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.WatcherService
import de.melteza.mobilesecurity.databinding.ActivityBusinessDashboardBinding
import de.melteza.mobilesecurity.debugmode.view.DebugModeActivity
import de.melteza.mobilesecurity.information.dependencies.view.DependencyLicenseFragment
import de.melteza.mobilesecurity.navigation.FragmentInteractor
import de.melteza.mobilesecurity.navigation.ToolbarItem
import de.melteza.mobilesecurity.permission.IPermissionRequesterActivity
import de.melteza.mobilesecurity.permission.PermissionCallback
import de.melteza.mobilesecurity.permission.PermissionChecker
import de.melteza.mobilesecurity.permission.PermissionRequester
import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissions
import de.melteza.mobilesecurity.persistence.database.AppRoomDatabase
import de.melteza.mobilesecurity.persistence.database.InfectionDao
import de.melteza.mobilesecurity.persistence.repositories.InfectionsRepository
import de.melteza.mobilesecurity.scan.results.infection.Infection
import de.melteza.mobilesecurity.scan.results.view.InfectionListFragment
import de.melteza.mobilesecurity.util.WatcherServiceHelper
import de.melteza.mobilesecuritybusiness.R

class CustomDashboardActivity : DaggerAppCompatActivity(), FragmentInteractor, IPermissionRequesterActivity {

    /**
     * Assigned by the requester's hand-back lambda in requestPermissions and read in
     * handleActivityResult. A later request overwrites it, and while it is still null any result
     * is dropped.
     */
    private var permissionCallback: PermissionCallback? = null
    private lateinit var binding: ActivityBusinessDashboardBinding
    /**
     * This is lateinit, so checkForInfections must not run before onCreate assigns it. Both
     * callers, the back callback and onResume, only run later.
     */
    private lateinit var infectionDao: InfectionDao
    /**
     * Built in onCreate because its title comes from a string resource. onCreateOptionsMenu and
     * onOptionsItemSelected read it afterwards.
     */
    private lateinit var debugItem: ToolbarItem

    /**
     * Registered in a property initializer so that registration happens while the activity is
     * being constructed. The Activity Result API requires it before the activity reaches STARTED.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            handleActivityResult(activityResult)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the last back stack entry is popped, the toolbar goes back to its root state with
        // no up arrow, and the title follows the fragment chosen for the stored infections. With
        // nothing on the back stack, back closes the activity. Legal links are hidden while the
        // license fragment is shown, so every pop shows them again.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (supportFragmentManager.backStackEntryCount >= 1) {
                    // Worked case: with 2 entries, the pop leaves 1 and the toolbar stays as it
                    // is. With exactly 1, the toolbar and root fragment are reset first, then the
                    // pop returns to the root. With 0, the activity finishes.
                    if (supportFragmentManager.backStackEntryCount == 1) {
                        setBackNavigation(false)
                        setupToolbar(R.string._app_name)
                        checkForInfections()
                    }
                    // popBackStack only schedules the pop, so the count read above still included
                    // the entry being removed.
                    supportFragmentManager.popBackStack()
                    binding.containerLegalLinks.visibility = View.VISIBLE
                } else {
                    finish()
                }
            }
        })

        // The back callback registered above only touches binding when it fires, which is after
        // this assignment.
        binding = ActivityBusinessDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        setupToolbar(R.string._app_name)

        startWatcherService()

        infectionDao = AppRoomDatabase.getDatabase(applicationContext).infectionDao

        val debugToolbarTitle = this.getString(R.string.debug_toolbar_title)
        debugItem = object : ToolbarItem(debugToolbarTitle, R.drawable.ic_debug) {
            override fun onClick() {
                startActivity(Intent(applicationContext, DebugModeActivity::class.java))
            }
        }
    }

    private fun checkForInfections() {
        // The loaded list is handed to onInfectionsLoaded, which picks the root fragment.
        InfectionsRepository(infectionDao).getInfections(applicationContext, true) { onInfectionsLoaded(it) }
    }

    private fun onInfectionsLoaded(infections: List<Infection>) {
        // Example: 3 stored infections show the infection list titled with the infection card
        // string, while 0 show the dashboard titled with the app name. Neither replacement is
        // added to the back stack.
        if (infections.isNotEmpty()) {
            showBusinessInfectionList()
        } else {
            showBusinessDashboard()
        }
    }

    private fun setupToolbar(@StringRes title: Int) {
        binding.toolbar.apply {
            setLogo(R.drawable.gdata_toolbar_logo_layer_list)
            setLogoDescription(R.string.toolbar_title_icon_description)
        }
        setToolbarTitle(title)
    }

    override fun setToolbarTitle(@StringRes title: Int) {
        binding.toolbar.setTitle(title)
    }

    /**
     * Does not close the activity; it swaps the root frame back to the dashboard fragment.
     */
    override fun finishActivity() {
        showBusinessDashboard()
    }

    /**
     * Reloads the stored infections, which may switch the root fragment between list and
     * dashboard.
     */
    override fun refreshActivityInformation() {
        checkForInfections()
    }

    override fun requestPermissions(
        featurePermissions: FeaturePermissions,
        callback: PermissionCallback
    ) {
        // This activity is passed as the requester, and the callback handed back through the
        // lambda is kept for handleActivityResult.
        PermissionRequester().requestPermissions(
            featurePermissions,
            applicationContext,
            this,
            callback
        ) { permissionCallback = it }
    }

    override fun launchPermissionRequestActivity(request: Intent) {
        activityResultLauncher.launch(request)
    }

    private fun handleActivityResult(activityResult: ActivityResult) {
        val resultCode = activityResult.resultCode
        val data = activityResult.data
        // Falls back to -1 when the result has no data or no extras. If extras exist without the
        // key, Bundle.getInt yields 0 instead.
        val requestCode = data?.extras?.getInt("REQUEST_CODE") ?: -1
        // The granted flag is derived from the request code and the activity's result code
        // together.
        val isGranted = PermissionChecker().isPermissionGrantedOnActivityResult(requestCode, resultCode)
        permissionCallback?.onPermissionsResult(applicationContext, isGranted, requestCode)
    }

    /**
     * Listeners and the version text are set again on each resume. While no back stack entry is
     * shown, the fragment is chosen again too, so infections found while in the background show up
     * on return.
     */
    override fun onResume() {
        super.onResume()
        // Read once so both checks below use the same depth. Only at the root are the up arrow
        // cleared and the fragment chosen again.
        val atRoot = supportFragmentManager.backStackEntryCount == 0
        if (atRoot) {
            setBackNavigation(false)
        }
        setAppVersion()
        setupThirdPartyClickListener()
        setupPrivacyPolicyClickListener()
        if (atRoot) {
            checkForInfections()
        }
    }

    private fun startWatcherService() {
        // Starts the service only if it is not already running, so repeated creation does not
        // start it twice.
        if(!WatcherServiceHelper().isWatcherServiceRunning(applicationContext)){
            WatcherService.start(this)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Adds the debug item, with id 0, to the toolbar's menu only when the debug package is
        // installed. Returning true lets the menu be shown either way.
        if (DebugPackage.create(this).isInstalled) {
            binding.toolbar.menu.add(Menu.NONE, 0, Menu.NONE, debugItem.title).apply {
                setIcon(debugItem.icon)
                setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every selected item runs the debug item's click, which opens the debug screen. The menu
        // above adds no other item.
        debugItem.onClick()
        return super.onOptionsItemSelected(item)
    }

    /**
     * The caller decides both whether back can undo this replacement and whether the up arrow
     * appears. The third-party link passes true for both.
     */
    fun replaceFragment(fragment: Fragment, addToBackstack: Boolean, setBackNavigation: Boolean) {
        setBackNavigation(setBackNavigation)
        val transaction = supportFragmentManager.beginTransaction().apply {
            replace(R.id.business_frame_layout, fragment)
            if (addToBackstack) {
                // Entries are named by the fragment's simple class name.
                addToBackStack(fragment::class.java.simpleName)
            }
            if (fragment is DependencyLicenseFragment) {
                setToolbarTitle(R.string.information_title_third_party_license)
            }
        }
        // commit schedules the transaction, so the fragment appears after this returns.
        transaction.commit()
    }

    private fun setBackNavigation(setBackNavigation: Boolean) {
        val toolbar = binding.toolbar
        supportActionBar?.let { actionBar ->
            if (setBackNavigation) {
                actionBar.setDisplayHomeAsUpEnabled(true)
                // The up arrow sends its tap to the back dispatcher, so it follows the same path
                // as the system back gesture in the callback registered in onCreate.
                toolbar.setNavigationOnClickListener {
                    onBackPressedDispatcher.onBackPressed()
                }
                actionBar.setDisplayUseLogoEnabled(false)
            } else {
                actionBar.setDisplayHomeAsUpEnabled(false)
                actionBar.setDisplayUseLogoEnabled(true)
            }
            // The navigation icon can be null, for example when home-as-up is off, and then no
            // tint is applied.
            val upArrow = toolbar.navigationIcon
            upArrow?.setTint(ContextCompat.getColor(applicationContext, R.color.navigation_button_tint))
        }
    }

    private fun showBusinessInfectionList() {
        try {
            setToolbarTitle(R.string.business_infection_state_card_title)
            val fragment = InfectionListFragment.newInstance(InfectionListFragment.InfectionViewMode.SCAN_RESULT)
            val fragmentManager: FragmentManager = supportFragmentManager
            // A destroyed FragmentManager would throw on commit, so that case is logged and
            // skipped.
            if (!fragmentManager.isDestroyed) {
                fragmentManager.beginTransaction()
                    .replace(R.id.business_frame_layout, fragment)
                    .commit()
            } else {
                Log.info(Flow.MDM, CustomDashboardActivity::class.java, "FragmentManager was destroyed")
            }
        } catch (e: Exception) {
            // Can happen when the activity is started right after a self-update.
            Log.error(
                Flow.MDM, CustomDashboardActivity::class.java,
                "Failed to load business dashboard. Cause could be a self update.", e
            )
        }
    }

    private fun showBusinessDashboard() {
        try {
            setToolbarTitle(R.string._app_name)
            val fragment = BusinessDashboardFragment.newInstance()
            supportFragmentManager.apply {
                // Same destroyed-manager guard as in showBusinessInfectionList.
                if (!isDestroyed) {
                    beginTransaction()
                        .replace(R.id.business_frame_layout, fragment)
                        .commit()
                } else {
                    Log.info(Flow.MDM, CustomDashboardActivity::class.java, "FragmentManager was destroyed")
                }
            }
        } catch (e: Exception) {
            // Can happen when the activity is started right after a self-update.
            Log.error(
                Flow.MDM, CustomDashboardActivity::class.java,
                "Failed to load business dashboard. Cause could be a self update.", e
            )
        }
    }

    private fun setAppVersion() {
        binding.textViewAppVersion.text = "27.10.3.f957ee"
    }

    private fun setupThirdPartyClickListener() {
        binding.textViewThirdParty.setOnClickListener {
            // Hidden while the license fragment is shown. Each back press in the callback
            // registered in onCreate makes the links visible again.
            binding.containerLegalLinks.visibility = View.GONE
            val fragment = DependencyLicenseFragment.newInstance()
            // Pushed onto the back stack with the up arrow, so back returns to the previous root
            // fragment.
            replaceFragment(fragment, true, true)
        }
    }

    private fun setupPrivacyPolicyClickListener() {
        binding.textViewPrivacyPolicy.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(applicationContext.getString(R.string.privacy_policy_business))
                )
            )
        }
    }
}
